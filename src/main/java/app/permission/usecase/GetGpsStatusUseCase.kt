/*
 * Exposes the repository's GPS status state flow unchanged, as an overridable use case.
 */
package app.permission.usecase

import permission.PermissionRepository
import kotlinx.coroutines.flow.StateFlow as y0_2

open class GetGpsStatusUseCase(private val permissionRepository: PermissionRepository) {
    open fun execute(): y0_2<Boolean> = permissionRepository.gpsStatusFlow
}
