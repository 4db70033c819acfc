/*
 * Configuration contract for a crash reporter: connection string, environment, separate sample
 * rates for errors, traces, profiling and session replay, screenshot and view-hierarchy
 * attachment, replay masking switches and a breadcrumb cap.
 */
package app.analytics5;

public interface CrashReporterOptions extends ReportingConfig {
    String getDsn();

    String getEnvironment();

    @Override
    boolean getDebugMode();

    @Override
    boolean isEnabled();

    double getSampleRate();

    double getTracesSampleRate();

    double getProfileSampleRate();

    double getProfileSessionSampleRate();

    double getSessionReplaySampleRate();

    double getSessionReplayErrorSampleRate();

    boolean getAttachScreenshot();

    boolean getAttachViewHierarchy();

    boolean getSessionReplayMaskAllText();

    boolean getSessionReplayMaskAllImages();

    boolean isDebug();

    int getMaxBreadcrumbs();
}
