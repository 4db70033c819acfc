/*
 * Forwards a GPS enabled flag straight to the repository, adding no logic.
 */
package app.permission.usecase

import permission.PermissionRepository

open class SetGpsStatusUseCase(private val permissionRepository: PermissionRepository) {
    open fun execute(statusEnabled: Boolean) {
        permissionRepository.setGpsStatus(statusEnabled)
    }
}
