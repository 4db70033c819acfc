package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * DeepLink's value is "deeplink" with no underscore, unlike the snake_case used elsewhere.
 */
public enum LaunchSource {
    Launcher("launcher"),
    Push("push"),
    DeepLink("deeplink"),
    Unknown("unknown");

    private static final a_2<LaunchSource> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    LaunchSource(String value) { this.value = value; }
    public static a_2<LaunchSource> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
