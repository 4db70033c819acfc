/*
 * A Function2 closure for row content. The constructor stores five Loadable slots, two flags, a
 * style model, a one-argument click handler, a modifier, nine no-argument callbacks and three
 * ints. invoke forwards every one of them, in declaration order, with the composer and change
 * flags to NewPreviewGeneralInformationKt.generalInformationContentBridge.
 */
package app.settings.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.poi.ui.PoiRatingSectionUiModel;

import map.state.Loadable;

public final class RowComposable0 implements Function2 {
    public final Loadable $title;
    public final Loadable $subtitle;
    public final Loadable $trailing;
    public final Loadable $leading;
    public final Loadable $summary;
    public final boolean $enabled;
    public final boolean $selected;
    public final PoiRatingSectionUiModel $style;
    public final Function1 $onClick;
    public final Modifier $modifier;
    public final Function0 $onLongClick;
    public final Function0 $onDismiss;
    public final Function0 $onExpand;
    public final Function0 $onCollapse;
    public final Function0 $onToggle;
    public final Function0 $onFocus;
    public final Function0 $onBlur;
    public final Function0 $onDrag;
    public final Function0 $onDrop;
    public final int $width;
    public final int $height;
    public final int $padding;

    /**
     * Values are stored as given with no null checks. Keep this argument order aligned with the
     * bridge call in invoke: many neighbors share a type, so a swap would still compile but pass
     * values to the wrong slots.
     */
    public RowComposable0(Loadable $title, Loadable $subtitle, Loadable $trailing, Loadable $leading, Loadable $summary, boolean $enabled, boolean $selected, PoiRatingSectionUiModel $style, Function1 $onClick, Modifier $modifier, Function0 $onLongClick, Function0 $onDismiss, Function0 $onExpand, Function0 $onCollapse, Function0 $onToggle, Function0 $onFocus, Function0 $onBlur, Function0 $onDrag, Function0 $onDrop, int $width, int $height, int $padding) {
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$trailing = $trailing;
        this.$leading = $leading;
        this.$summary = $summary;
        this.$enabled = $enabled;
        this.$selected = $selected;
        this.$style = $style;
        this.$onClick = $onClick;
        this.$modifier = $modifier;
        this.$onLongClick = $onLongClick;
        this.$onDismiss = $onDismiss;
        this.$onExpand = $onExpand;
        this.$onCollapse = $onCollapse;
        this.$onToggle = $onToggle;
        this.$onFocus = $onFocus;
        this.$onBlur = $onBlur;
        this.$onDrag = $onDrag;
        this.$onDrop = $onDrop;
        this.$width = $width;
        this.$height = $height;
        this.$padding = $padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed an Integer, or a cast fails before the bridge
        // runs. The bridge's result is returned unchanged.
        return NewPreviewGeneralInformationKt.generalInformationContentBridge(this.$title, this.$subtitle, this.$trailing, this.$leading, this.$summary, this.$enabled, this.$selected, this.$style, this.$onClick, this.$modifier, this.$onLongClick, this.$onDismiss, this.$onExpand, this.$onCollapse, this.$onToggle, this.$onFocus, this.$onBlur, this.$onDrag, this.$onDrop, this.$width, this.$height, this.$padding, (Composer) composer, (Integer) changed);
    }
}
