/*
 * Follows the application's life: from its creation on, it keeps the app's colour scheme
 * ("light" or "dark") up to date with each configuration change.
 */
package unnamed;

import android.app.Application;

import com.facebook.react.modules.appearance.AppearanceModule;

public final class AppLifecycleListener {
    public AppearanceModule appearance;
    public String colorScheme;

    public void onApplicationCreate(Application application) {
        appearance = new AppearanceModule(application);
        colorScheme = AppearanceModule.b(appearance);
    }

    // Before the application was created there is nothing to follow yet.
    public void onConfigurationChanged() {
        if (appearance != null) {
            colorScheme = AppearanceModule.b(appearance);
        }
    }
}
