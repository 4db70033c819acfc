/*
 * Hosts a ReferralsFragment and closes itself when given an UnauthorizedAccessEvent, registering
 * with the EventBus only between onResume and onPause. Back presses are held back while the
 * fragment reports a tutorial on screen.
 */
package ir.miriza.android.maptest.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.e.a.h;

import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.ui.fragments.ReferralsFragment;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.ValidationUtils;

import taxi.tap30.passenger.R;

public class ReferralsActivity extends BaseActivity2 {
    private ReferralsFragment referralsFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, ReferralsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a fresh start creates the fragment; after recreation from saved state this field
        // stays unset.
        if (savedInstanceState == null) {
            referralsFragment = ReferralsFragment.newInstance();
            getSupportFragmentManager().a().b(R.id.base_frame_container, referralsFragment).b();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    @h
    public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs unless the fragment passes isValid and has its tutorial
        // showing, in which case the press is ignored here.
        if (!ValidationUtils.isValid(referralsFragment) || !referralsFragment.isTutorialShowing())
            super.onBackPressed();
    }
}
