/*
 * Named details a producer reports with its result.
 */
package unnamed;

import java.util.HashMap;

public final class ExtraMap extends HashMap<String, String> {
}
