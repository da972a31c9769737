/*
 * Hears when a panel menu changes mode or one of its items is selected.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuModeCallback {
    void onMenuModeChange(PanelMenu menu);

    boolean onMenuItemSelected(PanelMenu menu, MenuItem item);
}
