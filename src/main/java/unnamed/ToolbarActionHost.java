/*
 * An action bar drawn by a toolbar: the toolbar's decor wrapper and the window callback its menus
 * report to.
 */
package unnamed;

import android.view.Window;
import android.widget.Toolbar;

public class ToolbarActionHost {
    public DecorToolbar decorToolbar;
    public Window.Callback windowCallback;

    /* Wraps the toolbar that draws the action bar. */
    public static class DecorToolbar {
        public Toolbar toolbar;
    }
}
