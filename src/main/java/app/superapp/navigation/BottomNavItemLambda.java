/*
 * Captures every argument of one BottomNavItem call so that call can be replayed later. The
 * constructor stores the row scope, flags, callbacks, colors, resource ids and badge count. invoke
 * hands them back to BottomNavItemKt.BottomNavItem together with the Composer and integer it
 * receives, so each invocation renders with the values captured at construction.
 */
package app.superapp.navigation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class BottomNavItemLambda implements Function2 {
    /**
     * RowScope receiver, forwarded as the first argument of BottomNavItem.
     */
    public final RowScope $this_BottomNavItem;
    public final long labelColor;
    public final long iconColor;
    public final boolean showBadge;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 label;
    public final Function2 icon;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final int iconRes;
    public final int labelRes;
    public final int badgeCount;

    public BottomNavItemLambda(RowScope rowScope, boolean enabled, Function0 onClick, Function2 icon, Modifier modifier, boolean selected,
                        Function2 label, boolean showBadge, MutableInteractionSource interactionSource,
                        long iconColor, long labelColor, int iconRes, int labelRes, int badgeCount) {
        this.$this_BottomNavItem = rowScope;
        this.enabled = enabled;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.selected = selected;
        this.label = label;
        this.showBadge = showBadge;
        this.interactionSource = interactionSource;
        this.iconColor = iconColor;
        this.labelColor = labelColor;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.badgeCount = badgeCount;
    }

    @Override // compose.Function2
    public final Object invoke(Object $composer, Object $changed) {
        return BottomNavItemKt.BottomNavItem(this.$this_BottomNavItem, this.enabled, this.onClick, this.icon, this.modifier, this.selected, this.label, this.showBadge, this.interactionSource, this.iconColor, this.labelColor, this.iconRes, this.labelRes, this.badgeCount, (Composer) $composer, (Integer) $changed);
    }
}
