package taxi.tap30.passenger.ui.controller;

import AUT.NZV_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import pricedialog.PriceChangedDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import widgetres.WidgetIds;

import component.LineRidePreviewComponent;

import componentbuilder.LineRidePreviewComponentBuilder;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import analytics.FlurryTracker;

import app.android.ext.LocaleProvider;

import presenter.LineRidePreviewPresenter;

import model.LineCategoryInfo;
import model.LineInfo;
import model.LinePriceInfo;
import model.Ride;

import format.LocaleFormatter;

import base.BaseController;

import lifecycle.PresenterLifecycleDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import taxi.tap30.core.ui.FancyTextView;
import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.LoadableButton;

public final class LineRidePreviewController extends BaseController<LineRidePreviewComponent> implements LineRidePreviewPresenter.PreviewView {

    public PresenterLifecycleDelegate lifecycleHelper = new PresenterLifecycleDelegate();

    @Nullable
    public NZV_2<LineRidePreviewPresenter> presenterFactory = null;

    @Nullable
    public LineCategoryInfo lineCategoryInfo;

    @Nullable
    public LineInfo lineInfo;

    public Dialog priceChangedDialog;
    /**
     * This starts at 1 to match the button that selectDefaultNumber highlights. The two must stay
     * in step.
     */
    public int numberOfPassenger = 1;
    public TopErrorSnackBar errorSnackBar;

    @NotNull public FlurryTracker flurryAgent;

    @NotNull public LineRidePreviewPresenter presenter;

    public int rideTypeId;

    /**
     * The layout is picked once, when the controller is built, from the locale string. Switching
     * the locale later does not change this controller's layout.
     */
    public final int layoutResId =
            (Intrinsics.areEqual(LocaleProvider.getStringLocale(),"en")) ? R.layout.controller_line_torvavex_en :
            R.layout.controller_line_torvavex;

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @BindColor(R.color.black)
    public int black;

    @BindColor(R.color.white)
    public int white;

    @BindView(R.id.button_line_confirm)
    @NotNull public LoadableButton confirmButton;

    @BindView(R.id.textview_line_error)
    @NotNull public TextView errorTextView;

    @BindView(R.id.textview_line_numberOne)
    @NotNull public TextView numberOneTextView;

    @BindView(R.id.textview_line_numberTwo)
    @NotNull public TextView numberTwoTextView;

    @BindView(R.id.textview_line_title)
    @NotNull public TextView titleTextView;

    @BindView(R.id.imageview_line)
    @NotNull public ImageView lineImageView;

    @BindView(R.id.fancytextview_line_price)
    @NotNull public FancyTextView priceFancyTextView;

    @BindView(R.id.textview_line_passengershare)
    @NotNull public TextView passengerShareTextView;

    /**
     * This needs lineCategoryInfo, which only the three-argument constructor sets. The icon is
     * loaded through the application context.
     */
    public final void bindLineCategory() {
        titleTextView.setText(lineCategoryInfo.getTitle());
        RequestManager requestManager = Glide.with(getApplicationContext());
        EVX.XTU_2 requestBuilder = requestManager.load(lineCategoryInfo.getIconImageUrl());
        requestBuilder.into(lineImageView);
    }

    public final void setNumberOfPassenger(int numberOfPassenger) {
        this.numberOfPassenger = numberOfPassenger;
        showPriceForNumber(numberOfPassenger);
    }

    public final void showPriceForNumber(int numberOfPassenger) {
        // The list index is the passenger count minus one, so a count of 2 reads entry 1. When the
        // list has fewer entries than the count, for example one entry while 2 is chosen, nothing
        // is changed and the previous price text stays on screen.
        int index = numberOfPassenger - 1;
        if (lineInfo.getPriceInfos().size() >= numberOfPassenger) {
            Object priceInfo = lineInfo.getPriceInfos().get(index);
            Intrinsics.checkExpressionValueIsNotNull(priceInfo, "lineInfo.priceInfos[index]");
            LinePriceInfo priceInfoItem = (LinePriceInfo) priceInfo;
            // With a discount, both the price and the passenger share are shown. Without one, the
            // price view is hidden and only the passenger share is shown.
            if (priceInfoItem.getHasDiscount()) {
                priceFancyTextView.setVisibility(View.VISIBLE);
                passengerShareTextView.setVisibility(View.VISIBLE);
                priceFancyTextView.setText(priceInfoItem.getPriceText());
                passengerShareTextView.setText(priceInfoItem.getPassengerShareText());
            } else {
                priceFancyTextView.setVisibility(View.GONE);
                passengerShareTextView.setVisibility(View.VISIBLE);
                passengerShareTextView.setText(priceInfoItem.getPassengerShareText());
            }
        }
    }

