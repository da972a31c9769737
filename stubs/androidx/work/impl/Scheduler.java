/*
 * Stands in for WorkManager's scheduler interface: something that runs the work items handed to
 * it and drops those it is told to cancel. The library hands its schedulers in.
 */
package androidx.work.impl;

import java.util.List;

public interface Scheduler {
    void schedule(List<String> workSpecIds);

    void cancel(String workSpecId);
}
