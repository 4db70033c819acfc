/*
 * Supplies four fixed NpsMainScreenUiState values to Compose previews through
 * PreviewParameterProvider. Each builder function assembles a complete screen state from the
 * view-model State types and changes only the parts a preview needs: rideDetailsState is either
 * Loading or Success with ride details, the rating ScreenState carries or omits a dissatisfaction
 * question, and one state adds a loyalty message. negativeReasons is shared by both rating
 * builders, so one edit there changes both previews. The states are built when the provider is
 * constructed and are handed out through values in a fixed order.
 */
package app.nps.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.resource.Loading
import app.resource.Success
import dissatisfaction.DissatisfactionReasonUiModel
import dissatisfaction.DissatisfactionCoRiderReasonModel
import dissatisfaction.SubReasonStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import nps.details.NpsRideDetailsViewModel
import nps.model.NpsDriverInfoUiModel
import nps.model.NpsPaymentInfoUiModel
import nps.model.NpsPaymentMethodUiModel
import nps.model.NpsQuestionUiModel
import nps.model.NpsRideDetailsUiModel
import nps.model.NpsSupportShortcutUiModel
import nps.model.RideLocations
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TimeEpoch
import ratingreason.RatingReasonItem

/**
 * Kotlin form of RatingStatePreviewProvider.java.
 */
class RatingStatePreviewProvider : PreviewParameterProvider<NpsMainScreenUiState> {

    /**
     * Built once at construction, so each state's now() timestamp is fixed for this provider's
     * lifetime. The sequence order is the order the previews appear in.
     */
    private val previewStates: Sequence<NpsMainScreenUiState> = sequenceOf(
        ratingStateWithDetails(),
        ratingStateWithComment(),
        rideDetailsState(),
        loadingState()
    )

    /**
     * Returns the stored sequence instead of calling the builders again. Every read therefore
     * yields the same four instances in the same order, and the timestamps they captured stay the
     * same.
     */
    override val values: Sequence<NpsMainScreenUiState>
        get() = previewStates

    /**
     * Six reasons, all Selectable, shared by both rating previews.
     */
    fun negativeReasons(): ImmutableList<DissatisfactionReasonUiModel> {
        // One status value is shared by all six rows. Changing it here changes the selection
        // status of every reason at once.
        val selectable = SubReasonStatus.Selectable
        // persistentListOf gives the ImmutableList that the return type requires. Each row pairs a
        // TextItem with an empty second argument and a null third argument, so rows differ only in
        // their first argument. Adding or removing a row changes how many reasons appear in both
        // rating previews.
        return persistentListOf(
            DissatisfactionReasonUiModel(
                RatingReasonItem.TextItem("\u0639\u062f\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u062e\u0627\u0631\u06cc", "", null),
                selectable
            ),
            DissatisfactionReasonUiModel(
                RatingReasonItem.TextItem("\u0639\u062f\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0645\u0627\u0633\u06a9", "", null),
                selectable
            ),
            DissatisfactionReasonUiModel(
                RatingReasonItem.TextItem("\u0645\u063a\u0627\u06cc\u0631\u062a \u0648\u0633\u06cc\u0644\u0647 \u0646\u0642\u0644\u06cc\u0647", "", null),
                selectable
            ),
            DissatisfactionReasonUiModel(
                RatingReasonItem.TextItem("\u0631\u0627\u0646\u0646\u062f\u06af\u06cc \u062e\u0637\u0631\u0646\u0627\u06a9", "", null),
                selectable
            ),
            DissatisfactionReasonUiModel(
                RatingReasonItem.TextItem("\u0648\u0636\u0639\u06cc\u062a \u0646\u0627\u0645\u0637\u0644\u0648\u0628 \u062e\u0648\u062f\u0631\u0648", "", null),
                selectable
            ),
            DissatisfactionReasonUiModel(
                RatingReasonItem.TextItem("\u0645\u063a\u0627\u06cc\u0631\u062a \u062e\u0648\u062f\u0631\u0648 \u06cc\u0627 \u0633\u0641\u06cc\u0631", "", null),
                selectable
            )
        )
    }

    /**
     * Ride details are still Loading. Every other state uses its defaults.
     */
    fun loadingState(): NpsMainScreenUiState =
        NpsMainScreenUiState(
            rideDetailsState = NpsRideDetailsViewModel.State(rideDetails = Loading),
            ratingState = NpsScreenViewModel.ScreenState(),
            tipState = NpsTipViewModel.State(),
            loyaltyState = NpsLoyaltyViewModel.State(),
            questionState = NpsFeedbackViewModel.State(rideQuestion = null),
            safetyQuestionUiModel = null
        )

