/*
 * Supplies four fixed NpsMainScreenUiState values for Compose previews. Each builder assembles the
 * same five sub-states (ride details, screen, tip, loyalty, feedback) and passes null as the sixth
 * argument. They differ in whether ride details are loading or loaded, whether a selected rate and
 * a dissatisfaction question are set, and which optional texts are filled in. Both rating states
 * reuse the six-item list from negativeReasons, and the sequence given to the preview tooling is
 * built once per provider instance.
 */
package app.nps.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import dissatisfaction.DissatisfactionCoRiderReasonModel;
import dissatisfaction.DissatisfactionReasonUiModel;
import dissatisfaction.SubReasonStatus;

import h40.m;

import app.kotlin.collections.f0_2;

import java.util.Arrays;
import java.util.List;

import app.resource.Loading;
import app.resource.Success;

import kotlinx.collections.immutable.ImmutableList;

import nps.details.NpsRideDetailsViewModel;

import nps.model.NpsDriverInfoUiModel;
import nps.model.NpsPaymentInfoUiModel;
import nps.model.NpsPaymentMethodUiModel;
import nps.model.NpsQuestionUiModel;
import nps.model.NpsRideDetailsUiModel;
import nps.model.NpsSupportShortcutUiModel;
import nps.model.RideLocations;

import ratingreason.RatingReasonItem;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.TimeEpoch;

@StabilityInferred(parameters = 0)
public final class RatingStatePreviewProvider implements PreviewParameterProvider<NpsMainScreenUiState> {
    public static final int $stable = 8;
    /**
     * Built during construction, so each builder runs once per instance; this is also the order
     * getValues yields: rating with details, rating with co-rider reasons, loaded ride details,
     * loading.
     */
    public final m<NpsMainScreenUiState> previewStates = h40.w_2.sequenceOf(new NpsMainScreenUiState[]{
            ratingStateWithDetails(),
            ratingStateWithComment(),
            rideDetailsState(),
            loadingState()});

    /**
     * Returns six dissatisfaction reasons, each a text item with an empty second string and a null
     * third argument, all marked Selectable.
     */
    public final ImmutableList<DissatisfactionReasonUiModel> negativeReasons() {
        SubReasonStatus selectable;
        // selectable is assigned inside the first element's constructor call, and Java evaluates
        // array initializers left to right, so the five later elements read that same Selectable
        // value; copyOf with length 6 keeps every element.
        return m40.a_2.persistentListOf(Arrays.copyOf(new DissatisfactionReasonUiModel[]{
                new DissatisfactionReasonUiModel(new RatingReasonItem.TextItem(
                        "\u0639\u062f\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u062e\u0627\u0631\u06cc",
                        "", null), selectable = SubReasonStatus.Selectable),
                new DissatisfactionReasonUiModel(new RatingReasonItem.TextItem(
                        "\u0639\u062f\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0645\u0627\u0633\u06a9",
                        "", null), selectable),
                new DissatisfactionReasonUiModel(new RatingReasonItem.TextItem(
                        "\u0645\u063a\u0627\u06cc\u0631\u062a \u0648\u0633\u06cc\u0644\u0647 \u0646\u0642\u0644\u06cc\u0647",
                        "", null), selectable),
                new DissatisfactionReasonUiModel(new RatingReasonItem.TextItem(
                        "\u0631\u0627\u0646\u0646\u062f\u06af\u06cc \u062e\u0637\u0631\u0646\u0627\u06a9",
                        "", null), selectable),
                new DissatisfactionReasonUiModel(new RatingReasonItem.TextItem(
                        "\u0648\u0636\u0639\u06cc\u062a \u0646\u0627\u0645\u0637\u0644\u0648\u0628 \u062e\u0648\u062f\u0631\u0648",
                        "", null), selectable),
                new DissatisfactionReasonUiModel(new RatingReasonItem.TextItem(
                        "\u0645\u063a\u0627\u06cc\u0631\u062a \u062e\u0648\u062f\u0631\u0648 \u06cc\u0627 \u0633\u0641\u06cc\u0631",
                        "", null), selectable)}, 6));
    }

    @Override
    public int getCount() {
        return p.a_2.a(this);
    }

    /**
     * Returns the same sequence object on every call instead of building new states.
     */
    @Override
    public m<NpsMainScreenUiState> getValues() {
        return previewStates;
    }

