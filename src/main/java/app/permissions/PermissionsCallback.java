/*
 * App-side callback for permission explanation requests and the final grant result.
 */
package app.permissions;

import java.util.List;

public interface PermissionsCallback {

    void onExplanationNeeded(List<String> permissionsToExplain);

    void onPermissionResult(boolean granted);
}
