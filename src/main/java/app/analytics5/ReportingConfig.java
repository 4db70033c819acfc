package app.analytics5;

/**
 * Shared contract for reporting configuration.
 */
public interface ReportingConfig {
    /**
     * Shared by both reporting option interfaces, which redeclare this and getDebugMode.
     */
    boolean isEnabled();

    boolean getDebugMode();
}
