/*
 * Screen shown while GPS is off, letting the user either skip it or ask the system to enable
 * location. While the view exists, a broadcast receiver on the application context listens for
 * provider changes and pops this controller as soon as GPS reports enabled. The turn-on button
 * replaces the stored Google API client with a new one, submits a location settings check and
 * connects the client. When the result says the user can resolve the problem, it opens the system
 * resolution dialog. The client is disconnected when a new one replaces it and when the controller
 * is destroyed.
 */
package taxi.tap30.passenger.ui.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import common.app.framework.android.base.controller.BaseController;
import common.app.framework.extensions.click.ClickUtils;
import common.app.passenger.databinding.ControllerGpsOffBinding;
import common.app.passenger.utils.LocationUtils;

import g.k.b.d.d.k.f_2;
import g.k.b.d.d.k.g_2;

import n.e0;
import n.n0.c.l_2;
import n.n0.d.x_2;
import n.n0.d.y_2;
import n.n_2;
import n.o_2;

import taxi.tap30.passenger.R;

public final class GPSOffController extends BaseController {
    public static final int $stable = 8;
    public ControllerGpsOffBinding viewBinding;
    public f_2 googleApiClient;
    /**
     * Reacts only to PROVIDERS_CHANGED; any other action is ignored. Registered in onViewCreated
     * and unregistered in onDestroyView.
     */
    public final BroadcastReceiver gpsStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            x_2.checkNotNullParameter(context, "context");
            x_2.checkNotNullParameter(intent, "intent");
            if (x_2.areEqual(intent.getAction(), "android.location.PROVIDERS_CHANGED")) {
                GPSOffController.this.checkGpsEnabled();
            }
        }
    };

    @Override
    public View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        x_2.checkNotNullParameter(layoutInflater, "inflater");
        x_2.checkNotNullParameter(viewGroup, "container");
        View inflate = layoutInflater.inflate(R.layout.controller_gps_off, viewGroup, false);
        // Stored so requireViewBinding can reach the views; requireViewBinding is valid only after
        // this assignment.
        this.viewBinding = ControllerGpsOffBinding.bind(inflate);
        AppCompatButton buttonSkipGps = requireViewBinding().buttonSkipGps;
        x_2.checkNotNullExpressionValue(buttonSkipGps, "viewBinding.buttonSkipGps");
        // The one-argument action classes below are the listeners, and their invoke forwards to
        // the matching click handler.
        ClickUtils.setSafeOnClickListener(buttonSkipGps, new SkipGpsClickAction(this));
        AppCompatButton buttonTurnGpsOn = requireViewBinding().buttonTurnGpsOn;
        x_2.checkNotNullExpressionValue(buttonTurnGpsOn, "viewBinding.buttonTurnGpsOn");
        ClickUtils.setSafeOnClickListener(buttonTurnGpsOn, new TurnGpsOnClickAction(this));
        x_2.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026ttonClicked() }\n        }");
        return inflate;
    }

    private final class SkipGpsClickAction extends y_2 implements l_2 {
        final GPSOffController this$0;

        SkipGpsClickAction(GPSOffController gpsOffController) {
            super(1);
            this.this$0 = gpsOffController;
        }

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return e0.INSTANCE;
        }

        public final void invoke(View it) {
            x_2.checkNotNullParameter(it, "it");
            this.this$0.onSkipGpsButtonClicked();
        }
    }

    private final class TurnGpsOnClickAction extends y_2 implements l_2 {
        final GPSOffController this$0;

        TurnGpsOnClickAction(GPSOffController gpsOffController) {
            super(1);
            this.this$0 = gpsOffController;
        }

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return e0.INSTANCE;
        }

        public final void invoke(View it) {
            x_2.checkNotNullParameter(it, "it");
            this.this$0.onGpsButtonClicked();
        }
    }

    public final ControllerGpsOffBinding requireViewBinding() {
        ControllerGpsOffBinding binding = this.viewBinding;
        x_2.checkNotNull(binding);
        return binding;
    }

    public final f_2 getGoogleApiClient() {
        return this.googleApiClient;
    }

    public final void setGoogleApiClient(f_2 client) {
        this.googleApiClient = client;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        f_2 client = this.googleApiClient;
        // googleApiClient is null until the GPS button is first pressed, so destroying before that
        // disconnects nothing.
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    public void onViewCreated(View view) {
        x_2.checkNotNullParameter(view, "view");
        super.onViewCreated(view);
        // Registered on the application context rather than the activity, so onDestroyView must
        // unregister on the same context; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        Context applicationContext = getApplicationContext();
        if (applicationContext != null) {
            applicationContext.registerReceiver(this.gpsStateChangedReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        }
    }

    @Override
    public void onDestroyView(View view) {
        x_2.checkNotNullParameter(view, "view");
        super.onDestroyView(view);
        Context applicationContext = getApplicationContext();
        if (applicationContext != null) {
            applicationContext.unregisterReceiver(this.gpsStateChangedReceiver);
        }
    }

    public final void onGpsButtonClicked() {
        // Each step runs inside a try whose result is built and discarded, so any exception from
        // disconnecting the old client is swallowed and the method continues.
        try {
            n_2.a companion = n_2.Companion;
            f_2 client = getGoogleApiClient();
            e0 unit;
            if (client == null) {
                unit = null;
            } else {
                client.disconnect();
                unit = e0.INSTANCE;
            }
            n_2.constructor_impl(unit);
        } catch (Throwable th) {
            n_2.a companion = n_2.Companion;
            n_2.constructor_impl(o_2.createFailure(th));
        }
        // Any exception thrown in this block, for example while building the client, is caught
        // below and dropped, so the click then has no visible effect.
        try {
            n_2.a companion = n_2.Companion;
            Context applicationContext = getApplicationContext();
            x_2.checkNotNull(applicationContext);
            setGoogleApiClient(new f_2.a(applicationContext).addApi(g.k.b.d.j.i_2.API)
                    .addOnConnectionFailedListener(result -> onConnectionFailed(result))
                    .addConnectionCallbacks(new GoogleApiConnectionCallbacks())
                    .build());
            LocationRequest create = LocationRequest.create();
            // 100: high accuracy priority
            create.setPriority(100);
            // Asks for fixes every 30 s but accepts them as often as every 5 s.
            create.setInterval(30000L);
            create.setFastestInterval(5000L);
            LocationSettingsRequest.a builder = new LocationSettingsRequest.a().addLocationRequest(create);
            builder.setAlwaysShow(true);
            // The settings check is created before connect() is called on the client; its result
            // reaches onLocationSettingsResult through the callback set after connecting.
            g_2 checkLocationSettings = g.k.b.d.j.i_2.SettingsApi.checkLocationSettings(getGoogleApiClient(), builder.build());
            f_2 client = getGoogleApiClient();
            x_2.checkNotNull(client);
            client.connect();
            checkLocationSettings.setResultCallback((g.k.b.d.d.k.l_2<LocationSettingsResult>) result -> onLocationSettingsResult(this, result));
            n_2.constructor_impl(e0.INSTANCE);
        } catch (Throwable th2) {
            n_2.a companion = n_2.Companion;
            n_2.constructor_impl(o_2.createFailure(th2));
        }
    }

    public static final void onLocationSettingsResult(GPSOffController controller, LocationSettingsResult result) {
        x_2.checkNotNullParameter(controller, "$this_runCatching");
        x_2.checkNotNullParameter(result, "it");
        // Only status code 6 is handled; for every other code, including success, nothing happens
        // here.
        Status status = result.getStatus();
        x_2.checkNotNullExpressionValue(status, "it.status");
        // 6: the user can resolve the settings through a dialog
        if (status.getStatusCode() == 6) {
            try {
                Activity activity = controller.getActivity();
                if (activity != null) {
                    // Request code 555 identifies this resolution when the activity receives its
                    // result; with no activity attached, no dialog is shown.
                    status.startResolutionForResult(activity, 555);
                }
            } catch (IntentSender.SendIntentException e) {
                Context applicationContext = controller.getApplicationContext();
                Context applicationContext2 = controller.getApplicationContext();
                Toast.makeText(applicationContext, applicationContext2 == null ? null : applicationContext2.getString(R.string.toast_turn_gps_on), 0).show();
                controller.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        }
    }

    public final void onSkipGpsButtonClicked() {
        // Skipping removes this controller from its router without touching the GPS state.
        getRouter().popController(this);
    }

    public final void checkGpsEnabled() {
        Context applicationContext = getApplicationContext();
        // Pops the controller only when a context exists and GPS reports enabled; otherwise the
        // screen stays.
        if (applicationContext != null && LocationUtils.isGPSEnabled(applicationContext, true)) {
            getRouter().popController(this);
        }
    }

    public static final void onConnectionFailed(ConnectionResult it) {
        // Connection failures are accepted and ignored; no retry or message follows.
        x_2.checkNotNullParameter(it, "it");
    }
}
