/*
 * Passes the permission status flag directly to the repository setter, without checks or
 * transformation.
 */
package app.permission.usecase

import permission.PermissionRepository

open class SetPermissionStatusUseCase(private val permissionRepository: PermissionRepository) {
    open fun execute(statusEnabled: Boolean) {
        permissionRepository.setPermissionStatus(statusEnabled)
    }
}
