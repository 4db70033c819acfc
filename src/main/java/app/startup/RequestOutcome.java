package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Unknown is the catch-all. The strings are fixed in the constructor calls, so renaming a constant
 * does not change its value.
 */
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

    private static final a_2<RequestOutcome> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    RequestOutcome(String value) { this.value = value; }
    public static a_2<RequestOutcome> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