    /**
     * Selected buttons get white text and deselected ones black. The selected state drives the
     * background from the layout.
     */
    public final void selectNumberView(TextView textView) {
        textView.setTextColor(white);
        textView.setSelected(true);
    }

    public final void deselectNumberView(TextView textView) {
        textView.setTextColor(black);
        textView.setSelected(false);
    }

    /**
     * The two number handlers keep exactly one button selected. Each one selects its own button,
     * clears the other, then stores the count and refreshes the price.
     */
    @OnClick(R.id.textview_line_numberOne)
    public final void ONumberOneClicked() {
        selectNumberView(numberOneTextView);
        deselectNumberView(numberTwoTextView);
        setNumberOfPassenger(1);
    }

    @OnClick(R.id.textview_line_numberTwo)
    public final void ONumberTwoClicked() {
        selectNumberView(numberTwoTextView);
        deselectNumberView(numberOneTextView);
        setNumberOfPassenger(2);
    }

    public final void selectDefaultNumber() {
        setNumberOfPassenger(1);
        selectNumberView(numberOneTextView);
    }

    /**
     * Nothing is read from the bundle. lineInfo and lineCategoryInfo stay null after this
     * constructor alone.
     */
    public LineRidePreviewController(@NotNull Bundle bundle) {
        super();
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
    }

    public LineRidePreviewController(@NotNull LineCategoryInfo lineCategoryInfo,
                                     @NotNull LineInfo lineInfo,
                                     int rideTypeId) {
        this(new Bundle());
        Intrinsics.checkParameterIsNotNull(lineCategoryInfo, "lineCategoryInfo");
        Intrinsics.checkParameterIsNotNull(lineInfo, "lineInfo");
        this.lineInfo = lineInfo;
        this.lineCategoryInfo = lineCategoryInfo;
        this.rideTypeId = rideTypeId;
    }

    @Override
    public void onAttach(@NotNull View view) {
        super.onAttach(view);
        // The presenter gets the view after the base attach completes.
        this.lifecycleHelper.attachView(this);
    }

    @Override
    public void onDetach(@NotNull View view) {
        // On detach the order is reversed: the presenter releases the view before the base detach
        // runs.
        lifecycleHelper.detachView();
        super.onDetach(view);
    }

