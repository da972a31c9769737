/*
 * Base of the tasks that cancel WorkManager work: a subclass chooses what to cancel in
 * performCancel, and cancelWork cancels one work item, marking it cancelled in the database and
 * having every scheduler drop it.
 */
package unnamed;

import androidx.work.impl.Scheduler;

public abstract class CancelWorkBase {
    public abstract void performCancel();

    public static void cancelWork(WorkManagerRuntime runtime, String workSpecId) {
        runtime.workDatabase.v().markCancelled(workSpecId);
        for (Scheduler scheduler : runtime.schedulers) {
            scheduler.cancel(workSpecId);
        }
    }
}
