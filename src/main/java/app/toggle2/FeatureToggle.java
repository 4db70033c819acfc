/*
 * Single-method contract that reports whether a feature is currently switched on.
 */
package app.toggle2;

public interface FeatureToggle {
    boolean isEnabled();
}
