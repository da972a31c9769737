/*
 * A logged event: what its builder assembled, and whether it tells of a detector's creation (1).
 */
package unnamed;

public final class EventRecord {
    public final EventRecordBuilder builder;
    public final int isCreate;

    public EventRecord(EventRecordBuilder builder, int isCreate) {
        this.builder = builder;
        this.isCreate = isCreate;
    }
}
