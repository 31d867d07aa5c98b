/*
 * Carries out launch, join and stop requests and status changes for a CastContextImpl. Each
 * request first requires that the context has a cast client and that the client's k() returns
 * true. The request then builds a remote call with h_2's builder and a numeric code and hands the
 * built result to the client's l. Launch and join attach a completion listener that reports back
 * to the context; stop attaches none. Status changes go straight to
 * CastContextImpl.handleStatusCode.
 */
package app.cast.framework;

import castcore.CastServiceClient;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.m_2;
import com.google.android.gms.cast.s0_2;
import com.google.android.gms.cast.y_2;
import com.google.android.gms.common.api.internal.h_2;

import remote.RemoteInvocation;

final class SessionCallbacks extends ControllerCallbacksStub {
   final CastContextImpl owner;

   // The second parameter only marks this constructor and is not used.
   SessionCallbacks(CastContextImpl owner, ApplicationCallbacks marker) {
      this.owner = owner;
   }

   @Override
   public final void launchApplication(String applicationId, LaunchOptions options) {
      // With no client, or when k() is false, the method returns without doing anything and
      // attaches no listener.
      if (CastContextImpl.getCastClient(this.owner) != null && CastContextImpl.getCastClient(this.owner).k()) {
         s0_2 api = CastContextImpl.getCastClient(this.owner);
         h_2.a_2 builder = h_2.a();
         // The cast to y_2 gives access to J; a client of any other s0_2 type would throw
         // ClassCastException.
         y_2 client = (y_2)api;
         // The lambda captures applicationId and options and passes them to J along with the
         // service client and completion. The task that l returns then receives a
         // LaunchApplicationCallback.
         client.l(builder.b((RemoteInvocation<CastServiceClient, com.google.android.gms.tasks.a_2>) (serviceClient, completion) -> client.J(applicationId, options, serviceClient, completion)).e(8406).a()).b(new LaunchApplicationCallback(this));
      }

   }

   @Override
   public final void onStatusChanged(int statusCode) {
      CastContextImpl.handleStatusCode(this.owner, statusCode);
   }

   @Override
   public final void stopApplication(String id) {
      if (CastContextImpl.getCastClient(this.owner) != null && CastContextImpl.getCastClient(this.owner).k()) {
         s0_2 api = CastContextImpl.getCastClient(this.owner);
         h_2.a_2 builder = h_2.a();
         y_2 client = (y_2)api;
         // No completion listener is attached here, so this code does not report the outcome of
         // stopping to the context.
         client.l(builder.b((RemoteInvocation<CastServiceClient, com.google.android.gms.tasks.a_2>) (serviceClient, completion) -> client.O(id, serviceClient, completion)).e(8409).a());
      }

   }

   @Override
   public final void joinApplication(String applicationId, String sessionId) {
      if (CastContextImpl.getCastClient(this.owner) != null && CastContextImpl.getCastClient(this.owner).k()) {
         s0_2 api = CastContextImpl.getCastClient(this.owner);
         h_2.a_2 builder = h_2.a();
         y_2 client = (y_2)api;
         // Join passes an m_2 built from the client, both ids and null instead of a lambda, then
         // attaches a JoinApplicationCallback.
         client.l(builder.b(new m_2(client, applicationId, sessionId, null)).e(8407).a()).b(new JoinApplicationCallback(this));
      }

   }
}
