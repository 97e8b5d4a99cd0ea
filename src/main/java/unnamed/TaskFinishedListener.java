/*
 * Result listener that removes a finished task from its RunningTasks owner, using the group key
 * the owner stored in the task's properties under owner.key.
 */
package unnamed;

    /* package */ final class TaskFinishedListener extends DefaultResultListener {
        final RunningTasks owner;

        /* package */ TaskFinishedListener( final RunningTasks pOwner) {
            owner = pOwner;
        }

        @Override
        public final void onResult( final ContextAsyncTask pTask) {
            // The stored property is cast back to String; a task added under key "g" is removed
            // from group "g".
            owner.remove((String) pTask.getProperties().get(owner.key), pTask);
        }
    }
