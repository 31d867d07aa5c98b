// Stand-in for the maskara input-mask library (com.santalu.maskara), which no registry here serves.
package com.santalu.maskara;

/** A mask such as "____ ____": each character slot takes one typed character, the rest is literal. */
public class Mask {
    public final String value;
    public final char character;
    public final MaskStyle style;

    public Mask(String value, char character, MaskStyle style) {
        this.value = value;
        this.character = character;
        this.style = style;
    }
}
