// Stand-in for Fabric Crashlytics (crash-report service; no registry serves its library):
// only the members the code calls. It sends nothing anywhere.
package com.crashlytics.android;

public class Crashlytics {
}
