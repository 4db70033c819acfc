/*
 * Holds one permission type and its settable status, with actions to request the permission or
 * open app settings.
 */
package permission2;

import androidx.compose.runtime.Stable;

@Stable
public interface PermissionStateHolder {
    void launchPermissionRequest();

    void openAppSettings();

    PermissionType getPermission();

    PermissionStatus getStatus();

    void setStatus(PermissionStatus permissionStatus);
}