    @Override
    public void onDestroy() {
        if (priceChangedDialog != null) {
            priceChangedDialog.dismiss();
        }
        lifecycleHelper.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view);
        // This runs after the base class has created and bound the views, because each step below
        // writes to the bound views. The text labels and button mode are set before the category
        // and the default price are filled in.
        initView();
        bindLineCategory();
        // This stores a count of one, shows its price and highlights button one.
        selectDefaultNumber();
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // The presenter lifecycle is initialised only once the base view exists, using whatever
        // presenterFactory holds at this point.
        this.lifecycleHelper.initialize(this, this.presenterFactory);
        return view;
    }

    @OnClick(R.id.button_line_cancel_search)
    public final void onCancelClicked() {
        this.getRouter().popController(this);
    }

    @Override
    public void injectDependencies(@NotNull LineRidePreviewComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectTo(this);
    }

    @NotNull
    @Override
    public LineRidePreviewComponentBuilder getComponentBuilder() {
        Context applicationContext = getApplicationContext();
        // A component builder cannot be made without the application context, so a null context
        // throws here.
        if (applicationContext == null) {
            Intrinsics.throwNpe();
        }
        return new LineRidePreviewComponentBuilder(applicationContext);
    }

    @OnClick(R.id.button_line_confirm)
    public final void onConfirmClicked() {
        // The presenter must be injected before the confirm button is clicked. Otherwise this
        // throws an uninitialized-property error.
        LineRidePreviewPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // The price sent is whatever the share view currently displays. It is only as current as
        // the last showPriceForNumber call that found a matching entry.
        String passengerSharePrice = passengerShareTextView.getText().toString();
        // The presenter receives the displayed share text, the chosen count and the full price
        // list.
        presenter.onRideRequestButtonClicked(passengerSharePrice, numberOfPassenger, lineInfo.getPriceInfos());
    }

    public final void initView() {
        numberOneTextView.setText(LocaleFormatter.toLocaleDigits(1, false));
        numberTwoTextView.setText(LocaleFormatter.toLocaleDigits(2, false));
        // The loadable button wraps a SmartButton that carries the visual state
        ((SmartButton) confirmButton._$_findCachedViewById(WidgetIds.button)).enableMode(SmartButton.ButtonMode.Black);
    }

    @Override
    public void navigateToFindingDriver(@NotNull Ride ride) {
        Intrinsics.checkParameterIsNotNull(ride, "ride");
        // The success event is logged before the next controller is pushed. The ride type chosen
        // at construction is passed on.
        flurryAgent.onSendRideRequestSuccessful();
        forcePushControllerIntoParent(FindingDriverController.Companion.create(ride, rideTypeId));
    }

    @Override
    public void showError(@NotNull String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        View view = getView();
        TopErrorSnackBar snackBar;
        if (view != null) {
            // The snackbar is anchored to rootLayout. If the view or rootLayout is absent,
            // errorSnackBar becomes null and no error is shown.
            View rootLayout = view.findViewById(R.id.rootLayout);
            if (rootLayout != null) {
                View anchorView = rootLayout;
                snackBar = TopErrorSnackBar.make(anchorView, error, true);
                this.errorSnackBar = snackBar;
                if (this.errorSnackBar != null) {
                    TopErrorSnackBar shownSnackBar = this.errorSnackBar;
                    shownSnackBar.show();
                }

                return;
            }
        }

        snackBar = null;
        this.errorSnackBar = snackBar;
        if (this.errorSnackBar != null) {
            TopErrorSnackBar shownSnackBar = this.errorSnackBar;
            shownSnackBar.show();
        }
    }

    @Override
    public void updateServiceCategoryInfo(@NotNull LineInfo serviceCategoryInfo) {
        Intrinsics.checkParameterIsNotNull(serviceCategoryInfo, "serviceCategoryInfo");
        // This replaces the line data and redraws the price for the count already chosen, so the
        // user's selection is kept.
        this.lineInfo = serviceCategoryInfo;
        showPriceForNumber(numberOfPassenger);
    }

    @Override
    public void showLoading() {
        ((SmartButton) confirmButton._$_findCachedViewById(WidgetIds.button)).loadingMode();
    }

    @Override
    public void hideLoading() {
        ((SmartButton) confirmButton._$_findCachedViewById(WidgetIds.button)).enableMode(SmartButton.ButtonMode.Black);
    }

    @Override
    public void showPriceChangedDialog(int oldPrice, int newPrice, int rideType) {
        // Any earlier price dialog is dismissed first, so only the latest one stays open and is
        // held in priceChangedDialog.
        Dialog previousDialog = priceChangedDialog;
        if (previousDialog != null) {
            previousDialog.dismiss();
        }

        PriceChangedDialog.Listener listener = (PriceChangedDialog.Listener) (new PriceChangedDialog.Listener() {
            public void onNegativeClicked() {
            }

            // numberOfPassenger is the outer field and is read at click time. A count changed
            // while the dialog was open is the one sent with the new price.
            public void onPositiveClicked() {
                LineRidePreviewPresenter presenter = LineRidePreviewController.this.getPresenter();
                int selectedRideType = rideType;
                presenter.setRideRequestWithNewPrice(newPrice, selectedRideType, numberOfPassenger);
            }
        });
        PriceChangedDialog.Companion companion = PriceChangedDialog.Companion;
        Activity activity = getActivity();
        // The dialog needs the hosting activity. Showing it while detached from an activity
        // throws.
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        String text = getString(R.string.pricechangedialog_title);
        if (text == null) {
            Intrinsics.throwNpe();
        }

        String title = text;
        text = getString(R.string.pricechangedialog_description);
        if (text == null) {
            Intrinsics.throwNpe();
        }

        String description = text;
        // Both prices are formatted for the current locale before being handed to the dialog.
        String oldPriceString = LocaleFormatter.toLocalePrice(oldPrice);
        String newPriceString = LocaleFormatter.toLocalePrice(newPrice);
        text = this.getString(R.string.pricechangedialog_decline);
        if (text == null) {
            Intrinsics.throwNpe();
        }

        String negativeButtonText = text;
        text = this.getString(R.string.ok);
        if (text == null) {
            Intrinsics.throwNpe();
        }

        String positiveButtonText = text;
        // The last callback does nothing
        priceChangedDialog = companion.show(activity, title, description, oldPriceString, newPriceString,
                negativeButtonText, positiveButtonText, listener, (Function0<Unit>) (new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        }));
    }

    @Nullable
    public final TopErrorSnackBar getErrorSnackBar$tap30_passenger_2_16_0_productionDefaultRelease() {
        return errorSnackBar;
    }

    public final void setErrorSnackBar$tap30_passenger_2_16_0_productionDefaultRelease(@Nullable TopErrorSnackBar errorSnackBar) {
        this.errorSnackBar = errorSnackBar;
    }

    @NotNull
    public final FlurryTracker getFlurryAgent() {
        FlurryTracker flurryAgent = this.flurryAgent;
        if (this.flurryAgent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flurryAgent");
        }

        return flurryAgent;
    }

    public final void setFlurryAgent(@NotNull FlurryTracker flurryAgent) {
        Intrinsics.checkParameterIsNotNull(flurryAgent, "<set-?>");
        this.flurryAgent = flurryAgent;
    }

    @NotNull
    public final LineRidePreviewPresenter getPresenter() {
        LineRidePreviewPresenter presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    public final void setPresenter(@NotNull LineRidePreviewPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @NotNull
    public final LoadableButton getConfirmButton() {
        LoadableButton confirmButton = this.confirmButton;
        if (this.confirmButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
        }

        return confirmButton;
    }

    public final void setConfirmButton(@NotNull LoadableButton confirmButton) {
        Intrinsics.checkParameterIsNotNull(confirmButton, "<set-?>");
        this.confirmButton = confirmButton;
    }

    @NotNull
    public final TextView getErrorTextView() {
        TextView errorTextView = this.errorTextView;
        if (this.errorTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorTextView");
        }

        return errorTextView;
    }

    public final void setErrorTextView(@NotNull TextView errorTextView) {
        Intrinsics.checkParameterIsNotNull(errorTextView, "<set-?>");
        this.errorTextView = errorTextView;
    }

    @NotNull
    public final TextView getNumberOneTextView() {
        TextView numberOneTextView = this.numberOneTextView;
        if (this.numberOneTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberOneTextView");
        }

        return numberOneTextView;
    }

    public final void setNumberOneTextView(@NotNull TextView numberOneTextView) {
        Intrinsics.checkParameterIsNotNull(numberOneTextView, "<set-?>");
        this.numberOneTextView = numberOneTextView;
    }

    @NotNull
    public final TextView getNumberTwoTextView() {
        TextView numberTwoTextView = this.numberTwoTextView;
        if (this.numberTwoTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberTwoTextView");
        }

        return numberTwoTextView;
    }

    public final void setNumberTwoTextView(@NotNull TextView numberTwoTextView) {
        Intrinsics.checkParameterIsNotNull(numberTwoTextView, "<set-?>");
        this.numberTwoTextView = numberTwoTextView;
    }

    @NotNull
    public final TextView getTitleTextView() {
        TextView titleTextView = this.titleTextView;
        if (this.titleTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        return titleTextView;
    }

    public final void setTitleTextView(@NotNull TextView titleTextView) {
        Intrinsics.checkParameterIsNotNull(titleTextView, "<set-?>");
        this.titleTextView = titleTextView;
    }

    @NotNull
    public final ImageView getLineImageView() {
        ImageView lineImageView = this.lineImageView;
        if (this.lineImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineImageView");
        }

        return lineImageView;
    }

    public final void setLineImageView(@NotNull ImageView lineImageView) {
        Intrinsics.checkParameterIsNotNull(lineImageView, "<set-?>");
        this.lineImageView = lineImageView;
    }

    @NotNull
    public final FancyTextView getPriceFancyTextView() {
        FancyTextView priceFancyTextView = this.priceFancyTextView;
        if (this.priceFancyTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("priceFancyTextView");
        }

        return priceFancyTextView;
    }

    public final void setPriceFancyTextView(@NotNull FancyTextView priceFancyTextView) {
        Intrinsics.checkParameterIsNotNull(priceFancyTextView, "<set-?>");
        this.priceFancyTextView = priceFancyTextView;
    }

    @NotNull
    public final TextView getPassengerShareTextView() {
        TextView passengerShareTextView = this.passengerShareTextView;
        if (this.passengerShareTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passengerShareTextView");
        }

        return passengerShareTextView;
    }

    public final void setPassengerShareTextView(@NotNull TextView passengerShareTextView) {
        Intrinsics.checkParameterIsNotNull(passengerShareTextView, "<set-?>");
        this.passengerShareTextView = passengerShareTextView;
    }
}
