/*
 * Shows a carpool ticket reminder card that stays hidden until the view model reports a reminder.
 * On each state emission it slides the card in or out. When a reminder is present it fills the
 * title, description and time badge. Tapping the card opens the carpool guide through the ride
 * navigator.
 */
package taxi.tap30.passenger.feature.carpool.reminder

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import ui.safeclick.setSafeOnClickListener
import app.ui.view.getDrawableCompat
import core.ui.extension.gone
import taxi.tap30.passenger.common.databinding.CarpoolTicketReminderBinding
import app.datetime.format.formattedToHourMinutes
import taxi.tap30.passenger.feature.carpool.R
import taxi.tap30.passenger.feature.carpool.ticket.TicketReminderViewModel
import app.splash.Destination
import taxi.tap30.passenger.navigator.contract.RideNavigator
import app.android.ext.slideDownAndGone
import app.android.ext.slideUpAndVisible
import taxi.tap30.passenger.utils.toPersianDigits

class CarpoolTicketReminderNotificationCard : BaseFragment() {
    private val viewModel: TicketReminderViewModel by lazy { getViewModel() }
    private val navigator: RideNavigator by inject()
    override fun getLayoutId(): Int = R.layout.screen_ticket_notification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card starts hidden, so it only appears once a state carrying a reminder arrives.
        view.gone()
        val binding = CarpoolTicketReminderBinding.bind(requireView())
        // The timer icon is tinted green before it is set; the non-null assertion throws if the
        // drawable cannot be resolved.
        binding.carpoolNotificationIcon.setImageDrawable(
            requireContext()
                .getDrawableCompat(R.drawable.ic_timer)!!
                .also { DrawableCompat.setTint(it, ContextCompat.getColor(requireContext(), R.color.carpool_green)) }
        )
        binding.carpoolNotificationIconBackground.background =
            requireContext().getDrawableCompat(R.drawable.background_rounded_ticket)
        // Every emission decides visibility: a null reminder slides the card down and hides it,
        // while a present one slides it up and rebinds all its contents.
        viewModel.subscribeOnView {
            val reminder = it.reminder
            if (reminder == null) {
                view.slideDownAndGone()
            } else {
                view.slideUpAndVisible()
                // The time is first formatted to hours and minutes, then converted to Persian
                // digits inside bindCard.
                bindCard(view, binding, reminder.time.formattedToHourMinutes())
            }
        }
        binding.carpoolNotificationIconBackground.invalidate()
    }

    /**
     * The title is built once, on first access, from a plain prefix, a space and a bold black
     * suffix; it needs an attached context at that moment.
     */
    private val titleText: SpannedString by lazy {
        val blackColor = ContextCompat.getColor(requireContext(), R.color.black)
        buildSpannedString {
            append(getString(R.string.reminderOfCarpoolTicket))
            append(" ")
            bold {
                color(blackColor) {
                    append(getString(R.string.carpoolTicket))
                }
            }
        }
    }

    private fun bindCard(
        view: View,
        binding: CarpoolTicketReminderBinding,
        time: String
    ) {
        // SPANNABLE keeps the bold and colour spans of the prebuilt title.
        binding.carpoolNotificationTitle.setText(titleText, TextView.BufferType.SPANNABLE)
        binding.carpoolNotificationDescription.text = getString(R.string.carpool_reminder_description)
        binding.carpoolNotificationBadgeText.text = time.toPersianDigits()
        // Each rebind replaces the click listener, so only one navigation handler is active at a
        // time.
        view.setSafeOnClickListener {
            navigator.navigate(requireActivity(), Destination.CarpoolGuide)
        }
    }
}
