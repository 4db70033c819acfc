/*
 * Captures a column scope, the sheet state, ten function values and two ints. On each invoke it
 * passes all of them unchanged, together with the composer and change flags, to
 * NpsBottomSheetKt.loadedBottomSheetRelayAlt and returns that call's result.
 */
package nps.mapmarker;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import app.nps.ui.NpsMainScreenUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class SheetColumnLambda implements Function2 {
    /**
     * Receiver scope, forwarded as the relay's first argument.
     */
    public final ColumnScope $$this$Column;
    public final Function2 $containedContent;
    public final Function1 $onAction;
    public final Function0 $onBottomSheetCollapse;
    public final Function0 $onBottomSheetExpand;
    public final Function1 $onBottomSheetFraction;
    public final Function0 $onBottomSheetHide;
    public final Function0 $onBottomSheetOpen;
    public final Function1 $onBottomSheetSettle;
    public final Function1 $onDismiss;
    public final Function1 $onItemSelected;
    /**
     * Fixed at construction because the field is final, so passing a newer sheet state needs a new
     * instance.
     */
    public final NpsMainScreenUiState $sheetState;
    /**
     * These two ints are only carried through; nothing in this class reads them.
     */
    public final int $stateEnumMapVerticalArrangement;
    public final int $stateEnumMapVerticalSharedElement;

    /**
     * The parameter order here differs from the field declaration order. The constructor and
     * invoke both follow the relay's argument order, so adding or moving a value means changing
     * all three together.
     */
    public SheetColumnLambda(ColumnScope columnScope, NpsMainScreenUiState sheetState, Function1 onDismiss, Function2 containedContent, Function1 onAction, Function1 onItemSelected, Function0 onBottomSheetExpand, Function0 onBottomSheetCollapse, Function1 onBottomSheetFraction, Function1 onBottomSheetSettle, Function0 onBottomSheetOpen, Function0 onBottomSheetHide, int stateEnumMapVerticalSharedElement, int stateEnumMapVerticalArrangement) {
        this.$$this$Column = columnScope;
        this.$sheetState = sheetState;
        this.$onDismiss = onDismiss;
        this.$containedContent = containedContent;
        this.$onAction = onAction;
        this.$onItemSelected = onItemSelected;
        this.$onBottomSheetExpand = onBottomSheetExpand;
        this.$onBottomSheetCollapse = onBottomSheetCollapse;
        this.$onBottomSheetFraction = onBottomSheetFraction;
        this.$onBottomSheetSettle = onBottomSheetSettle;
        this.$onBottomSheetOpen = onBottomSheetOpen;
        this.$onBottomSheetHide = onBottomSheetHide;
        this.$stateEnumMapVerticalSharedElement = stateEnumMapVerticalSharedElement;
        this.$stateEnumMapVerticalArrangement = stateEnumMapVerticalArrangement;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer and the change value are cast without checks, so an argument of the wrong
        // type throws ClassCastException before the relay runs.
        return NpsBottomSheetKt.loadedBottomSheetRelayAlt(this.$$this$Column, this.$sheetState, this.$onDismiss, this.$containedContent, this.$onAction, this.$onItemSelected, this.$onBottomSheetExpand, this.$onBottomSheetCollapse, this.$onBottomSheetFraction, this.$onBottomSheetSettle, this.$onBottomSheetOpen, this.$onBottomSheetHide, this.$stateEnumMapVerticalSharedElement, this.$stateEnumMapVerticalArrangement, (Composer) composer, (Integer) changed);
    }
}