    /**
     * Ride details are Loading. The screen state is built with exactly the arguments
     * rideDetailsState uses, so no rate or question is set, and the tip, loyalty and feedback
     * states match the other builders' empty forms.
     */
    public final NpsMainScreenUiState loadingState() {
        NpsRideDetailsViewModel.State rideDetailsState = new NpsRideDetailsViewModel.State(Loading.INSTANCE, false, 2, null);
        NpsScreenViewModel.ScreenState screenState = new NpsScreenViewModel.ScreenState(false, false, null, null, false,
                null, null, false, false, 511, null);
        NpsLoyaltyViewModel.NpsLoyaltyState loyaltyPointsState = new NpsLoyaltyViewModel.NpsLoyaltyState(null, 1, null);
        NpsTipViewModel.State tipState = new NpsTipViewModel.State(false, null, null, 7, null);
        NpsFeedbackViewModel.NpsState npsState = new NpsFeedbackViewModel.NpsState(null);
        return new NpsMainScreenUiState(rideDetailsState, screenState, tipState, loyaltyPointsState, npsState, null);
    }

    /**
     * Same shape as ratingStateWithDetails, but with two co-rider reasons, an empty payment
     * string, no support shortcut, and true as the first ScreenState argument.
     */
    public final NpsMainScreenUiState ratingStateWithComment() {
        RatingReasonItem.TextItem heaterTitle = new RatingReasonItem.TextItem(
                "\u0639\u062f\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u062e\u0627\u0631\u06cc",
                "", null);
        SubReasonStatus selectable = SubReasonStatus.Selectable;
        DissatisfactionCoRiderReasonModel heaterReason = new DissatisfactionCoRiderReasonModel(heaterTitle, selectable);
        RatingReasonItem.TextItem maskTitle = new RatingReasonItem.TextItem(
                "\u0639\u062f\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0645\u0627\u0633\u06a9",
                "", null);
        // Both co-rider reasons share the one Selectable value, and copyOf with length 2 keeps
        // exactly these two entries.
        m40.g<DissatisfactionCoRiderReasonModel> coRidersReasons = m40.a_2.persistentListOf(Arrays.copyOf(
                new DissatisfactionCoRiderReasonModel[]{heaterReason, new DissatisfactionCoRiderReasonModel(maskTitle, selectable)}, 2));
        // The request time is read from the clock on each call, so this state's time depends on
        // when the provider was created.
        long requestTime = TimeEpoch.Companion.now_6cV_Elc();
        NpsDriverInfoUiModel driverInfo = new NpsDriverInfoUiModel("", "", "");
        NpsPaymentMethodUiModel.Cash paymentMethod = NpsPaymentMethodUiModel.Cash.INSTANCE;
        NpsPaymentInfoUiModel paymentInfo = new NpsPaymentInfoUiModel("", paymentMethod);
        Coordinates origin = Coordinates.Companion.getFixture();
        List<Coordinates> destinations = f0_2.emptyList();
        RideLocations rideLocations = new RideLocations(origin, destinations);
        NpsRideDetailsUiModel rideDetails = new NpsRideDetailsUiModel(requestTime, driverInfo, paymentInfo, rideLocations, null, null);
        Success<NpsRideDetailsUiModel> loadedRideDetails = new Success<>(rideDetails);
        NpsRideDetailsViewModel.State rideDetailsState = new NpsRideDetailsViewModel.State(loadedRideDetails, false, 2, null);
        // Rate 2 and the dissatisfaction question both go into ScreenState; the question also
        // takes a title string and 0 as its last two arguments.
        Integer selectedRate = 2;
        ImmutableList<DissatisfactionReasonUiModel> dissatisfactionReasons = negativeReasons();
        NpsQuestionUiModel.DissatisfactionReasons ratingQuestionState = new NpsQuestionUiModel.DissatisfactionReasons(
                dissatisfactionReasons, coRidersReasons,
                "\u062f\u0644\u0627\u06cc\u0644 \u0646\u0627\u0631\u0636\u0627\u06cc\u062a\u06cc", 0);
        NpsScreenViewModel.ScreenState screenState = new NpsScreenViewModel.ScreenState(true, false, selectedRate,
                ratingQuestionState, true, null, null, true, false, 354, null);
        NpsLoyaltyViewModel.NpsLoyaltyState loyaltyPointsState = new NpsLoyaltyViewModel.NpsLoyaltyState(null, 1, null);
        NpsTipViewModel.State tipState = new NpsTipViewModel.State(false, null, null, 7, null);
        NpsFeedbackViewModel.NpsState npsState = new NpsFeedbackViewModel.NpsState(null);
        return new NpsMainScreenUiState(rideDetailsState, screenState, tipState, loyaltyPointsState, npsState, null);
    }

