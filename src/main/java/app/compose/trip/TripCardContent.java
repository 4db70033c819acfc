/*
 * Two-argument composable function object: it stores fourteen row settings at construction (texts,
 * trip info, call mode, flags, callbacks, elevation, padding, plate size and two int values) and,
 * when invoked with a Composer and an Integer, forwards all of them unchanged to
 * DriverInfoRowKt2.invokeMotorRow. The fields are final, so one instance always renders with the
 * same arguments; a changed setting needs a new instance.
 */
package app.compose.trip;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import app.chatcolors.CallMode;

import kotlin.jvm.functions.Function2;

import licenceplate.LicencePlateSize;
import licenceplate.LicencePlateType;

public final class TripCardContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final LicencePlateType.BikerDriverInfo tripInfo;
    public final CallMode action;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final boolean showDivider;
    public final float elevation;
    public final float padding;
    public final LicencePlateSize shape;
    public final Function0 onAction;
    public final int titleRes;
    public final int contentRes;

    public TripCardContent(String title, String subtitle, LicencePlateType.BikerDriverInfo tripInfo, CallMode action, boolean enabled, Function0 onClick, Function0 onDismiss, boolean showDivider, float elevation, float padding, LicencePlateSize shape, Function0 onAction, int titleRes, int contentRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.tripInfo = tripInfo;
        this.action = action;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.showDivider = showDivider;
        this.elevation = elevation;
        this.padding = padding;
        this.shape = shape;
        this.onAction = onAction;
        this.titleRes = titleRes;
        this.contentRes = contentRes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return DriverInfoRowKt2.invokeMotorRow(title, subtitle, tripInfo, action, enabled, onClick, onDismiss, showDivider, elevation, padding, shape, onAction, titleRes, contentRes, (Composer) p1, (Integer) p2);
    }
}
