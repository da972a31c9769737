/*
 * The feature-flag mode the app picked at start-up.
 */
package unnamed;

public final class FeatureFlagConfig {
    public static FeatureFlagMode mode = FeatureFlagMode.STABLE;

    private FeatureFlagConfig() {
    }
}
