/*
 * What WorkManager's operations run against: its configuration, the database of work items and
 * the schedulers that run or cancel them.
 */
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkManagerRuntime {
    public final Object config;
    public final WorkDatabase workDatabase;
    public final List<Scheduler> schedulers;

    public WorkManagerRuntime(Object config, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        this.config = config;
        this.workDatabase = workDatabase;
        this.schedulers = schedulers;
    }
}
