/*
 * Reporting configuration that adds a license key and a forced-synchronous switch.
 */
package app.analytics5;

public interface LicensedReportingOptions extends ReportingConfig {
    @Override
    boolean isEnabled();

    boolean getForceSync();

    String getLicenseKey();

    @Override
    boolean getDebugMode();
}
