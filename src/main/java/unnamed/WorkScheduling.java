/*
 * Hands the work items that are still enqueued to WorkManager's schedulers.
 */
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkScheduling {
    private WorkScheduling() {
    }

    public static void schedule(Object config, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        List<String> enqueued = workDatabase.v().enqueuedIds();
        for (Scheduler scheduler : schedulers) {
            scheduler.schedule(enqueued);
        }
    }
}
