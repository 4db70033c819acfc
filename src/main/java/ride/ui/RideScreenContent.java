/*
 * Captures all twenty-two arguments of RideScreen so the screen can be called again later with
 * only a Composer and a flags value. The fields are set once in the constructor and never changed.
 * invoke casts its two Object arguments to Composer and Integer, passes every field through in
 * declaration order, and returns RideScreen's result.
 */
package ride.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.redesignedbottomsheet.InRideBottomSheetViewModel;

public final class RideScreenContent implements Function2 {
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onSelect;
    public final Function0 onClose;
    public final Function0 onRefresh;
    public final Function0 onOpen;
    /**
     * content is the only two-argument function among the callbacks and sits between onOpen and
     * onEdit in the forwarded order.
     */
    public final Function2 content;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function0 onReport;
    public final Function0 onHelp;
    public final Function0 onSubmit;
    public final Modifier modifier;
    public final InRideBottomSheetViewModel.State2 uiState;
    public final boolean enabled;
    /**
     * The three int values are not interpreted here; they are forwarded unchanged after enabled.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public RideScreenContent(Function0 onBack, Function0 onRetry, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onSelect, Function0 onClose, Function0 onRefresh, Function0 onOpen, Function2 content, Function0 onEdit, Function0 onDelete, Function0 onShare, Function0 onReport, Function0 onHelp, Function0 onSubmit, Modifier modifier, InRideBottomSheetViewModel.State2 uiState, boolean enabled, int changedFlags, int changedFlags2, int defaultFlags) {
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.content = content;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onReport = onReport;
        this.onHelp = onHelp;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.uiState = uiState;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fifteen Function0 callbacks share one type, so the call still compiles if two are swapped.
     * Keep this order identical to the constructor and to RideScreen's parameter list. An argument
     * of the wrong type fails with ClassCastException at the casts.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return RideScreenKt.RideScreen(this.onBack, this.onRetry, this.onDismiss, this.onConfirm, this.onCancel, this.onSelect, this.onClose, this.onRefresh, this.onOpen, this.content, this.onEdit, this.onDelete, this.onShare, this.onReport, this.onHelp, this.onSubmit, this.modifier, this.uiState, this.enabled, this.changedFlags, this.changedFlags2, this.defaultFlags, (Composer) composer, (Integer) changed);
    }
}
