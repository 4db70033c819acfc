/*
 * Passes the granted or denied flag straight to the repository's setPermissionState.
 */
package app.inappupdate

import app.update.api.InAppUpdateRepository

class PermissionStateSetter(private val inAppUpdateRepository: InAppUpdateRepository){
    fun execute(granted: Boolean) {
        inAppUpdateRepository.setPermissionState(granted)
    }
}
