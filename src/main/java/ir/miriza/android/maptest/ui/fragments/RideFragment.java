/*
 * Runs the passenger ride screen: a Google map, an address bar, a trip info widget and a set of
 * dialogs. The injected RidePresenter drives the screen through the RideView callbacks, and the
 * fragment passes camera moves, touches, clicks, permission results and activity results back to
 * it. updateUI stores an integer trip state that gates most behavior: states 1 and 2 pick the
 * origin and destination, 5 reports a cancellation, 6 to 8 follow the driver and the trip, and
 * higher states close the ride. Map markers are kept in namedMarkers, driverMarkers and
 * middleDestMarkers, so each state change can remove or redraw them. Tutorials are queued on a
 * handler and counted in pendingTutorialCount, and a dialog raised while a tutorial runs is parked
 * in pendingDialog. onAttach must inject dependencies and build the location provider and call
 * module before onCreateView uses them.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.logging.Logger;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.tapstream.sdk.Event;
import com.tapstream.sdk.Tapstream;

import effects.blur.core.BlurOverlay;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.DaggerRideComponent;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.di.module.AppModule;
import ir.miriza.android.maptest.di.module.OriginInfoModule;
import ir.miriza.android.maptest.exception.TutorialException;
import ir.miriza.android.maptest.infra.InfraProvider;
import ir.miriza.android.maptest.infra.ui.CallHost;
import ir.miriza.android.maptest.infra.ui.CallModule;
import ir.miriza.android.maptest.infra.ui.Tap30AnonymousCallModule;
import ir.miriza.android.maptest.models.config.MapConfig;
import ir.miriza.android.maptest.models.entities.CreditAlertInfo;
import ir.miriza.android.maptest.models.entities.CustomAlertInfo;
import ir.miriza.android.maptest.models.entities.Driver;
import ir.miriza.android.maptest.models.entities.MapRegion;
import ir.miriza.android.maptest.models.entities.PaymentMethod;
import ir.miriza.android.maptest.models.entities.TapLatLng;
import ir.miriza.android.maptest.models.entities.Trip;
import ir.miriza.android.maptest.models.entities.TutorialEntry;
import ir.miriza.android.maptest.models.entities.Voucher;
import ir.miriza.android.maptest.models.http.DestinationInfoResult;
import ir.miriza.android.maptest.models.http.InitAppDataResult;
import ir.miriza.android.maptest.models.http.OriginInfoParam;
import ir.miriza.android.maptest.models.http.OriginInfoResult;
import ir.miriza.android.maptest.models.http.TripSubmitResult;
import ir.miriza.android.maptest.models.http.UpdateWaitTimeResponse;
import ir.miriza.android.maptest.mvp.presenter.CallContract;
import ir.miriza.android.maptest.mvp.presenter.MiddleDestination;
import ir.miriza.android.maptest.mvp.presenter.RidePresenter;
import ir.miriza.android.maptest.mvp.view.RideView;
import ir.miriza.android.maptest.services.TripUpdaterService;
import ir.miriza.android.maptest.ui.activities.AddressShowcaseActivity;
import ir.miriza.android.maptest.ui.activities.CreditActivity;
import ir.miriza.android.maptest.ui.activities.EditDestActivity;
import ir.miriza.android.maptest.ui.activities.FindingDriverActivity;
import ir.miriza.android.maptest.ui.activities.MainActivity;
import ir.miriza.android.maptest.ui.activities.RateTripActivity;
import ir.miriza.android.maptest.ui.activities.RedeemActivity;
import ir.miriza.android.maptest.ui.activities.ReferralsActivity;
import ir.miriza.android.maptest.ui.activities.ShareRideActivity;
import ir.miriza.android.maptest.ui.dialogs.MessageDialogs;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.ui.tutorial.TutorialStepsProvider;
import ir.miriza.android.maptest.util.BackHandler;
import ir.miriza.android.maptest.util.BitmapUtils;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.NumberFormatUtils;
import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.PriceFormatter;
import ir.miriza.android.maptest.util.SessionManager;
import ir.miriza.android.maptest.util.SoundPlayer;
import ir.miriza.android.maptest.util.ValidationUtils;
import ir.miriza.android.maptest.widgets.TouchWrapperView;
import ir.miriza.android.maptest.widgets.TripInfoLayout;
import ir.miriza.android.maptest.widgets.TripInfoWidget;
import ir.miriza.android.maptest.widgets.addressbar.AddDestinationButton;
import ir.miriza.android.maptest.widgets.addressbar.AddressBarLayout;
import ir.miriza.android.maptest.widgets.addressbar.EditDestinationButton;
import ir.miriza.android.maptest.widgets.overlay.Overlay;
import ir.miriza.android.maptest.widgets.searchbox.SearchBoxItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.togglebutton.ToggleButton;
import taxi.tap30.ui.animation.AnimationListeners;
import taxi.tap30.ui.tutorial.Tutorial;

/**
 * Map camera, load and ready callbacks come in through the Google Maps interfaces listed here.
 * RideView is the channel the presenter uses to push UI changes, and the widget and address bar
 * interfaces route their user actions back through this fragment.
 */
