/*
 * Stand-in for the Bazaar store's auto-update SDK result (under the package the app imports), since
 * no reachable registry serves the SDK.
 */
package app.callbacks

sealed class ExternalUpdateResult {
    data class Success(val isEnable: Boolean) : ExternalUpdateResult()
    data class Failure(val error: Throwable?) : ExternalUpdateResult()
}
