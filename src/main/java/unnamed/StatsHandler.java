/*
 * A view's named event: calling it hands the payload to the view's event listener, which passes it
 * on to the host; onStats sends a stats map.
 */
package unnamed;

import java.util.Map;

public final class StatsHandler<T> implements StatsCallback<T> {
    public final ModuleView view;
    public final String name;

    public StatsHandler(ModuleView view, String name) {
        this.view = view;
        this.name = name;
    }

    @Override
    public void invoke(T payload) {
        view.dispatchEvent(name, payload);
    }

    @SuppressWarnings("unchecked")
    public void onStats(Map stats) {
        invoke((T) stats);
    }
}
