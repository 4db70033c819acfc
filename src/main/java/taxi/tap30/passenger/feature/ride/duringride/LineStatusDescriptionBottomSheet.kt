/*
 * Shows a bottom sheet that explains the current stage of a shared-line ride, driven by the
 * activity-scoped InRideShowUpViewModel. For each state it receives, the sheet may dismiss itself
 * when the notification has no type or no info icon. When notification data is present, it sets
 * the title through BlueNotificationMapper and the description through getStatusDescription, which
 * pairs the notification's type with the state's nextState. The submit button also closes the
 * sheet.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.content.Context
import android.os.Bundle
import android.view.View
import model.BlueNotificationMapper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.passenger.domain.entity.BlueNotification
import taxi.tap30.passenger.domain.entity.BlueNotificationType
import ride.R
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.databinding.DialogLineMatchedStatusBottomSheetBinding
import viewmodel.InRideShowUpViewModel
import ui.safeclick.setSafeOnClickListener

class LineStatusDescriptionBottomSheet : BaseBottomSheetDialogFragment(
    R.layout.dialog_line_matched_status_bottom_sheet,
    R.style.BottomSheetDialogRoundedTap30
) {

    private val viewBindingDelegate = viewBound(DialogLineMatchedStatusBottomSheetBinding::bind)
    private val viewBinding: DialogLineMatchedStatusBottomSheetBinding by viewBindingDelegate

    /**
     * Being activity-scoped, this instance is shared with other fragments of the same activity
     * instead of being created fresh for this sheet.
     */
    val inRideShowUpViewModel: InRideShowUpViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state delivered here runs the dismiss check and then both text updates.
        inRideShowUpViewModel.subscribe { inRideShowUpState ->
            if (isWithoutInfoIcon(inRideShowUpState.blueNotification.data)) {
                dismiss()
            }
            // Texts are only touched when notification data exists, so a null notification leaves
            // the previous texts in place.
            inRideShowUpState.blueNotification.data?.let { blueNotification ->
                viewBinding.matchedLineStatusBottomSheetTitleText.setText(
                    BlueNotificationMapper.toBlueNotification(blueNotification, resources).title
                )

                // This yields null when the type is null or when getStatusDescription gets no
                // nextState, and TextView.setText(null) shows empty text.
                viewBinding.matchedLineStatusBottomSheetTitleDescription.setText(
                    blueNotification.type?.let { type ->
                        getStatusDescription(
                            requireContext(),
                            type,
                            inRideShowUpState.nextState
                        )
                    }
                )
            }
        }

        viewBinding.matchedLineStatusBottomSheetSubmitButton.setSafeOnClickListener {
            dismiss()
        }
    }

    // Describes the current line state, mentioning the upcoming state where it matters.
    private fun getStatusDescription(
        context: Context,
        currentState: BlueNotificationType,
        nextState: BlueNotificationType?
    ): String? {
        // Without a next state no description is produced, even for the types below whose text
        // does not depend on it.
        if (nextState == null) return null
        // Example: the current state is DriverToUserOrigin and the next is
        // DriverToPassengerOrigin, so the origin template is filled with the passenger_origin
        // fragment. Any other next state, such as DriverWaiting, falls to the
        // passenger_destination fragment.
        return when (currentState) {
            BlueNotificationType.DriverToUserOrigin -> when (nextState) {
                BlueNotificationType.DriverToUserOrigin -> context.resources.getString(
                    R.string.line_matched_driver_to_your_origin_description,
                    context.resources.getString(R.string.line_matched_driver_to_your_origin_description_user_origin)
                )
                BlueNotificationType.DriverToPassengerOrigin -> context.resources.getString(
                    R.string.line_matched_driver_to_your_origin_description,
                    context.resources.getString(R.string.line_matched_driver_to_your_origin_description_passenger_origin)
                )
                else -> context.resources.getString(
                    R.string.line_matched_driver_to_your_origin_description,
                    context.resources.getString(R.string.line_matched_driver_to_your_origin_description_passenger_destination)
                )
            }
            // The else branch here also catches a next state of DriverToPassengerOrigin,
            // DriverToUserDestination or DriverWaiting, and each of these gets the
            // your_destination fragment.
            BlueNotificationType.DriverToPassengerOrigin -> when (nextState) {
                BlueNotificationType.DriverToUserOrigin -> context.resources.getString(
                    R.string.line_matched_driver_to_passenger_origin_description,
                    context.resources.getString(R.string.line_matched_driver_to_passenger_origin_description_you)
                )
                BlueNotificationType.DriverToPassengerDestination -> context.resources.getString(
                    R.string.line_matched_driver_to_passenger_origin_description,
                    context.resources.getString(R.string.line_matched_driver_to_passenger_origin_description_passenger_destination)
                )
                else -> context.resources.getString(
                    R.string.line_matched_driver_to_passenger_origin_description,
                    context.resources.getString(R.string.line_matched_driver_to_passenger_origin_description_your_destination)
                )
            }
            // This stage and the two after it use fixed text whatever the next state is. Types
            // that are not named get an empty string instead of null.
            BlueNotificationType.DriverToPassengerDestination -> context.resources.getString(
                R.string.line_matched_driver_to_passenger_destination_description
            )
            BlueNotificationType.DriverToUserDestination -> context.resources.getString(
                R.string.line_matched_driver_to_your_destination_description
            )
            BlueNotificationType.DriverWaiting -> context.resources.getString(
                R.string.line_matched_waiting_time_description
            )
            else -> ""
        }
    }

    /**
     * The safe-call check on the left smart-casts blueNotification to non-null, so the right side
     * can read infoIcon directly. The result is true for a null notification, a null type or a
     * false infoIcon.
     */
    private fun isWithoutInfoIcon(blueNotification: BlueNotification?): Boolean {
        return blueNotification?.type == null || !blueNotification.infoIcon
    }
}
