/*
 * A module that provides one value to other modules (null when it has none).
 */
package unnamed;

public class ProvidingModule extends ModuleBase {
    public Object provided;

    public ProvidingModule(String name, ExpoAppContext appContext, Object provided) {
        super(name, appContext);
        this.provided = provided;
    }
}
