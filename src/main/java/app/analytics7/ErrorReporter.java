package app.analytics7;

import java.util.Map;

import app.analytics5.LogLevel2;

import app.tracing.Tracer;

/**
 * Interface for error and performance monitoring capabilities.
 * Extends the base AnalyticsClient interface.
 */
public interface ErrorReporter extends AnalyticsClient {
    
    /**
     * Track an error with additional context information.
     * 
     * @param throwable The exception to track
     * @param contextData Additional context data
     */
    void trackError(Throwable throwable, Map<String, ? extends Object> contextData);
    
    /**
     * Log a message at the specified level.
     * 
     * @param level The log level
     * @param message The message to log
     * @param attributes Attributes for the message
     */
    void logMessage(LogLevel2 level, String message, Map<String, ? extends Object> attributes);
    
    /**
     * Add a breadcrumb for debugging purposes.
     * 
     * @param message The breadcrumb message
     * @param category The category of the breadcrumb
     * @param data Data for the breadcrumb
     */
    void addBreadcrumb(String message, String category, Map<String, ? extends Object> data);
    
    /**
     * Start a new transaction for performance monitoring.
     * 
     * @param name The name of the transaction
     * @param operation The operation type
     * @return The tracer for the transaction
     */
    Tracer startTransaction(String name, String operation);
}