public class RideFragment extends BaseFragment implements
        GoogleMap.CancelableCallback,
        GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMapLoadedCallback, OnMapReadyCallback,

        RideView,
        BackHandler, CallHost,
        TouchWrapperView.TouchListener, TripInfoWidget.TripInfoWidgetListener,
        AddressBarLayout.AddressBarParent {
    private static final String TAG = "RideFragment";

    /**
     * Request codes shared by startActivityForResult, requestPermissions and the matching result
     * handlers. onActivityResult and onRequestPermissionsResult switch on these values, so each
     * one must stay distinct.
     */
    private static final int REQUEST_FIND_DRIVER = 12;
    private static final int REQUEST_SHOW_AUTOCOMPLETE = 13;
    /**
     * Shares the autocomplete branch of onActivityResult with REQUEST_SHOW_AUTOCOMPLETE, but that
     * branch zooms to 14 for this code and keeps the current zoom for the other.
     */
    final static int REQUEST_SHOW_AUTOCOMPLETE_EXPANDED = 14;
    private static final int MY_LOCATION_DIALOG_REQUEST_CODE = 15;
    private static final int REQUEST_ENABLE_GPS = 16;
    private static final int REQUEST_RATE_DRIVER = 17;
    private static final int REQUEST_REDEEM_CONCESSION = 18;
    private static final int REQUEST_SHOW_EDIT_DEST = 19;
    private static final int REQUEST_LOCATION_SERVICES = 20;
    /**
     * Handled in both onActivityResult and onRequestPermissionsResult, and both paths end in
     * presenter.onSmsPermissionHandled.
     */
    private static final int REQUEST_PHONE_STATE_TO_SOS = 22;
    private static final int REQUEST_PHONE_STATE_FOR_CALL = 23;

    /**
     * Stores the config before applying it, because applyTrafficEnabled reads mapConfig. If the
     * map is not ready yet, the traffic layer is left untouched.
     */
    @Override
    public void onMapConfigLoaded(final MapConfig mapConfig) {
        this.mapConfig = mapConfig;
        applyTrafficEnabled();
    }

    /**
     * Does nothing while googleMap is unset. Otherwise it turns the traffic layer on or off to
     * match the last loaded MapConfig.
     */
    private void applyTrafficEnabled() {
        if (ValidationUtils.isValid(googleMap))
            googleMap.setTrafficEnabled(mapConfig.isShowTrafficData());
    }

    @Bind(R.id.fragment_ride__addressbar)
    AddressBarLayout mAddressBarLayout;
    @Bind(R.id.map_fragment_mv)
    MapView mMapView;
    /**
     * Null until onMapReady assigns it. Some methods check for null first, and others, such as
     * onSubmitTripClicked and onCardAction, assume the map is ready.
     */
    GoogleMap googleMap;
    /**
     * Camera target that animateMiddleDestination moves the map to. While it is set,
     * onCameraChange skips camera events that land exactly on it, and onSubmitTripClicked shakes
     * the pin instead of submitting. onDestinationLoadFinished clears it, and so does any camera
     * event elsewhere.
     */
    LatLng submitCameraTarget = null;
    @Bind(R.id.pin_container)
    LinearLayout mPinContainer;
    @Bind(R.id.drivers_count_tv)
    TextView mDriversCountTV;
    @Bind(R.id.taxis_tv)
    TextView mTaxisTV;
    @Bind(R.id.pin_progressbar)
    MaterialProgressBar mPinProgressBar;
    @Bind(R.id.origin_taxi_info_container)
    LinearLayout mTaxisInfoContainer;
    @Bind(R.id.request_drive_btn)
    View setDestinationBtn;
    @Bind(R.id.my_location_btn_1)
    View myLocationBtn;
    @Bind(R.id.trip_info_widget__loc_load)
    View locLoadingView;
    @Bind(R.id.fragment_ride__touch_interceptor)
    View mTouchInterceptor;
    @Bind(R.id.fragment_ride__blur_view)
    ImageView blurView;
    @Bind(R.id.fragment_ride__touch_wrapper)
    TouchWrapperView mMapTouchWrapper;
    @Bind(R.id.dashboard_promo_code_btn)
    Button mPromoCodeBtn;
    @Bind(R.id.fragment_ride__fh)
    View fragmentHolder;
    @Bind(R.id.eta_tv)
    TextView mEtaTV;
    @Bind(R.id.eta_container)
    View mETAContainer;
    @Bind(R.id.address_container)
    View mAddressContainer;
    @Bind(R.id.dest_pin_indicator)
    View mDestPinIndicatorView;
    @Bind(R.id.view_trip_info__toggle)
    View mCreditToggle;
    @Bind(R.id.overlay_credit_amount_container)
    View mCreditContainer;
    @Bind(R.id.set_origin_btn)
    View setOriginBtn;
    @Bind(R.id.dashboard_root_layout)
    CoordinatorLayout mRootLayout;
    @Bind(R.id.trip_info)
    TripInfoWidget mTripInfoWidget;
    @Bind(R.id.view_addressbar_layout__fab)
    AddDestinationButton mAddDestinationBtn;
    @Bind(R.id.view_addressbar_layout_edit_fab)
    EditDestinationButton mEditDestinationBtn;
    @Bind(R.id.view_trip_info__toggle__label)
    View toggleBtnLabel;
    @Bind(R.id.view_trip_info__toggle__loading)
    View toggleBtnLoading;
    /**
     * Format string that receives the ETA integer in showSourceMarkerWithEta.
     */
    @BindString(R.string.eta_minutes)
    String etaFormatString;
    @Inject
    @Named("IranSans")
    Typeface iranSansTypeface;
    /**
     * Pending values are held here when setPendingTrip or showOptionalUpdate is called before
     * injection. onViewCreated replays them once the view exists.
     */
    private String pendingTripId;
    private long pendingTripTime;
    private String pendingUpdateTitle;
    private String pendingUpdateMessage;
    /**
     * Origin target that onOriginConfirmClicked zooms to. The first camera event landing exactly
     * there is consumed without telling the presenter. Entering state 1 also clears it.
     */
    private LatLng ignoredCameraTarget = null;
    @Inject
    TutorialStepsProvider tutorialStepsProvider;
    private boolean isPendingLocationUpdate = false;
    private boolean shouldRecenter = true;
    private Polygon regionPolygon;
    private Polyline routePolyline = null;
    /**
     * drivers keeps the last loaded nearby drivers, so showDriverMarkers can redraw them when
     * state 1 returns. driverMarkers holds the car markers currently drawn for them.
     */
    final ArrayList<Marker> driverMarkers = new ArrayList<>();
    final ArrayList<Driver> drivers = new ArrayList<>();
    /**
     * Keyed by "source_marker", "destination_marker" and "driver_marker". Each show method removes
     * the old marker for its key before adding a new one, so the map holds at most one marker per
     * key.
     */
    final Map<String, Marker> namedMarkers = new HashMap<>();
    /**
     * Makes presenter.onTripStateEntered fire only the first time updateUI sees state 6, 7 or 8
     * during this fragment's life. Nothing in this class sets it back to true.
     */
    private boolean initialTripStateFlag = true;
    /**
     * Last value passed to updateUI, 0 before the first call. It is compared against 1, 2, 5, 6, 8
     * and ranges such as <= 2 and > 8 throughout the class.
     */
    int tripState;
    private boolean mapReady = false;
    private boolean isDisplayPending = false;
    /**
     * Mirrors the last value given to setLocationLoading.
     */
    boolean isLocationLoading = false;

    @Inject
    RidePresenter presenter;
    /**
     * Stops the cancellation alert and its sound from repeating while state 5 is delivered again.
     * clearCancellationAlert resets it when the user acknowledges the dialog.
     */
    boolean cancellationAlertShown = false;
    /**
     * onTouch posts the two runnables below, built once from method references.
     * removeCallbacksAndMessages(null) can then cancel whichever one is pending before posting the
     * next.
     */
    private Handler touchHandler;
    private boolean isTouchHeld = false;
    private Runnable touchDownRunnable = this::onTouchHeldDelayed;
    private Runnable touchUpRunnable = this::onTouchReleaseDelayed;
    /**
     * Set to false while a held touch keeps the address bar compact. While false,
     * animateElementsIn does not bring the trip info back and updateUI does not show the
     * add-destination button. showElements sets it back to true.
     */
    private boolean areElementsEnabled = true;
    private Handler tutorialHandler;
    private Handler expandHandler;
    /**
     * The running tutorial, if any, with its type string in currentTutorial.
     * TutorialCompletionListener clears both, and startTutorial refuses to queue another while
     * activeTutorial is set.
     */
    private Tutorial activeTutorial = null;
    private String currentTutorial;
    private int pendingTutorialCount = 0;
    /**
     * Set when showOnBoardTutorial dismisses a visible low credit dialog to make room.
     * TutorialCompletionListener then rebuilds the dialog from pendingDialogBuilder and resets the
     * flag.
     */
    private boolean isOnBoardTutorialPending = false;
    private boolean onBoardCompleted = false;
    private MaterialDialog customAlertDialog;
    private LocationProvider locationProvider;
    /**
     * Builder of the most recent low credit dialog. It is kept even when that dialog was shown at
     * once, so the completion listener can rebuild the latest content.
     */
    private MaterialDialog.Builder pendingDialogBuilder = null;

    private FragmentListener host;
    private MaterialDialog lowCreditDialog;
    /**
     * Holds a low credit or custom alert dialog built while a tutorial was active. A later dialog
     * replaces an earlier unshown one. It is shown only when an onBoard tutorial finishes in state
     * 8.
     */
    private MaterialDialog pendingDialog = null;
    boolean isAddressBarBlurred = false;
    private MapConfig mapConfig;
    /**
     * Stays true from showAddressBar until the blur listener or the one second fallback clears it.
     * Every unExpandAddressBar call is ignored while it is set, forced ones included.
     */
    private boolean isUnExpandLocked = false;

    /**
     * The waiting time controller on screen, or null. dismissWaitingTime clears it only when
     * handed this same instance.
     */
    private MainActivity.WaitingTimeController waitingTimeDialog;
    /**
     * Hidden on every camera event reported to the presenter, if it is showing.
     */
    private Overlay.Controller activeOverlay;
    private List<Marker> middleDestMarkers = new ArrayList<>();
    boolean hasPendingCameraUpdate = false;
    /**
     * True between onDestinationsSaving and onDestinationsSaved.
     */
    private boolean isWaitTimeUpdating = false;
    private final boolean isEnabled;

    /**
     * Created and registered in onAttach, given to the trip info widget in onCreateView, and sent
     * the call permission results.
     */
    Tap30AnonymousCallModule callModule;
    /**
     * Set in onAttach only when the context is an Activity. It is used for ringtones, the
     * vibrator, SOS dialogs and toasts, and as the fallback context in buildAndShowTutorial.
     */
    Activity attachedActivity;

    public RideFragment() {
        this.isEnabled = true;
    }

    /**
     * The injected presenter also acts as the CallContract that CallHost needs.
     */
    @Override
    public CallContract getRidePresenter() {
        return getPresenter();
    }


    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * One instance is attached to each shown tutorial and remembers its type for
     * presenter.onTutorialFinished. It clears activeTutorial and currentTutorial, so startTutorial
     * can accept the next request.
     */
    private class TutorialCompletionListener extends Tutorial.TutorialListener {
        private String tutorialType;

        public TutorialCompletionListener(String tutorialType) {
            this.tutorialType = tutorialType;
        }

        /**
         * When the tutorial ended without the user, the menu opens if the presenter says this was
         * the last tutorial. onBoardCompleted becomes true only when the user ends onBoard, which
         * stops showOnBoardTutorial from repeating until state 1 resets the flag.
         */
        @Override
        public void onFinished(final Tutorial tutorial, boolean fromUser) {
            // Balances the increment that startTutorial made when this tutorial was queued.
            pendingTutorialCount--;
            activeTutorial = null;
            currentTutorial = null;
            presenter.onTutorialFinished(tutorialType, fromUser);
            if (!fromUser && presenter.isLastTutorial(tutorialType))
                host.openMenu();
            // A parked dialog is released only after an onBoard tutorial and only while still in
            // state 8. Otherwise it stays parked.
            if ("onBoard".equals(tutorialType) && ValidationUtils.isValid(pendingDialog))
                if (tripState == 8) {
                    pendingDialog.show();
                    pendingDialog = null;
                }
            if ("onBoard".equals(tutorialType) && fromUser) {
                onBoardCompleted = true;
            }
            // the low credit dialog hidden for the on-board tutorial is shown again
            if (isOnBoardTutorialPending) {
                lowCreditDialog = pendingDialogBuilder.c();
                isOnBoardTutorialPending = false;
            }
        }
    }

    /**
     * Either the fine or the coarse grant is enough. onMapReady turns on the map's own location
     * layer only when this returns true.
     */
    public boolean hasLocationPermission() {
        int fineLocation = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        return fineLocation == PackageManager.PERMISSION_GRANTED ||
                coarseLocation == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Finishing the tutorial calls TutorialCompletionListener.onFinished with the same fromUser
     * value. Nothing happens when no tutorial is active.
     */
    @Override
    public void endTutorial(final boolean fromUser) {
        if (ValidationUtils.isValid(activeTutorial))
            activeTutorial.finish(fromUser);
    }

    /**
     * The side-to-method mapping depends on TripInfoLayout.leftSideToggle. With it true, LEFT
     * sends "CREDIT" and RIGHT sends "CASH", and with it false the two are swapped. Any other side
     * sends nothing.
     */
    @Override
    public void onToggle(final ToggleButton.ToggleSide s) {
        if (s == ToggleButton.ToggleSide.LEFT) {
            presenter.setPaymentMethod(TripInfoLayout.leftSideToggle ?
                    "CREDIT"
                    : "CASH");
        } else if (s == ToggleButton.ToggleSide.RIGHT) {
            presenter.setPaymentMethod(TripInfoLayout.leftSideToggle ?
                    "CASH"
                    : "CREDIT");
        }
    }

    /**
     * Pushes the presenter's current low credit flag to the widget, then refreshes the voucher or
     * trip price text.
     */
    @Override
    public void checkLowCredit() {
        Logger.debug("checkLowCredit: called with iCreditLow=%b", presenter.isCreditLow());
        mTripInfoWidget.setCreditLowAlert(presenter.isCreditLow());
        refreshPriceInfo();
    }

    /**
     * The sound is turned off when a low credit dialog is already up, so replacing it does not
     * alert twice. The old dialog is dismissed before the new content is shown.
     */
    @Override
    public void showCreditInsufficientDialog(final CreditAlertInfo info, boolean playsound) {
        Logger.debug("showCreditInsufficientDialog: called with playSound: %b", playsound);
        if (ValidationUtils.isValid(lowCreditDialog))
            playsound = false;
        dismissLowCreditDialog();
        showLowCreditDialog(PriceFormatter.formatCreditAlert(getActivity(), info), playsound);
    }

    /**
     * Content joins text and bigText, each followed by a newline when valid. For example, text "A"
     * and bigText "B" give "A\nB\n", and two invalid parts give "". The sound is turned off when a
     * custom alert is already showing.
     */
    @Override
    public void showCustomAlertDialog(final CustomAlertInfo info, boolean playSound) {
        Log.d(TAG, "showCustomAlertDialog() called with: info = [" + info + "], playSound = [" + playSound + "]");
        if (ValidationUtils.isValid(customAlertDialog))
            playSound = false;
        dismissCustomAlertDialog();
        showCustomAlert(info.title, (ValidationUtils.isValid(info.text) ? info.text + "\n" : "") +
                (ValidationUtils.isValid(info.bigText) ? info.bigText + "\n" : ""), info.actionText, info.actionLink, playSound);
    }

    /**
     * Setting the field to null after dismissal lets later isValid checks treat the dialog as
     * gone.
     */
    private void dismissLowCreditDialog() {
        if (ValidationUtils.isValid(lowCreditDialog)) {
            lowCreditDialog.dismiss();
            lowCreditDialog = null;
        }
    }

    private void dismissCustomAlertDialog() {
        if (ValidationUtils.isValid(customAlertDialog)) {
            customAlertDialog.dismiss();
            customAlertDialog = null;
        }
    }

    /**
     * The amount goes through PriceFormatter as a string, then into the low credit resource
     * format. Unlike showCreditInsufficientDialog, an already open low credit dialog is not
     * dismissed first.
     */
    @Override
    public void showLowCreditAlert(int creditAmount, final boolean playSound) {
        showLowCreditDialog(String.format(getString(R.string.dialog_low_credit__content),
                PriceFormatter.format("" + creditAmount)), playSound);
    }

    /**
     * Runs from both the negative button and the dismiss handler, so the field is cleared however
     * the dialog closes.
     */
    final void clearLowCreditDialog() {
        lowCreditDialog = null;
    }

    /**
     * The sound plays before the dialog is built, even when the dialog is only parked. Button
     * actions go through the static runners, which ignore the dialog arguments. An expanded
     * address bar is collapsed by force, which skips the unsaved-changes prompt but still respects
     * the expand lock.
     */
    private void showLowCreditDialog(String content, boolean playSound) {
        Runnable onDismiss = this::clearLowCreditDialog;
        Runnable onOpenCredit = this::openCreditFromDialog;
        if (playSound)
            SoundPlayer.playAlert(getActivity().getApplicationContext());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .a(R.string.dialog_low_credit__title)
                .b(content)
                .d(R.string.dialog_low_credit__posbtn)
                .f(R.string.dialog_low_credit__neutbtn)
                .a((dialog, which) -> runOnPositive(onOpenCredit, dialog, which))
                .b((dialog, which) -> runOnNegative(onDismiss, dialog, which))
                .a(dialog -> runOnDismiss(onDismiss, dialog))
                .a(true)
                .b(false);
        // while a tutorial is showing, the dialog is only built and shown later
        if (!ValidationUtils.isValid(activeTutorial))
            lowCreditDialog = builder.c();
        else
            pendingDialog = builder.b();
        // Assigned on every call, shown or parked, so a rebuild after the onBoard tutorial uses
        // the latest content.
        pendingDialogBuilder = builder;
        if (isAddressBarExpanded())
            unExpandAddressBar(true);
    }

    /**
     * Clears the field before opening the credit screen, so this dialog no longer counts as
     * showing.
     */
    final void openCreditFromDialog() {
        lowCreditDialog = null;
        CreditActivity.launch(getActivity());
    }

    /**
     * These static runners drop the dialog and action arguments and just run the Runnable, so
     * several lambdas can share one action.
     */
    static void runOnPositive(Runnable runnable, MaterialDialog dialog, DialogAction which) {
        runnable.run();
    }

    static void runOnNegative(Runnable runnable, MaterialDialog dialog, DialogAction which) {
        runnable.run();
    }

    private static void runOnDismiss(Runnable runnable, DialogInterface dialog) {
        runnable.run();
    }

    /**
     * An invalid actionText falls back to the default action label. The action opens actionLink,
     * and the dismiss handler clears customAlertDialog. Parking and collapsing follow the same
     * rules as showLowCreditDialog, except that no builder is kept for a rebuild.
     */
    private void showCustomAlert(String title, String content, String actionText, String actionLink,
                                 boolean playSound) {
        Runnable action = () -> openActionLink(actionLink);
        if (playSound)
            SoundPlayer.playAlert(getActivity().getApplicationContext());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .a(title)
                .b(content)
                .c(!ValidationUtils.isValid(actionText)
                        ? getString(R.string.custom_dialog__default_action) : actionText)
                .a((dialog, which) -> runOnCustomAction(action, dialog, which))
                .a(this::onCustomAlertDismissed)
                .a(true)
                .b(false);
        if (!ValidationUtils.isValid(activeTutorial))
            customAlertDialog = builder.c();
        else
            pendingDialog = builder.b();
        if (isAddressBarExpanded())
            unExpandAddressBar(true);
    }

    /**
     * Clears the field first. An invalid link then does nothing more, and a valid one is opened
     * with an ACTION_VIEW intent.
     */
    private void openActionLink(String link) {
        customAlertDialog = null;
        if (ValidationUtils.isValid(link)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        }
    }

    static void runOnCustomAction(Runnable runnable, MaterialDialog dialog, DialogAction which) {
        runnable.run();
    }

    private void onCustomAlertDismissed(DialogInterface dialog) {
        customAlertDialog = null;
    }


    /**
     * Casts the host to MainActivity, so this fragment expects to live inside that activity.
     */
    @Override
    public void setLoading(boolean b) {
        ((MainActivity) getActivity()).setLoading(b);
    }

    @Override
    public void showLoadingDialog() {
        ProgressDialogs.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Back presses are handled in priority order: collapse the address bar, then close the waiting
     * time dialog, then let the presenter decide. The first two return true even when
     * unExpandAddressBar only shows the discard prompt or is blocked by the expand lock.
     */
    @Override
    public boolean onActivityBackPressed() {
        Logger.debug("onActivityBackPressed: #FIX01 #FIX10 called.");
        if (isAddressBarExpanded()) {
            unExpandAddressBar(false);
            return true;
        } else {
            if (ValidationUtils.isValid(waitingTimeDialog)) {
                dismissWaitingTime(waitingTimeDialog);
                return true;
            }
            return presenter.onBackPressed();
        }
    }

    public void requestPresenterCancel() {
        presenter.resetTrip();
    }

    @Override
    public void clearTripInfo() {
        mTripInfoWidget.setPreferredPaymentMethod();
        mTripInfoWidget.resetTripCost();
        mTripInfoWidget.setDiscountCodeText();
    }

    /**
     * Runs when the cancellation message dialog is acknowledged. It allows a future cancellation
     * alert and reports the acknowledgement to the presenter.
     */
    final void clearCancellationAlert() {
        cancellationAlertShown = false;
        presenter.acknowledgeCancellation(true);
    }

    /**
     * Applies a trip state change in a fixed order. State 5 only raises the cancellation alert and
     * skips everything else. Other states notify the host and address bar, reset or redraw markers
     * and payment, switch the widget mode, end tutorials that don't belong, and refresh trip
     * details for states 6 to 8.
     */
    @Override
    public void updateUI(final int newState) {
        Logger.debug("updateUI: called with %d", newState);

        // Must run before tripState is overwritten. It detects the move from state 1 to state 2
        // and resets the destination card text.
        if (tripState == 1 && newState == 2)
            resetDestinationCard();
        tripState = newState;
        // A repeated state 5 does nothing until clearCancellationAlert runs. If the trip has no
        // passengerCancellationMessage, no alert is raised at all.
        if (newState == 5
                && !cancellationAlertShown) {
            if (SessionManager.getInstance().getTrip().passengerCancellationMessage != null) {
                cancellationAlertShown = true;
                try {
                    // The sound is a raw resource addressed by package name and a numeric id. Any
                    // failure in the ringtone or vibrator is printed and dropped, so the dialog
                    // still appears. The pattern {0, 500} with -1 buzzes for 500 ms at once,
                    // without repeating.
                    Uri notification = Uri.parse(
                            "android.resource://" + attachedActivity.getPackageName() + "/2131230723");
                    Ringtone r = RingtoneManager.getRingtone(getContext(), notification);
                    r.play();
                    ((Vibrator) attachedActivity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 500}, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MessageDialogs.show(getChildFragmentManager(),
                        true, SessionManager.getInstance().getTrip().passengerCancellationMessage,
                        "", true, this::clearCancellationAlert);
            }
        } else if (newState != 5) {
            host.setTitle(ImageLoader.getStepTitle(newState));
            host.onStepChanged(newState);
            mAddressBarLayout.onStepChanged(newState);
            // Entering state 1 resets the picking screen. It clears the stored payment preference
            // and the presenter's payment, resets the widget texts and waiting time, redraws
            // nearby drivers and asks the presenter for a fresh origin.
            if (newState == 1) {
                if (isAddressBarExpanded())
                    unExpandAddressBar(true);
                onBoardCompleted = false;
                ignoredCameraTarget = null;
                PreferenceHelper.remove("key_preferred_payment_method");
                presenter.resetPayment();
                mTripInfoWidget.setDiscountCodeText();
                mTripInfoWidget.resetTripCost();
                mTripInfoWidget.setPreferredPaymentMethod();
                showWaitingTimeDefault();
                showDriverMarkers();
                presenter.refreshOrigin();
                mTripInfoWidget.resetTripCost();
            } else {
                // Every state other than 1 removes the nearby driver markers.
                removeDriverMarkers();
            }
            // State 2 repeats the payment reset for the destination step. Every other state
            // removes the destination region polygon.
            if (newState == 2) {
                mTripInfoWidget.setDiscountCodeText();
                mTripInfoWidget.resetTripCost();
                mTripInfoWidget.setPreferredPaymentMethod();
                presenter.resetPayment();
                PreferenceHelper.remove("key_preferred_payment_method");
            } else {
                Logger.debug("updateUI: calling remove regions X@%d", System.currentTimeMillis());
                removeRegionPolygon();
            }

            if (newState == 1
                    || newState == 2) {
                PreferenceHelper.remove("key_last_rated_index");
            }
            if (newState == 2) {
                shouldRecenter = true;
            }
            // Each binding call below is given a condition on newState. For example, with newState
            // 2, the pin container and destination indicator conditions are true, and the taxis
            // info condition is false.
            com.jakewharton.rxbinding.a.a_2.b(mTaxisInfoContainer).call(newState == 1);
            com.jakewharton.rxbinding.a.a_2.b(mPinProgressBar).call(false);
            com.jakewharton.rxbinding.a.a_2.b(mAddressContainer).call(newState != 0);
            com.jakewharton.rxbinding.a.a_2.b(mPinContainer).call(newState == 1 || newState == 2);
            com.jakewharton.rxbinding.a.a_2.b(mDestPinIndicatorView).call(newState == 2);
            com.jakewharton.rxbinding.a.a_2.b(mAddDestinationBtn).call(newState == 2 && areElementsEnabled);

            // State 6 and above shows the driver info and the edit destination button. States 2 to
            // 4 show trip info, and state 1 restores the initial widget and hides the edit button.
            // State 0 and state 5 change neither.
            if (newState >= 6) {
                mEditDestinationBtn.setVisibility(View.VISIBLE);
                Logger.debug("updateUI: calling set driver info mode");
                mTripInfoWidget.setDriverInfoMode();
            } else if (newState == 3 || newState == 2 || newState == 4) {
                mTripInfoWidget.setTripInfoMode();
            } else if (newState == 1) {
                mTripInfoWidget.setToInitialState();
                mEditDestinationBtn.setVisibility(View.GONE);
            }
            // Below state 3 there is no assigned trip yet, so source, destination and driver
            // markers are all removed.
            if (newState < 3) {
                removeDestinationMarker();
                removeSourceMarker();
                removeDriverMarker();
            }

            // a running tutorial survives only in the state it was made for
            if (ValidationUtils.isValid(activeTutorial))
                if (("setOrigin".equals(currentTutorial) && newState == 1)
                        || ("setDestination".equals(currentTutorial) && newState == 2)
                        || ("onBoard".equals(currentTutorial) && newState == 8)
                        || ("waitingForDriver".equals(currentTutorial) && newState == 6)) {
                    Logger.debug("updateUI: allowing existing tutorial at state: %d and tutorial: %s", newState, currentTutorial);
                    ValidationUtils.noOp();
                } else {
                    Logger.warn("updateUI: force end tutorial %s @ state %d", currentTutorial, newState);
                    endTutorial(false);
                }
            // States 6 to 8 refresh driver name, plate, price, the driver marker and the waiting
            // time text. Other states hide the driver marker but keep its namedMarkers entry.
            if (newState == 6
                    || newState == 7
                    || newState == 8) {
                if (initialTripStateFlag) presenter.onTripStateEntered();
                initialTripStateFlag = false;
                refreshTripDetails();
                refreshPriceInfo();
                updateDriverMarker();
                updateWaitingTime();
            } else {
                hideDriverMarker();
            }
            // The route line drawn at step 9 survives only in states 0 and 9.
            if (newState != 0 && newState != 9 && routePolyline != null) {
                routePolyline.remove();
            }

            // A low credit dialog is kept only from state 6 on. A waiting time dialog is closed
            // after state 8.
            if (newState < 6) {
                dismissLowCreditDialog();
            }
            if (newState > 8 && waitingTimeDialog != null) {
                dismissWaitingTime(waitingTimeDialog);
            }
        }
    }

    /**
     * Branches on presenter.appStep, not on tripState. When isSyncThread is true, the sounds,
     * sticker registration, route drawing and rating launch are all skipped, and only the markers
     * and camera are updated.
     */
    @Override
    public void onTripUpdated(Trip trip, boolean isSyncThread) {
        mAddressBarLayout.onTripChanged(trip);
        mTripInfoWidget.setTripCost(trip.passengerShare);
        // Step 3 centers on the origin at zoom 16 and opens the finding-driver screen 500 ms
        // later.
        if (presenter.appStep == 3) {
            showSourceMarker(SessionManager.getInstance().getTrip().origin);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(trip.origin.getAsLatLng(), 16));
            new Handler().postDelayed(this::openFindingDriver, 500);
        } else if (presenter.appStep == 6) {
            if (!isSyncThread) {
                try {
                    Uri notification = Uri.parse(
                            "android.resource://" + attachedActivity.getPackageName() + "/2131230737");
                    Ringtone r = RingtoneManager.getRingtone(getContext(), notification);
                    r.play();
                    ((Vibrator) attachedActivity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 500}, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (presenter.isCreditLow())
                    mTripInfoWidget.resetTripInfoLayout();
                InfraProvider.getInstance().getStickerManager().register(this);
            }
            showSourceMarkerWithEta(SessionManager.getInstance().getTrip().origin, trip.eta);
        } else if (presenter.appStep == 7) {
            if (!isSyncThread) {
                InfraProvider.getInstance().getStickerManager().unregister(this);
            }
        } else if (presenter.appStep == 8) {
            if (!isSyncThread) {
                InfraProvider.getInstance().getStickerManager().register(this);
            }
            removeSourceMarker();
            showDestinationMarker(trip.destination);
        } else if (presenter.appStep == 9) {
            // Step 9 records that a trip was started even on sync updates. The rating screen opens
            // only when this ride id differs from the last rated one.
            PreferenceHelper.putBoolean("key_trip_initiated", true);
            if (!isSyncThread) {
                if (SessionManager.getInstance().getTrip().destination != null) {
                    InfraProvider.getInstance().getStickerManager().register(this);
                    showDestinationMarker(SessionManager.getInstance().getTrip().destination);
                }
                showSourceMarker(SessionManager.getInstance().getTrip().origin);
                // display the trip route polyline
                PolylineOptions polylineOptions = new PolylineOptions().width(5).color(Color.BLUE).geodesic(true);
                final ArrayList<LatLng> path = SessionManager.getInstance().getTrip().getPath();
                // A missing or empty path draws nothing and leaves routePolyline unchanged.
                if (path != null && path.size() > 0) {
                    for (int i = 0; i < path.size(); i++) {
                        polylineOptions.add(path.get(i));
                    }
                    routePolyline = googleMap.addPolyline(polylineOptions);
                }
                stopTripService();
                if (PreferenceHelper.getLong("KEY_LAST_RATED_RIDE_ID", 0L) != SessionManager.getInstance().getRideId()) {
                    RateTripActivity.startForResult(getActivity(), this, REQUEST_RATE_DRIVER);
                }
            }
        } else {
            showSourceMarker(trip.origin);
            if (trip.destination != null)
                showDestinationMarker(trip.destination);
        }
    }

    final void openFindingDriver() {
        FindingDriverActivity.startForResult(this, getActivity(), REQUEST_FIND_DRIVER);
    }

    /**
     * With first (35.0, 51.0) and second (35.2, 51.3), the mirrored point is (34.8, 50.7), and the
     * bounds are centered on first. The bounds are fitted into the screen width minus 106 px and a
     * height that leaves out the overlaid UI, with no extra padding.
     */
    private void fitBoundsToCamera(LatLng first, LatLng second) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(first);
        builder.include(second);
        // the second point mirrored around the first keeps the first one centered
        builder.include(new LatLng(first.latitude * 2.0 - second.latitude, first.longitude * 2.0 - second.longitude));
        // Adds the address bar's effective height, the driver info height, two values from a
        // helper and 58 px, then takes that total from the map height to get the free area.
        int occupiedHeight = mAddressBarLayout.getEffectiveHeight() + mTripInfoWidget.getDriverInfoHeight()
                + com.mikepenz.materialize.c.b_2.c(getActivity()) + com.mikepenz.materialize.c.b_2.b(getActivity()) + 58;
        animateCameraUpdate(CameraUpdateFactory.newLatLngBounds(builder.build(),
                getResources().getDisplayMetrics().widthPixels - 106, mMapView.getHeight() - occupiedHeight, 0));
    }

    /**
     * Step 6 centers on the pickup point with the driver in view. Step 8 uses destination and
     * driver only when both are known, and step 9 uses destination and origin when a destination
     * exists. Other steps leave the camera alone.
     */
    public void fitCameraForState() {
        switch (presenter.appStep) {
            case 6:
                fitBoundsToCamera(SessionManager.getInstance().getTrip().origin.getAsLatLng(),
                        SessionManager.getInstance().getTrip().driver.location.getAsLatLng());
                break;
            case 8: {
                TapLatLng destination = SessionManager.getInstance().getTrip().destination;
                TapLatLng location = SessionManager.getInstance().getTrip().driver.location;
                if (destination != null && location != null) {
                    fitBoundsToCamera(destination.getAsLatLng(), location.getAsLatLng());
                }
                break;
            }
            case 9:
                if (SessionManager.getInstance().getTrip().destination != null)
                    fitBoundsToCamera(SessionManager.getInstance().getTrip().destination.getAsLatLng(),
                            SessionManager.getInstance().getTrip().origin.getAsLatLng());
                break;
            default:
                break;
        }
    }

    /**
     * Moves the camera at once rather than animating, and reports no completion callback.
     */
    @Override
    public void animateCameraToZoom(LatLng target, float zoom) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
    }

    /**
     * Passing this fragment as the CancelableCallback makes onFinish or onCancel tell the
     * presenter that the animation is done. animateCameraUpdate passes no callback, so its moves
     * are not reported that way.
     */
    public void animateCamera(LatLng target, float zoom) {
        Thread.dumpStack();
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom), this);
    }

    @Override
    public void animateCamera(LatLng target) {
        Thread.dumpStack();
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(target), this);
    }

    public void animateCameraUpdate(CameraUpdate update) {
        Thread.dumpStack();
        googleMap.animateCamera(update);
    }

    /**
     * Both positioned moves slide the trip info widget off screen before the camera starts moving.
     */
    @Override
    public void animateCameraBackToOrigin(CameraPosition position) {
        Logger.debug("animateCameraBackToOrigin: animate back to origin X@%d", System.currentTimeMillis());
        animateTripInfoOut();
        animateCameraUpdate(CameraUpdateFactory.newCameraPosition(position));
    }

    @Override
    public void animateCameraTo(CameraPosition position) {
        animateTripInfoOut();
        animateCameraUpdate(CameraUpdateFactory.newCameraPosition(position));
    }

    @Override
    public void onDriverCountChanged(int count) {
        Logger.debug("driverCount:%d", count);
        mDriversCountTV.setText("" + count);
        mTaxisTV.setVisibility(View.VISIBLE);
    }

    private void removeDriverMarkers() {
        rx.c_2.a((Object) driverMarkers)
                .a(markers -> rx.c_2.a((Iterable<?>) markers))
                .b(marker -> ((Marker) marker).remove());
    }

    /**
     * Two paths add a marker for each remembered driver that has a location. With the car category
     * supported and its map icon URL present, a background thread only posts the work back to the
     * UI thread, so every marker is still added on the main thread.
     */
    private void showDriverMarkers() {
        if (PreferenceHelper.getBoolean("KEY_IS_CAR_CATEGORY_SUPPORTED", false)
                && Tap30App.getInstance().getCarCategory() != null
                && Tap30App.getInstance().getCarCategory().getMapIconURL() != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    attachedActivity.runOnUiThread(() -> {
                        for (Driver driver : drivers)
                            if (driver.location != null)
                                addDriverMarker(driver);
                    });
                }
            }).start();
        } else {
            rx.c_2.a((Object) drivers)
                    .a(list -> rx.c_2.a((Iterable<?>) list))
                    .a(driver -> ((Driver) driver).location != null)
                    .b(driver -> addDriverMarker((Driver) driver));
        }
    }

    /**
     * Uses the fixed car drawable whatever the car category is, and centers it on the driver's
     * position.
     */
    private void addDriverMarker(Driver driver) {
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(driver.location.latitude, driver.location.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_car_v3))
                .anchor(0.5f, 0.5f);
        Marker marker = googleMap.addMarker(options);
        driverMarkers.add(marker);
    }

    /**
     * Old markers are removed from the map before the list is cleared. A null or empty list leaves
     * nothing drawn and nothing remembered.
     */
    @Override
    public void onDriversLoaded(ArrayList<Driver> loadedDrivers) {
        drivers.clear();
        removeDriverMarkers();
        driverMarkers.clear();
        if (loadedDrivers != null && loadedDrivers.size() > 0) {
            drivers.addAll(loadedDrivers);
            showDriverMarkers();
        }
    }

    @Override
    public void onOriginAddressLoaded(String title, String subtitle, int index) {
        mAddressBarLayout.updateAddress(title, subtitle, index);
    }

    /**
     * While the origin loads, the taxi count and label are hidden and the pin shows progress.
     */
    @Override
    public void onOriginLoadStarted() {
        Logger.debug("onOriginLoadStarted: called -> start load origin info X@%d", System.currentTimeMillis());
        mTaxisInfoContainer.setVisibility(View.GONE);
        mTaxisTV.setVisibility(View.GONE);
        mPinProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The hidden trip info is animated back in after the origin arrives.
     */
    @Override
    public void onOriginLoadFinished() {
        Logger.debug("onOriginLoadFinished: called. X@%d", System.currentTimeMillis());
        mPinProgressBar.setVisibility(View.GONE);
        mTaxisInfoContainer.setVisibility(View.VISIBLE);
        hideElementsDelayed();
    }

    /**
     * Shows "!" in place of the count and hides the label. The error goes to the root layout's
     * error display, and the trip info is restored as after a successful load.
     */
    @Override
    public void onOriginLoadError(Throwable error) {
        com.jakewharton.rxbinding.b.c_2.a(mDriversCountTV).call("!");
        mTaxisInfoContainer.setVisibility(View.VISIBLE);
        mTaxisTV.setVisibility(View.GONE);
        ErrorHandler.showError(error, mRootLayout, 0);
        hideElementsDelayed();
    }

    private void removeSourceMarker() {
        Marker marker = namedMarkers.get("source_marker");
        if (marker != null) {
            marker.remove();
            namedMarkers.remove("source_marker");
        }
    }

    /**
     * Unlike hideDriverMarker, this also drops the "driver_marker" entry from namedMarkers.
     */
    private void removeDriverMarker() {
        Marker marker = namedMarkers.get("driver_marker");
        if (ValidationUtils.isValid(marker)) {
            marker.remove();
            namedMarkers.remove("driver_marker");
        }
    }

    /**
     * The selectable reasons come from the app init data. The selection callback receives the
     * chosen index.
     */
    @Override
    public void showCancellationReasons() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .a(R.string.cancellation_reason);
        builder.a(Tap30App.getInstance().initAppData.getCancellationReasons())
                .a(GravityEnum.END)
                .b(GravityEnum.START)
                .a(-1, this::onCancellationReasonSelected)
                .d(R.string.choose)
                .f(R.string.cancel)
                .c();
    }

    /**
     * An index of -1 means nothing was picked and cancels with a null reason. Otherwise the reason
     * text at that index is mapped back to its code, so index 2 sends the code of the third listed
     * reason. Returning true lets the dialog accept the choice.
     */
    final boolean onCancellationReasonSelected(final MaterialDialog dialog, final View itemView,
                                               final int which, final CharSequence text) {
        if (which == -1) {
            presenter.cancelTrip((String) null);
        } else {
            InitAppDataResult appData = Tap30App.getInstance().initAppData;
            presenter.cancelTrip(appData.getCode(
                    (String) Tap30App.getInstance().initAppData.getCancellationReasons().get(which)));
        }
        return true;
    }

    @Override
    public void showError(Throwable error) {
        ErrorHandler.showError(error, mRootLayout, 0);
    }

    /**
     * Does nothing before the map is ready. It replaces any existing source marker and uses the
     * location's address as the snippet.
     */
    public void showSourceMarker(TapLatLng latLng) {
        if (googleMap != null) {
            MarkerOptions options = new MarkerOptions()
                    .position(latLng.getAsLatLng())
                    .snippet(latLng.address)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_pickup))
                    .title(getString(R.string.source));
            removeSourceMarker();
            Marker marker = googleMap.addMarker(options);
            namedMarkers.put("source_marker", marker);
        }
    }

    /**
     * The ETA text must be written into mETAContainer before that view is rendered into the marker
     * bitmap, or the icon would show the old value.
     */
    public void showSourceMarkerWithEta(TapLatLng latLng, int eta) {
        if (googleMap != null) {
            mEtaTV.setText(String.format(etaFormatString, eta));
            MarkerOptions options = new MarkerOptions()
                    .position(latLng.getAsLatLng())
                    .snippet(latLng.address)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.fromView(mETAContainer)))
                    .title(getString(R.string.source));
            removeSourceMarker();
            Marker marker = googleMap.addMarker(options);
            namedMarkers.put("source_marker", marker);
        }
    }

    private void removeDestinationMarker() {
        Marker marker = namedMarkers.get("destination_marker");
        if (marker != null) {
            marker.remove();
            namedMarkers.remove("destination_marker");
        }
    }

    /**
     * A null location or an unready map leaves the current destination marker in place.
     */
    public void showDestinationMarker(TapLatLng latLng) {
        if (googleMap != null && latLng != null) {
            MarkerOptions options = new MarkerOptions()
                    .position(latLng.getAsLatLng())
                    .snippet(latLng.address)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_dropoff))
                    .title(getString(R.string.destination));
            removeDestinationMarker();
            Marker marker = googleMap.addMarker(options);
            namedMarkers.put("destination_marker", marker);
        }
    }

    @Override
    public void onDestinationLoadStarted() {
        mDestPinIndicatorView.setVisibility(View.GONE);
        mPinProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing submitCameraTarget lets the next camera events reach the presenter normally.
     */
    @Override
    public void onDestinationLoadFinished() {
        Logger.debug("onDestinationLoadFinished: called X@%d", System.currentTimeMillis());
        mDestPinIndicatorView.setVisibility(View.VISIBLE);
        mPinProgressBar.setVisibility(View.GONE);
        hideElementsDelayed();
        submitCameraTarget = null;
    }

    /**
     * The snackbar stays until dismissed, and its action asks the presenter to retry the
     * destination lookup.
     */
    @Override
    public void onDestinationLoadError(Throwable error) {
        Snackbar.make(mRootLayout, ErrorHandler.getMessage(error), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.try_again, this::onRetryDestinationClick)
                .show();
        hideElementsDelayed();
    }

    private void onRetryDestinationClick(View view) {
        presenter.retryDestinationLoad();
    }

    /**
     * Removes the drawn polygon from the map but keeps the field's reference.
     */
    private void removeRegionPolygon() {
        if (regionPolygon != null) {
            regionPolygon.remove();
        }
    }

    /**
     * Draws the region with a 5 px red stroke and the same red at hex alpha 33, about 20 percent
     * opacity, as the fill. A null region only clears the old one.
     */
    @Override
    public void specifyDestinationRegions(MapRegion region) {
        Logger.debug("specifyDestinationRegions: calling remove region X@%d", System.currentTimeMillis());
        removeRegionPolygon();
        if (region != null) {
            PolygonOptions options = new PolygonOptions();
            options.strokeColor(Color.parseColor("#FB5F4D"));
            options.strokeWidth(5f);
            options.fillColor(Color.parseColor("#33FB5F4D"));
            options.addAll(region.regionPointsArray);
            regionPolygon = googleMap.addPolygon(options);
        }
    }

    /**
     * Starts the background trip updater as soon as the ride is submitted and switches the title
     * to the finding-driver step.
     */
    @Override
    public void onTripSubmitted(TripSubmitResult.Ride ride) {
        TripUpdaterService.start(getActivity());
        host.setTitle(R.string.step_finding_driver);
    }

    @Override
    public void onTripSubmitError(Throwable error) {
        ErrorHandler.showError(error, mRootLayout, 0);
    }

    /**
     * Passed to LocationProvider as its stop action, so it can hide the location loading
     * indicator.
     */
    void stopLocationLoading() {
        setLocationLoading(false);
    }

    /**
     * The host context must implement FragmentListener. Injection has to come before the call
     * module is built, because the call module takes the presenter. The car category type goes
     * into the origin request only when categories are supported and one is selected, and null
     * otherwise.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.host = (FragmentListener) context;
        Tap30App application = (Tap30App) getActivity().getApplication();
        String categories = PreferenceHelper.getBoolean("KEY_IS_CAR_CATEGORY_SUPPORTED", false)
                && Tap30App.getInstance().getCarCategory() != null
                ? Tap30App.getInstance().getCarCategory().getType() : null;
        DaggerRideComponent.builder()
                .appComponent(application.getAppComponent())
                .activityModule(new ActivityModule(application))
                .originInfoModule(new OriginInfoModule(new OriginInfoParam(null, categories)))
                .appModule(new AppModule(application))
                .build().inject(this);

        if (context instanceof Activity)
            this.attachedActivity = (Activity) context;
        // The location provider is built even if attachedActivity stayed null because the context
        // was not an Activity.
        locationProvider = new LocationProvider(attachedActivity, this::stopLocationLoading);
        callModule = new Tap30AnonymousCallModule(this, presenter);
        registerModule(callModule);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ride, container, false);
        ButterKnife.bind(this, view);
        mAddressBarLayout.setAddressBarLayoutParent(this);
        MapsInitializer.initialize(mMapView.getContext());
        // The MapView is given a null bundle, so no saved map state is restored, even though
        // onSaveInstanceState still writes one.
        mMapView.onCreate(null);
        setupClickListeners();
        // Setup continues in onMapReady. locationProvider.start relies on onAttach having created
        // the provider.
        mMapView.getMapAsync(this);
        Log.d(TAG, "open ride fragment");
        locationProvider.start();
        mTripInfoWidget.setHolder(callModule);
        return view;
    }

    /**
     * The address bar's top padding is the theme's action bar height, or 48 dp when the theme
     * lacks that attribute.
     */
    private void setupClickListeners() {
        mMapTouchWrapper.setListener(this);
        TypedValue tv = new TypedValue();
        int px = (int) ImageLoader.dpToPx(getContext(), 48);
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            px = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        mAddressBarLayout.setPaddingTop(px);
        mTripInfoWidget.setTripInfoWidgetListener(this);
        mAddDestinationBtn.setOnClickListener(this::onAddDestinationClick);
        mEditDestinationBtn.setOnClickListener(this::onEditDestinationClick);
    }

    private void onEditDestinationClick(final View view) {
        showAddressBar();
    }

    /**
     * These handlers are created here, on the main thread. onTouch and startTutorial recreate
     * theirs on the main looper if one is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("onCreate: called.");
        tutorialHandler = new Handler();
        touchHandler = new Handler();
        expandHandler = new Handler();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * The map resumes before the widget is refreshed from the presenter's stored price and
     * messages. super.onResume runs last.
     */
    @Override
    public void onResume() {
        Logger.debug("onResume: called");
        resumeMap();
        refreshTripInfo();
        refreshPaymentMethod();
        mTripInfoWidget.setTripInfo(presenter.priceMessage, presenter.priceSubMessage, presenter.getPrice());
        super.onResume();
    }

    public RidePresenter getPresenter() {
        return presenter;
    }

    private void resumeMap() {
        mMapView.onResume();
    }

    /**
     * MapView needs each of these lifecycle events passed on to it, or its map rendering and state
     * handling stop working.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Replays any pending trip or update saved before the view existed. Only the id and title
     * fields are cleared, and those are what the guards check.
     */
    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader.setupPin(mPinContainer);
        if (ValidationUtils.isValid(pendingTripId)) {
            setPendingTrip(pendingTripId, pendingTripTime);
            pendingTripId = null;
        }
        if (ValidationUtils.isValid(pendingUpdateTitle)) {
            showOptionalUpdate(pendingUpdateTitle, pendingUpdateMessage);
            pendingUpdateTitle = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult() #FE4 called with: " +
                "requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        switch (requestCode) {
            // A RETRY extra set to true asks the presenter to fetch data again. A cancelled result
            // is ignored.
            case REQUEST_FIND_DRIVER:
                if (resultCode == Activity.RESULT_OK) {
                    boolean isFetchData = false;
                    if (ValidationUtils.isValid(data) && data.getBooleanExtra("RETRY", false))
                        isFetchData = true;
                    presenter.onFindDriverResult(isFetchData);
                }
                break;
            case REQUEST_SHOW_AUTOCOMPLETE:
            case REQUEST_SHOW_AUTOCOMPLETE_EXPANDED: {
                if (resultCode == Activity.RESULT_OK) {
                    SearchBoxItem searchBoxItem = (SearchBoxItem) data.getSerializableExtra("extra_search_result");
                    mAddressBarLayout.updateTopCardText(searchBoxItem.subtitle);
                    // The expanded request code zooms to 14. The plain code keeps the current
                    // zoom.
                    animateCamera(searchBoxItem.mTapLatLng.getAsLatLng(), requestCode == REQUEST_SHOW_AUTOCOMPLETE_EXPANDED ?
                            14f : googleMap.getCameraPosition().zoom);
                    // The presenter gets the picked point at once, with the pre-animation zoom,
                    // rather than waiting for the animation to report it.
                    presenter.onCameraPositionChanged(new CameraPosition(searchBoxItem.mTapLatLng.getAsLatLng(),
                            googleMap.getCameraPosition().zoom, 0, 0));
                }
                break;
            }
            // Trip info is refreshed even when the result was not OK. Only an OK result resubmits
            // the payment method.
            case MY_LOCATION_DIALOG_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK)
                    updatePaymentMethod(true);
                refreshTripInfo();
                break;
            }
            // Returning from the GPS settings checks the provider again through
            // onMyLocationClicked, whatever the result code.
            case REQUEST_ENABLE_GPS:
                onMyLocationClicked();
                break;
            // The trip is reset only when rating succeeded and the presenter is still on step 9.
            case REQUEST_RATE_DRIVER:
                if (resultCode == Activity.RESULT_OK && presenter.appStep == 9)
                    presenter.resetTrip();
                break;
            // The redeemed code arrives in the intent action. Before step 3 it is treated as a
            // destination discount, and step 2 also reloads the destination, with any exception
            // caught and dropped. From step 3 on it is treated as a trip coupon, and the payment
            // method is resubmitted.
            case REQUEST_REDEEM_CONCESSION:
                if (resultCode == Activity.RESULT_OK) {
                    String voucherId = data.getAction();
                    Logger.debug("onActivityResult: @@@ REDEEM RESULT :: redeem code name mVoucherET.getText()");

                    if (presenter.appStep < 3) {

                        MessageDialogs.show(getFragmentManager(), true,
                                getString(R.string.discount_added_success_token, voucherId),
                                getString(R.string.discount_added_desc_success_token, voucherId), false);
                        mPromoCodeBtn.setText(voucherId);
                        try {
                            if (presenter.appStep == 2)
                                presenter.refreshDestination(true);
                        } catch (Exception e) {
                        }
                    } else {
                        updatePaymentMethod(true);
                        MessageDialogs.show(getFragmentManager(), true,
                                getString(R.string.coupon_added_success_token, voucherId),
                                getString(R.string.coupon_added_desc_success_token, voucherId), false);
                        mPromoCodeBtn.setText(voucherId);
                    }
                }
                break;
            // Forwards the edited address, coordinates, action and index to the address bar. The
            // index is -1 when absent.
            case REQUEST_SHOW_EDIT_DEST:
                Logger.debug("onActivityResult: #FTR14 called for edit-dest-fragment.");
                if (resultCode == Activity.RESULT_OK) {
                    OriginInfoResult response =
                            (OriginInfoResult) data.getSerializableExtra("EXTRA_RESULT_INFO");
                    LatLng origin = (LatLng) data.getParcelableExtra("EXTRA_RESULT_COOR");
                    String action = data.getStringExtra("EXTRA_RESULT_ACTION");
                    int index = data.getIntExtra("EXTRA_RESULT_INDEX", -1);
                    mAddressBarLayout.onEditResult(response, origin, action, index);
                } else {
                    Logger.warn("onActivityResult: #FTR14 cancelled.");
                }
                break;
            case REQUEST_PHONE_STATE_TO_SOS:
                presenter.onSmsPermissionHandled();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult() #FE4 called with: " +
                "requestCode = [" + requestCode + "], permissions = [" + permissions + "], grantResults = [" + grantResults + "]");
        // Only the call, location and SOS SMS codes are routed. Other permission results are ignored here.
        if (requestCode == REQUEST_PHONE_STATE_FOR_CALL) {
            Logger.debug("onActivityResult: #FE4 Phone State Return");
            callModule.onRequestPermissionsResult(permissions, grantResults);
        } else if (requestCode == REQUEST_LOCATION_SERVICES) {
            locationProvider.onRequestPermissionsResult(permissions, grantResults);
        } else if (requestCode == REQUEST_PHONE_STATE_TO_SOS) {
            presenter.onSmsPermissionHandled();
        }
    }

    @Override
    public void onDestinationDiscountLoaded(final String discountCode, final String message) {
        Logger.debug("onDestinationDiscountLoaded: @@@ DESTINATION :: server voucher.message");
        mPromoCodeBtn.setText(message);
    }

    /**
     * Only the first call is acted on. The map gets a top padding from resources, and its own
     * toolbar, zoom and location buttons are turned off. The load callback is registered after the
     * trip info widget's first layout, and that layout listener removes itself, so registration
     * happens once.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        if (!mapReady) {
            mapReady = true;
            Logger.debug("onMapReady()");
            this.googleMap = googleMap;
            this.googleMap.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.google_map_padding__top), 0, 0);
            if (hasLocationPermission()) {
                this.googleMap.setMyLocationEnabled(true);
            }
            this.googleMap.getUiSettings().setMapToolbarEnabled(false);
            this.googleMap.getUiSettings().setZoomControlsEnabled(false);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.googleMap.setOnCameraChangeListener(this);
            mTripInfoWidget.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mTripInfoWidget.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    RideFragment.this.googleMap.setOnMapLoadedCallback(RideFragment.this);
                }
            });
        }
    }


    /**
     * Outside states 0 and 1, every location outcome refits the camera to the trip points, and the
     * presenter is told the animation is done right after the request, before any callback runs.
     * In states 0 and 1, the camera flies to the found location, or else to the presenter's
     * default location, at zoom 16.
     */
    public void moveToMyLocation(boolean animate) {
        if (googleMap != null) {
            // The animate flag only controls the loading indicator. It is hidden again by the next
            // camera event or by the provider's stop action.
            if (animate)
                setLocationLoading(true);
            if (tripState != 1 && tripState != 0) {
                locationProvider.requestLocation(new LocationProvider.LocationCallback() {
                    @Override
                    public void onLocationUnavailable() {
                        fitCameraForState();
                    }

                    @Override
                    public void onLocationFound(Location location, boolean isLastLocation) {
                        fitCameraForState();
                    }

                    @Override
                    public void onLocationServiceUnavailable() {
                        fitCameraForState();
                    }
                });
                presenter.onCameraAnimationDone();
            } else {
                locationProvider.requestLocation(new LocationProvider.LocationCallback() {
                    @Override
                    public void onLocationUnavailable() {
                        animateCamera(new LatLng(RidePresenter.defaultLocation.getLatitude(),
                                RidePresenter.defaultLocation.getLongitude()), 16f);
                        ValidationUtils.noOp();
                    }

                    @Override
                    public void onLocationFound(Location location, boolean isLastLocation) {
                        animateCamera(new LatLng(location.getLatitude(), location.getLongitude()), 16f);
                    }

                    @Override
                    public void onLocationServiceUnavailable() {
                        animateCamera(new LatLng(RidePresenter.defaultLocation.getLatitude(),
                                RidePresenter.defaultLocation.getLongitude()), 16f);
                        Logger.warn("onLocationServiceUnavailable: catastrophic situation");
                    }
                });
            }
        }
    }

    /**
     * Shows the progress dialog once the map has loaded. If a trip is already active, the updater
     * service is restarted.
     */
    @Override
    public void onMapLoaded() {
        Logger.debug("onMapLoaded() called with:");
        showLoadingDialog();
        if (presenter.hasActiveTrip())
            TripUpdaterService.start(getActivity());
    }

    @Override
    public void onMyLocationRequested() {
        moveToMyLocation(false);
    }

    /**
     * A camera event is treated in one of three ways. One that lands on submitCameraTarget is
     * skipped and the target stays set. One that lands on ignoredCameraTarget consumes that
     * target. Anything else clears the regions, the discount text and the overlay, then reports
     * the new position.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        long timeTryingToSubmit = System.currentTimeMillis();
        Logger.debug("onCameraChange: #FE2 %d", timeTryingToSubmit);
        if (submitCameraTarget != null && cameraPosition.target.equals(submitCameraTarget)) {
            Logger.warn("onCameraChange: #FE2 WE GOT IT. %d", timeTryingToSubmit);
        } else {
            submitCameraTarget = null;
            setLocationLoading(false);
            // while a trip is in progress, moving the camera must not change the picked location
            if (!presenter.isTripInProgress()) {
                if (ignoredCameraTarget != null && cameraPosition.target.equals(ignoredCameraTarget)) {
                    ignoredCameraTarget = null;
                } else {
                    Logger.debug("onCameraChange: calling remove region X@%d", System.currentTimeMillis());
                    SessionManager.getInstance().clearRegions();
                    mTripInfoWidget.setDiscountCodeText();
                    if (null != activeOverlay && activeOverlay.isShowing())
                        activeOverlay.hide();
                    Logger.debug("CameraPosition:%s, appStep:%s", cameraPosition, presenter.appStep);
                    presenter.onCameraPositionChanged(cameraPosition);
                }
            }
        }
    }

    /**
     * Both the finish and cancel paths report completion, so the presenter is released however the
     * animation ends.
     */
    @Override
    public void onFinish() {
        Log.d(TAG, "onFinish() #FIX14 called");
        presenter.onCameraAnimationDone();
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "onCancel() #FIX14 called");
        presenter.onCameraAnimationDone();
    }

    /**
     * Fixed three-step origin tutorial pointing at the pin, the my-location button and the
     * set-origin button. It is used when server steps are missing or fail to build.
     */
    void showDefaultOriginTutorial() {
        Logger.warn("showDefaultOriginTutorial: Showing default tutorial");
        activeTutorial = new Tutorial.TutorialBuilder(getActivity())
                .addStep(new Tutorial.TutorialStep(mPinContainer,
                        R.string.tutorial_pin_title, R.string.tutorial_pin_desc))
                .addStep(new Tutorial.TutorialStep(myLocationBtn,
                        R.string.tutorial_my_loc_title, R.string.tutorial_my_loc_desc))
                .addStep(new Tutorial.TutorialStep(setOriginBtn,
                        R.string.tutorial_set_origin_title, R.string.tutorial_set_origin_desc))
                .setTypeface(iranSansTypeface)
                .setListener(new TutorialCompletionListener("setOrigin"))
                .build().show();
        currentTutorial = "setOrigin";
        presenter.onTutorialShown();
    }

    /**
     * Runs only in state 1, and not when an origin tutorial is already up. Server-provided steps
     * are tried first. A null list or a TutorialException falls back to the default. If
     * buildAndShowTutorial skips quietly, it returns normally, so no default is shown.
     */
    void showOriginTutorial() {
        if (tripState == 1 && (!ValidationUtils.isValid(activeTutorial)
                || !"setOrigin".equals(currentTutorial))) {
            host.closeMenu();
            if (isAddressBarExpanded()) unExpandAddressBar(true);
            Log.d(TAG, "showOriginTutorial: called");
            List<TutorialEntry> wording = tutorialStepsProvider.getOriginSteps();
            showElements(true);
            if (null != wording) {
                try {
                    buildAndShowTutorial("setOrigin", wording);
                    return;
                } catch (TutorialException e) {
                    e.printStackTrace();
                }
            }
            showDefaultOriginTutorial();
        }
    }

    /**
     * Hands the result to the address bar and returns the response text to the presenter.
     */
    @Override
    public String onDestinationInfoLoaded(final DestinationInfoResult response, final TapLatLng latLng) {
        mAddressBarLayout.updateDestinationInfo(response, latLng);
        return response.data.text;
    }

    @Override
    public void onPriceLoaded(String price, String discountMsg, long priceResult) {
        mTripInfoWidget.setTripInfo(price, discountMsg, priceResult);
    }

    @Override
    public void refreshTripInfo() {
        mTripInfoWidget.updateTripInfoLayout();
    }

    /**
     * The trip info is expanded first, because two steps point at views inside it. The cancel step
     * targets the toolbar's cancel action.
     */
    final void showDefaultWaitingForDriverTutorial() {
        Logger.warn("showDefaultWaitingForDriveTutorial: Showing default tutorial");
        View cancelButton = host.getToolbar().findViewById(R.id.action_bar_cancel_trip);
        if (mTripInfoWidget.getTripInfoLayout().isCollapsed()) {
            mTripInfoWidget.getTripInfoLayout().expandTripInfo();
        }
        activeTutorial = new Tutorial.TutorialBuilder(getActivity())
                .addStep(new Tutorial.TutorialStep(mCreditToggle,
                        R.string.tutorial_pay_method_title, R.string.tutorial_pay_method_desc))
                .addStep(new Tutorial.TutorialStep(mCreditContainer,
                        R.string.tutorial_add_credit_title, R.string.tutorial_add_credit_desc))
                .addStep(new Tutorial.TutorialStep(cancelButton,
                        R.string.tutorial_cancel_trip_title, R.string.tutorial_cancel_trip_desc))
                .setTypeface(iranSansTypeface)
                .setListener(new TutorialCompletionListener("waitingForDriver"))
                .build().show();
        currentTutorial = "waitingForDriver";
        presenter.onTutorialShown();
    }

    /**
     * Runs only in state 6. A null step list falls back to the default tutorial, while an empty
     * list means no tutorial at all. The waiting time dialog and address bar are closed first so
     * they do not cover the targets.
     */
    void showWaitingForDriverTutorial() {
        if (tripState == 6 && (!ValidationUtils.isValid(activeTutorial)
                || !"waitingForDriver".equals(currentTutorial))) {
            List<TutorialEntry> wording = tutorialStepsProvider.getWaitingForDriverSteps();
            if (wording == null || wording.size() != 0) {
                host.closeMenu();
                if (waitingTimeDialog != null)
                    dismissWaitingTime(waitingTimeDialog);
                if (isAddressBarExpanded()) unExpandAddressBar(true);
                showElements(true);
                mTripInfoWidget.getTripInfoLayout().expandView(true);
                if (null != wording) {
                    try {
                        buildAndShowTutorial("waitingForDriver", wording);
                        return;
                    } catch (TutorialException e) {
                        e.printStackTrace();
                    }
                }
                showDefaultWaitingForDriverTutorial();
            }
        }
    }

    /**
     * Needs a non-empty server list and has no default fallback. It is skipped after the user has
     * finished it once, until state 1 clears onBoardCompleted.
     */
    void showOnBoardTutorial() {
        Logger.debug("showOnBoardTutorial: #FIX08 called w\\ mCurrentTutorial=[" + currentTutorial + "]");
        if (!onBoardCompleted && tripState == 8 && (!ValidationUtils.isValid(activeTutorial)
                || !"onBoard".equals(currentTutorial))) {
            List<TutorialEntry> wording = tutorialStepsProvider.getOnBoardSteps();
            Logger.debug("showOnBoardTutorial: #FIX08 steps=[" + wording + "]");
            if (wording != null && wording.size() != 0) {
                // A visible low credit dialog is dismissed and flagged, so the completion listener
                // rebuilds it after the tutorial.
                if (ValidationUtils.isValid(lowCreditDialog)) {
                    dismissLowCreditDialog();
                    isOnBoardTutorialPending = true;
                }
                host.closeMenu();
                if (waitingTimeDialog != null)
                    dismissWaitingTime(waitingTimeDialog);
                if (isAddressBarExpanded()) unExpandAddressBar(true);
                showElements(true);
                mTripInfoWidget.getTripInfoLayout().expandView(true);
                if (null != wording) {
                    try {
                        buildAndShowTutorial("onBoard", wording);
                    } catch (TutorialException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @Override
    public void refreshPaymentMethod() {
        Log.d(TAG, "updatePaymentMethod: #FIX04 called.");
        updatePaymentMethod(false);
    }

    /**
     * Always shows the session's payment method. Only a submit value of true also sends it to the
     * server.
     */
    private void updatePaymentMethod(boolean submit) {
        Log.d(TAG, "updatePaymentMethod: #FIX02 called with: " + SessionManager.getInstance().getPaymentMethod().method + ", sendToServer = [" + submit + "]");
        mTripInfoWidget.setPaymentMethod(SessionManager.getInstance().getPaymentMethod());
        if (submit)
            presenter.submitPaymentMethod();
        else Logger.warn("updatePaymentMethod: #FIX02 send to server not set");
    }

    @Override
    public void onPaymentChanged() {
        setToggleLoading(false);
    }

    @Override
    public void onPaymentChangeError(Throwable e) {
        ErrorHandler.showError(e, mRootLayout, 0);
        setToggleLoading(false);
        Snackbar.make(mRootLayout, R.string.payment_change_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentChangeStarted() {
        setToggleLoading(true);
    }

    /**
     * The spinner and label swap places, using INVISIBLE so the toggle keeps its size.
     */
    private void setToggleLoading(boolean isLoading) {
        toggleBtnLoading.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        toggleBtnLabel.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Removes the marker from the map but leaves its entry in namedMarkers. The next
     * updateDriverMarker overwrites that entry.
     */
    private void hideDriverMarker() {
        Marker marker = namedMarkers.get("driver_marker");
        if (marker != null)
            marker.remove();
    }

    private void refreshTripDetails() {
        if (SessionManager.getInstance().hasActiveTrip()) {
            mTripInfoWidget.updateDriverName();
            mTripInfoWidget.updatePlateNumber();
        }
    }

    /**
     * Without an active trip, the promo button shows the voucher message, or the generic label,
     * and only when a voucher exists. With a trip, the trip's price messages fill the widget, and
     * the promo text changes only when the voucher method has a non-empty message.
     */
    @Override
    public void refreshPriceInfo() {
        if (!SessionManager.getInstance().hasActiveTrip()) {
            Voucher voucher = SessionManager.getInstance().getVoucher();
            if (ValidationUtils.isValid(voucher)) {
                if (ValidationUtils.isValid(voucher.message))
                    mPromoCodeBtn.setText(voucher.message);
                else mPromoCodeBtn.setText(R.string.discount_code);
            }
        } else {
            Logger.debug("updatePriceInfo: called");
            Trip trip = SessionManager.getInstance().getTrip();
            if (trip != null) {
                mTripInfoWidget.setTripInfo(trip.passengerPriceMessage,
                        trip.passengerPriceSubMessage, trip.passengerShare);
                PaymentMethod paymentMethod = trip.getVoucherMethod();
                if (paymentMethod != null && !TextUtils.isEmpty(paymentMethod.message)) {
                    Logger.debug("updatePriceInfo: @@@ >= ASSIGNED :: server voucher.message");
                    mPromoCodeBtn.setText(paymentMethod.message);
                }
            }
        }
    }

    /**
     * Replaces the driver's car marker at the driver's current location, using the default anchor.
     * The driver is read from the active trip.
     */
    private void updateDriverMarker() {
        if (googleMap != null) {
            if (!SessionManager.getInstance().hasActiveTrip())
                hideDriverMarker();
            else {
                final TapLatLng driverLatLng = SessionManager.getInstance().getTrip().driver.location;
                if (ValidationUtils.isValid(driverLatLng)) {
                    hideDriverMarker();
                    LatLng driverOrigin = SessionManager.getInstance().getTrip().driver.location.getAsLatLng();
                    MarkerOptions options = new MarkerOptions()
                            .position(driverOrigin)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_car_v3));
                    Marker driverMarker = googleMap.addMarker(options);
                    namedMarkers.put("driver_marker", driverMarker);
                }
            }
        }
    }

    @Override
    public void showDriverPicture(String imageSrc) {
        mTripInfoWidget.setDriverPicture(imageSrc);
    }

    /**
     * A wait time of 125 is formatted as "2:05", converted to Persian digits and shown at 14.5 sp.
     * A null value shows the placeholder text at 12 sp.
     */
    void updateWaitingTime() {
        final Integer waitTime;
        if (SessionManager.getInstance().hasActiveTrip())
            waitTime = SessionManager.getInstance().getTrip().waitingTime;
        else waitTime = null;
        if (!ValidationUtils.isValid(waitTime)) {
            host.setWaitingTimeText(getString(R.string.waiting_time), 12f);
        } else {
            host.setWaitingTimeText(NumberFormatUtils.toPersianDigits(String.format("%d:%02d", waitTime / 60, (waitTime % 60))), 14.5f);
        }
    }

    /**
     * An origin point state of 0 only shakes the pin. Otherwise the widget is reset before
     * confirming. On success, the camera zooms out to 13 over the origin, and that target is
     * marked ignored so the resulting camera event is not taken as a new pick.
     */
    @OnClick(R.id.set_origin_btn)
    void onOriginConfirmClicked() {
        if (presenter.originPointState == 0) {
            YoYo.with(Techniques.Shake).playOn(mPinContainer);
        } else {
            mTripInfoWidget.setDiscountCodeText();
            mTripInfoWidget.resetTripCost();
            mTripInfoWidget.setPreferredPaymentMethod();
            if (presenter.confirmOrigin()) {
                refreshTripInfo();
                CameraPosition position = new CameraPosition.Builder()
                        .target(presenter.getOriginLatLng())
                        .zoom(13)
                        .build();
                ignoredCameraTarget = position.target;
                animateCameraUpdate(CameraUpdateFactory.newCameraPosition(position));
            }
        }
    }

    /**
     * In state 2, the credit screen is opened with the trip cost.
     */
    @OnClick(R.id.overlay_credit_amount_container)
    void onCreditClicked(View view) {
        if (tripState != 2)
            CreditActivity.launch(getActivity());
        else
            CreditActivity.launch(getActivity(), presenter.getTripCost());
    }

    /**
     * Checks only the GPS provider. When GPS is off, a dialog offers the location settings, and
     * returning from them runs this method again through REQUEST_ENABLE_GPS.
     */
    @OnClick(R.id.my_location_btn_1)
    void onMyLocationClicked() {
        LocationManager service = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            moveToMyLocation(true);
        } else {
            new MaterialDialog.Builder(getActivity())
                    .a(R.string.gps_status)
                    .b(R.string.mylocation_gps_turned_off)
                    .d(R.string.gps_settings)
                    .f(R.string.cancel_return)
                    .a(this::openLocationSettings)
                    .c();
        }
    }

    final void openLocationSettings(final MaterialDialog dialog, final DialogAction action) {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                REQUEST_ENABLE_GPS);
    }

    @OnClick(R.id.map_centering_iv)
    void onMyLocationClicked1() {
        onMyLocationClicked();
    }


    @Override
    public void stopTripService() {
        getActivity().stopService(new Intent(getActivity(), TripUpdaterService.class));
    }

    /**
     * The analytics event fires before any check. If the camera still rests on submitCameraTarget,
     * the pin shakes. Otherwise a no-destination options dialog opens, but only in the congestion
     * pick mode.
     */
    @OnClick(R.id.request_drive_btn)
    public void onSubmitTripClicked() {
        Event event = new Event("Submit Trip Clicked", true);
        Tapstream.getInstance().fireEvent(event);
        if (googleMap.getCameraPosition().target.equals(submitCameraTarget)) {
            shakePin();
        } else if (presenter.getPickMode() == PickMode.PICK_CONGESTION)
            new MaterialDialog.Builder(getActivity())
                    .a(R.string.trip_with_no_distance)
                    .c(R.array.no_dest_trip_array)
                    .a(GravityEnum.END)
                    .b(GravityEnum.START)
                    .d(R.string.choose)
                    .f(R.string.set_on_map)
                    .a(-1, this::onNoDistanceOptionSelected)
                    .c();
    }

    /**
     * An index of -1 is ignored. Otherwise the index maps to 2 - which, so the first option sends
     * 2, the second sends 1 and the third sends 0.
     */
    final boolean onNoDistanceOptionSelected(final MaterialDialog dialog, final View itemView,
                                             final int which, final CharSequence text) {
        if (which != -1) {
            presenter.submitNoDestinationTrip(2 - which);
        }
        return true;
    }

    /**
     * Opens the redeem screen with the current voucher. The result comes back under
     * REQUEST_REDEEM_CONCESSION.
     */
    @OnClick(2131755642)
    public void onPromoCodeClicked() {
        RedeemActivity.startForResult(getActivity(), this, presenter.getCurrentVoucher(), REQUEST_REDEEM_CONCESSION);
    }

    @OnClick(2131755769)
    public void onTipInfoFreeRideClicked() {
        ReferralsActivity.start(getActivity());
    }

    @OnClick(2131755408)
    public void onShareDriverClicked() {
        startActivity(new Intent(getActivity(), ShareRideActivity.class));
    }

    public void startIntent(Intent intent) {
        presenter.handleIntent(intent);
    }

    /**
     * Before injection, the presenter is null, so the values are stored for onViewCreated to
     * replay.
     */
    public void setPendingTrip(String pendingTripId, long queuePosition) {
        if (ValidationUtils.isValid(presenter))
            presenter.checkUpdate(pendingTripId, queuePosition);
        else {
            this.pendingTripId = pendingTripId;
            this.pendingTripTime = queuePosition;
        }
    }

    /**
     * A blank message falls back to the default update text. Before injection, the title and
     * message are stored and replayed from onViewCreated.
     */
    public void showOptionalUpdate(String updateAddress, String updateMessage) {
        if (ValidationUtils.isValid(presenter))
            OptionalUpdateDialogFragment.newInstance(updateAddress, null,
                    !ValidationUtils.isValid(updateMessage) ?
                            getString(R.string.beat_update_default_message) : updateMessage)
                    .show(getChildFragmentManager(), "OPT_UPDATE_DIALOG");
        else {
            pendingUpdateTitle = updateAddress;
            pendingUpdateMessage = updateMessage;
        }
    }

    @Override
    public void showOptionalUpdateDialog(String downloadUri, long size) {
        OptionalUpdateDialogFragment.newInstance(downloadUri, size).show(getChildFragmentManager(), "OPT_UPDATE_DIALOG");
    }

    @Override
    public void onActivateVoucher(final Voucher activatedVoucher) {
        Log.d(TAG, "onActivateVoucher() called with: activatedVoucher = [" + activatedVoucher + "]");
        mPromoCodeBtn.setText(activatedVoucher.message);
    }

    void onAddDestinationClick(View view) {
        presenter.addMiddleDestination();
    }

    /**
     * A positive maximum is shown in the message. A maximum of zero or less uses a separate text.
     */
    @Override
    public void alertMaxMiddleDestsReached() {
        Logger.debug("alertMaxMiddleDestsReached: called.");
        final int maxMiddleDests = presenter.getMaxMiddleDestinations();
        if (maxMiddleDests > 0)
            Snackbar.make(mRootLayout,
                    getString(R.string.fragment_ride__max_middest_reached, maxMiddleDests),
                    Snackbar.LENGTH_SHORT).show();
        else Snackbar.make(mRootLayout,
                R.string.fragment_ride__max_middest_reached__zero, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void resetDestinationCard() {
        mAddressBarLayout.setCardText(AddressBarLayout.CardType.DESTINATION, getString(R.string.set_destination), false);
    }

    @Override
    public void onCardClosed(final AddressBarLayout.DestOriginCard card) {
        presenter.collapseCard(card, false);
    }

    @Override
    public void onCardExpandChanged(final AddressBarLayout.DestOriginCard card, boolean isExpanded) {
        mAddressBarLayout.setCardExpanded(isExpanded, card);
    }

    @Override
    public void shakePin() {
        YoYo.with(Techniques.Shake).playOn(mPinContainer);
    }

    /**
     * Checks for the bound view first, so it is safe to call before the view is bound or after it
     * is gone.
     */
    private boolean isAddressBarExpanded() {
        return ValidationUtils.isValid(mAddressBarLayout) && mAddressBarLayout.isExpanded();
    }

    @Override
    public void onDestinationsSubmitted(final List<AddressBarLayout.DestOriginCard> destOriginCards) {
        presenter.submitDestinations(destOriginCards);
    }

    /**
     * Ignored while a tutorial is active. On a collapsed top card in states up to 2, the search
     * screen opens: destination cards use the plain request code and other cards the expanded one.
     * Other collapsed taps expand the address bar. On an expanded card, only action 1 collapses
     * it.
     */
    @Override
    public void onCardAction(final AddressBarLayout.DestOriginCard card, int index,
                             final boolean isCardExpanded, boolean top, final int action) {
        Log.d(TAG, "onCardClicked() called with: " +
                "card = [" + card + "], index = [" + index + "], " +
                "expand = [" + isCardExpanded + "], topCard = [" + top + "], " +
                "action = [" + action + "]");
        if (!ValidationUtils.isValid(activeTutorial)) {
            Logger.debug("onCardClicked: 0");
            if (!isCardExpanded) {
                if (top && tripState <= 2) {
                    Location myLocation = googleMap.getMyLocation();
                    // The search starts from the device location with the current zoom and a tilt
                    // and bearing of 33.33, or from the current camera when no fix exists.
                    AddressShowcaseActivity.startForResult(this, getActivity(),
                            card.getType() == AddressBarLayout.CardType.DESTINATION
                                    ? REQUEST_SHOW_AUTOCOMPLETE : REQUEST_SHOW_AUTOCOMPLETE_EXPANDED,
                            myLocation != null
                                    ? new CameraPosition(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()),
                                    googleMap.getCameraPosition().zoom, 33.33f, 33.33f)
                                    : googleMap.getCameraPosition());
                } else
                    showAddressBar();
            } else {
                Logger.debug("onCardClicked: 1");
                if (action == 1) {
                    Logger.debug("onCardClicked: 2");
                    presenter.collapseCard(card, true);
                }
            }
        }
    }

    /**
     * Only when the presenter allows it. Pending lock clears are cancelled and collapsing is
     * locked. Edit mode is chosen for states above 2. The snapshot callback continues the
     * expansion in onExpandSnapshotReady.
     */
    private void showAddressBar() {
        if (presenter.canExpandAddressBar()) {
            expandHandler.removeCallbacksAndMessages(null);
            isUnExpandLocked = true;
            Logger.debug("expandAddressBar: here");
            boolean toggleEditVisible = tripState > 2;
            mAddressBarLayout.expand(toggleEditVisible);
            mAddDestinationBtn.hide();
            mEditDestinationBtn.hide();
            mTouchInterceptor.setVisibility(View.VISIBLE);
            host.hideToolbar();
            googleMap.snapshot(bitmap -> onExpandSnapshotReady(toggleEditVisible, bitmap));
        }
    }

    /**
     * The lock is cleared by the blur listener or after 1000 ms, whichever comes first. The
     * interceptor's click listener is set only here, so taps before the snapshot arrives do not
     * collapse the bar.
     */
    private void onExpandSnapshotReady(boolean toggleEditVisible, Bitmap bitmap) {
        blurView.setVisibility(View.VISIBLE);
        blurView.setImageBitmap(bitmap);
        BlurOverlay.with(getContext()).radius(15).sampling(2)
                .listener(this::clearExpandLock)
                .onto(mRootLayout);
        expandHandler.postDelayed(this::clearExpandLock, 1000);
        isAddressBarBlurred = true;
        if (toggleEditVisible) {
            mAddressBarLayout.setEditButtonsVisible(true);
            mAddressBarLayout.switchToEditMode();
        } else {
            mAddressBarLayout.switchToCompactMode();
        }
        mTouchInterceptor.setOnClickListener(this::onTouchInterceptorClick);
        Logger.debug("expandAddressBar: unsetting expand lock flag.");
    }

    final void clearExpandLock() {
        isUnExpandLocked = false;
    }

    private void onTouchInterceptorClick(View view) {
        unExpandAddressBar(false);
    }

    @Override
    public void collapseAddressBar() {
        if (mAddressBarLayout.isExpanded())
            unExpandAddressBar(false);
    }

    @Override
    public void onAddressBarCollapseRequested() {
        collapseAddressBar();
    }

    /**
     * Nothing happens while the expand lock is held. Without force, unsaved changes bring up the
     * discard prompt instead of collapsing. After collapsing, state 2 shows the add button and
     * every other state shows the edit button.
     */
    private void unExpandAddressBar(final boolean force) {
        Logger.debug("unExpandAddressBar: #FTR01 called with " +
                "unExpandLock=[" + isUnExpandLocked + "]");
        if (!isUnExpandLocked) {
            if (force || !mAddressBarLayout.hasChanges()) {
                mAddressBarLayout.collapse();
                if (tripState == 2) mAddDestinationBtn.show();
                else mEditDestinationBtn.show();
                mTouchInterceptor.setVisibility(View.GONE);
                host.showToolbar();
                mAddressContainer.animate().translationY(0).setDuration(350).start();
                blurView.setVisibility(View.GONE);
                BlurOverlay.remove(mRootLayout);
                isAddressBarBlurred = false;
            } else showDiscardDialog();
        }
    }

    /**
     * Clears and redraws all middle destination markers. They are numbered from 1 and anchored at
     * bottom center, so the pin tip marks the point.
     */
    @Override
    public void onMiddleDestinationsUpdated(final List<MiddleDestination> middleDestinations) {
        Logger.debug("updateMiddleDestinationMarkers: called with %d items",
                ValidationUtils.isValid(middleDestinations) ?
                        ValidationUtils.sizeOf(middleDestinations) : 0);
        for (Marker middleDestMarker : middleDestMarkers)
            middleDestMarker.remove();
        middleDestMarkers.clear();
        if (ValidationUtils.isValid(middleDestinations)) {
            Logger.debug("updateMiddleDestinationMarkers: called and proceeded");
            for (int i = 0; i < ValidationUtils.sizeOf(middleDestinations); i++) {
                Bitmap b = createMiddleDestBitmap(i + 1);

                MarkerOptions options = new MarkerOptions()
                        .position(middleDestinations.get(i).getLatLng())
                        .icon(BitmapDescriptorFactory.fromBitmap(b))
                        .draggable(false)
                        .anchor(0.5f, 1);
                Marker marker = googleMap.addMarker(options);
                middleDestMarkers.add(marker);
            }
        }
    }

    /**
     * A numbered view flies in at 13 times scale from the top left corner and fades in over 850
     * ms. At the same time the camera shifts so that its new target sits 50 dp right and down of
     * the old center. That target becomes submitCameraTarget, so the move is not reported as a
     * pick. At the end, a real marker replaces the view.
     */
    @Override
    public void animateMiddleDestination(final MiddleDestination destination, final int index) {
        // The argument is inverted inside, so true turns every map gesture off for the flight. The
        // false call in onAnimationEnd turns them back on.
        setMapGesturesEnabled(true);

        final View markerView = createMiddleDestView(index);
        ((ViewGroup) mPinContainer.getParent()).addView(markerView);
        markerView.setX(0);
        markerView.setY(0);
        markerView.setScaleX(13);
        markerView.setScaleY(13);

        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Projection projection = googleMap.getProjection();
        Point cameraPoint = projection.toScreenLocation(googleMap.getCameraPosition().target);
        int xOffset = (int) ImageLoader.dpToPx(getContext(), 50);
        int yOffset = (int) ImageLoader.dpToPx(getContext(), 50);
        submitCameraTarget = projection.fromScreenLocation(new Point(cameraPoint.x + xOffset, cameraPoint.y + yOffset));
        animateCameraUpdate(CameraUpdateFactory.newLatLng(submitCameraTarget));
        final float markerWidth = markerView.getMeasuredWidth(),
                markerHeight = markerView.getMeasuredHeight();
        // With the pin at x 100 and width 40, a marker width of 20 and a 50 px offset, the view
        // ends at x = 100 + 20 - 10 - 50 = 60.
        markerView.animate().scaleX(1).scaleY(1)
                .x((mPinContainer.getX() + mPinContainer.getWidth() / 2) - (markerWidth / 2) - xOffset)
                .y((mPinContainer.getY() + mPinContainer.getHeight()) - (markerHeight) - yOffset)
                .setDuration(850)
                .setListener(new AnimationListeners.EndListener() {
                    @Override
                    public void onAnimationEnd(final Animator animator) {
                        final Bitmap b = createMiddleDestBitmap(index);

                        MarkerOptions options = new MarkerOptions()
                                .position(destination.getLatLng())
                                .icon(BitmapDescriptorFactory.fromBitmap(b))
                                .draggable(false)
                                .anchor(0.5f, 1);
                        Marker marker = googleMap.addMarker(options);
                        middleDestMarkers.add(marker);

                        setMapGesturesEnabled(false);
                        ((ViewGroup) mPinContainer.getParent()).removeView(markerView);
                    }
                })
                .start();

        final AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(850);
        animation.setFillAfter(true);

        markerView.startAnimation(animation);
    }

    /**
     * Inverts its argument: true disables all map gestures, and false enables them.
     */
    private void setMapGesturesEnabled(boolean enabled) {
        googleMap.getUiSettings().setAllGesturesEnabled(!enabled);
    }

    /**
     * The inflated view is detached and has no size, so it is measured unbounded and laid out at
     * its natural size, then drawn into an ARGB_8888 bitmap of exactly that size.
     */
    private Bitmap createMiddleDestBitmap(int index) {
        View view = createMiddleDestView(index);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        final Bitmap b = Bitmap.createBitmap(
                view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);

        return b;
    }

    /**
     * Inflated with no parent, which is why the lint warning is suppressed. The number is shown in
     * Persian digits with the injected typeface.
     */
    @SuppressLint("InflateParams")
    private View createMiddleDestView(int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pin_middle_dest, null);
        TextView title = (TextView) view.findViewById(R.id.pin_middle_dest__title);
        TextView number = (TextView) view.findViewById(R.id.pin_middle_dest__number);

        title.setTypeface(iranSansTypeface);
        number.setTypeface(iranSansTypeface);

        number.setText(NumberFormatUtils.toPersianDigits(index));
        return view;
    }

    @Override
    public void onLoadMiddleDestsFailure(final Throwable error) {
        Logger.warn("onLoadMiddleDestsFailure: error loading middle dests");
    }

    @Override
    public void setRoute(final TapLatLng origin, final TapLatLng destination,
                         final List<TapLatLng> middleDestinations) {
        mAddressBarLayout.setRoute(origin, destination, middleDestinations);
    }

    /**
     * The snapshot is asynchronous. showWaitingTimeDialog receives the bitmap when it is ready.
     */
    public void takeSnapshotForBlur() {
        googleMap.snapshot(this::showWaitingTimeDialog);
    }

    /**
     * Ignored after state 8. The map snapshot becomes the backdrop. A submit after state 8 closes
     * the dialog without updating, and every close path goes through dismissWaitingTime.
     */
    private void showWaitingTimeDialog(Bitmap bitmap) {
        if (tripState <= 8) {
            blurView.setVisibility(View.VISIBLE);
            blurView.setImageBitmap(bitmap);
            final MainActivity.WaitingTimeController controller = host.createWaitingTimeController();
            controller.setDismissAction(() -> onWaitingTimeDismissClicked(controller));
            controller.setListener(new WaitingTimeFragment.WaitingTimeCallback() {
                @Override
                public void onSubmit(final int hours, final int minutes) {
                    if (tripState > 8) {
                        dismissWaitingTime(controller);
                        Logger.warn("onSubmitClicked: #FTR02 ILLEGAL STATE: update wait time after ON_BOARD");
                    } else {
                        updateWaitTime(hours, minutes);
                        dismissWaitingTime(controller);
                    }
                }

                @Override
                public void onCancel() {
                    dismissWaitingTime(controller);
                }
            });
            waitingTimeDialog = controller;
        }
    }

    private void onWaitingTimeDismissClicked(final MainActivity.WaitingTimeController controller) {
        dismissWaitingTime(controller);
    }

    /**
     * Clears waitingTimeDialog only for the same instance, so closing an older controller never
     * drops the current one.
     */
    private void dismissWaitingTime(final MainActivity.WaitingTimeController controller) {
        Logger.debug("dismiss: FIX09 dismiss waiting time");
        Thread.dumpStack();
        controller.hide();
        blurView.setVisibility(View.GONE);
        if (waitingTimeDialog == controller)
            waitingTimeDialog = null;
    }

    private void updateWaitTime(final int hours, final int minutes) {
        Log.d(TAG, "updateWaitTime() called with: hours = [" + hours + "], minutes = [" + minutes + "]");
        presenter.updateWaitTime(hours, minutes);
    }

    /**
     * Failures are shown through ErrorHandler with the -1 argument. The text is always refreshed,
     * and a null waitTime brings back the placeholder.
     */
    @Override
    public void onWaitTimeUpdated(boolean success, Integer waitTime, Throwable error) {
        if (!success)
            ErrorHandler.showError(error, mRootLayout, -1);
        showWaitingTime(waitTime);
    }

    @Override
    public void onWaitTimeUpdating() {
        showWaitingTimeLoading();
    }

    private void showWaitingTimeLoading() {
        host.setWaitingTimeLoading(true);
    }

    /**
     * Stops the loading state and shows either the placeholder or the m:ss style value, formatted
     * as in updateWaitingTime.
     */
    private void showWaitingTime(Integer waitTime) {
        host.setWaitingTimeLoading(false);
        if (!ValidationUtils.isValid(waitTime)) {
            host.setWaitingTimeText(getString(R.string.waiting_time), 12f);
        } else {
            host.setWaitingTimeText(NumberFormatUtils.toPersianDigits(String.format("%d:%02d", waitTime / 60, (waitTime % 60))), 14.5f);
        }
    }

    private void showWaitingTimeDefault() {
        host.setWaitingTimeText(getString(R.string.waiting_time), 12f);
    }

    /**
     * Starts the edit screen in add mode at the presenter's camera target. Its result returns
     * under REQUEST_SHOW_EDIT_DEST.
     */
    @Override
    public void openAddDestination() {
        Intent intent = new Intent(getContext(), EditDestActivity.class);
        intent.putExtra("EXTRA_LAT_LNG", new TapLatLng(presenter.getCameraTarget()));
        intent.putExtra("EXTRA_ACTION", "ACTION_ADD");
        startActivityForResult(intent, REQUEST_SHOW_EDIT_DEST);
    }

    /**
     * Proceed collapses the bar by force and discards the edits. Return only closes the prompt,
     * leaving the bar expanded.
     */
    private void showDiscardDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.edit_multidest_discard__title)
                .setMessage(R.string.edit_multidest_discard__message)
                .setPositiveButton(R.string.edit_multidest_discard__proceed, this::onDiscardConfirmed)
                .setNegativeButton(R.string.edit_multidest_discard__return, RideFragment::dismissDialog)
                .show();
    }

    private void onDiscardConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        unExpandAddressBar(true);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public int getMaxMiddleDestinations() {
        return presenter.getMaxMiddleDestinations();
    }

    @Override
    public void onDestinationsSaving() {
        isWaitTimeUpdating = true;
        mAddressBarLayout.showSaving();
    }

    /**
     * On error, the address bar stays open and shows it. On success, the edit is cancelled in the
     * address bar and the bar is collapsed by force.
     */
    @Override
    public void onDestinationsSaved(final Throwable e, final UpdateWaitTimeResponse response) {
        isWaitTimeUpdating = false;
        if (ValidationUtils.isValid(e)) {
            mAddressBarLayout.onError(e);
        } else {
            mAddressBarLayout.cancelEdit();
            unExpandAddressBar(true);
        }
    }

    /**
     * The indicator and the my-location button swap places, using INVISIBLE so the layout does not
     * shift.
     */
    final void setLocationLoading(final boolean locationLoading) {
        Log.d(TAG, "setLocationLoading() #FIX21 called with: locationLoading = [" + locationLoading + "]");
        isLocationLoading = locationLoading;
        locLoadingView.setVisibility(locationLoading ? View.VISIBLE : View.INVISIBLE);
        myLocationBtn.setVisibility(locationLoading ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Title and message come from preferences, with string resources as defaults. Confirming calls
     * triggerSos.
     */
    @OnClick(R.id.fragment_ride_sos_button)
    void onSosClicked() {
        Log.d(TAG, "onSosClicked() #FE3 called");
        String title = PreferenceHelper.getString("KEY_SOS_TITLE",
                getString(R.string.fragment_sos_call__title));
        String message = PreferenceHelper.getString("KEY_SOS_MESSAGE",
                getString(R.string.fragment_sos_call__text));
        new MaterialDialog.Builder(getContext())
                .a(title)
                .b(message)
                .e(Color.parseColor("#EB5834"))
                .d(R.string.fragment_sos_call__positive)
                .f(R.string.fragment_sos_call__negative)
                .c(true)
                .a(false)
                .a(this::onSosConfirmed)
                .c();
    }

    final void onSosConfirmed(final MaterialDialog dialog, final DialogAction which) {
        triggerSos();
    }

    /**
     * The presenter is told first. With auto SMS turned off, the user is sent to the open-app
     * dialog. Otherwise the SMS is sent, and a SecurityException from a missing SEND_SMS grant
     * falls back to that same dialog.
     */
    void triggerSos() {
        Log.d(TAG, "triggerSos() #FE3 called");
        presenter.onSosTriggered();
        if (!PreferenceHelper.getBoolean("KEY_SOS_AUTO_SMS", true)) {
            showSosOpenAppDialog();
        } else {
            try {
                presenter.sendSosSms();
                Toast.makeText(attachedActivity, R.string.sms_sending, Toast.LENGTH_LONG).show();
            } catch (SecurityException e) {
                showSosOpenAppDialog();
            }
        }
    }

    /**
     * Confirming starts the intent that the presenter supplies for SOS.
     */
    @Override
    public void showSosOpenAppDialog() {
        new MaterialDialog.Builder(attachedActivity)
                .a(R.string.sos_open_app__title)
                .b(R.string.sos_open_app__text)
                .d(R.string.sos_open_app__positive)
                .e(Color.parseColor("#EB5834"))
                .a(false)
                .c(true)
                .a(this::onOpenAppConfirmed)
                .c();
    }

    final void onOpenAppConfirmed(final MaterialDialog dialog, final DialogAction which) {
        startActivity(presenter.getSosIntent());
    }

    @Override
    public Location getLastLocation() {
        return locationProvider.getLastLocation();
    }

    /**
     * requestSmsPermission asks for SEND_SMS under REQUEST_PHONE_STATE_TO_SOS, and that result
     * reaches presenter.onSmsPermissionHandled. onSosTextDeclined calls the same method directly,
     * so the presenter hears back either way.
     */
    @Override
    public void showSosTextPermission() {
        new MaterialDialog.Builder(getContext())
                .a(R.string.sos_text_permission__title)
                .b(R.string.sos_text_permission__text)
                .d(R.string.sos_text_permission__pos)
                .f(R.string.sos_text_permission__neg)
                .e(ContextCompat.getColor(attachedActivity, R.color.sosColor))
                .c(true)
                .a(false)
                .a(R.string.dont_ask_again, false, null)
                .d(RideFragment::saveDontAskTextPermission)
                .a(this::requestSmsPermission)
                .b(this::onSosTextDeclined)
                .c();
    }

    /**
     * Stores a boolean read from the dialog under KEY_DONT_ASK_TEXT_PERM.
     */
    static void saveDontAskTextPermission(final MaterialDialog dialog, final DialogAction which) {
        PreferenceHelper.putBoolean("KEY_DONT_ASK_TEXT_PERM", dialog.f());
    }

    private void requestSmsPermission(final MaterialDialog dialog, final DialogAction which) {
        ActivityCompat.requestPermissions(attachedActivity, new String[]{Manifest.permission.SEND_SMS}, REQUEST_PHONE_STATE_TO_SOS);
    }

    private void onSosTextDeclined(final MaterialDialog dialog, final DialogAction which) {
        presenter.onSmsPermissionHandled();
    }

    @Override
    public CallModule getCallModule() {
        return callModule;
    }

    /**
     * The car category row appears only when the preference says categories are supported.
     */
    @Override
    public void resetTripInfoWidget() {
        mTripInfoWidget.setToInitialState();
        if (PreferenceHelper.getBoolean("KEY_IS_CAR_CATEGORY_SUPPORTED", false)) {
            mTripInfoWidget.showCarCategory();
        }
    }

    @Override
    public void showMessageDialog(String title, String message) {
        new MaterialDialog.Builder(getActivity())
                .a(title)
                .b(message)
                .d(R.string.dialog_okay)
                .a(true)
                .b(false)
                .c();
    }

    /**
     * Ignored while the address bar is expanded. A press in states up to 2 posts the held check
     * with no delay, so it runs after the current event. A release posts the restore 450 ms later.
     * A press within that window cancels the restore, which keeps the compact layout.
     */
    @Override
    public void onTouch(final MotionEvent ev) {
        if (!isAddressBarExpanded()) {
            if (touchHandler == null)
                touchHandler = new Handler(getContext().getMainLooper());
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.d(TAG, "dispatchTouchEvent: action down");
                    if (tripState <= 2) {
                        isTouchHeld = true;
                        touchHandler.removeCallbacksAndMessages(null);
                        touchHandler.postDelayed(touchDownRunnable, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "dispatchTouchEvent: action up");
                    isTouchHeld = false;
                    touchHandler.removeCallbacksAndMessages(null);
                    touchHandler.postDelayed(touchUpRunnable, 450);
                    break;
            }
        }
    }

    /**
     * Still true when the posted check runs means the finger is down, so the address bar goes
     * compact and the trip info slides away.
     */
    final void onTouchHeldDelayed() {
        if (isTouchHeld) {
            showAddressBarFull();
        }
    }

    /**
     * Restores the elements only if no new press arrived during the 450 ms delay.
     */
    final void onTouchReleaseDelayed() {
        if (!isTouchHeld)
            hideElementsNow();
    }

    private void hideElementsNow() {
        showElements(false);
    }

    /**
     * Only states up to 2 have elements to restore. areElementsEnabled is set first, because
     * animateElementsIn checks it.
     */
    private void showElements(boolean instantly) {
        if (tripState <= 2) {
            Log.d(TAG, "showElements: called: " + instantly);
            areElementsEnabled = true;
            host.showToolbar();
            animateElementsIn(instantly);
            mAddressBarLayout.show(instantly);
        }
    }

    /**
     * Refused while a tutorial is showing or still queued, so a touch cannot hide its targets.
     */
    private void showAddressBarFull() {
        if (tripState <= 2) {
            if (!ValidationUtils.isValid(activeTutorial) && pendingTutorialCount <= 0) {
                areElementsEnabled = false;
                host.hideToolbar();
                if (tripState == 2)
                    mAddDestinationBtn.hide();
                animateTripInfoOut();
                mAddressBarLayout.switchToCompactMode();
            }
        }
    }

    /**
     * Slides the widget down by its own height plus 20 dp over 350 ms, moving it fully off screen.
     */
    private void animateTripInfoOut() {
        int pixels = mTripInfoWidget.getHeight();
        mTripInfoWidget.animate()
                .translationY(pixels + ImageLoader.dpToPx(getContext(), 20))
                .setDuration(350)
                .start();
    }

    /**
     * Animates the trip info back in over 500 ms rather than hiding anything.
     */
    private void hideElementsDelayed() {
        animateElementsIn(false);
    }

    /**
     * Runs only when the presenter wants trip info shown and elements are enabled. The instant
     * path sets the translation directly.
     */
    private void animateElementsIn(boolean instantly) {
        if (presenter.isTripInfoVisible() && areElementsEnabled) {
            if (instantly)
                mTripInfoWidget.setTranslationY(0);
            else mTripInfoWidget.animate()
                    .translationY(0)
                    .setDuration(500)
                    .start();
            if (tripState == 2)
                mAddDestinationBtn.show();
        }
    }

    /**
     * Default requests use the normal posting delays rather than the instant ones.
     */
    @Override
    public void startTutorialDefault(final String type) {
        startTutorial(type, false);
    }

    /**
     * Shows at most one tutorial at a time. Each accepted type raises pendingTutorialCount, and
     * TutorialCompletionListener lowers it again, or the posted call does when it shows nothing.
     * Unknown types undo the raise at once.
     */
    @Override
    public void startTutorial(final String type, boolean instant) {
        Logger.debug("startTutorial: #FIX08 called for %s", type);
        if (!ValidationUtils.isValid(activeTutorial)) {
            if (!ValidationUtils.isValid(tutorialHandler))
                tutorialHandler = new Handler(getContext().getMainLooper());
            // A null type resolves to "setOrigin" only at presenter step 1. Otherwise the request
            // is only logged.
            String realType = type;
            if (realType == null)
                if (presenter.appStep == 1) realType = "setOrigin";
                else {
                    Logger.warn("Tutorial null but called in -> %d ", presenter.appStep);
                }
            if (realType != null) {
                pendingTutorialCount++;
                // Delays are 1500 ms for origin, 500 ms for destination, and 2000 ms for waiting
                // and onBoard. The instant flag drops every delay to 0.
                switch (realType) {
                    case "setOrigin":
                        Log.d(TAG, "startTutorial: posting tutorial in @1500");
                        tutorialHandler.postDelayed(() -> runPostedTutorial(this::showOriginTutorial), instant ? 0 : 1500);
                        break;
                    case "setDestination":
                        tutorialHandler.postDelayed(() -> runPostedTutorial(this::showDestinationTutorial), instant ? 0 : 500);
                        break;
                    case "waitingForDriver":
                        tutorialHandler.postDelayed(() -> runPostedTutorial(this::showWaitingForDriverTutorial), instant ? 0 : 2000);
                        break;
                    case "onBoard":
                        tutorialHandler.postDelayed(() -> runPostedTutorial(this::showOnBoardTutorial), instant ? 0 : 2000);
                        break;
                    default:
                        pendingTutorialCount--;
                        break;
                }
            }
        }
    }

    /**
     * Compares the active tutorial before and after the show call by reference. If no new tutorial
     * appeared, the queued count is lowered here. If one did, its completion listener lowers the
     * count later.
     */
    private void runPostedTutorial(Runnable show) {
        Tutorial before = activeTutorial;
        show.run();
        if (activeTutorial == before)
            pendingTutorialCount--;
    }

    /**
     * Maps the view ids that the tutorial steps supply to views on screen. Both pin ids map to the
     * pin container. An unknown id throws, which makes the origin, destination and waiting callers
     * fall back to their default tutorials.
     */
    private View findTutorialView(final String viewId) throws TutorialException {
        View targetView;
        switch (viewId) {
            case "menu":
                targetView = host.getMenuView();
                break;
            case "waitingTimeButton":
                targetView = host.getWaitingTimeButton();
                break;
            case "pinView":
            case "pinViewDestination":
                targetView = mPinContainer;
                break;
            case "myLocationButton":
                targetView = myLocationBtn;
                break;
            case "setOriginButton":
                targetView = setOriginBtn;
                break;
            case "destinationSearchBox":
                targetView = mAddressBarLayout.getSearchBarView();
                break;
            case "setDestinationButton":
                targetView = setDestinationBtn;
                break;
            case "paymentMethodButton":
                targetView = mCreditToggle;
                break;
            case "creditButton":
                targetView = mCreditContainer;
                break;
            case "cancelButton":
                targetView = host.getToolbar().findViewById(R.id.action_bar_cancel_trip);
                break;
            default:
                throw new TutorialException("RideFragment: Unknown view: " + viewId);
        }
        return targetView;
    }

    /**
     * Skips quietly while destinations are being edited, when the fragment is not added, when no
     * activity is reachable, or when the step list is empty. Pin steps pass their pin flag twice.
     * A TutorialException from an unknown view id stops the build before activeTutorial is set, so
     * nothing is shown.
     */
    private void buildAndShowTutorial(final String tutorialId, final List<TutorialEntry> wording)
            throws TutorialException {
        if (mAddressBarLayout.isEditingDestinations())
            Logger.warn("buildAndShow: omitting for edit dests");
        else if (!isAdded())
            Logger.warn("buildAndShow: called at a bad time.");
        else {
            Logger.debug("buildAndShow: #FIX08 building dynamically, tutorial of type %s", tutorialId);
            Activity context;
            if (ValidationUtils.isValid(getActivity()))
                context = getActivity();
            else context = attachedActivity;
            if (context == null)
                Logger.warn("buildAndShow: #FIX08 could not get activity.");
            else if (!ValidationUtils.isValid(wording))
                Logger.warn("buildAndShow: #FIX08 received 0 steps for tutorial, ignoring.");
            else {
                Tutorial.TutorialBuilder builder = new Tutorial.TutorialBuilder(context);
                for (TutorialEntry step : wording) {
                    boolean isPin = "pinView".equals(step.getViewID()) ||
                            "pinViewDestination".equals(step.getViewID());
                    builder.addStep(new Tutorial.TutorialStep(findTutorialView(step.getViewID()),
                            step.getTitle(), step.getDescription(), isPin, isPin));
                }
                activeTutorial = builder.setTypeface(iranSansTypeface)
                        .setListener(new TutorialCompletionListener(tutorialId))
                        .build().show();
                currentTutorial = tutorialId;
                presenter.onTutorialShown();
                Logger.debug("buildAndShow: #FIX08 finish build and show");
            }
        }
    }

    /**
     * Runs only in state 2, and not when a destination tutorial is already up. It closes the menu
     * and the expanded bar, then tries the server steps before the default.
     */
    void showDestinationTutorial() {
        if (tripState == 2 &&
                (!ValidationUtils.isValid(activeTutorial) || !"setDestination".equals(currentTutorial))) {
            host.closeMenu();
            if (isAddressBarExpanded()) unExpandAddressBar(true);
            List<TutorialEntry> wording = tutorialStepsProvider.getDestinationSteps();
            showElements(true);
            if (null != wording) {
                try {
                    buildAndShowTutorial("setDestination", wording);
                    return;
                } catch (TutorialException e) {
                    e.printStackTrace();
                }
            }
            showDefaultDestinationTutorial();
        }
    }

    /**
     * Fixed three-step destination tutorial pointing at the pin, the address container and the
     * set-destination button.
     */
    private void showDefaultDestinationTutorial() {
        Logger.warn("showDefaultDestinationTutorial: Showing default tutorial");
        activeTutorial = new Tutorial.TutorialBuilder(getActivity())
                .addStep(new Tutorial.TutorialStep(mPinContainer,
                        R.string.tutorial_pin_dest_title, R.string.tutorial_pin_dest_desc))
                .addStep(new Tutorial.TutorialStep(mAddressContainer,
                        R.string.tutorial_search_dest_title, R.string.tutorial_search_dest_desc))
                .addStep(new Tutorial.TutorialStep(setDestinationBtn,
                        R.string.tutorial_set_dest_title, R.string.tutorial_set_dest_desc))
                .setTypeface(iranSansTypeface)
                .setListener(new TutorialCompletionListener("setDestination"))
                .build().show();
        currentTutorial = "setDestination";
        presenter.onTutorialShown();
    }
}
