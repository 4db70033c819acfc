/*
 * Callback that hands back one ExternalUpdateResult through onResult.
 */
package app.callbacks;

public interface ResultCallback2 {
    void onResult(ExternalUpdateResult result);
}
