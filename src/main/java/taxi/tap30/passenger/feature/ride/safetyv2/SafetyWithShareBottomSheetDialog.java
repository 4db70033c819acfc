/*
 * Bottom sheet that lets a passenger either share ride details or raise a safety request that also
 * opens the dialer with the call center number. When the view is created it wires share
 * visibility, then click listeners, then state observers, each registered with the view lifecycle
 * owner. Three lazily resolved view models hold the state. The alarm model drives the arrow text
 * and triangle, the safety model reports the request outcome that closes the sheet, and the share
 * model supplies the text whose load state toggles the share row. Navigation arguments only decide
 * which analytics event a safety tap logs.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment;
import taxi.tap30.passenger.domain.entity.ActiveSafety;
import taxi.tap30.passenger.feature.gps.SafetyTurnOnGpsDialog;

import app.core.arch.base.ObservableLiveData;
import app.core.arch.data.Error;
import app.core.arch.data.Loading;
import app.core.arch.data.Resource;
import app.core.arch.data.Success;
import app.core.ui.utils.view.ViewExtensions;
import app.core.passenger.analytics.AnalyticsLogger;
import app.core.passenger.utils.ActivityUtils;
import app.core.passenger.feature.ride.LayoutIds;
import app.core.passenger.feature.ride.ShareViewModel;
import app.core.passenger.feature.ride.ShareViewModel.ShareViewState;
import app.core.passenger.feature.ride.StringIds;
import app.core.passenger.feature.ride.StyleIds;
import app.core.passenger.feature.ride.ViewIds;
import app.core.passenger.feature.ride.safety.AlarmViewModel;
import app.core.passenger.feature.ride.safety.AlarmViewModel.AlarmStatus;
import app.core.passenger.feature.ride.safety.AlarmViewModel.AlarmViewState;
import app.core.passenger.feature.ride.safety.AlarmViewModel.PenaltyState;
import app.core.passenger.feature.ride.safety.SafetyAnalyticsEvents;
import app.core.passenger.feature.ride.safety.SafetyArgs;
import app.core.passenger.feature.ride.safety.SafetyViewModel;
import app.core.passenger.feature.ride.safety.SafetyViewModel.SafetyViewState;

public final class SafetyWithShareBottomSheetDialog extends BaseBottomSheetDialogFragment {
    public static final int $stable = 8;
    /**
     * Decoded into SafetyArgs on the first getArgs call, pulling the Bundle through
     * FragmentArgumentsProvider, which throws when the fragment has no arguments.
     */
    public final NavArgsLazy<SafetyArgs> args$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SafetyArgs.class), new FragmentArgumentsProvider(this));
    /**
     * Each view model is resolved once, under a lock, the first time its getter runs, with this
     * fragment as owner and a null qualifier and null parameters.
     */
    public final Lazy penaltyViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PenaltyViewModelInitializer(this, (Qualifier) null, (Function0) null));
    public final Lazy safetyRequestViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SafetyRequestViewModelInitializer(this, (Qualifier) null, (Function0) null));
    public final Lazy shareViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ShareViewModelInitializer(this, (Qualifier) null, (Function0) null));

    public final SafetyArgs getArgs() {
        return this.args$delegate.getValue();
    }

    public SafetyWithShareBottomSheetDialog() {
        // Inflates the with-share layout using the rounded bottom sheet style.
        super(LayoutIds.dialog_safety_with_share, Integer.valueOf(StyleIds.BottomSheetDialogRounded), 0, 4, null);
    }

    /**
     * The lazy holds an untyped value, so each of the three getters casts it to its view model
     * type.
     */
    public final AlarmViewModel getPenaltyViewModel() {
        return (AlarmViewModel) this.penaltyViewModel$delegate.getValue();
    }

    public final ShareViewModel getShareViewModel() {
        return (ShareViewModel) this.shareViewModel$delegate.getValue();
    }

    public final SafetyViewModel getSafetyRequestViewModel() {
        return (SafetyViewModel) this.safetyRequestViewModel$delegate.getValue();
    }

    // The share option and its divider are only shown once the share text has loaded.
    private static void updateShareVisibility(SafetyWithShareBottomSheetDialog safetyWithShareBottomSheetDialog, ShareViewState shareViewState) {
        Resource<String> shareRideText = shareViewState.getShareRideText();
        // Any state other than Success, including Loading and Error, falls through to hiding both
        // views, so a failed load keeps the share row hidden.
        if (shareRideText instanceof Success) {
            View view = safetyWithShareBottomSheetDialog.getView();
            View view2 = null;
            View findViewById = view == null ? null : view.findViewById(ViewIds.safetyWithShareShareLayout);
            // The null check throws if the view is gone or the id is absent, so this must only run
            // while the fragment's view exists.
            Intrinsics.checkNotNullExpressionValue(findViewById, "safetyWithShareShareLayout");
            ViewExtensions.visible(findViewById);
            View view3 = safetyWithShareBottomSheetDialog.getView();
            if (view3 != null) {
                view2 = view3.findViewById(ViewIds.safetyWithShareDivider);
            }
            Intrinsics.checkNotNullExpressionValue(view2, "safetyWithShareDivider");
            ViewExtensions.visible(view2);
            return;
        }
        View view4 = safetyWithShareBottomSheetDialog.getView();
        View view5 = null;
        View findViewById2 = view4 == null ? null : view4.findViewById(ViewIds.safetyWithShareShareLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "safetyWithShareShareLayout");
        ViewExtensions.gone(findViewById2);
        View view6 = safetyWithShareBottomSheetDialog.getView();
        if (view6 != null) {
            view5 = view6.findViewById(ViewIds.safetyWithShareDivider);
        }
        Intrinsics.checkNotNullExpressionValue(view5, "safetyWithShareDivider");
        ViewExtensions.gone(view5);
    }

    public final void observeShareVisibility() {
        // The share view model is itself observable, and each emitted ShareViewState goes to
        // updateShareVisibility, registered with the view lifecycle owner rather than the
        // fragment.
        ObservableLiveData observableLiveData = getShareViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        observableLiveData.observe(viewLifecycleOwner, new Function1<ShareViewState, Unit>() {
            @Override
            public Unit invoke(ShareViewState shareViewState) {
                updateShareVisibility(SafetyWithShareBottomSheetDialog.this, shareViewState);
                return Unit.INSTANCE;
            }
        });
    }

    // Shows or hides the alarm arrow text and triangle for the current alarm status.
    private static void onAlarmStatusChanged(SafetyWithShareBottomSheetDialog safetyWithShareBottomSheetDialog, AlarmStatus alarmStatus) {
        View view = null;
        // For an active alarm, the text comes from the alarm model's current penalty state, read
        // when the callback fires rather than carried by the status. Penalty states other than the
        // two checked leave both views unchanged.
        if (alarmStatus instanceof AlarmStatus.AlarmActive) {
            PenaltyState penaltyState = ((AlarmViewState) safetyWithShareBottomSheetDialog.getPenaltyViewModel().getCurrentState()).getPenaltyState();
            if (penaltyState instanceof PenaltyState.ShowPenaltyText) {
                View view1 = safetyWithShareBottomSheetDialog.getView();
                ((AppCompatTextView) (view1 == null ? null : view1.findViewById(ViewIds.safetyAlarmArrowText)))
                        .setText(((PenaltyState.ShowPenaltyText) penaltyState).getText());
                View view2 = safetyWithShareBottomSheetDialog.getView();
                View view3 = view2 == null ? null : view2.findViewById(ViewIds.safetyAlarmArrowText);
                Intrinsics.checkNotNullExpressionValue(view3, "safetyAlarmArrowText");
                ViewExtensions.visible(view3);
                View view4 = safetyWithShareBottomSheetDialog.getView();
                if (view4 != null) {
                    view = view4.findViewById(ViewIds.alarmTriangle);
                }
                Intrinsics.checkNotNullExpressionValue(view, "alarmTriangle");
                ViewExtensions.visible(view);
            } else if (penaltyState instanceof PenaltyState.HidePenalty) {
                View view1 = safetyWithShareBottomSheetDialog.getView();
                View view2 = view1 == null ? null : view1.findViewById(ViewIds.safetyAlarmArrowText);
                Intrinsics.checkNotNullExpressionValue(view2, "safetyAlarmArrowText");
                ViewExtensions.gone(view2);
                View view3 = safetyWithShareBottomSheetDialog.getView();
                if (view3 != null) {
                    view = view3.findViewById(ViewIds.alarmTriangle);
                }
                Intrinsics.checkNotNullExpressionValue(view, "alarmTriangle");
                ViewExtensions.gone(view);
            }
        } else if (alarmStatus instanceof AlarmStatus.AlarmMessage) {
            View view1 = safetyWithShareBottomSheetDialog.getView();
            View view2 = view1 == null ? null : view1.findViewById(ViewIds.safetyAlarmArrowText);
            Intrinsics.checkNotNullExpressionValue(view2, "safetyAlarmArrowText");
            ViewExtensions.visible(view2);
            View view3 = safetyWithShareBottomSheetDialog.getView();
            ((AppCompatTextView) (view3 == null ? null : view3.findViewById(ViewIds.safetyAlarmArrowText)))
                    .setText(((AlarmStatus.AlarmMessage) alarmStatus).getStatusMessage());
            View view4 = safetyWithShareBottomSheetDialog.getView();
            if (view4 != null) {
                view = view4.findViewById(ViewIds.alarmTriangle);
            }
            Intrinsics.checkNotNullExpressionValue(view, "alarmTriangle");
            ViewExtensions.visible(view);
        } else if (Intrinsics.areEqual(alarmStatus, AlarmStatus.AlarmInactive.INSTANCE)) {
            View view1 = safetyWithShareBottomSheetDialog.getView();
            View view2 = view1 == null ? null : view1.findViewById(ViewIds.safetyAlarmArrowText);
            Intrinsics.checkNotNullExpressionValue(view2, "safetyAlarmArrowText");
            ViewExtensions.gone(view2);
            View view3 = safetyWithShareBottomSheetDialog.getView();
            if (view3 != null) {
                view = view3.findViewById(ViewIds.alarmTriangle);
            }
            Intrinsics.checkNotNullExpressionValue(view, "alarmTriangle");
            ViewExtensions.gone(view);
        }
    }

    public final void observeStates() {
        // The alarm and share states are not acted on here. Alarm updates reach the UI through the
        // separate status LiveData below, and share updates reach it through
        // observeShareVisibility.
        ObservableLiveData observableLiveData = getPenaltyViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        observableLiveData.observe(viewLifecycleOwner, EmptyPenaltyStateObserver.INSTANCE);
        LiveData status = getPenaltyViewModel().getStatus();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        // Each status emission updates the arrow text and triangle through onAlarmStatusChanged.
        status.observe(viewLifecycleOwner2, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                onAlarmStatusChanged(SafetyWithShareBottomSheetDialog.this, (AlarmStatus) obj);
            }
        });
        ObservableLiveData observableLiveData2 = getSafetyRequestViewModel();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        observableLiveData2.observe(viewLifecycleOwner3, new Function1<SafetyViewState, Unit>() {
            @Override
            public Unit invoke(SafetyViewState safetyViewState) {
                Resource<ActiveSafety> safetyRequest = safetyViewState.getSafetyRequest();
                // Loading is ignored, so the sheet stays open while the request is pending.
                // Success closes the sheet, and Error shows its title first when one exists; a
                // null title skips the message but still dismisses.
                if (!Intrinsics.areEqual(safetyRequest, Loading.INSTANCE)) {
                    if (safetyRequest instanceof Success) {
                        SafetyWithShareBottomSheetDialog.this.dismiss();
                    } else if (safetyRequest instanceof Error) {
                        String title = ((Error) safetyViewState.getSafetyRequest()).getTitle();
                        if (title != null) {
                            SafetyWithShareBottomSheetDialog.this.showError(title);
                        }
                        SafetyWithShareBottomSheetDialog.this.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
        });
        ObservableLiveData observableLiveData3 = getShareViewModel();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        observableLiveData3.observe(viewLifecycleOwner4, EmptyShareStateObserver.INSTANCE);
    }

    public static final void onShareClicked(SafetyWithShareBottomSheetDialog safetyWithShareBottomSheetDialog, View view) {
        // Logs and dismisses first, then reads the share text from the model's current state at
        // tap time through onLoad, which hands the string to shareText. The row is only visible
        // once that text is a Success.
        AnalyticsLogger.log(SafetyAnalyticsEvents.INSTANCE.getAutoShareRideRight());
        safetyWithShareBottomSheetDialog.dismiss();
        ((ShareViewState) safetyWithShareBottomSheetDialog.getShareViewModel().getCurrentState()).getShareRideText().onLoad(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String shareRideText) {
                safetyWithShareBottomSheetDialog.shareText(shareRideText);
                return Unit.INSTANCE;
            }
        });
    }

    public static final void onSafetyClicked(SafetyWithShareBottomSheetDialog safetyWithShareBottomSheetDialog, View view) {
        try {
            String fromWhere = safetyWithShareBottomSheetDialog.getArgs().getFromWhere();
            // A fromWhere of "origin" or "rate" logs the after-driver-call event; any other value,
            // including null, logs the danger event. If reading the arguments throws, the catch
            // still logs the danger event, so the safety request below goes ahead.
            if (Intrinsics.areEqual((Object) fromWhere, (Object) "origin") ? true : Intrinsics.areEqual((Object) fromWhere, (Object) "rate")) {
                AnalyticsLogger.log(SafetyAnalyticsEvents.INSTANCE.getSafetyAfterDriverCallSecurity());
            } else {
                AnalyticsLogger.log(SafetyAnalyticsEvents.INSTANCE.getSafetyDangerRight());
            }
        } catch (Exception unused) {
            AnalyticsLogger.log(SafetyAnalyticsEvents.INSTANCE.getSafetyDangerRight());
        }
        // Request, dialer and GPS prompt all run on each tap in this order. The sheet is not
        // dismissed here but by the safety state observer once the request succeeds or fails.
        safetyWithShareBottomSheetDialog.getSafetyRequestViewModel().requestSafety();
        safetyWithShareBottomSheetDialog.callSecurityCenter();
        safetyWithShareBottomSheetDialog.showGpsDialogIfDisabled();
    }

    public final void setClickListeners() {
        View view = getView();
        View view2 = null;
        // getView() is already set when onViewCreated calls this; both layouts must exist in the
        // inflated view, or setOnClickListener fails on null.
        View findViewById = view == null ? null : view.findViewById(ViewIds.safetyWithShareShareLayout);
        findViewById.setOnClickListener(clickedView -> onShareClicked(this, clickedView));
        View view3 = getView();
        if (view3 != null) {
            view2 = view3.findViewById(ViewIds.safetyWithShareSafetyLayout);
        }
        view2.setOnClickListener(clickedView -> onSafetyClicked(this, clickedView));
    }

    public final void shareText(String str) {
        // Builds a plain-text ACTION_SEND intent wrapped in a chooser titled with the send string,
        // so the user picks the target app each time.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", str);
        startActivity(Intent.createChooser(intent, getString(StringIds.send)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // All three calls look up views or use the view lifecycle owner, which are available only
        // from this point.
        observeShareVisibility();
        setClickListeners();
        observeStates();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    public final void callSecurityCenter() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Opens the dialer rather than placing a call: "tel:" is prefixed to the call center
        // number from the safety model, and the launch goes through
        // ActivityUtils.startActivityIfExists.
        ActivityUtils.startActivityIfExists(requireContext, new Intent("android.intent.action.DIAL", Uri.parse(Intrinsics.stringPlus("tel:", getSafetyRequestViewModel().getCallCenterNumber_RtAeIy8()))));
    }

    public final void showGpsDialogIfDisabled() {
        // Prompts only when the safety model reports GPS off. It is shown on the activity's
        // fragment manager, not this sheet's, and is skipped when there is no activity.
        if (!getSafetyRequestViewModel().isGpsEnabled()) {
            FragmentActivity activity = getActivity();
            FragmentManager fragmentManager = null;
            if (activity != null) {
                fragmentManager = activity.getSupportFragmentManager();
            }
            if (fragmentManager != null) {
                new SafetyTurnOnGpsDialog().show(fragmentManager, "SafetyTurnOnGps");
            }
        }
    }
}
