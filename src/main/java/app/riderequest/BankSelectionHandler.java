/*
 * Function1 that captures a fab model, a result callback, two loggers and a map-state view model,
 * and on invoke passes them together with its argument to delegateSuggestionFabClick, returning
 * whatever that call returns.
 */
package app.riderequest;

import app.map5.MapStateManagerViewModel;
import app.ride.request.PickerLogger;
import home.analytics.HomeScreenLogger;
import taldalia.RideSuggestionFabUiModel;

import kotlin.jvm.functions.Function1;

public final class BankSelectionHandler implements Function1 {
    public final RideSuggestionFabUiModel db;
    public final Function1 onResult;
    public final HomeScreenLogger resolver;
    public final PickerLogger eventBus;
    public final MapStateManagerViewModel navigator;

    public BankSelectionHandler(RideSuggestionFabUiModel db, Function1 onResult, HomeScreenLogger resolver, PickerLogger eventBus, MapStateManagerViewModel navigator) {
        this.db = db;
        this.onResult = onResult;
        this.resolver = resolver;
        this.eventBus = eventBus;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to RideSuggestionFabUiModel, so a non-null value of another type
        // throws ClassCastException; it goes last, after the captured db model.
        return RideRequestSelectLocationScreenKt.SelectLocationContent.delegateSuggestionFabClick(db, onResult, resolver, eventBus, navigator, (RideSuggestionFabUiModel) obj);
    }
}
