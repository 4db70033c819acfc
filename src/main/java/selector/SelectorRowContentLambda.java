/*
 * Two-argument function object that stores eleven values at construction. When invoked with a
 * Composer and an Integer, it calls the selector row composable with those values plus the two
 * arguments. Every field is final, so each invocation uses the same row inputs.
 */
package selector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bellaza.core.ui.designsystem.components.row.selector.CalbevanSelectorRowKt;
import app.bellaza.core.ui.designsystem.components.row.selector.SelectorRowTrailingContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import row.RowLeadingContent;

import textframe.TextFrameContent;
import textframe.TextFrameType;

/**
 * Captures every CalbevanSelectorRow argument so the row can be invoked again later with exactly the
 * same inputs.
 */
public final class SelectorRowContentLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final boolean $isEnabled;
    public final RowLeadingContent $rowConfig;
    public final TextFrameContent $rowState;
    public final boolean $showDivider;
    public final TextFrameType $contentState;
    /**
     * A raw long that is passed to the row unchanged.
     */
    public final long $backgroundColor;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final SelectorRowTrailingContent $trailingContent;

    /**
     * The parameter order differs from the field order: the text frame content goes to $rowState,
     * the leading content to $rowConfig and the text frame type to $contentState. Keep these
     * pairings when renaming or reordering.
     */
    public SelectorRowContentLambda(TextFrameContent textFrameContent, Function0 onClick, Modifier modifier,
            RowLeadingContent rowLeadingContent, SelectorRowTrailingContent selectorRowTrailingContent,
            boolean isEnabled, long backgroundColor, boolean showDivider, TextFrameType textFrameType, int changed,
            int changed1) {
        this.$rowState = textFrameContent;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$rowConfig = rowLeadingContent;
        this.$trailingContent = selectorRowTrailingContent;
        this.$isEnabled = isEnabled;
        this.$backgroundColor = backgroundColor;
        this.$showDivider = showDivider;
        this.$contentState = textFrameType;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Integer changedFlags;
        // These casts throw ClassCastException for arguments of any other type, and a null second
        // argument passes through as null.
        composer = (Composer) composerArg;
        changedFlags = (Integer) changedArg;
        // Argument order must match CalbevanSelectorRow exactly. The captured $changed and $changed1
        // pass through unchanged alongside the fresh flags from the caller.
        return CalbevanSelectorRowKt.CalbevanSelectorRow(this.$rowState, this.$onClick, this.$modifier, this.$rowConfig, this.$trailingContent, this.$isEnabled, this.$backgroundColor, this.$showDivider, this.$contentState, this.$changed, this.$changed1, composer, changedFlags);
    }
}
