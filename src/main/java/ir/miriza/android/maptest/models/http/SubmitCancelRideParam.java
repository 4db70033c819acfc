/*
 * Holds one reason string in a private field that has no getter.
 */
package ir.miriza.android.maptest.models.http;

public class SubmitCancelRideParam   {
    private String reason;

    public SubmitCancelRideParam(String reason) {
        this.reason = reason;
    }
}
