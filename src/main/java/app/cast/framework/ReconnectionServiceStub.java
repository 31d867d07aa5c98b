/*
 * Base for local ReconnectionService implementations. Its static helper turns an IBinder into the
 * interface, returning either a local object or a proxy.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.b0_2;

public abstract class ReconnectionServiceStub extends b0_2 implements ReconnectionService {
   public static ReconnectionService asInterface(IBinder binder) {
      // A null binder yields null, not a proxy.
      if (binder == null) {
         return null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.cast.framework.IReconnectionService");
         // An object in the same process registered under this descriptor is returned as is.
         // Otherwise a new ReconnectionServiceProxy is created on each call.
         return local instanceof ReconnectionService ? (ReconnectionService)local : new ReconnectionServiceProxy(binder);
      }
   }

   protected ReconnectionServiceStub() {
      super(null);
   }
}
