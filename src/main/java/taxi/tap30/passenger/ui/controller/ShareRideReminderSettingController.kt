package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import aj.ShareRideReminderComponentBuilder
import bd.PublishSubject
import bh.AlertDialogHelper
import butterknife.BindView
import butterknife.OnClick
import dj.ShareRideReminderComponent
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.R
import wn.BaseController
import yb.b0_2
import zh.ComponentBuilder

class ShareRideReminderSettingController(bundle: Bundle?) :
    BaseController<ShareRideReminderComponent>(bundle) {

    @BindView(R.id.button_shareridesetting_submit)
    lateinit var submitButton: SmartButton
    @BindView(R.id.button_shareridesetting_remove)
    lateinit var removeButton: AppCompatButton

    @BindView(R.id.textview_sharerideremindersetting_number)
    lateinit var numberTextView: TextView

    @BindView(R.id.textview_sharerideremindersetting_description)
    lateinit var descriptionTextView: TextView

    @BindView(R.id.radiobutton_sharerideremindersetting_always)
    lateinit var alwaysRemindRadioButton: AppCompatRadioButton

    @BindView(R.id.radiobutton_sharerideremindersetting_justnight)
    lateinit var justNightRemindRadioBindView: AppCompatRadioButton

    @BindView(R.id.fancytoolbar_sharerideremindersetting)
    lateinit var toolbar: Toolbar

    private val clickResults = PublishSubject.create<OnClickResult>()

    companion object {
        enum class Operation {
            DELETE, UPDATE, ADD
        }

        data class OnClickResult(
            val operation: Operation,
            val alwaysRemind: Boolean
        )

        fun createShareRideReminderSettingController(
            number: String,
            name: String,
            isEditMode: Boolean,
            alwaysRemind: Boolean
        ): ShareRideReminderSettingController {
            /**
             * These keys must match the ones read through args in onViewCreated and
             * onSubmitClicked.
             */
            val bundle = Bundle()
            bundle.putString("number", number)
            bundle.putString("name", name)
            bundle.putBoolean("is_edit_mode", isEditMode)
            bundle.putBoolean("always_remind", alwaysRemind)
            return ShareRideReminderSettingController(bundle)
        }
    }

    override fun getComponentBuilder(): ComponentBuilder<ShareRideReminderComponent, *> =
        ShareRideReminderComponentBuilder(applicationContext!!)

    override fun injectDependencies(component: ShareRideReminderComponent) =
        component.injectTo(this)

    fun observeEvents(): b0_2<OnClickResult> = clickResults

    @OnClick(R.id.button_shareridesetting_remove)
    fun onRemoveClicked() {
        AlertDialogHelper.show(
            activity,
            getString(R.string.remove),
            getString(R.string.favorite_are_u_sure),
            getString(R.string.favorite_no),
            getString(R.string.favorite_yes),
            object : AlertDialogHelper.ConfirmDialogListener {
                override fun onPositiveClicked() {
                    // The result is emitted before the controller is popped, so observers receive
                    // it while this screen still exists.
                    clickResults.onNext(OnClickResult(Operation.DELETE, alwaysRemindRadioButton.isChecked))
                    popCurrentController()
                }

                // Declining emits nothing and keeps the screen open.
                override fun onNegativeClicked() {

                }
            })
    }

    @OnClick(R.id.button_shareridesetting_submit)
    fun onSubmitClicked() {
        // The operation depends only on the mode the screen was opened with. alwaysRemind is true
        // only when the "always" option is checked.
        if (args.getBoolean("is_edit_mode")) {
            clickResults.onNext(OnClickResult(Operation.UPDATE, alwaysRemindRadioButton.isChecked))
        } else {
            clickResults.onNext(OnClickResult(Operation.ADD, alwaysRemindRadioButton.isChecked))
        }
        popCurrentController()
    }

    override fun getLayoutId(): Int = R.layout.controller_sharerideremindersetting

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        numberTextView.text = args.getString("number")
        toolbar.setNavigationOnClickListener { _ -> popCurrentController() }
        // Edit mode starts with submit disabled and remove visible. Add mode enables submit at
        // once and hides remove, since there is nothing to delete yet.
        if (args.getBoolean("is_edit_mode")) {
            submitButton.disableMode()
        } else {
            submitButton.enableMode(SmartButton.ButtonMode.Primary)
            removeButton.visibility = View.GONE
        }
        // Exactly one option is preselected from the saved value; false selects the night-only
        // option.
        if (args.getBoolean("always_remind")) {
            alwaysRemindRadioButton.isChecked = true
        } else {
            justNightRemindRadioBindView.isChecked = true
        }
        // These listeners are attached only after the initial selection is made, so restoring the
        // saved choice does not enable submit. In edit mode the button stays disabled until the
        // user switches the option.
        alwaysRemindRadioButton.setOnCheckedChangeListener { _, _ ->
            submitButton.enableMode(SmartButton.ButtonMode.Primary)

        }
        justNightRemindRadioBindView.setOnCheckedChangeListener { _, _ ->
            submitButton.enableMode(SmartButton.ButtonMode.Primary)
        }
    }

}
