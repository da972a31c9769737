/*
 * Checks that NotificationFunction settles the PendingResult it was given, for each handler id
 * from 0 through 4. Code 0 resolves it with the Bundle, and a nonzero code rejects it with a
 * message naming that code. A second test shows that both arguments are cast before any handler
 * runs, so an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationFunctionTest {
    @Test
    public void everyHandlerSettlesThePendingResult() {
        for (int handlerId = 0; handlerId <= 4; handlerId++) {
            Bundle data = new Bundle();
            PendingResult ok = new PendingResult();
            // Code 0 is the success path: invoke returns the Kotlin Unit singleton, and the same
            // Bundle instance becomes the value.
            assertSame(Unit.INSTANCE, new NotificationFunction(ok, handlerId).invoke(0, data));
            assertSame(data, ok.value);
            assertNull(ok.error);

            PendingResult failed = new PendingResult();
            new NotificationFunction(failed, handlerId).invoke(3, data);
            assertTrue(failed.settled);
            assertNull(failed.value);
            // Passing failed.error as the assertion message prints the actual text if the suffix
            // check fails.
            assertTrue(failed.error, failed.error.endsWith("failed with code 3"));
        }
    }

    @Test
    public void wrongArgumentTypesThrowClassCastException() {
        // Each pair has one argument of the wrong type: a String where the Integer code goes, or a
        // String where the Bundle goes.
        Object[][] wrong = {{"id", new Bundle()}, {0, "behavior"}};
        for (int handlerId = 0; handlerId <= 4; handlerId++) {
            for (Object[] args : wrong) {
                try {
                    new NotificationFunction(new PendingResult(), handlerId).invoke(args[0], args[1]);
                    throw new AssertionError("no ClassCastException for handler " + handlerId);
                } catch (ClassCastException expected) {
                    // the cast fails before any handler runs
                }
            }
        }
    }
}
