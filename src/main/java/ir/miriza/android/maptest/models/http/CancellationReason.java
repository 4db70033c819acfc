/*
 * Holds a cancellation reason text and its code; either may be null.
 */
package ir.miriza.android.maptest.models.http;

public class CancellationReason {

    public String reason;
    public String code;

    public String getReason() {
        return reason;
    }

    public String getCode() {
        return code;
    }
}
