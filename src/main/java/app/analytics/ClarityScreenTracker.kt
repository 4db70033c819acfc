/*
 * Sends a screen name to Clarity only when the repository reports Clarity initialized.
 */
package app.analytics

import com.microsoft.clarity.Clarity

class ClarityScreenTracker(
    private val clarityStatusRepository: ClarityStatusRepository
) {
    fun execute(screenName: String?) {
        try {
            if (clarityStatusRepository.isInitialized && screenName != null) {
                Clarity.setCurrentScreenName(screenName)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
