/*
 * Defines process-wide feature switches whose enabled state starts at each constant's default and
 * can be changed at run time; because enum constants are singletons, a change is seen by every
 * reader of that flag.
 */
package app.flags;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Represents a feature flag
 */
public enum FeatureFlag {
    AppMetrica(true),
    PipMode(true),
    Grpc(true);

    private static final EnumEntries<FeatureFlag> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final boolean defaultEnabled;

    /**
     * Mutable; updateTo and setEnabled both write it, while defaultEnabled keeps the value it was
     * built with.
     */
    private boolean isEnabled;

    FeatureFlag(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
        this.isEnabled = defaultEnabled;
    }

    public static EnumEntries<FeatureFlag> getEntries() {
        return $ENTRIES;
    }

    /**
     * Updates this flag's enabled status.
     *
     * @param isEnabled status of flag whether it's enabled or not
     */
    public final void updateTo(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean getDefaultEnabled() {
        return this.defaultEnabled;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
