package app.analytics5;

import java.util.Map;

/**
 * Shared report event contract with routing to a report target.
 */
public interface ReportEvent {
    String getName();

    /**
     * ReportingUtils.resolveTarget supplies CAB as the default.
     */
    ReportTarget getTarget();

    Map<String, Object> getDefaultMetadata();

    /**
     * May be null, as ReportingUtils.resolvePayload returns.
     */
    Object getPredefinedPayload();
}
