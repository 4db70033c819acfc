/*
 * Shows a card reminding the passenger of a reserved trip, driven by the reminder view model's
 * state. The root view starts hidden and gets fixed icon artwork. On each state update it slides
 * away when there is no reminder. Otherwise it slides in and fills the title, description and a
 * start-time badge. Tapping the card opens the pre-book screen through the home navigator.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import databinding.ScreenTicketNotificationBinding
import app.ui.view.getDrawableCompat
import app.android.ext.slideDownAndGone
import app.android.ext.slideUpAndVisible
import extensions.toPersianDigits
import ui.safeclick.setSafeOnClickListener
import navigation.HomeNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import prebook.R
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.util.deeplink.FavoriteDeepLinks
import app.datetime.format.formattedToHourMinutes
import core.ui.extension.gone

class PreBookTicketReminderNotificationCard : BaseFragment() {

    private val reminderViewModel: ReminderViewModel by viewModel()
    private val navigator: HomeNavigator by inject()

    /**
     * Built lazily on the first bind, when the fragment has a context for requireContext. The
     * title is the reminder phrase, a space, then the reserve-trip phrase in bold black; both
     * spans cover only that last phrase.
     */
    private val reminderText: SpannedString by lazy {
        val textColor = ContextCompat.getColor(requireContext(), R.color.black)
        buildSpannedString {
            append(getString(R.string.reminderOfReserveTrip))
            append(" ")
            inSpans(StyleSpan(Typeface.BOLD)) {
                inSpans(ForegroundColorSpan(textColor)) {
                    append(getString(R.string.reserveTrip))
                }
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.screen_ticket_notification

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until the view model reports a reminder.
        view.gone()
        // Binds to the same root that was just hidden, so the bound card and the animated view are
        // one view.
        val binding = ScreenTicketNotificationBinding.bind(requireView())
        binding.carpoolNotificationIcon.setImageResource(R.drawable.ic_pre_book_orange)
        binding.carpoolNotificationIconBackground.background =
            requireContext().getDrawableCompat(R.drawable.background_rounded_prebook)

        // Every emission re-runs this branch, so a reminder that changes time re-binds the card.
        // The title and description are reset each time.
        reminderViewModel.subscribeOnView { viewState ->
            val reminder = viewState.reminder
            if (reminder == null) {
                view.slideDownAndGone()
            } else {
                view.slideUpAndVisible()
                bindCard(view, binding, formattedToHourMinutes(reminder.time))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCard(
        view: View,
        binding: ScreenTicketNotificationBinding,
        farsiStartTime: String,
    ) {
        binding.carpoolNotificationTitle.setText(reminderText, TextView.BufferType.SPANNABLE)
        binding.carpoolNotificationDescription.setText(getString(R.string.prebook_reminder_card_description))
        // The time is formatted to hours and minutes before toPersianDigits is applied.
        binding.carpoolNotificationBadgeText.text = farsiStartTime.toPersianDigits()
        // Each bind sets the card's click listener again.
        view.setSafeOnClickListener {
            navigator.navigate(
                requireActivity(),
                FavoriteDeepLinks.PreBook
            )
        }
    }
}
