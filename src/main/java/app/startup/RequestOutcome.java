/*
 * Nine request outcomes, running from Success through timeout, error and account states to
 * Unknown. getValue maps each to a snake_case string, and getEntries lists them in declaration
 * order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequestOutcome {
    Success("success"),
    Timeout("timeout"),
    ServerError("server_error"),
    ClientError("client_error"),
    NoInternet("no_internet"),
    UserBlocked("user_blocked"),
    TacRequired("tac_required"),
    LoggedOut("logged_out"),
    Unknown("unknown");

    private static final EnumEntries<RequestOutcome> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    RequestOutcome(String value) { this.value = value; }
    public static EnumEntries<RequestOutcome> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
