/*
 * Captures every argument of one bottom-sheet composable call, including its three changed-flag
 * words, so Compose can run that call again later. Each invoke copies the fields into locals and
 * forwards them unchanged to HomeBottomBarKt.invokeHomeBottomSheetsContent, together with the
 * composer and changed value it receives. It then returns that call's result.
 */
package components3;

import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.destination.address.DestinationAddressDetailUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContentLambda implements Function2 {
    /**
     * The four no-argument callbacks and the one-argument onSheetChange are only held here and
     * passed on, never called.
     */
    public final Function0 onClose;
    public final Function0 onFirstShow;
    public final Function0 onHide;
    public final Function0 onOpen;
    public final Function1 onSheetChange;
    /**
     * Changed-flag words are passed through exactly as given, and this class never reads or alters
     * them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final boolean isEnabled;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final Modifier modifier;
    public final BottomSheetScaffoldState sheetState;
    public final DestinationAddressDetailUiModel sheetSettings;

    /**
     * Arguments are stored in the same order that invoke forwards them. Reordering either side
     * would hand callbacks, booleans or flags to the wrong parameters.
     */
    public BottomSheetContentLambda(Function0 onOpen, Function0 onClose, BottomSheetScaffoldState sheetState, boolean isExpanded, boolean isVisible, boolean isEnabled, DestinationAddressDetailUiModel sheetSettings, Modifier modifier, Function0 onFirstShow, Function0 onHide, Function1 onSheetChange, int changedFlags, int changedFlags1, int changedFlags2) {
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.sheetState = sheetState;
        this.isExpanded = isExpanded;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.sheetSettings = sheetSettings;
        this.modifier = modifier;
        this.onFirstShow = onFirstShow;
        this.onHide = onHide;
        this.onSheetChange = onSheetChange;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Function0 onOpen = this.onOpen;
        Function0 onClose = this.onClose;
        BottomSheetScaffoldState sheetState = this.sheetState;
        boolean isExpanded = this.isExpanded;
        boolean isVisible = this.isVisible;
        boolean isEnabled = this.isEnabled;
        DestinationAddressDetailUiModel sheetSettings = this.sheetSettings;
        Modifier modifier = this.modifier;
        Function0 onFirstShow = this.onFirstShow;
        Function0 onHide = this.onHide;
        Function1 onSheetChange = this.onSheetChange;
        int changedFlags = this.changedFlags;
        int changedFlags1 = this.changedFlags1;
        int changedFlags2 = this.changedFlags2;
        return HomeBottomBarKt.invokeHomeBottomSheetsContent(onOpen, onClose, sheetState, isExpanded, isVisible, isEnabled, sheetSettings, modifier, onFirstShow, onHide, onSheetChange, changedFlags, changedFlags1, changedFlags2, (Composer) composer, ((Integer) changed).intValue());
    }
}
