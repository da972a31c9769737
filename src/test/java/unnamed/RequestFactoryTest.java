/*
 * Checks both RequestFactory methods. Each copies its arguments into a Request and its info, and
 * the two differ only in the payload and the empty flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

public class RequestFactoryTest {
    /**
     * Empty anonymous subclasses give distinct instances, so assertSame can tell source from
     * fingerprint.
     */
    private final BaseNode source = new BaseNode(0) { };
    private final BaseNode fingerprint = new BaseNode(0) { };
    private final SafetyIdentifier safety = new SafetyIdentifier() { };

    @Test
    public void newEmptyCarriesTheEmptyListAndSetsTheFlag() {
        Request request = RequestFactory.newEmpty(source, fingerprint, 7, safety, String.class);
        // The payload is the shared Collections.EMPTY_LIST instance itself, not a new list.
        assertSame(Collections.EMPTY_LIST, request.payload);
        assertTrue(request.info.empty);
        assertSame(source, request.source);
        assertSame(fingerprint, request.fingerprint);
        assertEquals(7, request.info.category);
        assertSame(safety, request.info.safetyIdentifier);
        assertSame(String.class, request.tagClass);
    }

    @Test
    public void newWithValuePassesTheValueAndClearsTheFlag() {
        Object value = new Object();
        // newWithValue takes the value second, ahead of the fingerprint, unlike newEmpty's
        // argument order.
        Request request = RequestFactory.newWithValue(source, value, fingerprint, 2, safety, Integer.class);
        assertSame(value, request.payload);
        assertFalse(request.info.empty);
    }
}
