/*
 * Handles push payloads that arrive as a JSON string in an intent extra, one intent at a time on
 * the IntentService worker thread. onHandleIntent parses the payload and drops it if its
 * requiredVersion is too new. It then dispatches on the action field: confirmation codes, ride
 * updates, credit alerts and foreground custom alerts become event-bus posts or session updates,
 * while notification pushes and background custom alerts are shown through NotificationPresenter.
 * Event-bus and session work is posted to mainHandler so it runs on the main thread, but
 * RideStatusHelper is called directly on the worker thread. The registrar is registered in
 * onCreate and unregistered in onDestroy, which brackets every handled intent.
 */
package ir.miriza.android.maptest.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.models.entities.ConfirmCode;
import ir.miriza.android.maptest.models.entities.CreditAlertInfo;
import ir.miriza.android.maptest.models.entities.CreditAlertNotifier;
import ir.miriza.android.maptest.models.entities.CustomAlertInfo;
import ir.miriza.android.maptest.models.entities.Trip;
import ir.miriza.android.maptest.models.entities.TripUpdatedNotifier;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.NotificationPresenter;
import ir.miriza.android.maptest.util.RideStatusHelper;
import ir.miriza.android.maptest.util.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHandlerService extends IntentService {
    /**
     * This is the largest requiredVersion a push may declare and still be handled;
     * isVersionSupported compares against it.
     */
    private static final int MAX_VALID_REQUIRED_VERSION = 9602101;
    private PushRegistrar pushRegistrar = new PushRegistrar(this);
    /**
     * The no-argument Handler constructor binds to the thread that instantiates the service, which
     * is the main thread. Everything posted here therefore runs on the main thread, not on the
     * worker thread that calls onHandleIntent.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set in onCreate, which runs before any onHandleIntent call, so the parsing branches do not
     * see it null.
     */
    private Gson gson;

    public PushHandlerService() {
        // The name passed to super is used to name the worker thread.
        super("PushHandlerService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        gson = new Gson();
        pushRegistrar.register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pushRegistrar.unregister();

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        c.a.a_2.a("onHandleIntent: received push notif");

        // The intent can be null when the service is restarted, and a null intent is skipped.
        if (intent != null) {
            String load = intent.getStringExtra("extra_string_response");
            c.a.a_2.a("onHandleIntent: #FTR01 #FIX20 \n" + load);
            try {
                // A malformed payload throws here. The outer catch prints any exception, so the
                // whole push is dropped.
                JSONObject root = new JSONObject(load);

                // pushes that require a newer app version are ignored
                if (!isVersionSupported(root)) {
                    c.a.a_2.c("onHandleIntent: ignoring due to version mismatch #FIX20");
                    return;
                }

                // Payloads without an action field are ignored, and unknown actions fall through
                // every branch without effect.
                if (root.has("action")) {
                    String action = root.getString("action");
                    c.a.a_2.a("onHandleIntent: push notif action %s", action);
                    if (TextUtils.equals(action, "confirmRegistration")) {
                        String confirmCode = root.getString("confirmationCode");
                        ConfirmCode entity = new ConfirmCode();
                        entity.confirmationCode = confirmCode;
                        // The entity is built on the worker thread and posted to the bus from the
                        // main thread through sendConfirmCode.
                        mainHandler.post(() -> sendConfirmCode(entity));
                    } else if (TextUtils.equals(action, "rideStatusUpdate")) {
                        JSONObject rideJson = root.getJSONObject("ride");
                        // Gson parses the nested ride object after it is re-serialised with
                        // toString.
                        Trip ride = gson.fromJson(rideJson.toString(), Trip.class);
                        c.a.a_2.a("onHandleIntent: posting update trip to handler");
                        // These two posts run in order on the main thread, so anything reacting to
                        // notifyTripUpdated sees the session already updated by handleTripUpdate.
                        mainHandler.post(() -> handleTripUpdate(ride));
                        mainHandler.post(() -> notifyTripUpdated());
                        // This runs at once on the worker thread, possibly before the posted
                        // main-thread updates above have executed.
                        RideStatusHelper.handleRideStatus(this, ride);

                    } else if ("insufficientCredit".equals(action)) {
                        c.a.a_2.a("onHandleIntent: received credit alert");
                        // Unlike the ride branch, the credit alert is parsed from the whole
                        // payload string rather than from a nested object.
                        CreditAlertInfo creditAlertInfo = gson.fromJson(load, CreditAlertInfo.class);
                        c.a.a_2.a("onHandleIntent: posting credit alert event");
                        mainHandler.post(() -> notifyCreditAlert(creditAlertInfo));
                    } else if ("pushNotification".equals(action)) {
                        c.a.a_2.a("onHandleIntent: push notif alert event");
                        JSONObject notificationJson = root.getJSONObject("notification");
                        processNotification(notificationJson);
                    } else if ("customAlert".equals(action)) {
                        c.a.a_2.a("onHandleIntent: custom alert");
                        // A missing alertInfo object throws JSONException, which the catch in
                        // onHandleIntent prints.
                        handleCustomAlert2(root.getJSONObject("alertInfo"));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    private static void sendConfirmCode(final ConfirmCode entity) {
        EventBus.getInstance().post(entity);
    }

    /**
     * Runs on the main thread via mainHandler. It passes false as the third argument, whereas
     * TripUpdaterService.onTripStatus passes true for the same call.
     */
    private void handleTripUpdate(Trip trip) {
        SessionManager.getInstance().updateTrip(this, trip, false);
        Tap30App.getInstance().setCarCategory(trip.carCategory);
    }

    static void notifyTripUpdated() {
        EventBus.getInstance().post(new TripUpdatedNotifier());
    }

    private static void notifyCreditAlert(final CreditAlertInfo creditAlertInfo) {
        EventBus.getInstance().post(new CreditAlertNotifier(creditAlertInfo));
    }

    private void handleCustomAlert2(JSONObject alertInfoJson) {
        Log.d("PushHandlerService", "handleCustomAlert() called with: alertInfoJson = [" + alertInfoJson + "]");
        // Fields absent from alertInfo keep Gson's defaults and are passed on unchanged to the
        // notification or the bus.
        CustomAlertInfo customAlertInfo = gson.fromJson(alertInfoJson.toString(), CustomAlertInfo.class);

        // in the background a notification is shown, otherwise the alert goes to the event bus
        if (!Tap30App.getInstance().isInForeground()) {
            NotificationPresenter.showNotification(this, customAlertInfo.title, customAlertInfo.text, customAlertInfo.bigTitle,
                    customAlertInfo.bigText, customAlertInfo.summary, customAlertInfo.actionLink,
                    customAlertInfo.code);
        } else {
            mainHandler.post(() -> notifyCustomAlert(customAlertInfo));
        }
    }

    private static void notifyCustomAlert(final CustomAlertInfo creditAlertInfo) {
        EventBus.getInstance().post(creditAlertInfo);
    }

    private boolean isVersionSupported(JSONObject json) {
        // optInt returns -1 when requiredVersion is absent or not numeric, and -1 counts as
        // supported. For example, 9602101 is accepted, while 9602102 is rejected and the push is
        // ignored.
        long requiredVersion = json.optInt("requiredVersion", -1);
        return requiredVersion == -1 || requiredVersion <= MAX_VALID_REQUIRED_VERSION;
    }

    private void processNotification(JSONObject notificationJson) throws JSONException {
        c.a.a_2.a("processNotification: called.");
        // A missing action throws JSONException back to the catch in onHandleIntent. The other
        // text fields fall back to empty strings through optString.
        String action = notificationJson.getString("action");
        String actionLink = notificationJson.optString("actionLink");
        String title = notificationJson.optString("title");
        String text = notificationJson.optString("text");
        String bigText = notificationJson.optString("bigText");
        String bigTitle = notificationJson.optString("bigTitle");
        String summary = notificationJson.optString("summary");
        // Without a code, Integer.MAX_VALUE is used as the notification id.
        Integer notificationId = notificationJson.optInt("code", Integer.MAX_VALUE);
        // Only linkToOutside shows a notification; any other notification action is read and then
        // ignored.
        if ("linkToOutside".equals(action)) {
            c.a.a_2.a("processNotification: got link action");
            NotificationPresenter.showNotification(this, title, text, bigTitle, bigText, summary, actionLink,
                    notificationId);
        }
    }

    /**
     * The raw payload is stored under the same extra key that onHandleIntent reads, and each call
     * queues one intent for sequential handling.
     */
    public static void start(Context context, String load) {
        Intent intent = new Intent(context, PushHandlerService.class);
        intent.putExtra("extra_string_response", load);
        context.startService(intent);
    }

}
