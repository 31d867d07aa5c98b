/*
 * Client-side proxy that implements DiscoveryManager over an IBinder. It hands its interface
 * descriptor to the superclass and turns one remote reply into a RemoteObject.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.cast.a_2;

import wrapper.RemoteObject;

public final class DiscoveryManagerProxy extends a_2 implements DiscoveryManager {
   DiscoveryManagerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.cast.framework.IDiscoveryManager");
   }

   @Override
   public final RemoteObject getDiscoveryManager() {
      // Code 5 and the parcel from K go to Q. The strong binder in the returned parcel is wrapped
      // before the parcel is recycled.
      Parcel reply = this.Q(5, this.K());
      RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }
}
