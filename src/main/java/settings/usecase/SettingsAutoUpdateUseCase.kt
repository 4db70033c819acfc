package settings.usecase

import app.installdialog.DialogState
import app.update.api.InAppUpdateRepository
import apkinstall.PermissionState2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Use case for Settings screen auto-update functionality.
 * Encapsulates all auto-update related business logic.
 */
class SettingsAutoUpdateUseCase(
    private val callback: DialogState?,
    private val permissionManager: InAppUpdateRepository?,
    private val systemPermissionChecker: PermissionState2?
) {

    /**
     * Checks if auto-update toggle should be shown in Settings screen.
     */
    fun shouldShowAutoUpdate(): Boolean = false

    /**
     * Gets the auto-update state flow combining user preference and system permission.
     */
    fun getAutoUpdateState(): Flow<Boolean>? {
        // Null signals that auto-update state cannot be derived: both the repository and the
        // system checker are required.
        if (permissionManager == null || systemPermissionChecker == null) return null

        return permissionManager.getUserGrantedPermissionState()
            .map { userGranted ->
                // The system permission is queried on every emission, regardless of the user preference
                val granted = systemPermissionChecker.isGranted()
                // Auto-update counts as on only when the user preference and the system permission
                // both hold; either one false gives false.
                userGranted && granted
            }
    }

    /**
     * Checks if system permission is granted for auto-update.
     */
    fun hasSystemPermission(): Boolean {
        // A null checker is treated as not granted.
        return systemPermissionChecker?.isGranted() ?: false
    }

    /**
     * Disables auto-update permission.
     */
    fun disableAutoUpdate() {
        // Clears only the user preference; the system permission is left as is. Does nothing when
        // the repository is null.
        permissionManager?.setPermissionState(false)
    }

    /**
     * Called when user grants the permission.
     */
    fun onPermissionGranted() {
        callback?.onPermissionGranted()
    }

    /**
     * Called when modal is shown.
     */
    fun onModalShown() {
        callback?.onModalShown()
    }

}
