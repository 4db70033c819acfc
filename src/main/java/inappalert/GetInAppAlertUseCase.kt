/*
 * Supplies the stream of in-app alerts that the alert view model collects.
 */
package inappalert

import kotlinx.coroutines.flow.Flow

interface GetInAppAlertUseCase {
    fun getInAppAlert(): Flow<InAppAlert>
}
