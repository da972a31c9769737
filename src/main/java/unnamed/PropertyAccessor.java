/*
 * Reads and writes a record's properties by their numeric id.
 */
package unnamed;

public interface PropertyAccessor {
    Object __pika$PropertyGet(Object receiver, int id);

    void __pika$PropertySet(Object receiver, int id, Object value);
}
