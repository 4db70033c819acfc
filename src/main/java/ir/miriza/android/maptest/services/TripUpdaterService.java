/*
 * Polls for the current trip's status every five seconds while a trip id is set. A start request
 * queues message 0 on a Handler that uses this service as its callback. handleMessage calls
 * refreshTripStatus, and that call's success or error callback clears requestInFlight and
 * schedules the next message after TRIP_REFRESH_DELAY. The pending-message check and
 * requestInFlight stop repeated start calls from launching a second polling chain. onDestroy
 * clears the handler so late callbacks cannot schedule another poll.
 */
package ir.miriza.android.maptest.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.AppComponent;
import ir.miriza.android.maptest.models.entities.TripStatus;
import ir.miriza.android.maptest.repositories.TripStatusRepository;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.SessionManager;
import ir.miriza.android.maptest.util.ValidationUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class TripUpdaterService extends Service implements Handler.Callback {
    @Inject
    TripStatusRepository tripStatusRepo;

    private NotificationManager notificationManager;

    /**
     * The delay in milliseconds is counted from a finished response or error, not from when the
     * previous request was sent.
     */
    private static final int TRIP_REFRESH_DELAY = 5_000; // 5 sec
    private Handler handler;
    private ArrayList<String> pendingIds = new ArrayList<>();
    /**
     * True from the moment a status request is issued until onTripStatus or handleError runs;
     * onStartCommand reads it.
     */
    private boolean requestInFlight;



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void start(Context context) {
        context.startService(new Intent(context, TripUpdaterService.class));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message triggers a refresh whatever its what value. Returning false lets the plain
        // Handler's own empty handleMessage run too.
        refreshTripStatus();
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        c.a.a_2.a("onStartCommand: X");
        // Skipping when a message is queued or a request is outstanding keeps repeated start calls
        // from running polls in parallel.
        if (!handler.hasMessages(0) && !requestInFlight) {
            handler.sendEmptyMessage(0);
        }
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again and restarts polling.
        return START_STICKY;
    }

    @Override
    public boolean stopService(Intent name) {
        c.a.a_2.a("stopService: called.");
        return super.stopService(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created on the main thread with this service as callback, so handleMessage runs on the
        // same thread as onStartCommand and the flag check there.
        handler = new Handler(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Injection has to finish here, before the first message reaches refreshTripStatus,
        // because that method uses tripStatusRepo.
        AppComponent.builder().appComponent(Tap30App.getInstance().getAppComponent()).build().inject(this);
    }

    @Override
    public void onDestroy() {
        c.a.a_2.a("onDestroy: service.");
        EventBus.getInstance().unregister(this);
        super.onDestroy();
        if (handler != null) {
            // Pending poll messages are dropped and the field is nulled; the null checks in
            // onTripStatus and handleError then keep a response that arrives later from scheduling
            // another poll.
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(null);
            handler = null;
        }
    }

    public void onTripStatus(TripStatus tripStatus) {
        requestInFlight = false;
        // Stores the ride from the response with true as the third argument, then updates the car
        // category, then schedules the next poll.
        SessionManager.getInstance().updateTrip(this, tripStatus.data.ride, true);
        Tap30App.getInstance().setCarCategory(tripStatus.data.ride.carCategory);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, TRIP_REFRESH_DELAY);
        }
    }

    private void refreshTripStatus() {

        long tripId = SessionManager.getInstance().getCurrentTripId();
        // A negative id means there is no current trip: no request is made and nothing is
        // rescheduled, so polling stops until the next start.
        if (tripId >= 0) {
            // The repository takes the id as text; for example, 42 becomes "42".
            tripStatusRepo.setTripId(tripId + "");
            requestInFlight = true;
            // onTripStatus is the success path and handleError the failure path, and each one
            // re-arms the loop.
            tripStatusRepo.getObservable().a(this::onTripStatus, this::handleError);
        }
    }

    /**
     * Errors are printed and then scheduled like a response, so a failing request is retried every
     * five seconds.
     */
    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        requestInFlight = false;

        if (ValidationUtils.isNotNull(handler)) {
            handler.sendEmptyMessageDelayed(0, TRIP_REFRESH_DELAY);
        }
    }
}
