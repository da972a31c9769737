/*
 * Cancels WorkManager work, either one item by UUID (kind 0) or every work id listed for a name
 * (any other kind). Each path runs its cancellations inside one database transaction and only
 * afterwards asks WorkScheduling to reschedule with the runtime's config, database and schedulers.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public final class CancelWorkTask extends CancelWorkBase {
    public final int kind;
    public final WorkManagerRuntime state;
    public final Object argument;

    public CancelWorkTask(final WorkManagerRuntime state, final Object argument, int kind) {
        this.kind = kind;
        this.state = state;
        this.argument = argument;
    }

    @Override
    public final void performCancel() {
        switch (kind) {
            case 0: {
                TransactionalDatabase workDatabase = state.workDatabase;
                UUID id = (UUID) argument;
                // If cancelWork throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the transaction back.
                workDatabase.beginTransaction();
                try {
                    String idString = id.toString();
                    CancelWorkBase.cancelWork(state, idString);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Rescheduling runs after the transaction has ended, so the schedulers see the
                // committed cancellation.
                WorkScheduling.schedule(state.config, state.workDatabase, state.schedulers);
                return;
            }
            default: {
                WorkDatabase workDatabase = state.workDatabase;
                workDatabase.beginTransaction();
                try {
                    String name = (String) argument;
                    // An empty id list cancels nothing but still commits and reschedules.
                    ArrayList workSpecIdList = workDatabase.v().workIdsFor(name);
                    Iterator iterator = workSpecIdList.iterator();
                    while (iterator.hasNext()) {
                        String workSpecId = (String) iterator.next();
                        CancelWorkBase.cancelWork(state, workSpecId);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                WorkScheduling.schedule(state.config, state.workDatabase, state.schedulers);
                return;
            }
        }
    }
}
