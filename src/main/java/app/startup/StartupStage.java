package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * endsStartup is false only for SuperApp and GallaRo; every other stage has it true.
 */
public enum StartupStage {
    SuperApp("superapp", false),
    GallaRo("in_ride", false),
    Finding("finding", true),
    Prebook("prebook", true),
    ForceUpdate("force_update", true),
    Login("login", true),
    UpdateGms("update_gms", true),
    SeniorWebView("senior_webview", true),
    Home("home", true);

    private static final a_2<StartupStage> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    private final boolean endsStartup;

    StartupStage(String value, boolean endsStartup) {
        this.value = value;
        this.endsStartup = endsStartup;
    }

    public static a_2<StartupStage> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }
    /**
     * A new constant sets this through the second constructor argument.
     */
    public final boolean getEndsStartup() { return endsStartup; }
}
