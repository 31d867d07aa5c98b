/*
 * Implements SessionManager by writing arguments into a Parcel from K and passing it, with a
 * method code, to the superclass. Listener and session-info calls write one value through v0_2.e
 * and go through W without reading a reply. The two getters go through Q and wrap the returned
 * binder in a RemoteObject. setSessionFlags writes two ints.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.v0_2;

import wrapper.RemoteObject;

public final class SessionManagerProxy extends a_2 implements SessionManager {
   SessionManagerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.cast.framework.ISessionManager");
   }

   @Override
   public final void addSessionListener(SessionRequest listener) throws RemoteException {
      Parcel data = this.K();
      v0_2.e(data, listener);
      // Add and remove send the same payload shape and differ only in their codes, 2 and 3.
      this.W(2, data);
   }

   @Override
   public final void removeSessionListener(SessionRequest listener) throws RemoteException {
      Parcel data = this.K();
      v0_2.e(data, listener);
      this.W(3, data);
   }

   @Override
   public final void startSession(SessionInfo info) throws RemoteException {
      Parcel data = this.K();
      v0_2.e(data, info);
      // Start uses code 5 and end uses code 4, so the codes do not follow method order and each
      // must stay with its own method.
      this.W(5, data);
   }

   @Override
   public final void endSession(SessionInfo info) throws RemoteException {
      Parcel data = this.K();
      v0_2.e(data, info);
      this.W(4, data);
   }

   @Override
   public final RemoteObject getSessionManager() {
      Parcel reply = this.Q(1, this.K());
      // The binder is read and wrapped before the reply is recycled.
      RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   @Override
   public final RemoteObject getDiscoveryApi() {
      // Follows the same pattern as getSessionManager but uses code 7.
      Parcel reply = this.Q(7, this.K());
      RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   @Override
   public final void setSessionFlags(boolean firstFlag, boolean secondFlag) throws RemoteException {
      Parcel data = this.K();
      int flagValue = v0_2.b;
      // The first flag is always sent as set.
      data.writeInt(1);
      // The second flag is written as an int, 1 for true and 0 for false, after the fixed first
      // value.
      data.writeInt(secondFlag ? 1 : 0);
      this.W(6, data);
   }
}
