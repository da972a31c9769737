/*
 * Logs one event through a module logger when run.
 */
package unnamed;

public final class EventLogTask implements Runnable {
    private final ModuleLogger logger;
    private final EventRecord record;
    private final EventType type;
    private final String version;

    // The last two arguments name the kind of task and change nothing.
    public EventLogTask(ModuleLogger logger, EventRecord record, EventType type, String version, int kind, boolean flag) {
        this.logger = logger;
        this.record = record;
        this.type = type;
        this.version = version;
    }

    @Override
    public void run() {
        logger.log(type, record, version);
    }
}
