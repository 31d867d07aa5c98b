/*
 * Completion listener that passes a finished task to CastContextImpl.handleApplicationResult with
 * the label "launchApplication".
 */
package app.cast.framework;

import async.CompletionListener;
import async.TaskResult;

public final class LaunchApplicationCallback implements CompletionListener {
   public final SessionCallbacks owner;

   public LaunchApplicationCallback(SessionCallbacks owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(TaskResult task) {
      // Reaches the context through the SessionCallbacks owner and then that object's owner field.
      CastContextImpl.handleApplicationResult(this.owner.owner, "launchApplication", task);
   }
}
