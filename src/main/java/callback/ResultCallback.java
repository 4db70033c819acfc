/*
 * Callback with a single method that receives one CallbackResult.
 */
package callback;

public interface ResultCallback {
    void onResult(CallbackResult callbackResult);
}
