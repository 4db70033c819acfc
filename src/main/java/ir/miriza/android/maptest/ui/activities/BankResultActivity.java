/*
 * Opens a bank payment page in an external viewer and turns the status it returns with into a
 * result for the caller. onCreate launches the extra_token string as a URI. When the activity is
 * brought back with a data URI, onNewIntent passes it to handleBankResult, which maps the status
 * query parameter to a message and a wallet-update flag. The resumed flag lets the first onResume
 * pass and finishes the screen on any later one.
 */
package ir.miriza.android.maptest.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import taxi.tap30.passenger.R;

public class BankResultActivity extends BaseActivity {

    boolean resumed =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a token there is nothing to open, so the screen closes at once.
        if(getIntent().hasExtra("extra_token")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("extra_token"))).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            finish();
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        c.a.a_2.a("onNewIntent() called with: intent = [%s]", intent);
        if(intent != null && intent.getData() != null) {
            handleBankResult(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        c.a.a_2.a("onResume() called with:  ");
        // returning from the bank page without a result closes this screen
        if(resumed) finish();
        // The first onResume follows onCreate directly, so only resumes after that close the
        // screen.
        resumed =true;
    }

    private void handleBankResult(final Intent intent) {
        String status = null;
        Uri data = intent.getData();
        // Only a URI carrying a non-empty status is handled. Otherwise no result is set, and the
        // screen stays open until the next resume closes it.
        if (data != null && !TextUtils.isEmpty(data.getQueryParameter("status"))) {
            status = data.getQueryParameter("status");
            c.a.a_2.a("data:[%s], Bank Status: %s", data, status);
            // bank_cancelled is also the fallback for unrecognised statuses, and only VERIFIED
            // sets shouldUpdateWallet. For example, status=REJECTED gives bank_rejected with the
            // flag false.
            int message = R.string.bank_cancelled;
            boolean shouldUpdateWallet = false;
            if ("CANCELED".equals(status)) {
                message = R.string.bank_cancelled;
            } else if ("ERROR".equals(status)) {
                message = R.string.bank_error;
            } else if ("REJECTED".equals(status)) {
                message = R.string.bank_rejected;
            } else if ("VERIFIED".equals(status)) {
                message = R.string.bank_verified;
                shouldUpdateWallet = true;
            }
            // The message text travels as the result Intent's action string, and the wallet flag
            // travels as an extra.
            setResult(RESULT_OK, new Intent(getString(message)).putExtra("extra_should_update", shouldUpdateWallet));
            finish();
        }
    }
}
