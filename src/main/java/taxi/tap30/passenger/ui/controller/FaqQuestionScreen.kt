/*
 * Shows one FAQ question passed in navigation arguments: its title in the toolbar, its guide text,
 * and a send-ticket button that is hidden unless the question is ticketable. Tapping the button
 * picks a destination from the question's ride optionality and the optional ride id that came with
 * the arguments. Back pops the navigation stack.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import taxi.tap30.passenger.extension.viewBound
import navargs.FaqQuestionArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ScreenFaqquestionBinding
import taxi.tap30.passenger.domain.entity.RideOptionality
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData

@Deprecated(message = "Deprecated, replaced with Web View.(clean-up backlog)")
class FaqQuestionScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_faqquestion

    val viewBinding: ScreenFaqquestionBinding by viewBound {
        ScreenFaqquestionBinding.bind(it)
    }

    val viewModel: FaqQuestionArgs by navArgs()

    /**
     * Read lazily from the arguments on first use in setupViews, then reused by the click handler.
     */
    val questionData: FaqQuestionScreenData by lazy { provideQuestion() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setupViews() {
        viewBinding.apply {
            fancytoolbarFaqquestion.setTitle(questionData.title)
            fancytoolbarFaqquestion.setNavigationOnClickListener { onBackClicked(it) }
            textviewFaqquestionText.text = questionData.guide
            // Questions that are not ticketable get no click listener, because the button is
            // removed from the layout with GONE.
            if (questionData.ticketable) {
                smartbuttonFaqquestionSendticket.enableMode(SmartButton.Mode.Primary)
                smartbuttonFaqquestionSendticket.setOnClickListener { onSendTicketClicked(it) }
            } else
                smartbuttonFaqquestionSendticket.visibility = View.GONE
        }
    }

    private fun onSendTicketClicked(view: View) {
        when (questionData.rideOptionality) {
            // Questions that do not need a ride open the ticket form with null for both the ride
            // id and the last argument.
            RideOptionality.OPTIONAL, RideOptionality.NOT_REQUIRED -> {
                findNavController()
                    .navigate(
                        FaqNavDirections.openSendTicketScreen(
                            questionData.id,
                            questionData.title,
                            null,
                            null
                        )
                    )
            }
            RideOptionality.REQUIRED -> {
                val rideId = viewModel.rideId
                // When a ride is required and one was supplied with the arguments, the user goes
                // straight to the ticket form.
                if (rideId != null) {
                    findNavController().navigate(
                        FaqNavDirections.openSendTicketScreen(
                            questionData.id,
                            questionData.title,
                            rideId,
                            null
                        )
                    )
                } else {
                    // Without a ride id, the user is sent to ride history first. Here the title
                    // comes before the id, the reverse of the send-ticket call.
                    findNavController()
                        .navigate(
                            FaqNavDirections.openRideHistoryScreen(
                                questionData.title,
                                questionData.id,
                                true
                            )
                        )
                }
            }
        }

    }

    private fun provideQuestion() = viewModel.question

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }
}
