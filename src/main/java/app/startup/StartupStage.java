/*
 * Startup stages, each carrying a snake_case string from getValue and a boolean from
 * getEndsStartup. getEntries lists them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StartupStage {
    /**
     * The first two constants set endsStartup to false, and all seven constants after them set it
     * to true.
     */
    SuperApp("superapp", false),
    GallaRo("in_ride", false),
    Finding("finding", true),
    Prebook("prebook", true),
    ForceUpdate("force_update", true),
    Login("login", true),
    UpdateGms("update_gms", true),
    SeniorWebView("senior_webview", true),
    Home("home", true);

    private static final EnumEntries<StartupStage> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    private final boolean endsStartup;

    StartupStage(String value, boolean endsStartup) {
        this.value = value;
        this.endsStartup = endsStartup;
    }

    public static EnumEntries<StartupStage> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }
    public final boolean getEndsStartup() { return endsStartup; }
}
