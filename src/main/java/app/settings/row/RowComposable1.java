/*
 * A Function2 closure that captures an int position, five Loadable slots, nine no-argument
 * callbacks, two flags, a style model with its one-argument handler, a modifier and three padding
 * ints. When invoked with a composer and change flags, it passes all twenty-three values in
 * declaration order to NewPreviewDetailsContentKt.newPreviewDetailsContentCall and returns that
 * call's result.
 */
package app.settings.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.poi.ui.PoiRatingSectionUiModel;

import map.state.Loadable;

public final class RowComposable1 implements Function2 {
    public final int $position;
    public final Loadable $title;
    public final Function0 $onTitleClick;
    public final Loadable $subtitle;
    public final Function0 $onSubtitleClick;
    public final Loadable $trailing;
    public final Function0 $onTrailingClick;
    /**
     * Unlike the Loadable slots around it, $leading is a no-argument function.
     */
    public final Function0 $leading;
    public final Loadable $badge;
    public final boolean $enabled;
    public final boolean $selected;
    public final Function0 $onSelect;
    public final Function0 $onLongClick;
    public final Loadable $summary;
    public final Function0 $onSummaryClick;
    public final Function0 $onDismiss;
    public final Function0 $onExpand;
    public final PoiRatingSectionUiModel $style;
    public final Function1 $onStyle;
    public final Modifier $modifier;
    public final int $paddingStart;
    public final int $paddingEnd;
    public final int $paddingTop;

    /**
     * Values are stored as given. Several Function0 and int parameters sit side by side, so a
     * reordering here or in invoke compiles silently but routes callbacks and paddings to the
     * wrong slots.
     */
    public RowComposable1(int $position, Loadable $title, Function0 $onTitleClick, Loadable $subtitle, Function0 $onSubtitleClick, Loadable $trailing, Function0 $onTrailingClick, Function0 $leading, Loadable $badge, boolean $enabled, boolean $selected, Function0 $onSelect, Function0 $onLongClick, Loadable $summary, Function0 $onSummaryClick, Function0 $onDismiss, Function0 $onExpand, PoiRatingSectionUiModel $style, Function1 $onStyle, Modifier $modifier, int $paddingStart, int $paddingEnd, int $paddingTop) {
        this.$position = $position;
        this.$title = $title;
        this.$onTitleClick = $onTitleClick;
        this.$subtitle = $subtitle;
        this.$onSubtitleClick = $onSubtitleClick;
        this.$trailing = $trailing;
        this.$onTrailingClick = $onTrailingClick;
        this.$leading = $leading;
        this.$badge = $badge;
        this.$enabled = $enabled;
        this.$selected = $selected;
        this.$onSelect = $onSelect;
        this.$onLongClick = $onLongClick;
        this.$summary = $summary;
        this.$onSummaryClick = $onSummaryClick;
        this.$onDismiss = $onDismiss;
        this.$onExpand = $onExpand;
        this.$style = $style;
        this.$onStyle = $onStyle;
        this.$modifier = $modifier;
        this.$paddingStart = $paddingStart;
        this.$paddingEnd = $paddingEnd;
        this.$paddingTop = $paddingTop;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed an Integer, or a cast fails before the call
        // runs.
        return NewPreviewDetailsContentKt.newPreviewDetailsContentCall(this.$position, this.$title, this.$onTitleClick, this.$subtitle, this.$onSubtitleClick, this.$trailing, this.$onTrailingClick, this.$leading, this.$badge, this.$enabled, this.$selected, this.$onSelect, this.$onLongClick, this.$summary, this.$onSummaryClick, this.$onDismiss, this.$onExpand, this.$style, this.$onStyle, this.$modifier, this.$paddingStart, this.$paddingEnd, this.$paddingTop, (Composer) composer, (Integer) changed);
    }
}
