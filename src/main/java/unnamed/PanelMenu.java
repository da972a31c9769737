/*
 * A menu shown in a window panel.
 */
package unnamed;

import android.view.Menu;

public interface PanelMenu extends Menu {
}
