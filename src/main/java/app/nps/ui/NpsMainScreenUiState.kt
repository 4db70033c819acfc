/*
 * Gathers the states of the ride details, rating, tip, loyalty, feedback and safety question parts
 * into one value; only the safety question may be absent.
 */
package app.nps.ui

import nps.details.NpsRideDetailsViewModel
import safetyquestion.SafetyQuestionViewModel

data class NpsMainScreenUiState(
    val rideDetailsState: NpsRideDetailsViewModel.State,
    val ratingState: NpsScreenViewModel.ScreenState,
    val tipState: NpsTipViewModel.State,
    val loyaltyState: NpsLoyaltyViewModel.State,
    val questionState: NpsFeedbackViewModel.State,
    val safetyQuestionUiModel: SafetyQuestionViewModel.SafetyQuestionUiState?,
)
