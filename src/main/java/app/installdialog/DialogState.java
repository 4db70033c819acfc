/*
 * Holds two dialog flags, one for a permission dialog and one for an installing dialog, each a
 * MutableStateFlow that starts false. Subclasses drive the sequence through start, onModalShown,
 * onRemindMeLaterClicked and onPermissionGranted. The read-only StateFlow fields point at the same
 * objects as the mutable flows, so observers see every write at once.
 */
package app.installdialog;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public abstract class DialogState {
    public static final int $stable = 8;
    public final MutableStateFlow<Boolean> showPermissionDialog = StateFlowKt.MutableStateFlow(false);
    public final StateFlow<Boolean> shouldShowPermissionDialog;
    public final MutableStateFlow<Boolean> showInstallingDialog = StateFlowKt.MutableStateFlow(false);
    public final StateFlow<Boolean> shouldShowInstallingDialog;

    public abstract void onModalShown();

    public abstract void onRemindMeLaterClicked();

    public abstract void onPermissionGranted();

    public abstract void start();

    public final MutableStateFlow<Boolean> getShowPermissionDialog() {
        return this.showPermissionDialog;
    }

    public final StateFlow<Boolean> getShouldShowPermissionDialog() {
        return this.shouldShowPermissionDialog;
    }

    /**
     * Clears only the permission flag and leaves the installing flag as it is; subclasses may
     * override this to do more.
     */
    public void onPermissionDialogDismissed() {
        this.showPermissionDialog.setValue(false);
    }

    public final MutableStateFlow<Boolean> getShowInstallingDialog() {
        return this.showInstallingDialog;
    }

    public final StateFlow<Boolean> getShouldShowInstallingDialog() {
        return this.shouldShowInstallingDialog;
    }

    public DialogState() {
        // The field initializers have already run by this point, so these read-only views point at
        // the created flows rather than at null.
        this.shouldShowPermissionDialog = this.showPermissionDialog;
        this.shouldShowInstallingDialog = this.showInstallingDialog;
    }
}
