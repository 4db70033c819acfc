/*
 * Shows a modal progress dialog built from an inflated layout, with the description text set in a
 * bundled font. The dialog is kept in a public field so that hide and isShowing can act on it
 * later. Both of those methods do nothing harmful before the first show.
 */
package app.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import taxi.tap30.passenger.core.R;

public class ProgressDialogHelper {
    public Dialog dialog;

    public final void setProgressDescription(String str, View view, Context context) {
        TextView textView = view.findViewById(R.id.textview_progressdialog_description);
        // The font is loaded from the app assets each time a description is set.
        textView.setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Dana-Regular.ttf"));
        textView.setText(str);
    }

    public void hide() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }

    /**
     * Each call builds a new dialog and replaces the field, so a dialog from an earlier call is
     * not dismissed here. The text is set before show, so it is there on first draw.
     */
    public void show(Activity activity, String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.view_progress_dialog, null);
        builder.setView(inflate);
        this.dialog = builder.create();
        setProgressDescription(str, inflate, activity.getBaseContext());
        this.dialog.show();
    }
}
