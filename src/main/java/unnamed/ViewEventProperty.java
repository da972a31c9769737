/*
 * Delegate for a view's event property: hands out the event named after the property, made once.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class ViewEventProperty<T> {
    private final ModuleView view;
    private StatsHandler<T> event;

    public ViewEventProperty(ModuleView view) {
        this.view = view;
    }

    public StatsCallback<T> getValue(Object thisRef, KProperty<?> property) {
        if (event == null) {
            event = new StatsHandler<>(view, property.getName());
        }
        return event;
    }
}