    /**
     * A rated ride with loaded details: payment amount string "56000", a support shortcut with two
     * text strings and an empty third, the six shared reasons, and no co-rider reasons.
     */
    public final NpsMainScreenUiState ratingStateWithDetails() {
        long requestTime = TimeEpoch.Companion.now_6cV_Elc();
        NpsDriverInfoUiModel driverInfo = new NpsDriverInfoUiModel("", "", "");
        NpsPaymentMethodUiModel.Cash paymentMethod = NpsPaymentMethodUiModel.Cash.INSTANCE;
        NpsPaymentInfoUiModel paymentInfo = new NpsPaymentInfoUiModel("56000", paymentMethod);
        Coordinates origin = Coordinates.Companion.getFixture();
        List<Coordinates> destinations = f0_2.emptyList();
        RideLocations rideLocations = new RideLocations(origin, destinations);
        NpsSupportShortcutUiModel npsShortcut = new NpsSupportShortcutUiModel(
                "\u062f\u0631 \u0627\u06cc\u0646 \u0633\u0641\u0631 \u0645\u0634\u06a9\u0644\u06cc \u062f\u0627\u0634\u062a\u06cc\u062f\u061f",
                "\u0647\u0632\u06cc\u0646\u0647 \u0633\u0641\u0631\u060c \u0648\u0633\u06cc\u0644\u0647 \u062c\u0627 \u0645\u0627\u0646\u062f\u0647\u060c...",
                "");
        NpsRideDetailsUiModel rideDetails = new NpsRideDetailsUiModel(requestTime, driverInfo, paymentInfo, rideLocations, npsShortcut, null);
        Success<NpsRideDetailsUiModel> loadedRideDetails = new Success<>(rideDetails);
        NpsRideDetailsViewModel.State rideDetailsState = new NpsRideDetailsViewModel.State(loadedRideDetails, false, 2, null);
        Integer selectedRate = 2;
        ImmutableList<DissatisfactionReasonUiModel> dissatisfactionReasons = negativeReasons();
        // An empty list rather than null is passed for the co-rider reasons.
        m40.g<DissatisfactionCoRiderReasonModel> coRidersReasons = m40.a_2.persistentListOf();
        NpsQuestionUiModel.DissatisfactionReasons ratingQuestionState = new NpsQuestionUiModel.DissatisfactionReasons(
                dissatisfactionReasons, coRidersReasons,
                "\u062f\u0644\u0627\u06cc\u0644 \u0646\u0627\u0631\u0636\u0627\u06cc\u062a\u06cc", 0);
        // This differs from ratingStateWithComment's ScreenState only in its first argument: false
        // here, true there.
        NpsScreenViewModel.ScreenState screenState = new NpsScreenViewModel.ScreenState(false, false, selectedRate,
                ratingQuestionState, true, null, null, true, false, 354, null);
        NpsLoyaltyViewModel.NpsLoyaltyState loyaltyPointsState = new NpsLoyaltyViewModel.NpsLoyaltyState(null, 1, null);
        NpsTipViewModel.State tipState = new NpsTipViewModel.State(false, null, null, 7, null);
        NpsFeedbackViewModel.NpsState npsState = new NpsFeedbackViewModel.NpsState(null);
        return new NpsMainScreenUiState(rideDetailsState, screenState, tipState, loyaltyPointsState, npsState, null);
    }

    /**
     * Ride details are loaded, with a fixed request time and driver strings filled in. The screen
     * state has no rate or question, and loyalty uses its one-argument constructor with a message
     * string.
     */
    public final NpsMainScreenUiState rideDetailsState() {
        // The time is parsed from a fixed string, so unlike the two rating states this preview
        // shows the same time on every run.
        NpsRideDetailsViewModel.State rideDetailsState = new NpsRideDetailsViewModel.State(new Success<>(new NpsRideDetailsUiModel(
                TimeEpoch.Companion.invoke_h76jhFs("2023-06-21T07:15:30"),
                new NpsDriverInfoUiModel("\u0622\u0631\u0634 \u06a9\u0631\u06cc\u0645\u06cc",
                        "\u067e\u0698\u0648 \u06f2\u06f0\u06f6 \u0646\u0642\u0631\u0647\u200c\u0627\u06cc", ""),
                new NpsPaymentInfoUiModel("56000", NpsPaymentMethodUiModel.Cash.INSTANCE),
                new RideLocations(Coordinates.Companion.getFixture(), f0_2.emptyList()), null, null)), false, 2, null);
        NpsScreenViewModel.ScreenState screenState = new NpsScreenViewModel.ScreenState(false, false, null, null, false,
                null, null, false, false, 511, null);
        NpsLoyaltyViewModel.NpsLoyaltyState loyaltyPointsState = new NpsLoyaltyViewModel.NpsLoyaltyState(
                "\u0627\u0632 \u0627\u06cc\u0646 \u0633\u0641\u0631 \u06f2\u06f8\u06f8 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0628\u062f\u0633\u062a \u0622\u0648\u0631\u062f\u06cc\u062f");
        NpsTipViewModel.State tipState = new NpsTipViewModel.State(false, null, null, 7, null);
        NpsFeedbackViewModel.NpsState npsState = new NpsFeedbackViewModel.NpsState(null);
        return new NpsMainScreenUiState(rideDetailsState, screenState, tipState, loyaltyPointsState, npsState, null);
    }
}
