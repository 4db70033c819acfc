/*
 * Stateless navigation route with one shared INSTANCE; equality depends only on the type, and
 * hashCode and toString return constants.
 */
package app.navigation.route2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class GetConfirmCodeByCallBottomSheetRoute {
    public static final int $stable = 0;
    public static final GetConfirmCodeByCallBottomSheetRoute INSTANCE = new GetConfirmCodeByCallBottomSheetRoute();

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else {
            // Any instance of this class equals any other, so an instance made through the
            // implicit public constructor still matches INSTANCE.
            return !(other instanceof GetConfirmCodeByCallBottomSheetRoute) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return 1605125565;
    }

    @Override
    public java.lang.String toString() {
        return "GetConfirmCodeByCallBottomSheetRoute";
    }
}
