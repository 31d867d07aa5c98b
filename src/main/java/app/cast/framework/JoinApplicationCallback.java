/*
 * Completion listener that passes a finished task to CastContextImpl.handleApplicationResult with
 * the label "joinApplication".
 */
package app.cast.framework;

import async.CompletionListener;
import async.TaskResult;

public final class JoinApplicationCallback implements CompletionListener {
   public final SessionCallbacks owner;

   public JoinApplicationCallback(SessionCallbacks owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(TaskResult task) {
      // Reaches the context in two steps: this callback's owner, then that owner's own owner.
      CastContextImpl.handleApplicationResult(this.owner.owner, "joinApplication", task);
   }
}
