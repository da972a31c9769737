/*
 * The fields a message read from the wire but does not know, kept in reading order as tags
 * (field number << 3 | wire type) and values: a Long, Integer, ByteChunk or, for a group, a
 * nested store. A frozen store takes no more fields.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldStore {
    public static final UnknownFieldStore DEFAULT_INSTANCE = new UnknownFieldStore(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean isMutable;

    public UnknownFieldStore(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int size = Math.max(8, count * 2);
            tags = Arrays.copyOf(tags, size);
            objects = Arrays.copyOf(objects, size);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
    }

    // This store's fields followed by the other's, as a new frozen store; an empty side gives the
    // other one back.
    public UnknownFieldStore concat(UnknownFieldStore other) {
        if (other.count == 0) {
            return this;
        }
        if (count == 0) {
            return other;
        }
        int size = count + other.count;
        int[] joinedTags = Arrays.copyOf(tags, size);
        Object[] joinedObjects = Arrays.copyOf(objects, size);
        System.arraycopy(other.tags, 0, joinedTags, count, other.count);
        System.arraycopy(other.objects, 0, joinedObjects, count, other.count);
        return new UnknownFieldStore(size, joinedTags, joinedObjects, false);
    }
}
