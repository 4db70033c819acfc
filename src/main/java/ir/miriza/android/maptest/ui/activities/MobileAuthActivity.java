/*
 * Hosts the authentication screens opened through startForResult. It shows LoginFragment when the
 * extra_action extra equals action_login, and SignupFragment for any other value, including a
 * missing extra. The toolbar menu view becomes a check icon and acts as a submit button,
 * forwarding to whichever of MobileCodeFragment, SignupFragment or LoginFragment is in
 * base_frame_container. Back presses are ignored while a MobileCodeFragment reports resendEnabled
 * as false.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import ir.miriza.android.maptest.ui.fragments.BaseFragment;
import ir.miriza.android.maptest.ui.fragments.LoginFragment;
import ir.miriza.android.maptest.ui.fragments.MobileCodeFragment;
import ir.miriza.android.maptest.ui.fragments.SignupFragment;

import taxi.tap30.passenger.R;

public class MobileAuthActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding another here would duplicate it.
        if (savedInstanceState == null) {
            String mAction = getIntent().getStringExtra("extra_action");
            if (TextUtils.equals(mAction, "action_login"))
                showFragment(LoginFragment.newInstance());
            else
                showFragment(SignupFragment.newInstance());
        }
        // Posted to the view's message queue, so the icon change runs after onCreate returns
        // rather than during it.
        mMenuView.post(this::showCheckIcon);

        mOptionsContainer.setVisibility(View.GONE);
        mOptionsBtn.setVisibility(View.GONE);
        mMenuView.setOnClickListener(this::submitCurrentFragment);
    }

    final void showCheckIcon() {
        mMenuView.setRTLEnabled(false);
        mMenuView.a(com.balysv.materialmenu.a_2.b_2.CHECK);
    }

    private void submitCurrentFragment(View view) {
        // An empty container or any other fragment type makes the click do nothing; none of the
        // instanceof checks match null.
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.base_frame_container);
        if (baseFragment instanceof MobileCodeFragment) {
            MobileCodeFragment mobileCodeFragment = (MobileCodeFragment) baseFragment;
            mobileCodeFragment.onSubmitClicked();
        } else if (baseFragment instanceof SignupFragment) {
            SignupFragment signupFragment = (SignupFragment) baseFragment;
            signupFragment.registerUser();
        } else if (baseFragment instanceof LoginFragment) {
            LoginFragment loginFragment = (LoginFragment) baseFragment;
            loginFragment.onLoginClicked();
        }
    }

    @Override
    public void onBackPressed() {
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.base_frame_container);

        // Back proceeds when the container is empty, holds a fragment other than the code screen,
        // or the code screen has resendEnabled set. Otherwise the press is swallowed.
        if (currentFragment == null || (!(currentFragment instanceof MobileCodeFragment)
                || ((MobileCodeFragment) currentFragment).resendEnabled)) {
            super.onBackPressed();
            overridePendingTransition(R.anim.no_change, R.anim.slide_down);
        }
    }

    /**
     * The caller's result arrives under requestCode. The slide_up transition is applied to the
     * caller right after the start.
     */
    public static void startForResult(Activity activity, int requestCode, String action) {
        Intent intent = new Intent(activity, MobileAuthActivity.class);
        intent.putExtra("extra_action", action);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
}
