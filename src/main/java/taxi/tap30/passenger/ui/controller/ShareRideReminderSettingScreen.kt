package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import ui.safeclick.setSafeOnClickListener
import dialog.ConfirmDialog
import taxi.tap30.passenger.extension.viewBound
import org.koin.android.ext.android.inject
import reminder.ShareRideReminderStore
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ControllerSharerideremindersettingBinding

@Deprecated("Unreachable.(clean-up backlog)")
class ShareRideReminderSettingScreen : BaseFragment() {
    override val applyTopMargin: Boolean = true
    private val viewBinding: ControllerSharerideremindersettingBinding by viewBound(ControllerSharerideremindersettingBinding::bind)

    private val service: ShareRideReminderStore by inject()

    override val layoutId: Int = R.layout.controller_sharerideremindersetting
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This literal must match SHARE_RIDE_REMINDER_NUMBER_KEY, which the bundle builder writes
        // under.
        viewBinding.textviewSharerideremindersettingNumber.text =
            requireArguments().getString("number")
        viewBinding.fancytoolbarSharerideremindersetting.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        viewBinding.buttonShareridesettingRemove.setSafeOnClickListener {
            onRemoveClicked()
        }

        viewBinding.buttonShareridesettingSubmit.setSafeOnClickListener {
            saveSetting()
        }
        // In edit mode submitting stays disabled until the option changes; removing only applies to existing entries
        if (requireArguments()
                .getBoolean(SHARE_RIDE_REMINDER_IS_EDIT_MODE_KEY)
        ) {
            viewBinding.buttonShareridesettingSubmit.disableMode()
        } else {
            viewBinding.buttonShareridesettingSubmit.enableMode(SmartButton.ButtonStyle.Primary)
            viewBinding.buttonShareridesettingRemove.isVisible = false
        }
        // The initial selection is applied before the listeners below are attached. That way
        // restoring it does not enable submit in edit mode.
        if (requireArguments()
                .getBoolean(SHARE_RIDE_REMINDER_IS_ALWAYS_REMIND_KEY)
        ) {
            viewBinding.radiobuttonSharerideremindersettingAlways.isChecked = true
        } else {
            viewBinding.radiobuttonSharerideremindersettingJustnight.isChecked = true
        }
        // A switch fires this on both radio buttons, one unchecking and one checking. Either call
        // only enables submit.
        viewBinding.radiobuttonSharerideremindersettingAlways.setOnCheckedChangeListener { _, _ ->
            viewBinding.buttonShareridesettingSubmit.enableMode(SmartButton.ButtonStyle.Primary)
        }
        viewBinding.radiobuttonSharerideremindersettingJustnight.setOnCheckedChangeListener { _, _ ->
            viewBinding.buttonShareridesettingSubmit.enableMode(SmartButton.ButtonStyle.Primary)
        }
    }

    private fun saveSetting() {
        // Edit mode picks UPDATE over ADD. Only the operation and the selected option are passed,
        // with no number or name.
        if (requireArguments().getBoolean(SHARE_RIDE_REMINDER_IS_EDIT_MODE_KEY)) {
            service.change(
                OnClickResult(
                    Operation.UPDATE,
                    viewBinding.radiobuttonSharerideremindersettingAlways.isChecked
                )
            )
        } else {
            service.change(
                OnClickResult(
                    Operation.ADD,
                    viewBinding.radiobuttonSharerideremindersettingAlways.isChecked
                )
            )
        }
        // The screen closes only after the change has been handed to the store.
        findNavController().popBackStack()
    }

    fun onRemoveClicked() {
        ConfirmDialog.show(
            activity,
            getString(R.string.remove),
            getString(R.string.favorite_are_u_sure),
            getString(R.string.favorite_no),
            getString(R.string.favorite_yes),
            object : ConfirmDialog.Callback {
                override fun onPositiveClicked() {
                    // DELETE still carries the current radio state, since OnClickResult always
                    // needs alwaysRemind.
                    service.change(
                        OnClickResult(
                            Operation.DELETE,
                            viewBinding.radiobuttonSharerideremindersettingAlways.isChecked
                        )
                    )
                    findNavController().popBackStack()
                }

                // Declining leaves the screen open with nothing changed.
                override fun onNegativeClicked() {
                }
            }
        )
    }

    companion object {
        private const val SHARE_RIDE_REMINDER_NUMBER_KEY = "number"
        private const val SHARE_RIDE_REMINDER_NAME_KEY = "name"
        private const val SHARE_RIDE_REMINDER_IS_EDIT_MODE_KEY = "is_edit_mode"
        private const val SHARE_RIDE_REMINDER_IS_ALWAYS_REMIND_KEY = "always_remind"

        /**
         * Keys here must stay in step with those read in onViewCreated. A missing boolean reads as
         * false, which means add mode with just-night selected.
         */
        fun createShareRideReminderSettingControllerBundle(
            number: String,
            name: String,
            isEditMode: Boolean,
            alwaysRemind: Boolean
        ): Bundle =
            Bundle().apply {
                putString(SHARE_RIDE_REMINDER_NUMBER_KEY, number)
                putString(SHARE_RIDE_REMINDER_NAME_KEY, name)
                putBoolean(SHARE_RIDE_REMINDER_IS_EDIT_MODE_KEY, isEditMode)
                putBoolean(SHARE_RIDE_REMINDER_IS_ALWAYS_REMIND_KEY, alwaysRemind)
            }

        data class OnClickResult(
            val operation: Operation,
            val alwaysRemind: Boolean
        )

        enum class Operation {
            DELETE,
            UPDATE,
            ADD
        }
    }
}
