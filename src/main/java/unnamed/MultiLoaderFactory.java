/*
 * Builds loaders from a model class to a data class, through the factory appended for that pair;
 * each factory is handed this object to build the loaders it wraps.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiLoaderFactory {
    private final Map<List<Class<?>>, LoaderFactory> factories = new HashMap<>();

    public MultiLoaderFactory append(Class<?> modelClass, Class<?> dataClass, LoaderFactory factory) {
        factories.put(Arrays.asList(modelClass, dataClass), factory);
        return this;
    }

    public Loader build(Class<?> modelClass, Class<?> dataClass) {
        LoaderFactory factory = factories.get(Arrays.asList(modelClass, dataClass));
        if (factory == null) {
            throw new IllegalArgumentException("No loader for " + modelClass.getName() + " to " + dataClass.getName());
        }
        return factory.create(this);
    }
}
