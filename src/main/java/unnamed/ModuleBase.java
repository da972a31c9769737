/*
 * A native module: its name, the constants it shows to JS, and the app context it runs in.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModuleBase implements AppContextOwner {
    public final String name;
    public final Map<String, Object> constants = new LinkedHashMap<>();
    public ExpoAppContext contextHolder;

    public ModuleBase(String name, ExpoAppContext appContext) {
        this.name = name;
        this.contextHolder = appContext;
    }

    @Override
    public ExpoAppContext getAppContext() {
        return contextHolder;
    }

    public JsRuntimeHolder getRuntime() {
        return contextHolder.runtime;
    }
}
