/*
 * Relays each callback it receives to every listener that CastContextImpl.getCastListeners returns
 * for the owning context. Each method copies that collection into a new HashSet and iterates over
 * the copy. A listener that registers or unregisters during a callback therefore changes the
 * original collection, not the loop in progress. The copy also drops elements that are equal to
 * one another. Only b does more than relay: it lets the owner react to the status code before any
 * listener hears it.
 */
package app.cast.framework;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.a_2.d_2;

import java.util.HashSet;
import java.util.Iterator;

final class ForwardingCallback extends d_2 {
   /**
    * The context whose listener collection every callback reads; it is set once in the
    * constructor.
    */
   final CastContextImpl owner;

   // The second parameter only marks this constructor and is not used.
   ForwardingCallback(CastContextImpl owner, ServiceListener marker) {
      this.owner = owner;
   }

   @Override
   public final void a(int value) {
      // Iterating a snapshot means a listener added during this call is first notified on the next
      // callback, and one removed during it still receives this call.
      Iterator iterator = (new HashSet<>(CastContextImpl.getCastListeners(this.owner))).iterator();

      while(iterator.hasNext()) {
         // The cast assumes every element is a d_2; an element of any other type throws
         // ClassCastException and stops the remaining listeners from being called.
         d_2 listener = (d_2)iterator.next();
         listener.a(value);
      }

   }

   @Override
   public final void b(int statusCode) {
      // Both owner steps, the static helper and then notifyStatusCode, complete before the first
      // listener receives the code.
      CastContextImpl.handleStatusCode(this.owner, statusCode);
      this.owner.notifyStatusCode(statusCode);
      Iterator iterator = (new HashSet<>(CastContextImpl.getCastListeners(this.owner))).iterator();

      while(iterator.hasNext()) {
         d_2 listener = (d_2)iterator.next();
         listener.b(statusCode);
      }

   }

   @Override
   public final void c(ApplicationMetadata metadata) {
      Iterator iterator = (new HashSet<>(CastContextImpl.getCastListeners(this.owner))).iterator();

      while(iterator.hasNext()) {
         d_2 listener = (d_2)iterator.next();
         listener.c(metadata);
      }

   }

   @Override
   public final void f(int value) {
      Iterator iterator = (new HashSet<>(CastContextImpl.getCastListeners(this.owner))).iterator();

      while(iterator.hasNext()) {
         d_2 listener = (d_2)iterator.next();
         listener.f(value);
      }

   }

   @Override
   public final void d() {
      Iterator iterator = (new HashSet<>(CastContextImpl.getCastListeners(this.owner))).iterator();

      while(iterator.hasNext()) {
         d_2 listener = (d_2)iterator.next();
         listener.d();
      }

   }

   @Override
   public final void g() {
      Iterator iterator = (new HashSet<>(CastContextImpl.getCastListeners(this.owner))).iterator();

      while(iterator.hasNext()) {
         d_2 listener = (d_2)iterator.next();
         listener.g();
      }

   }
}
