/*
 * Captures the main screen's UI state, its safety status, a modifier, thirteen function values and
 * three ints. On each invoke it passes all of them, together with the composer and change value,
 * to NpsWithMapMainScreenKt.forwardNpsMainScreen and returns that call's result.
 */
package nps.mapmarker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.nps.ui.NpsMainScreenUiState;

import nps.model.NpsSafetyStatusUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class SheetModifierLambda implements Function2 {
    public final Function2 $containedContent;
    public final Function1 $onAction;
    public final Function0 $onBottomSheetCollapse;
    public final Function0 $onBottomSheetExpand;
    public final Function1 $onBottomSheetFraction;
    public final Function0 $onBottomSheetHide;
    public final Function0 $onBottomSheetOpen;
    public final Function1 $onBottomSheetSettle;
    /**
     * Flags captured when the lambda was built, forwarded as an argument of their own, separate
     * from the change value supplied at invoke time.
     */
    public final int $changedFlags;
    public final Function0 $onDestinationMarkerClick;
    public final Function1 $onDropdownOpen;
    public final Function1 $onItemSelected;
    public final Function1 $onMapMarkerTitleClick;
    public final Function0 $onRetryClick;
    /**
     * Safety status kept apart from uiState and forwarded as the second argument.
     */
    public final NpsSafetyStatusUiModel $safetyState;
    public final int $stateEnumMapVerticalArrangement;
    public final int $stateEnumMapVerticalSharedElement;
    /**
     * Fixed at construction because the field is final, so a newer UI state needs a new instance.
     */
    public final NpsMainScreenUiState $uiState;
    /**
     * Receives the constructor's modifier parameter and is forwarded right after
     * onBottomSheetHide.
     */
    public final Modifier $this_forwardNpsMainScreen;

    /**
     * Arguments arrive in forwardNpsMainScreen's order, not the field declaration order. With
     * nineteen positional values, many of them sharing the same function type, a swap still
     * compiles, so any reordering has to change the constructor, invoke and the target together.
     */
    public SheetModifierLambda(NpsMainScreenUiState uiState, NpsSafetyStatusUiModel safetyState, Function0 onRetryClick, Function1 onMapMarkerTitleClick, Function0 onDestinationMarkerClick, Function1 onAction, Function2 containedContent, Function1 onBottomSheetFraction, Function1 onBottomSheetSettle, Function0 onBottomSheetExpand, Function0 onBottomSheetCollapse, Function1 onDropdownOpen, Function1 onItemSelected, Function0 onBottomSheetOpen, Function0 onBottomSheetHide, Modifier modifier, int changedFlags, int stateEnumMapVerticalSharedElement, int stateEnumMapVerticalArrangement) {
        this.$uiState = uiState;
        this.$safetyState = safetyState;
        this.$onRetryClick = onRetryClick;
        this.$onMapMarkerTitleClick = onMapMarkerTitleClick;
        this.$onDestinationMarkerClick = onDestinationMarkerClick;
        this.$onAction = onAction;
        this.$containedContent = containedContent;
        this.$onBottomSheetFraction = onBottomSheetFraction;
        this.$onBottomSheetSettle = onBottomSheetSettle;
        this.$onBottomSheetExpand = onBottomSheetExpand;
        this.$onBottomSheetCollapse = onBottomSheetCollapse;
        this.$onDropdownOpen = onDropdownOpen;
        this.$onItemSelected = onItemSelected;
        this.$onBottomSheetOpen = onBottomSheetOpen;
        this.$onBottomSheetHide = onBottomSheetHide;
        this.$this_forwardNpsMainScreen = modifier;
        this.$changedFlags = changedFlags;
        this.$stateEnumMapVerticalSharedElement = stateEnumMapVerticalSharedElement;
        this.$stateEnumMapVerticalArrangement = stateEnumMapVerticalArrangement;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer and the change value are cast without checks, so an argument of the wrong
        // type throws ClassCastException before the screen function runs.
        return NpsWithMapMainScreenKt.forwardNpsMainScreen(this.$uiState, this.$safetyState, this.$onRetryClick, this.$onMapMarkerTitleClick, this.$onDestinationMarkerClick, this.$onAction, this.$containedContent, this.$onBottomSheetFraction, this.$onBottomSheetSettle, this.$onBottomSheetExpand, this.$onBottomSheetCollapse, this.$onDropdownOpen, this.$onItemSelected, this.$onBottomSheetOpen, this.$onBottomSheetHide, this.$this_forwardNpsMainScreen, this.$changedFlags, this.$stateEnumMapVerticalSharedElement, this.$stateEnumMapVerticalArrangement, (Composer) composer, (Integer) changed);
    }
}
