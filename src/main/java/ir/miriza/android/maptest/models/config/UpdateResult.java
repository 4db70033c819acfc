/*
 * Nests version data as passenger, then android, then version numbers, URLs and beta-test fields.
 * Both nested classes are inner rather than static, so each instance belongs to an enclosing
 * instance.
 */
package ir.miriza.android.maptest.models.config;

public class UpdateResult {
    public UpdateResultDelegate passenger;

    public class UpdateResultDelegate {
        public AndroidUpdate android;

    }

    public class AndroidUpdate {
        public long latest;
        public String latestVersionUrl;

        public long required;

        public String betaTestUrl;
        public String betaTestMessage;
        public double betaTestPivot;
        public long betaTestVersion;

    }

}
