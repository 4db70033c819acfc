/*
 * Drives the in-trip driver-call panel: it chooses between an anonymous call through
 * CallController and a direct dial of the driver's phone, reflects the call state in the bound
 * views, and asks for the READ_PHONE_STATE permission before an anonymous call. Views are filled
 * by bindViews, which must run before any method touching them. AnonymousCallStatUpdate events,
 * received between registerBus and unregisterBus, update the status text, while callState, set
 * only through setCallState, gates those updates and the phone-ring handling. A permission request
 * that waits on the user stores its follow-up in pendingPermissionAction for
 * onRequestPermissionsResult to run.
 */
package ir.miriza.android.maptest.infra.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.a.a_2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import ir.miriza.android.maptest.controllers.call.CallController;
import ir.miriza.android.maptest.controllers.call.CallState;
import ir.miriza.android.maptest.utils.CallFeature;
import ir.miriza.android.maptest.utils.EventBus;
import ir.miriza.android.maptest.utils.PreferenceHelper;
import ir.miriza.android.maptest.utils.SessionManager;
import ir.miriza.android.maptest.utils.ValidationUtils;
import ir.miriza.android.maptest.models.entities.AnonymousCallStatUpdate;
import ir.miriza.android.maptest.widgets.DriverCallHolder;
import ir.miriza.android.maptest.widgets.TripInfoLayout;

import taxi.tap30.passenger.R;

public class Tap30AnonymousCallModule extends BaseCallModule implements CallView, DriverCallHolder {

    /**
     * Supplies the call stage checked before any call and receives the anonymous call request from
     * cancelCall.
     */
    private final CallController controller;

    @Bind(R.id.trip_info_layout) TripInfoLayout mTripInfoLayout;
    @Bind(R.id.call_driver_btn) View callDriverBtn;
    @Bind(R.id.view_trip_info__calling_stat) TextView mAnonCallStateTv;
    @Bind(R.id.dashboard_root_layout) CoordinatorLayout mRootLayout;
    @Bind(R.id.driver_info_container__anon_call) View mAnonymousCallDriver;
    @Bind(R.id.view_trip_info__calling_driver) View callingDriverView;

    /**
     * Last state passed to setCallState; it is null until the first call, and then neither
     * IN_PROGRESS check passes.
     */
    private CallState callState;
    private Handler mainHandler;
    private Runnable pendingPermissionAction;

    public Tap30AnonymousCallModule(ModuleHost host, CallController controller) {
        super(host);
        this.controller = controller;
        mainHandler = new Handler(host.getContext().getMainLooper());
    }

    @Override public void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override public void onStart() {
        ValidationUtils.init();
    }

    /**
     * Needed for onAnonCallStateChange to receive events; pair each call with unregisterBus.
     */
    @Override public void registerBus() {
        EventBus.getInstance().register(this);
    }

    @Override public void unregisterBus() {
        EventBus.getInstance().unregister(this);
    }

