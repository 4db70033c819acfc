/*
 * Shows and dismisses an indeterminate progress dialog kept in a DialogFragment under one fixed
 * tag. The fragment manager's lookup by that tag both blocks a second copy and finds the copy to
 * dismiss.
 */
package ir.miriza.android.maptest.ui.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/** The app's single loading dialog, shown at most once per fragment manager. */
public class ProgressDialogs {

    private static final String TAG = "progress_dialog";

    public static void show(FragmentManager fragmentManager) {
        // The one-argument form makes the dialog cancelable, so back or an outside touch can close
        // it.
        show(fragmentManager, true);
    }

    public static void show(FragmentManager fragmentManager, boolean cancelable) {
        if (fragmentManager.findFragmentByTag(TAG) != null) return;
        ProgressFragment dialog = new ProgressFragment();
        dialog.setCancelable(cancelable);
        dialog.show(fragmentManager, TAG);
    }

    public static void dismiss(FragmentManager fragmentManager) {
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(TAG);
        // When no dialog is showing under the tag, this does nothing.
        if (dialog != null) dialog.dismiss();
    }

    public static class ProgressFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            // Indeterminate, so the dialog spins with no progress value.
            dialog.setIndeterminate(true);
            return dialog;
        }
    }
}
