/*
 * Runs CancelWorkTask against an in-memory SQLite work table and a scheduler that records its
 * calls. Rows start ENQUEUED; a task is built with a UUID and 0 to cancel one item, or with a name
 * and 1 to cancel every item of that name. Each matching item is cancelled in the scheduler before
 * the remaining enqueued ids are scheduled in one call, and a cancel that throws undoes every
 * state change and skips scheduling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CancelWorkTaskTest {
    /**
     * create(null) opens a new in-memory database, and JUnit makes a fresh test instance per test,
     * so no rows carry over.
     */
    private final SQLiteDatabase sqlite = SQLiteDatabase.create(null);
    private final List<String> events = new ArrayList<>();
    /**
     * Id whose cancel throws; while it is null every cancel succeeds.
     */
    private String failOn;
    private final Scheduler scheduler = new Scheduler() {
        @Override
        public void schedule(List<String> ids) {
            events.add("schedule " + ids);
        }

        @Override
        public void cancel(String id) {
            if (id.equals(failOn)) {
                throw new IllegalStateException("cancel failed");
            }
            events.add("cancel " + id);
        }
    };
    private final WorkManagerRuntime runtime =
            new WorkManagerRuntime(new Object(), new WorkDatabase(sqlite), Arrays.asList(scheduler));

    private void add(String id, String name) {
        sqlite.execSQL("INSERT INTO work VALUES (?, ?, 'ENQUEUED')", new Object[] {id, name});
    }

    private String states() {
        StringBuilder sb = new StringBuilder();
        // Sorting by id keeps the string stable, e.g. "a=CANCELLED b=ENQUEUED".
        try (android.database.Cursor c = sqlite.rawQuery("SELECT id, state FROM work ORDER BY id", null)) {
            while (c.moveToNext()) {
                sb.append(c.getString(0)).append('=').append(c.getString(1)).append(' ');
            }
        }
        return sb.toString().trim();
    }

    @Test
    public void cancelsOneItemByIdThenSchedulesTheRest() {
        UUID id = UUID.fromString("00000000-0000-0000-0000-000000000001");
        add(id.toString(), "sync");
        add("b", "sync");
        new CancelWorkTask(runtime, id, 0).performCancel();
        assertEquals("00000000-0000-0000-0000-000000000001=CANCELLED b=ENQUEUED", states());
        assertEquals(Arrays.asList("cancel " + id, "schedule [b]"), events);
    }

    @Test
    public void cancelsEveryItemWithTheName() {
        add("a", "sync");
        add("b", "sync");
        add("c", "upload");
        new CancelWorkTask(runtime, "sync", 1).performCancel();
        assertEquals("a=CANCELLED b=CANCELLED c=ENQUEUED", states());
        assertEquals(Arrays.asList("cancel a", "cancel b", "schedule [c]"), events);
    }

    @Test
    public void failedCancellationRollsBackAndSchedulesNothing() {
        add("a", "sync");
        add("b", "sync");
        failOn = "b";
        try {
            new CancelWorkTask(runtime, "sync", 1).performCancel();
            fail();
        } catch (IllegalStateException expected) {
        }
        // a was cancelled in the scheduler before b threw, yet its row is ENQUEUED again, so the
        // state updates were rolled back together.
        assertEquals("a=ENQUEUED b=ENQUEUED", states());
        assertEquals(Arrays.asList("cancel a"), events);
    }
}
