/*
 * Hosts RedeemFragment and hands it the VoucherTripParam read from the arg_trip_info extra. Only
 * startForResult sets that extra; with start, getSerializableExtra returns null, and null is what
 * the fragment receives. The activity listens on EventBus only while resumed and finishes on
 * UnauthorizedAccessEvent.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import ir.miriza.android.maptest.models.http.VoucherTripParam;
import ir.miriza.android.maptest.ui.fragments.RedeemFragment;
import ir.miriza.android.maptest.utils.EventBus;
import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;

/**
 * within this activity, fragment used is {@link RedeemFragment}.
 */
public class RedeemActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after recreation, so the fragment restored by the fragment manager is not added
        // a second time.
        if (savedInstanceState == null) {
            showFragment(RedeemFragment.newInstance((VoucherTripParam) getIntent()
                    .getSerializableExtra("arg_trip_info")));
        }
    }

    /**
     * starts this activity without trip info
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RedeemActivity.class));
    }

    /**
     * starts this activity for result from the given fragment, passing the trip info.
     */
    public static void startForResult(Activity activity, Fragment fragment, VoucherTripParam
            voucherTripParam, int requestCode) {
        Intent intent = new Intent(activity, RedeemActivity.class);
        intent.putExtra("arg_trip_info", voucherTripParam);
        // Started through the fragment, so the fragment's own onActivityResult gets the outcome
        // under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is undone in onPause, keeping the two calls balanced across each
        // resume and pause.
        EventBus.getInstance().a(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getInstance().b(this);
    }

    @com.e.a.h
    public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
        finish();
    }
}
