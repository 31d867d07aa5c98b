/*
 * Implements Session over an IBinder. The three setters each write one int and go through W with
 * codes 12, 13 and 15. The getters pass an empty parcel from K to Q and read an int, a strong
 * binder or a boolean from the reply, which is then recycled.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.v0_2;

import wrapper.RemoteObject;

public final class SessionProxy extends a_2 implements Session {
   SessionProxy(IBinder binder) {
      super(binder, "com.google.android.gms.cast.framework.ISession");
   }

   @Override
   public final void setActiveInputState(int value) throws RemoteException {
      Parcel data = this.K();
      // The value is sent unchanged, with no range check here.
      data.writeInt(value);
      this.W(12, data);
   }

   @Override
   public final int getActiveInputState() {
      // Reading uses code 17, separate from the 12 used for setting the same state; standby
      // likewise pairs 13 with 18.
      Parcel reply = this.Q(17, this.K());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }

   @Override
   public final void setStandbyState(int value) throws RemoteException {
      Parcel data = this.K();
      data.writeInt(value);
      this.W(13, data);
   }

   @Override
   public final int getStandbyState() {
      Parcel reply = this.Q(18, this.K());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }

   @Override
   public final RemoteObject getWrappedObject() {
      Parcel reply = this.Q(1, this.K());
      RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   @Override
   public final boolean isMuted() {
      Parcel reply = this.Q(5, this.K());
      // All three boolean getters read their result through v0_2.f rather than readInt.
      boolean result = v0_2.f(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final boolean isBackgroundMuted() {
      Parcel reply = this.Q(6, this.K());
      boolean result = v0_2.f(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final void setVolumeLevel(int value) throws RemoteException {
      Parcel data = this.K();
      data.writeInt(value);
      // No bounds are checked on the volume before it is sent.
      this.W(15, data);
   }

   @Override
   public final boolean isConnected() {
      Parcel reply = this.Q(9, this.K());
      boolean result = v0_2.f(reply);
      reply.recycle();
      return result;
   }
}
