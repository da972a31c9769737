/*
 * Finds a library's version in the "version" entry of the class-path resource "<name>.properties",
 * or "UNKNOWN"; each name is read once.
 */
package unnamed;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class VersionLookup {
    public static final VersionLookup shared = new VersionLookup();

    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public String resolve(String name) {
        return versions.computeIfAbsent(name, key -> {
            Properties properties = new Properties();
            try (InputStream in = VersionLookup.class.getResourceAsStream("/" + key + ".properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (Exception ignored) {
                // An unreadable file counts as a missing version.
            }
            return properties.getProperty("version", "UNKNOWN");
        });
    }
}
