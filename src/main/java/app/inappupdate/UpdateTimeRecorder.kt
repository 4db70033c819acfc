/*
 * Records in the repository that the update modal was shown, stamped with the current time in
 * milliseconds.
 */
package app.inappupdate

import app.device.TimeAssistant
import app.update.api.InAppUpdateRepository

class UpdateTimeRecorder(private val timeAssistant: TimeAssistant, private val inAppUpdateRepository: InAppUpdateRepository){
    fun updateTime() {
        inAppUpdateRepository.modalShown(timeStamp = timeAssistant.nowMillis)
    }
}
