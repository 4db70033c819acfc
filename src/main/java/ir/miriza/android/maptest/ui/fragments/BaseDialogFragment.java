/*
 * A DialogFragment subclass that adds nothing of its own.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
