/*
 * Base for local Session implementations. asInterface maps null to null and returns a same-process
 * Session registered under the ISession descriptor directly. Any other binder is wrapped in a new
 * SessionProxy.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.b0_2;

public abstract class SessionStub extends b0_2 implements Session {
   public static Session asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
         return local instanceof Session ? (Session)local : new SessionProxy(binder);
      }
   }

   protected SessionStub() {
      super(null);
   }
}
