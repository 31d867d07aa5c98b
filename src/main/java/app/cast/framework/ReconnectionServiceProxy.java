/*
 * Implements ReconnectionService by packing each lifecycle call into a Parcel from K and passing
 * it, with a per-method code, to the superclass. onBind and onStartCommand go through Q and read a
 * value from the returned parcel. onCreate and onDestroy go through W with an empty parcel and
 * read nothing back.
 */
package app.cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.v0_2;

public final class ReconnectionServiceProxy extends a_2 implements ReconnectionService {
   ReconnectionServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.cast.framework.IReconnectionService");
   }

   @Override
   public final IBinder onBind(Intent intent) {
      Parcel parcel = this.K();
      // The intent is written before anything else in the parcel.
      v0_2.c(parcel, intent);
      parcel = this.Q(3, parcel);
      // The binder has to be read before recycle, because a recycled Parcel must not be read.
      IBinder binder = parcel.readStrongBinder();
      parcel.recycle();
      return binder;
   }

   @Override
   public final void onCreate() throws RemoteException {
      this.W(4, this.K());
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      Parcel parcel = this.K();
      v0_2.c(parcel, intent);
      // A Parcel is read back in the order it was written, so the sequence intent, flags, startId
      // is fixed.
      parcel.writeInt(flags);
      parcel.writeInt(startId);
      parcel = this.Q(2, parcel);
      // The flags parameter is reused to hold the int read from the reply, and that int is
      // returned. The caller's original flags value is never returned.
      flags = parcel.readInt();
      parcel.recycle();
      return flags;
   }

   @Override
   public final void onDestroy() throws RemoteException {
      this.W(1, this.K());
   }
}
