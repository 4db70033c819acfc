/*
 * Hands callers the repository's permission status flow as-is; open so subclasses can override it.
 */
package app.permission.usecase

import permission.PermissionRepository
import kotlinx.coroutines.flow.StateFlow as y0_2

open class GetPermissionStatusUseCase(private val permissionRepository: PermissionRepository) {
    open fun execute(): y0_2<Boolean> = permissionRepository.permissionStatusFlow
}
