// Stand-in for the maskara input-mask library (com.santalu.maskara), which no registry here serves.
package com.santalu.maskara;

public enum MaskStyle {
    NORMAL, PERSISTENT, COMPLETABLE
}
