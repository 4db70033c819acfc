/*
 * Captures every argument of a landscape preview screen call so it can be replayed. invoke passes
 * the captured values, followed by the Composer and Integer it receives, to
 * PreviewScreenLandscapeKt.restartPreviewScreenLandscape and returns that call's result.
 */
package bottomsheetscaffold;

import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.navigation.ui.PreviewSearchBarsUiModel;

import kotlin.jvm.functions.Function0;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function2;

/**
 * All fields are final and set once, so every invoke replays identical values; new arguments need
 * a new instance.
 */
public final class BottomSheetScaffoldContent implements Function2 {
    public final Function0 action;
    public final PreviewSearchBarsUiModel searchBarsUiModel;
    public final BottomSheetScaffoldState scaffoldState;
    public final ImmutableList primaryItems;
    public final ImmutableList secondaryItems;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Modifier modifier;
    /**
     * changed and defaults are forwarded untouched on each invoke, so every replay reuses the
     * masks captured here.
     */
    public final int changed;
    public final int defaults;

    public BottomSheetScaffoldContent(Function0 action, PreviewSearchBarsUiModel searchBarsUiModel, BottomSheetScaffoldState scaffoldState,
                                      ImmutableList primaryItems, ImmutableList secondaryItems, boolean primaryFlag, boolean secondaryFlag, Modifier modifier, int changed, int defaults) {
        this.action = action;
        this.searchBarsUiModel = searchBarsUiModel;
        this.scaffoldState = scaffoldState;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Casts obj to Composer and obj2 to Integer; other types throw ClassCastException. The order
     * must match the callee exactly: primaryItems and secondaryItems, and primaryFlag and
     * secondaryFlag, share types and would still compile if swapped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return PreviewScreenLandscapeKt.restartPreviewScreenLandscape(this.action, this.searchBarsUiModel, this.scaffoldState, this.primaryItems, this.secondaryItems, this.primaryFlag, this.secondaryFlag, this.modifier, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