    /**
     * Same as ratingStateWithDetails, but with co-rider reasons, no support shortcut, an empty
     * fare, and isRating set to true.
     */
    fun ratingStateWithComment(): NpsMainScreenUiState {
        // The same status value is used as in negativeReasons, so main reasons and co-rider
        // reasons start out in one state.
        val selectable = SubReasonStatus.Selectable
        // Two co-rider reasons, both reusing the same Selectable status.
        val coRidersReasons = persistentListOf(
            DissatisfactionCoRiderReasonModel(
                RatingReasonItem.TextItem("\u0639\u062f\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u062e\u0627\u0631\u06cc", "", null),
                selectable
            ),
            DissatisfactionCoRiderReasonModel(
                RatingReasonItem.TextItem("\u0639\u062f\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0645\u0627\u0633\u06a9", "", null),
                selectable
            )
        )
        // Driver info fields and the fare are passed as empty strings, while rating 2, a
        // DissatisfactionReasons question, a visible comment and an enabled submit button set up
        // the dissatisfaction form. tipState, loyaltyState and questionState use their default or
        // null-question constructors, and safetyQuestionUiModel is null, so those sections carry
        // no preview data. Besides the differences already noted, the title and
        // minimumSelectionCount match ratingStateWithDetails.
        return NpsMainScreenUiState(
            rideDetailsState = NpsRideDetailsViewModel.State(
                rideDetails = Success(
                    NpsRideDetailsUiModel(
                        // The current time makes the shown request time differ between runs.
                        // rideDetailsState uses a fixed time instead.
                        rideDate = TimeEpoch.now(),
                        npsDriverInfoUiModel = NpsDriverInfoUiModel("", "", ""),
                        npsPaymentInfoUiModel = NpsPaymentInfoUiModel("", NpsPaymentMethodUiModel.Cash),
                        // Empty destinations: the ride shows only the fixture origin.
                        rideLocations = RideLocations(Coordinates.fixture, emptyList()),
                        supportShortcut = null
                    )
                )
            ),
            ratingState = NpsScreenViewModel.ScreenState(
                isRating = true,
                rating = 2,
                question = NpsQuestionUiModel.DissatisfactionReasons(
                    reasons = negativeReasons(),
                    telnoTraReasons = coRidersReasons,
                    title = "\u062f\u0644\u0627\u06cc\u0644 \u0646\u0627\u0631\u0636\u0627\u06cc\u062a\u06cc",
                    minimumSelectionCount = 0
                ),
                isCommentVisible = true,
                isSubmitButtonEnabled = true
            ),
            tipState = NpsTipViewModel.State(),
            loyaltyState = NpsLoyaltyViewModel.State(),
            questionState = NpsFeedbackViewModel.State(rideQuestion = null),
            safetyQuestionUiModel = null
        )
    }

    /**
     * Rating preview with a support shortcut and fare "56000", but an empty co-rider list.
     */
    fun ratingStateWithDetails(): NpsMainScreenUiState =
        NpsMainScreenUiState(
            rideDetailsState = NpsRideDetailsViewModel.State(
                rideDetails = Success(
                    NpsRideDetailsUiModel(
                        rideDate = TimeEpoch.now(),
                        npsDriverInfoUiModel = NpsDriverInfoUiModel("", "", ""),
                        npsPaymentInfoUiModel = NpsPaymentInfoUiModel("56000", NpsPaymentMethodUiModel.Cash),
                        rideLocations = RideLocations(Coordinates.fixture, emptyList()),
                        supportShortcut = NpsSupportShortcutUiModel(
                            title = "\u062f\u0631 \u0627\u06cc\u0646 \u0633\u0641\u0631 \u0645\u0634\u06a9\u0644\u06cc \u062f\u0627\u0634\u062a\u06cc\u062f\u061f",
                            description = "\u0647\u0632\u06cc\u0646\u0647 \u0633\u0641\u0631\u060c \u0648\u0633\u06cc\u0644\u0647 \u062c\u0627 \u0645\u0627\u0646\u062f\u0647\u060c...",
                            iconUrl = ""
                        )
                    )
                )
            ),
            ratingState = NpsScreenViewModel.ScreenState(
                isRating = false,
                rating = 2,
                question = NpsQuestionUiModel.DissatisfactionReasons(
                    reasons = negativeReasons(),
                    // Empty co-rider list, unlike ratingStateWithComment.
                    telnoTraReasons = persistentListOf(),
                    title = "\u062f\u0644\u0627\u06cc\u0644 \u0646\u0627\u0631\u0636\u0627\u06cc\u062a\u06cc",
                    minimumSelectionCount = 0
                ),
                isCommentVisible = true,
                isSubmitButtonEnabled = true
            ),
            tipState = NpsTipViewModel.State(),
            loyaltyState = NpsLoyaltyViewModel.State(),
            questionState = NpsFeedbackViewModel.State(rideQuestion = null),
            safetyQuestionUiModel = null
        )

    /**
     * Loaded ride details with a fixed timestamp and driver text, plus a loyalty message. The
     * screen state stays all defaults, so no rating question is shown.
     */
    fun rideDetailsState(): NpsMainScreenUiState =
        NpsMainScreenUiState(
            rideDetailsState = NpsRideDetailsViewModel.State(
                rideDetails = Success(
                    NpsRideDetailsUiModel(
                        rideDate = TimeEpoch("2023-06-21T07:15:30"),
                        npsDriverInfoUiModel = NpsDriverInfoUiModel(
                            fullName = "\u0622\u0631\u0634 \u06a9\u0631\u06cc\u0645\u06cc",
                            fullVehicleModel = "\u067e\u0698\u0648 \u06f2\u06f0\u06f6 \u0646\u0642\u0631\u0647\u200c\u0627\u06cc",
                            pictureUrl = ""
                        ),
                        npsPaymentInfoUiModel = NpsPaymentInfoUiModel("56000", NpsPaymentMethodUiModel.Cash),
                        rideLocations = RideLocations(Coordinates.fixture, emptyList()),
                        supportShortcut = null
                    )
                )
            ),
            ratingState = NpsScreenViewModel.ScreenState(),
            tipState = NpsTipViewModel.State(),
            loyaltyState = NpsLoyaltyViewModel.State(
                loyaltyMessage = "\u0627\u0632 \u0627\u06cc\u0646 \u0633\u0641\u0631 \u06f2\u06f8\u06f8 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0628\u062f\u0633\u062a \u0622\u0648\u0631\u062f\u06cc\u062f"
            ),
            questionState = NpsFeedbackViewModel.State(rideQuestion = null),
            safetyQuestionUiModel = null
        )
}
