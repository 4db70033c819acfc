/*
 * Hosts the credit screens on the BaseActivity2 frame. On a fresh start it shows the credit top-up
 * view, or the payment-method list with the trip cost from the intent when the intent's fragment
 * type is non-zero. A tap on backButton pushes the credit history on top. When a new intent
 * arrives whose data URI carries a status query parameter, a dialog reports the payment result,
 * and a verified payment makes the credit fragment reload. While resumed the activity listens on
 * the shared EventBus and closes on an unauthorized-access event.
 */
package ir.miriza.android.maptest.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.ui.fragments.CreditFragment;
import ir.miriza.android.maptest.ui.fragments.CreditHistoryFragment;
import ir.miriza.android.maptest.ui.fragments.PaymentMethodsFragment;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.ValidationUtils;

import taxi.tap30.passenger.R;

public class CreditActivity
        extends BaseActivity2 {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton.setOnClickListener(view -> showHistory(view));
        // On restore the fragments from the saved state stay in place, so the setup below runs
        // only on a first creation.
        if (savedInstanceState != null) return;
        // A missing extra reads as 0, and launch never sets it, so callers of launch always get
        // the credit fragment.
        int fragmentType = getIntent().getIntExtra("extra_fragment_type", 0);
        if (fragmentType == 0) {
            CreditFragment fragment = CreditFragment.newInstance();
            showFragment(fragment);
            container.setVisibility(View.VISIBLE);
            // The default amount is read from the intent and passed on only when ValidationUtils
            // accepts it.
            if (ValidationUtils.isValid(getIntent().getIntExtra("EXTRA_DEFAULT_VALUE", 0))) {
                fragment.setDefaultValue(getIntent().getIntExtra("EXTRA_DEFAULT_VALUE", 0));
            }
        } else {
            titleSwitcher.setCurrentText(getString(R.string.payment_method));
            showFragment(PaymentMethodsFragment.newInstance(getIntent().getLongExtra("extra_trip_cost", 0)));
        }
    }

    private void showHistory(View view) {
        pushFragment(CreditHistoryFragment.newInstance());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null && !TextUtils.isEmpty(data.getQueryParameter("status"))) {
            final String status = data.getQueryParameter("status");
            // Taken together the tests are true only for "VERIFIED". "CANCELED", "ERROR",
            // "REJECTED" or any other status give false, so the dialog then closes without a
            // reload.
            boolean shouldRefresh = !"CANCELED".equals(status) && !"ERROR".equals(status)
                    && !"REJECTED".equals(status) && "VERIFIED".equals(status);
            new MaterialDialog.Builder(this)
                    .a(R.string.add_credit)
                    .b("Payment result:" + status)
                    .d(R.string.ok)
                    .a((dialog, which) -> refreshCreditFragment(shouldRefresh, dialog, which))
                    .c();
        }
    }

    /**
     * The fragment may be absent from credit_frame_container, so the reload is skipped when the
     * lookup returns null. The dialog and action arguments are not used.
     */
    final void refreshCreditFragment(boolean refresh, MaterialDialog dialog, DialogAction action) {
        if (refresh) {
            CreditFragment fragment = (CreditFragment) getSupportFragmentManager().a(R.id
                    .credit_frame_container);
            if (fragment != null)
                fragment.reloadCredit();
        }
    }

    public static void launch(Context context) {
        launch(context, null);
    }

    /**
     * The extra is added only when ValidationUtils accepts the value, so launch(context) passes
     * null and starts the activity with no default amount.
     */
    public static void launch(Context context, Integer defaultValue) {
        Intent intent = new Intent(context, CreditActivity.class);
        if (ValidationUtils.isValid(defaultValue))
            intent.putExtra("EXTRA_DEFAULT_VALUE", defaultValue);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity receives events only between this registration and the matching unregister
        // in onPause.
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    @com.e.a.h
    public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
        finish();
    }
}
