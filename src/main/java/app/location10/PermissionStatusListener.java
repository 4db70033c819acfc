/*
 * Callback that receives the new permission-granted flag when the permission status changes.
 */
package app.location10;

public interface PermissionStatusListener {
    void onPermissionStatusChanged(final boolean hasPermission);
}
