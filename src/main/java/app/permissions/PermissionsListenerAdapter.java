/*
 * Static bridges between app permission types and Mapbox permission types: adapt wraps a
 * PermissionsCallback as a PermissionsListener, and toAccuracyAuthorization converts the library's
 * accuracy enum to the helper's nested enum.
 */
package app.permissions;

import androidx.annotation.Nullable;

import com.mapbox.common.location.compat.permissions.PermissionsListener;
import com.mapbox.common.location.compat.permissions.PermissionsManager;

import java.util.List;

public class PermissionsListenerAdapter {

    public static PermissionsListener adapt(@Nullable PermissionsCallback listener) {
        // The wrapper captures this callback object, so switching callbacks needs a fresh adapt
        // call; null input yields null.
        return listener == null ? null
                : new PermissionsListener() {
            @Override
            public void onExplanationNeeded(List<String> permissionsToExplain) {
                listener.onExplanationNeeded(permissionsToExplain);
            }

            @Override
            public void onPermissionResult(boolean granted) {
                listener.onPermissionResult(granted);
            }
        };
    }

    public static LocationPermissionsHelper.AccuracyAuthorization toAccuracyAuthorization(
            @Nullable PermissionsManager.AccuracyAuthorization accuracyAuthorization) {
        if (accuracyAuthorization == null) {
            return null;
        }

        switch (accuracyAuthorization) {
            case NONE:
                return LocationPermissionsHelper.AccuracyAuthorization.NONE;
            case PRECISE:
                return LocationPermissionsHelper.AccuracyAuthorization.PRECISE;
            case APPROXIMATE:
                return LocationPermissionsHelper.AccuracyAuthorization.APPROXIMATE;
        }

        // Any constant other than the three above also maps to null.
        return null;
    }
}
