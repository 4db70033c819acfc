package locationstatus

import permission.PermissionRepository

/**
 * The location status store's side of the permission repository: the store is bound as the
 * PermissionRepository (see permissionModule).
 */
interface LocationStatusSource : PermissionRepository
