/*
 * Declares a binder-backed interface whose one call returns a RemoteObject.
 */
package app.cast.framework;

import android.os.IInterface;

import wrapper.RemoteObject;

public interface DiscoveryManager extends IInterface {
   RemoteObject getDiscoveryManager();
}
