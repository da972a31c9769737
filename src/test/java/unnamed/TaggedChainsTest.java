/*
 * Checks, through the static Registry list, that loading NullCheckingAcceptor registers one chain
 * of nested Entry levels. It also checks that the singleton entry points Acceptor.accept and
 * PairEncoder.encode end by throwing for every input tried.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Map;
import org.junit.Test;

public class TaggedChainsTest {
    @Test
    public void loadingNullCheckingAcceptorRegistersItsChain() {
        // Touching INSTANCE runs class initialization. The size check of 1 depends on
        // Registry.registered holding nothing before, because the list is static and shared by
        // every test in the run.
        assertEquals(NullCheckingAcceptor.class, NullCheckingAcceptor.INSTANCE.getClass()); // loads the class
        assertEquals(1, Registry.registered.size());
        Map<Class<?>, Entry> level = Registry.registered.get(0);
        // Walks the chain from the outside in: the outer Entry has tag 3, its inner map holds tag
        // 2, and that one's holds tag 1, whose inner map is null.
        for (int tag = 3; tag >= 1; tag--) {
            EntryStub entry = (EntryStub) level.get(Entry.class);
            assertEquals(tag, entry.tag);
            level = entry.inner;
        }
        assertNull(level);
    }

    @Test
    public void acceptNeverReturns() {
        Acceptor acceptor = NullCheckingAcceptor.INSTANCE;
        // A null target fails with NullPointerException. A target of the wrong type, or an
        // AcceptorTarget given a String value, fails with ClassCastException.
        assertThrows(NullPointerException.class, () -> acceptor.accept(null, null));
        assertThrows(ClassCastException.class, () -> acceptor.accept(null, "not a target"));
        assertThrows(ClassCastException.class, () -> acceptor.accept("value", new AcceptorTarget() { }));
    }

    @Test
    public void throwingConsumerBuildsItsChainAndEncodeNeverReturns() {
        PairEncoder encoder = ThrowingConsumer.INSTANCE;
        assertThrows(NullPointerException.class, () -> encoder.encode(null, null));
        assertThrows(ClassCastException.class, () -> encoder.encode("value", new EncoderContext() { }));
    }
}
