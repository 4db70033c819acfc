/*
 * Time units that each know how many milliseconds one unit spans, returned by
 * getMillsDivisionValue. Each constant works this number out once, on first access, and keeps it.
 */
package app.time4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

public enum TimeUnit2 {
    Second,
    Minute,
    Hour,
    Day;

    private static final EnumEntries<TimeUnit2> entries = EnumEntriesKt.enumEntries(values());

    /**
     * The lambda runs lazily once per constant. For example, Hour gives 60 × 60 × 1000 =
     * 3,600,000, and Day gives 86,400,000.
     */
    private final Lazy millsDivisionValueDelegate = LazyKt.lazy(() -> {
        switch (this) {
            case Second:
                return 1000L;
            case Minute:
                return 60L * 1000L;
            case Hour:
                return 60L * 60L * 1000L;
            case Day:
                return 24L * 60L * 60L * 1000L;
            default:
                // Not reachable, because the four cases above cover every constant.
                throw new NoWhenBranchMatchedException();
        }
    });

    public static EnumEntries<TimeUnit2> getEntries() {
        return entries;
    }

    public final long getMillsDivisionValue() {
        // The lazy value is boxed, so it is read back as a long through Number.longValue().
        return ((Number) this.millsDivisionValueDelegate.getValue()).longValue();
    }
}
