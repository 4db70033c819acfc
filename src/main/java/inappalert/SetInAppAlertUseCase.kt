/*
 * Stores an alert to be shown, as a suspending call.
 */
package inappalert

interface SetInAppAlertUseCase {
    suspend fun setInAppAlert(inAppAlert: InAppAlert)
}
