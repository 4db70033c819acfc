/*
 * Two-argument composable function object that keeps fourteen final settings, including a
 * TripStatus, a Modifier and click, long-click and dismiss callbacks, and on invocation passes
 * them with the given Composer and Integer to
 * DriverInfoRowKt2.invokeGalrotixDriverInfoRowFromDefaults. Because nothing is recomputed, the row
 * always receives the values captured here.
 */
package app.compose.trip;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import app.chatcolors.CallMode;

import kotlin.jvm.functions.Function2;

public final class TripInfoContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final GalrotixDriverInfoOptionsType tripInfo;
    public final TripStatus status;
    public final CallMode action;
    public final boolean showDivider;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int titleRes;
    public final int iconRes;
    public final int contentRes;

    public TripInfoContent(String title, String subtitle, GalrotixDriverInfoOptionsType tripInfo, TripStatus status, CallMode action, boolean showDivider, boolean enabled, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Modifier modifier, int titleRes, int iconRes, int contentRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.tripInfo = tripInfo;
        this.status = status;
        this.action = action;
        this.showDivider = showDivider;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.contentRes = contentRes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return DriverInfoRowKt2.invokeGalrotixDriverInfoRowFromDefaults(title, subtitle, tripInfo, status, action, showDivider, enabled, onClick, onLongClick, onDismiss, modifier, titleRes, iconRes, contentRes, (Composer) p1, (Integer) p2);
    }
}
