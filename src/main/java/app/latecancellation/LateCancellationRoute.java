package app.latecancellation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Routes are slash paths; the success route extends the appeal route, so a prefix match on the
 * appeal route catches both.
 */
public enum LateCancellationRoute {
    DalneDexNotice("late-cancellation/notice"),
    DalneDexRules("late-cancellation/rules"),
    DalneDexAppeal("late-cancellation/appeal"),
    DalneDexAppealSuccess("late-cancellation/appeal/success");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String route;

    LateCancellationRoute(String route) {
        this.route = route;
    }

    public static EnumEntries<LateCancellationRoute> getEntries() {
        return $ENTRIES;
    }

    public final String getRoute() {
        return route;
    }
}
