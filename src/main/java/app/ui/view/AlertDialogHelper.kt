/*
 * Builds and shows Android alert dialogs that share one button-wiring path. `show` inflates a
 * fixed layout, loads a font from assets, and sets the title and description text, then hands off
 * to `bindButtons`. `showCustomDialog` instead wraps the caller's layout in a container, lets
 * `initView` configure it, and binds buttons only when a message is given. A button is made
 * visible and wired only when its message is non-null; a click runs the callback and then
 * dismisses the dialog. Both entry points throw if the activity is null.
 */
package app.ui.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.github.inflationx.calligraphy3.TypefaceUtils
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.SecondaryButton
import taxi.tap30.passenger.core.R

object AlertDialogHelper {

    /**
     * Receives the dialog's button clicks; each method runs before the dialog is dismissed.
     */
    interface DialogCallback {
        fun onPositiveClicked()
        fun onNegativeClicked()
    }

    fun show(
        activity: Activity?,
        title: String?,
        description: String?,
        negativeMessage: String?,
        positiveMessage: String?,
        callback: DialogCallback?
    ): Dialog {
        // The `!!` throws NullPointerException on a null activity, so callers must pass a live
        // Activity despite the nullable parameter type.
        val builder = AlertDialog.Builder(activity!!)
        val view = LayoutInflater.from(activity).inflate(R.layout.view_dialog, null)
        builder.setView(view)
        // The dialog is created before any binding so that the click listeners can capture it and
        // dismiss it.
        val dialog: Dialog = builder.create()
        // The font is loaded on each call and applied to the title, the description and the
        // positive button's text.
        val tf = TypefaceUtils.load(
            activity.resources.assets,
            "fonts/Dana-Regular.ttf"
        )
        bindTexts(
            title,
            description,
            negativeMessage,
            positiveMessage,
            view,
            callback,
            dialog,
            tf
        )
        dialog.show()
        return dialog
    }

    private fun bindTexts(
        title: String?,
        description: String?,
        negativeMessage: String?,
        positiveMessage: String?,
        view: View,
        callback: DialogCallback?,
        dialog: Dialog,
        tf: Typeface
    ) {
        // The `!!` makes a layout without these ids fail at once rather than skipping the text.
        val titleTextView: TextView = view.findViewById<TextView>(R.id.textview_dialog_title)!!
        val descriptionTextView: TextView = view.findViewById<TextView>(R.id.textview_dialog_description)!!
        titleTextView.typeface = tf
        descriptionTextView.typeface = tf
        // A null title or description leaves that TextView empty.
        descriptionTextView.text = description
        titleTextView.text = title
        bindButtons(dialog, view, negativeMessage, positiveMessage, callback, tf)
    }

    private fun bindButtons(
        dialog: Dialog,
        view: View,
        negativeMessage: String?,
        positiveMessage: String?,
        callback: DialogCallback?,
        tf: Typeface
    ) {
        // When a message is null, that button is not looked up or changed, so passing null for
        // both messages wires no clicks.
        if (null != positiveMessage) {
            val positive: PrimaryButton = view.findViewById<PrimaryButton>(R.id.button_dialog_positive)!!
            positive.primaryButtonMaterialButton.typeface = tf
            positive.visibility = View.VISIBLE
            positive.primaryButtonMaterialButton.text = positiveMessage
            // The callback may be null; the dialog is still dismissed.
            positive.setOnClickListener {
                callback?.onPositiveClicked()
                dialog.dismiss()
            }
        }
        if (null != negativeMessage) {
            val negative: SecondaryButton = view.findViewById<SecondaryButton>(R.id.button_dialog_negative)!!
            negative.visibility = View.VISIBLE
            negative.secondaryButtonMaterialButton.text = negativeMessage
            negative.setOnClickListener {
                callback?.onNegativeClicked()
                dialog.dismiss()
            }
        }
    }

    /**
     * Unlike `show`, this returns nothing, so the caller gets no handle to dismiss the dialog
     * itself.
     */
    fun showCustomDialog(
        activity: Activity?,
        resId: Int,
        initView: (View) -> Unit,
        negativeMessage: String?,
        positiveMessage: String?,
        callback: DialogCallback?
    ) {
        val builder = MaterialAlertDialogBuilder(activity!!)
        val frameLayout = LayoutInflater.from(activity).inflate(R.layout.custom_dialog, null)

        val containerLayout = frameLayout.findViewById<ViewGroup>(R.id.root_layout)!!
        val view = LayoutInflater.from(activity)
            .inflate(resId, null)

        // Index 0 places the custom view before any children the container already has.
        containerLayout.addView(view, 0)

        // `initView` receives the inflated custom view rather than the outer frame, and runs
        // before the dialog exists.
        initView(view)

        builder.setView(frameLayout)
        val dialog: AlertDialog = builder.create()
        val tf = TypefaceUtils.load(
            activity.resources.assets,
            "fonts/Dana-Regular.ttf"
        )

        // This guard skips the button lookups, and their `!!` checks, when both messages are null.
        if (negativeMessage != null || positiveMessage != null) {
            bindButtons(
                dialog,
                frameLayout,
                negativeMessage,
                positiveMessage,
                callback,
                tf
            )
        }

        dialog.show()
    }
}
