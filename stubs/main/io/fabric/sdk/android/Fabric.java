// Stand-in for the Fabric SDK (no registry serves its library): only the members the code calls.
// It writes what it is given to the log and sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static Fabric with(Context context, Object... kits) {
        for (Object kit : kits) Log.i("Fabric", context.getClass().getName() + " " + kit.getClass().getName());
        return new Fabric();
    }
}
