/*
 * The release modes the native feature flags can run in.
 */
package unnamed;

public enum FeatureFlagMode {
    STABLE,
    CANARY,
    EXPERIMENTAL
}
