/*
 * Shows the signed-in user's profile (name, id, phone, e-mail, credit and avatar) and offers
 * actions for credit, credit history, sign-out and tutorial reset. Injection happens in onAttach
 * and view binding in onCreateView. onViewCreated then registers with the presenter and asks it to
 * load the profile, and the presenter answers through the MainActivityView callbacks, where
 * showProfile fills the views. Each resume re-attaches the presenter and redraws from the profile
 * held by AccountManager, and each pause detaches it. Sign-out and tutorial reset both finish the
 * host activity with RESULT_OK, but only the reset adds a data Intent, which lets the caller tell
 * them apart.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import common.logging.Logger;
import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.AppComponent2;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.models.entities.AccountManager;
import ir.miriza.android.maptest.models.entities.Profile;
import ir.miriza.android.maptest.mvp.presenters.MainPresenter;
import ir.miriza.android.maptest.mvp.views.MainActivityView;
import ir.miriza.android.maptest.ui.activities.CreditActivity;
import ir.miriza.android.maptest.ui.helpers.TutorialManager;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.PriceFormatter;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class ProfileFragment extends BaseFragment implements MainActivityView {

    @Inject TutorialManager tutorialManager;
    @Inject MainPresenter presenter;

    @Bind(R.id.profile_root) CoordinatorLayout mRootLayout;
    @Bind(R.id.profile_name_tv) TextView mNameTV;
    @Bind(R.id.profile_userid_tv) TextView mUserIdTV;
    @Bind(R.id.profile_number_tv) TextView mNumberTV;
    @Bind(R.id.profile_email_tv) TextView mEmailTV;
    @Bind(R.id.profile_credit_tv) TextView mCreditTV;
    @Bind(R.id.avatar_iv) ImageView mAvatarIV;
    @Bind(R.id.verify_tv) TextView mVerifyTV;

    /**
     * The fragment reads no arguments; the bundle set here is empty.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getIconRes() {
        return R.drawable.ic_action_content_create;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a component from the application-wide component plus an activity module bound to
        // the attaching context, then fills tutorialManager and presenter. Both are null until
        // this runs, so no earlier callback may use them.
        AppComponent2.builder().appComponent(Tap30App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(context)).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must happen here, before onViewCreated reads mAvatarIV and before any presenter
        // callback writes to the text views.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageLoader.load(mAvatarIV.getContext(), mAvatarIV);

        presenter.attachView(this);
        presenter.loadProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching keeps presenter callbacks away from the views while the fragment is not in the
        // foreground; onResume attaches again.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        Logger.log("onResume: calling reloadProfile from onResume");
        // Redraws at once from the profile held by AccountManager, without waiting for the
        // presenter to deliver one.
        reloadProfile(AccountManager.getInstance().getProfile());
    }

    /**
     * Writes each profile field into its view. profile must not be null, since its fields are read
     * directly. Credit is turned into a string by concatenation first, so a credit of 12000
     * reaches PriceFormatter as "12000", and the formatted result is placed into the cost_token
     * string.
     */
    private void reloadProfile(Profile profile) {
        Log.d("PROFILE_FRAGMENT", "reloadProfile() called with: profile = [" + profile + "]");
        Logger.log("reloadProfile: called with phone number: %s", profile.phoneNumber);
        mNameTV.setText(profile.getFullName());
        mUserIdTV.setText(String.valueOf(profile.id));
        mNumberTV.setText(profile.phoneNumber);
        mEmailTV.setText(profile.email);
        mCreditTV.setText(getString(R.string.cost_token, PriceFormatter.format(profile.credit + "")));
        // Passes the negation of emailVerified, so the verify label is handed true for an
        // unverified e-mail and false for a verified one.
        com.jakewharton.rxbinding.a.a_2.b(mVerifyTV).call(!profile.emailVerified);
    }

    @OnClick(R.id.verify_tv)
    public void onVerifyClicked() {
    }

    @OnClick(R.id.credit_history_container)
    public void onCreditHistoryClicked() {
        //Open credit history screen
        CreditHistoryFragment fragment = CreditHistoryFragment.newInstance();
        // Hands a new CreditHistoryFragment, the base_frame_container id and a null name to the
        // chain of calls on this fragment's manager.
        getFragmentManager().
                a().
                a(R.id.base_frame_container, fragment).
                a((String) null).b();
    }

    /**
     * Works on the manager supplied by the caller rather than this fragment's own. The slide
     * animation ids and the container id go through the chained calls together with a new
     * EditProfileFragment.
     */
    public void showEditProfile(FragmentManager manager) {
        EditProfileFragment fragment = EditProfileFragment.newInstance();
        manager.a().
                a((String) null).
                a(R.anim.slide_left, 0, 0, R.anim.slide_right).
                b(R.id.base_frame_container, fragment).
                b();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.profile_credit_container)
    public void onCreditClicked() {
        // The credit screen is a separate activity, started from the host activity.
        CreditActivity.launch(getActivity());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.call_centre_container)
    public void callCentreClicked() {
        // The call_centre_container click opens a dialog built from the sign-out title and message
        // and the OK and cancel labels. onSignOutConfirmed and onSignOutCancelled are passed in as
        // its two callbacks.
        new MaterialDialog.Builder(getActivity())
                .a(R.string.menu_sign_out)
                .b(R.string.sign_out_msg)
                .d(R.string.ok)
                .f(R.string.cancel)
                .a(this::onSignOutConfirmed)
                .b(ProfileFragment::onSignOutCancelled)
                .c();
    }

    /**
     * Whenever user confirms signing out, we finish the activity with RESULT_OK.
     *
     * @param dialog ;it's not used.
     * @param which  ;it's not used.
     */
    final void onSignOutConfirmed(MaterialDialog dialog, DialogAction which) {
        // Sign-out hands the caller RESULT_OK with no data Intent. The tutorial reset sends the
        // same code but adds an extra.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Does nothing.
     *
     * @param dialog ;it's not used.
     * @param which  ;it's not used.
     */
    static void onSignOutCancelled(MaterialDialog dialog, DialogAction which) {
        // NOP.
    }

    /**
     * Reset tutorial
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.fragment_profile__reset_tutorial)
    public void onResetTutorialClicked() {
        // Resets the stored tutorial state first, then reports it to the caller. The result
        // carries EXTRA_RESET_TUTORIAL=true, which lets the host's result handler tell it apart
        // from a plain sign-out.
        tutorialManager.reset();
        final FragmentActivity activity = getActivity();
        final Intent data = new Intent();
        data.putExtra("EXTRA_RESET_TUTORIAL", true);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onProfileLoadStarted() {

    }

    @Override
    public void onProfileLoadFinished() {

    }

    @Override
    public void showProfileError(Throwable throwable) {
        // Errors appear as a long Snackbar anchored on the root CoordinatorLayout.
        ErrorHandler.show(throwable, mRootLayout, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showProfile(Profile profile) {
        Logger.log("loadProfileUI: calling reloadProfile from loadProfileUI");
        // Presenter results and onResume share reloadProfile, so both paths render the same
        // fields.
        reloadProfile(profile);
    }
}
