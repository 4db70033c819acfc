package app.analytics5;

/**
 * Default routing information for {@link ReportEvent} instances.
 */
public final class ReportingUtils {
    /** Default target of a report event. */
    public static final ReportTarget resolveTarget(ReportEvent event) {
        // Every event routes to CAB here, whatever the event holds.
        return ReportTarget.CAB;
    }

    /** Default predefined payload of a report event. */
    public static final Object resolvePayload(ReportEvent event) {
        // No payload by default, so callers must accept null.
        return null;
    }
}
