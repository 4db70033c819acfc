/*
 * Holds a result string and error details: data carries a message and a code, and data.data holds
 * a nested phone number.
 */
package ir.miriza.android.maptest.models.http;

public class MakeAnonymousCallError {
    public String result;
    public MakeAnonymousCallErrorDelegate data;

    public static class MakeAnonymousCallErrorData {
        public String phoneNumber;
    }

    public static class MakeAnonymousCallErrorDelegate {
        public MakeAnonymousCallErrorData data;
        public String message;
        public String code;
    }

}
