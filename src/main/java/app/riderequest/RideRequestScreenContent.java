/*
 * Function2 closure that captures forty values for the select-location screen. When called with a
 * Composer and an Integer, it passes all forty, then those two, to
 * RideRequestSelectLocationScreenKt.renderScreenDelegate and returns that call's result. It holds
 * no logic of its own: the constructor stores each argument in a same-named final field and invoke
 * reads them back in identical order. The constructor, the field list and the delegate call must
 * therefore stay aligned position for position.
 */
package app.riderequest;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import app.ride.request.PickerLogger;
import app.ride.request.ScreenState;
import app.rfo.RideForOthersViewModel.RideForOthersState;
import app.mappins.SelectLocationMapPinsViewModel;
import riderequest.viewmodel.RideRequestSearchViewModel;
import app.selectlocation.VenueUiModel;
import kotlinx.collections.immutable.ImmutableSet;
import taldalia.RideSuggestionFabUiModel;

import walking.ui.WalkingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.selectlocation.SelectLocationTestTags;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import kotlin.jvm.functions.Function2;

/**
 * Several field names do not describe what the field holds: sheetType is a
 * SelectLocationMapPinsViewModel, locationState a RideRequestSearchViewModel, pickerState a
 * PickerLogger, mapState a ScreenState, priceState a WalkingViewModel, paymentState a
 * RideForOthersState and bannerState a SelectLocationTestTags, so read each one by its type.
 */
public final class RideRequestScreenContent implements Function2 {
    public final SelectLocationMapPinsViewModel sheetType;
    public final RideRequestSearchViewModel locationState;
    public final PickerLogger pickerState;
    public final ScreenState mapState;
    public final SheetState sheetState;
    public final WalkingViewModel priceState;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final String title;
    public final VenueUiModel pinState;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onMapMove;
    public final Function1 onZoom;
    public final Function1 onDrag;
    public final Function0 onLocate;
    public final Function0 onDismiss;
    public final Function2 content;
    public final Function1 onInput;
    public final Function0 onSubmit;
    public final AppServiceType serviceType;
    public final RideForOthersState paymentState;
    public final RideSuggestionFabUiModel banner;
    public final boolean showBanner;
    public final String subtitle;
    public final ImmutableSet sheetData;
    public final SelectLocationTestTags bannerState;
    public final Function0 onRetry;
    public final Function1 onAddressSelect;
    public final Function1 onStopSelect;
    public final Function0 onSkip;
    public final Function0 onClose;
    /**
     * The six int fields, paddingTop through maxHeight, are the last captured values handed to the
     * delegate before the Composer and Integer; this class only carries them through unchanged.
     */
    public final int paddingTop;
    public final int paddingBottom;
    public final int paddingStart;
    public final int paddingEnd;
    public final int minHeight;
    public final int maxHeight;

    /**
     * Takes the values in exactly the order renderScreenDelegate expects, minus the trailing
     * Composer and Integer. Neighbouring parameters of the same type, such as onConfirm and
     * onCancel or paddingTop and paddingBottom, can be swapped by a caller without any compile
     * error, so position matters more than the parameter names.
     */
    public RideRequestScreenContent(SelectLocationMapPinsViewModel sheetType, RideRequestSearchViewModel locationState, PickerLogger pickerState, ScreenState mapState, SheetState sheetState, WalkingViewModel priceState, boolean isLoading, boolean isEnabled, String title, VenueUiModel pinState, Function0 onBack, Function1 onSelect, Function0 onConfirm, Function0 onCancel, Function1 onMapMove, Function1 onZoom, Function1 onDrag, Function0 onLocate, Function0 onDismiss, Function2 content, Function1 onInput, Function0 onSubmit, AppServiceType serviceType, RideForOthersState paymentState, RideSuggestionFabUiModel banner, boolean showBanner, String subtitle, ImmutableSet sheetData, SelectLocationTestTags bannerState, Function0 onRetry, Function1 onAddressSelect, Function1 onStopSelect, Function0 onSkip, Function0 onClose, int paddingTop, int paddingBottom, int paddingStart, int paddingEnd, int minHeight, int maxHeight) {
        this.sheetType = sheetType;
        this.locationState = locationState;
        this.pickerState = pickerState;
        this.mapState = mapState;
        this.sheetState = sheetState;
        this.priceState = priceState;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.title = title;
        this.pinState = pinState;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onMapMove = onMapMove;
        this.onZoom = onZoom;
        this.onDrag = onDrag;
        this.onLocate = onLocate;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onInput = onInput;
        this.onSubmit = onSubmit;
        this.serviceType = serviceType;
        this.paymentState = paymentState;
        this.banner = banner;
        this.showBanner = showBanner;
        this.subtitle = subtitle;
        this.sheetData = sheetData;
        this.bannerState = bannerState;
        this.onRetry = onRetry;
        this.onAddressSelect = onAddressSelect;
        this.onStopSelect = onStopSelect;
        this.onSkip = onSkip;
        this.onClose = onClose;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to Composer and obj2 to Integer, so a wrong argument type throws
        // ClassCastException, while a null obj2 passes through as null rather than being unboxed
        // here. Every field is final, so repeated invocations hand the delegate identical captured
        // values each time.
        return RideRequestSelectLocationScreenKt.renderScreenDelegate(this.sheetType, this.locationState, this.pickerState, this.mapState, this.sheetState, this.priceState, this.isLoading, this.isEnabled, this.title, this.pinState, this.onBack, this.onSelect, this.onConfirm, this.onCancel, this.onMapMove, this.onZoom, this.onDrag, this.onLocate, this.onDismiss, this.content, this.onInput, this.onSubmit, this.serviceType, this.paymentState, this.banner, this.showBanner, this.subtitle, this.sheetData, this.bannerState, this.onRetry, this.onAddressSelect, this.onStopSelect, this.onSkip, this.onClose, this.paddingTop, this.paddingBottom, this.paddingStart, this.paddingEnd, this.minHeight, this.maxHeight, (Composer) obj, (Integer) obj2);
    }
}