    @Override public boolean callDriver() {
        // When both call types are enabled nothing is done here and false is returned.
        boolean handled = false;
        // Entered unless both types are enabled. Examples: anonymous on and direct off calls
        // onAnonCallClicked; anonymous off and direct on calls onDirectCallClicked; both off shows
        // the not-available snackbar; each of these returns true.
        if (!isAnonCallEnabled() || !isDirectCallEnabled()) {
            if (isAnonCallEnabled()) {
                onAnonCallClicked();
            } else if (isDirectCallEnabled()) {
                onDirectCallClicked();
            } else {
                Snackbar.make(mRootLayout, R.string.call_driver__na, Snackbar.LENGTH_LONG).show();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * The preference lookup passes false as its fallback, so with nothing saved the anonymous
     * option depends on ValidationUtils accepting CallFeature.anonCall.
     */
    @Override public boolean isAnonCallEnabled() {
        return PreferenceHelper.getBoolean("KEY_ANON_CALL_ENABLED", false)
                || ValidationUtils.isValid(CallFeature.anonCall);
    }

    /**
     * Here the fallback is true, so with no preference saved direct calls count as enabled.
     */
    @Override public boolean isDirectCallEnabled() {
        return PreferenceHelper.getBoolean("KEY_DIRECT_CALL_ENABLED", true)
                || ValidationUtils.isValid(CallFeature.directCall);
    }

    @Override public void setCallState(CallState callState) {
        // IDLE shows the anonymous-call button and resets the status text to pending; REQUESTING
        // and IN_PROGRESS swap it for the calling view. Any other value changes no view but is
        // still stored below.
        switch (callState) {
            case IDLE:
                mAnonymousCallDriver.setVisibility(View.VISIBLE);
                callingDriverView.setVisibility(View.GONE);
                mAnonCallStateTv.setText(R.string.anon_call__pending);
                break;
            case REQUESTING:
            case IN_PROGRESS:
                mAnonymousCallDriver.setVisibility(View.GONE);
                callingDriverView.setVisibility(View.VISIBLE);
                break;
        }
        // Stored after the views change; onAnonCallStateChange and onPhoneStateChanged read it.
        this.callState = callState;
    }

    @OnClick(R.id.driver_info_container__anon_call) void onAnonCallClicked() {
        Log.d("UIAnonymousCallModule", "onAnonCallClicked() #FE4 called");
        // Stage comes from controller.stage; at 6 or above the anonymous call goes ahead, below it
        // only the snackbar appears.
        if(getCallStage() >= 6) {
            // With permission held, or with the don't-ask flag saved, the call is requested at
            // once; otherwise it waits behind requestPhonePermission.
            if(!needsPhonePermission()) {
                a_2.a("onAnonCallClicked: #FE4 -> 1");
                cancelCall();
            } else {
                a_2.a("onAnonCallClicked: #FE4 -> 2");
                // cancelCall is passed as the follow-up, run either at once or after the dialog or
                // permission result.
                requestPhonePermission(this::cancelCall);
            }
        } else {
            Snackbar.make(mRootLayout, R.string.driver_not_assgined, Snackbar.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.driver_info_container__direct_call) void onDirectCallClicked() {
        Log.d("UIAnonymousCallModule", "onDirectCallClicked() #FE4 called");
        // Unlike the anonymous path, a stage below 6 does nothing here and shows no message.
        if(getCallStage() >= 6) {
            // Assumes an active trip with a driver; a null anywhere in this chain throws here.
            String phoneNumber = SessionManager.getInstance()
                    .getActiveTrip()
                    .driver
                    .phoneNumber;
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
            // placing the call.
            getFragment().startActivity(
                    new Intent("android.intent.action.VIEW", android.net.Uri.parse("tel:" + phoneNumber)));
        }
    }

    /**
     * The dialog's button callback passes status on to dialPhoneNumber.
     */
    @Override public void showCallError(String status) {
        //noinspection ConstantConditions
        new MaterialDialog.Builder(getFragment().getContext())
                .a(R.string.call_driver__error__title)
                .b(R.string.call_driver__error__content)
                .d(R.string.call_driver__error__pos)
                .f(R.string.call_driver__error__neg)
                .c(true)
                .a((dialog, action) -> dialPhoneNumber(status, dialog, action))
                .c();
    }

    /**
     * Only phoneNumber is used; the dialog and action parameters let this fit the button callback
     * signature.
     */
    private void dialPhoneNumber(String phoneNumber, MaterialDialog materialDialog, DialogAction dialogAction) {
        getFragment().startActivity(
                new Intent("android.intent.action.VIEW", android.net.Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * A message failing ValidationUtils.isValid falls back to the generic unknown-error text.
     */
    @Override public void showError(String message) {
        Toast.makeText(getFragment().getContext(),
                ValidationUtils.isValid(message)
                        ? message
                        : getFragment().getContext().getString(R.string.call_driver__unknown_error),
                Toast.LENGTH_SHORT).show();
    }

    @Subscribe public void onAnonCallStateChange(AnonymousCallStatUpdate e) {
        Log.d("UIAnonymousCallModule", "onAnonCallStateChange() #FE4 called with: e = [" + e.getStatus() + "]");
        // Status text is shown only while IN_PROGRESS; in IDLE, REQUESTING or before any state the
        // event is dropped, as are statuses failing isValid.
        if (ValidationUtils.isValid(e.getStatus()) && this.callState == CallState.IN_PROGRESS) {
            mAnonCallStateTv.setText(statusToText(e.getStatus()));
        }
    }

    private String statusToText(String status) {
        String textStatus;
        // Maps status strings to labels: "CALLING_CALLEE" gives anon_call__calling_her, while an
        // unlisted value such as "RINGING" falls to the pending label just like "STATUS_PENDING".
        // A switch on a null String throws NullPointerException.
        switch (status) {
            case "STATUS_PENDING":
                textStatus = getString(R.string.anon_call__pending);
                break;
            case "CALLING_CALLER":
                textStatus = getString(R.string.anon_call__calling_you);
                break;
            case "CALLING_CALLEE":
                textStatus = getString(R.string.anon_call__calling_her);
                break;
            case "STATUS_FINISHED":
                textStatus = getString(R.string.anon_call__finish);
                break;
            case "STATUS_ERROR":
                textStatus = getString(R.string.anon_call__error);
                break;
            default:
                textStatus = getString(R.string.anon_call__pending);
                break;
        }
        return textStatus;
    }

    @Override
    public void onPhoneStateChanged(String state) {
        Log.d("UIAnonymousCallModule", "setPhoneState() #FE4 called with: state = [" + state + "]");
        // While ringing, the anonymous button is dimmed to half alpha and disabled and the trip
        // panel collapsed; any other state, such as OFFHOOK or IDLE, restores the button but
        // leaves the panel as it is.
        if (this.callState == CallState.IN_PROGRESS) {
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                mAnonymousCallDriver.setAlpha(0.5f);
                mAnonymousCallDriver.setEnabled(false);
                mTripInfoLayout.setExpanded(false);
            } else {
                mAnonymousCallDriver.setAlpha(1.0f);
                mAnonymousCallDriver.setEnabled(true);
            }
        }
    }

    /**
     * Tells if the phone permission is missing and the user has not chosen to skip asking for it.
     */
    private boolean needsPhonePermission() {
        return
                ContextCompat.checkSelfPermission(host.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        && !PreferenceHelper.getBoolean("KEY_DONT_ASK_PHONE_PERM", false);
    }

    /**
     * Ask for phone permission showing as pretty dialog, also saves user never asked again.
     */
    private void requestPhonePermission(final Runnable onPermG) {
        // ActivityCompat.requestPermissions needs an Activity, so without one the action runs at
        // once without asking.
        if(!(getHostContext() instanceof Activity)) {
            onPermG.run();
            return;
        }

        Activity declaredActivity = (Activity) getHostContext();
        if (ContextCompat.checkSelfPermission(declaredActivity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // Saved before asking so onRequestPermissionsResult can run it once the system dialog
            // returns.
            pendingPermissionAction = onPermG;
            if (ActivityCompat.shouldShowRequestPermissionRationale(declaredActivity, Manifest.permission.READ_PHONE_STATE)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                final boolean[] buttonHandled = new boolean[1];
                new MaterialDialog.Builder(getHostContext())
                        .a(R.string.anon_call__request_perm__title)
                        .b(R.string.anon_call__request_perm__content)
                        .d(R.string.anon_call__request_perm__pos)
                        .f(R.string.anon_call__request_perm__neg)
                        .a((dialog, action) -> {
                            buttonHandled[0] = true;
                            onPermissionRationaleConfirmed(declaredActivity, dialog, action);
                        })
                        .b((dialog, action) -> {
                            buttonHandled[0] = true;
                            runOnConfirm(onPermG, dialog, action);
                        })
                        .a((DialogInterface.OnDismissListener) dialog -> {
                            if (!buttonHandled[0]) {
                                runOnDismiss(onPermG, dialog);
                            }
                        })
                        .a(R.string.anon_call__request_perm__never, false, Tap30AnonymousCallModule::saveDontAskPhonePerm)
                        .c(true)
                        .c();
            } else {

                // No explanation needed, we can request the permission.
                dispatchAskPhonePerm(declaredActivity);

            }
        } else {
            // Permission granted.
            onPermG.run();
        }
    }

    /**
     * The dialog and action are unused; the signature matches the button callback.
     */
    private void onPermissionRationaleConfirmed(Activity declaredActivity, MaterialDialog materialDialog, DialogAction dialogAction) {
        dispatchAskPhonePerm(declaredActivity);
    }

    static void runOnConfirm(Runnable r, MaterialDialog materialDialog, DialogAction dialogAction) {
        r.run();
    }

    private static void runOnDismiss(Runnable r, DialogInterface d) {
        r.run();
    }

    /**
     * b is saved as is, so unticking the box before the dialog closes stores false again.
     */
    private static void saveDontAskPhonePerm(CompoundButton compoundButton, boolean b) {
        PreferenceHelper.putBoolean("KEY_DONT_ASK_PHONE_PERM", b);
    }

    private void dispatchAskPhonePerm(Activity declaredActivity) {
        a_2.a("dispatchAskPhonePerm: #FE4 called for " + declaredActivity.getClass().getSimpleName());
        // The system answer goes to the Activity's own callback; onRequestPermissionsResult below
        // is what runs the stored action.
        ActivityCompat.requestPermissions(declaredActivity, new String[]{Manifest.permission.READ_PHONE_STATE},
                23);
    }

    /**
     * Runs the stored action without reading perm or grantProb, so it proceeds whether or not the
     * permission was granted.
     */
    public void onRequestPermissionsResult(String[] perm, int[] grantProb) {
        a_2.a("onPhonePermResult: #FE4 request permission result return called.");
        if (ValidationUtils.isValid(pendingPermissionAction)) {
            pendingPermissionAction.run();
        }
    }

    private int getCallStage() {
        return this.controller.stage;
    }

    /**
     * Asks the controller to request an anonymous call; onAnonCallClicked uses it as the
     * follow-up.
     */
    final void cancelCall() {
        this.controller.requestAnonymousCall();
    }
}
