/*
 * Extends PermissionStateHolder, redeclares its members and adds refreshPermissionStatus; @Stable
 * tells Compose that changes to this state are reported to it.
 */
package permission2;

import androidx.compose.runtime.Stable;

@Stable
public interface PermissionController extends PermissionStateHolder {
    @Override
    PermissionType getPermission();

    @Override
    PermissionStatus getStatus();

    @Override
    void launchPermissionRequest();

    @Override
    void openAppSettings();

    void refreshPermissionStatus();

    @Override
    void setStatus(PermissionStatus permissionStatus);
}
