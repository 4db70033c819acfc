package app.analytics5;

import app.tracing.Tracer;

import java.util.Map;

/**
 * Platform-agnostic crash reporting interface.
 */
public interface CrashReporter {
    /** Initialize crash reporting and telemetry capture. */
    void initialize();

    /** Track a business event. */
    void trackEvent(BusinessEvent event);

    /** Log a message with structured parameters. */
    void logMessage(LogLevel2 level, String message, Map<String, ? extends Object> params);

    /** Track an error with optional context. */
    void trackError(Throwable error, Map<String, ? extends Object> context);

    /** Start a new transaction/span for performance tracking. */
    Tracer startTransaction(String operationName, String description);

    /** Add a breadcrumb to the error context stack. */
    void addBreadcrumb(String message, String category, Map<String, ? extends Object> data);

    /** Set user context for error tracking. */
    void setUser(String userId, Map<String, String> properties);

    /** Clear user context. */
    void clearUser();

    /** Add custom metadata to error context. */
    void addMetadata(String key, String value);
}
