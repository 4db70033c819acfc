/*
 * Creates a new PermissionsManager bound to the given listener on every call; nothing is cached.
 */
package app.permissions;

import com.mapbox.common.location.compat.permissions.PermissionsListener;
import com.mapbox.common.location.compat.permissions.PermissionsManager;

public class PermissionsManagerFactory {
    public static PermissionsManager create(PermissionsListener listener) {
        return new PermissionsManager(listener);
    }
}
