/*
 * Declares submitting a Throwable with its Thread and reading the latest crash report.
 */
package app.crash;

public interface CrashReporter {
    String getLatestCrashReport();

    void submitCrash(Throwable throwable, Thread thread);
}
