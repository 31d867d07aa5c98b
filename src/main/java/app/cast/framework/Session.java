/*
 * Binder interface for a session with paired setters and getters for active-input and standby
 * state, a volume setter, three boolean queries and access to a wrapped RemoteObject. Only the
 * three setters declare RemoteException.
 */
package app.cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RemoteObject;

public interface Session extends IInterface {
   void setActiveInputState(int value) throws RemoteException;

   int getActiveInputState();

   void setStandbyState(int value) throws RemoteException;

   int getStandbyState();

   RemoteObject getWrappedObject();

   boolean isMuted();

   boolean isBackgroundMuted();

   void setVolumeLevel(int value) throws RemoteException;

   boolean isConnected();
}
