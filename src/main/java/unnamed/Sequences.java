/*
 * Sequence helpers over the Kotlin standard library.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Thin static bridges from Java iterators to Kotlin sequences and back to lists, each delegating
 * to SequencesKt.
 */
public final class Sequences {
    private Sequences() {
    }

    /**
     * The sequence wraps the iterator, so it can be walked only once.
     */
    public static <T> Sequence<T> asSequence(Iterator<T> iterator) {
        return SequencesKt.asSequence(iterator);
    }

    public static <T> List<T> toList(Sequence<T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
