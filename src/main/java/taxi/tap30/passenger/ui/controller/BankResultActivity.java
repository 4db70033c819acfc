/*
 * Bridges a bank payment round trip. Started with a token extra, it opens that token as a URI in
 * another app and stays open. The bank's redirect later arrives through onNewIntent, where the
 * status query parameter becomes a result message and an update flag before the activity finishes.
 * Without a token it finishes at once as canceled, and a second resume without a handled redirect
 * also ends it.
 */
package taxi.tap30.passenger.ui.controller;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.passenger.R;
import announcement.LocaleRepositoryImp;

public final class BankResultActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_RESOURCE = "extra_result_resource";
    public static final String EXTRA_SHOULD_UPDATE = "extra_should_update";
    public static final String EXTRA_TOKEN = "extra_token";
    public static final BankResultActivity.Companion Companion;

    /**
     * Checks whether process activity has been started.
     *
     * This flag will be set to true after the first resume so the activity will be finished if it
     * is resumed again.
     */
    public boolean mIsProcessStarted;

    /**
     * Finishes current activity with a result whose action is the message resource matching the
     * "status" query parameter of the intent data; unknown statuses fall back to the canceled message.
     *
     * @param intent to handle it and create resource result proper to bank redirect parameters
     */
    public final void handleResultIntent(Intent intent) {
        Uri data = intent.getData();
        // A null data URI leaves the activity running with no result set; onNewIntent only calls
        // in when data is present.
        if (data != null) {
            String status = data.getQueryParameter("status");
            int resultResource = R.string.bank_result_msg_canceled;
            // Only the VERIFIED branch flips this to true; for example, ?status=REJECTED returns
            // the rejected message with false.
            boolean shouldUpdate = false;
            // Intrinsics.areEqual accepts null, so a URI without a status parameter matches no
            // branch and keeps the canceled defaults.
            if (Intrinsics.areEqual("CANCELED", status)) {
                resultResource = R.string.bank_result_msg_canceled;
            } else if (Intrinsics.areEqual("ERROR", status)) {
                resultResource = R.string.bank_result_msg_error;
            } else if (Intrinsics.areEqual("REJECTED", status)) {
                resultResource = R.string.bank_result_msg_rejected;
            } else if (Intrinsics.areEqual("VERIFIED", status)) {
                resultResource = R.string.bank_result_msg_verified;
                shouldUpdate = true;
            }
            // -1 is RESULT_OK. The message text itself becomes the result intent's action, and the
            // extra key is the same literal as EXTRA_SHOULD_UPDATE.
            setResult(-1, new Intent(getString(resultResource)).putExtra("extra_should_update", shouldUpdate));
            finish();
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only API levels 21 through 25 get the locale forced from LocaleRepositoryImp, and it has
        // to be set before the super call applies the configuration.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 25) {
            overrideConfiguration.setLocale(new Locale(LocaleRepositoryImp.Companion.getCurrentLocale()));
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public final boolean getMIsProcessStarted() {
        return this.mIsProcessStarted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(EXTRA_TOKEN)) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getIntent().getStringExtra(EXTRA_TOKEN)));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, applied to the ACTION_VIEW intent built from
            // the token string.
            intent.addFlags(268435456);
            startActivity(intent);
            // Returns without finishing, so this activity is still there to receive the redirect
            // later.
            return;
        }
        // 0 is RESULT_CANCELED, given when no token extra came in.
        setResult(0);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without data cannot carry a status, so the activity just finishes and leaves
        // the result unset, which the caller sees as canceled.
        if (intent.getData() != null) {
            handleResultIntent(intent);
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreate; any later one finishes the activity. A redirect
        // delivered through onNewIntent runs before its matching resume, so its result is set
        // first; otherwise the default canceled result stands.
        if (this.mIsProcessStarted) {
            finish();
        }
        this.mIsProcessStarted = true;
    }

    public final void setMIsProcessStarted(boolean started) {
        this.mIsProcessStarted = started;
    }

    public HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        // Clearing makes later lookups search the view hierarchy again.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        // Views are cached by id. A null lookup is stored too, but since get then returns null, it
        // is looked up again on the next call.
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new BankResultActivity.Companion(null);
    }
}
