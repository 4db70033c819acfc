/*
 * Runs the sign-up screen: it shows the sign-up form and passes its submit event to a
 * SignUpPresenter. The presenter answers through the view-contract methods, which show or hide an
 * error bar and a progress overlay, or move to the logged-in screen. A PresenterDelegate ties the
 * presenter to the lifecycle: initialize in onCreateView, attach in onAttach, detach in onDetach,
 * destroy in onDestroy. A SignUpComponent built from the application context injects the
 * dependencies. The current error bar is kept in errorSnackBar, which showError, hideError and
 * dispose all share.
 */
package taxi.tap30.passenger.ui.controller;

import viewstate.ViewStateHolder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import presentation.SignUpPresenter;

import base.ControllerRouter;

import delegate.PresenterDelegate;

import taxi.tap30.core.ui.snackbar.TopErrorSnackBar;
import taxi.tap30.passenger.ui.widget.SignUpView;

import builder.SignUpComponentBuilder;

import component.SignUpComponent;

public final class SignUpController extends ControllerRouter<SignUpComponent> implements SignUpView.Listener, SignUpPresenter.SignUpViewContract {

    /**
     * getLayoutId returns this resource, so the base class inflates this layout.
     */
    public final int layoutResId = taxi.tap30.passenger.R.layout.controller_signup;

    @BindView(taxi.tap30.passenger.R.id.signupview_signup)
    public SignUpView signUpView;
    @BindView(taxi.tap30.passenger.R.id.framelayout_signup_progress)
    public FrameLayout progressLayout;
    @BindView(taxi.tap30.passenger.R.id.framelayout_signup_root)
    public FrameLayout rootLayout;

    public SignUpPresenter presenter;
    public TopErrorSnackBar errorSnackBar;
    public PresenterDelegate presenterDelegate = new PresenterDelegate();
    /**
     * This value starts as null and goes unchanged into presenterDelegate.initialize in
     * onCreateView.
     */
    public ViewStateHolder<SignUpPresenter> injectionComponent = null;

    @Override
    public SignUpComponentBuilder getComponentBuilder() {
        return new SignUpComponentBuilder(getApplicationContext());
    }

    @Override
    public void injectDependencies(SignUpComponent signUpComponent) {
        signUpComponent.injectTo(this);
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Registers this controller with the form, so that its submit button calls
        // onLoggedButtonClicked.
        this.signUpView.setListener(this, getActivity());
    }


    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        this.presenterDelegate.attachView(this);
    }

    @Override
    public void onDetach(View view) {
        // The view is detached before super.onDetach runs, the reverse of the order in onAttach.
        this.presenterDelegate.detachView();
        super.onDetach(view);
    }

    @Override
    public void onDestroy() {
        this.presenterDelegate.destroy(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflatedView = super.onCreateView(inflater, container);
        // The presenter is initialized only after the base class has inflated the view, and the
        // inflated view is returned unchanged.
        this.presenterDelegate.initialize(this, injectionComponent);
        return inflatedView;
    }

    @Override
    public void showError(String error) {
        // Each call builds a new bar and overwrites the field, so hideError and dispose only reach
        // the most recent one.
        errorSnackBar = TopErrorSnackBar.make(rootLayout, error, false);
        // make may yield null, and then nothing is shown and hideError does nothing.
        if (errorSnackBar != null) {
            errorSnackBar.show();
        }

    }

    @Override
    public void hideError() {
        if (errorSnackBar != null) {
            errorSnackBar.dismiss();
        }
    }

    @Override
    public void showLoading() {
        progressLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void showHomePage() {
        // Navigation to the logged-in screen uses forcePushController, with a LoggedInController
        // given a null argument.
        forcePushController(new LoggedInController(null));
    }


    @Override
    public void dispose() {
        // The form and any open error bar are disposed of before the base class disposes of
        // itself.
        signUpView.dispose();
        if (errorSnackBar != null)
            errorSnackBar.dismiss();
        super.dispose();
    }


    @Override
    public void onLoggedButtonClicked(String fName, String lName, String mail, String invitationCode) {
        // The keyboard is hidden and then the soft-input mode is set to always hidden, so the
        // keyboard does not reappear during loading or navigation.
        hideKeyboard();
        Window window;
        Activity activity = getActivity();

        // Both getActivity and getWindow can return null, so the mode is set only when both exist.
        if (activity != null && (window = activity.getWindow()) != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // presenter must already be injected, or this call throws a NullPointerException. The four
        // form values are passed as they arrived.
        this.presenter.onLoggedInClicked(fName, lName, mail, invitationCode);
    }

    public final TopErrorSnackBar getErrorSnackBar$tap30_passenger_2_16_0_productionDefaultRelease() {
        return errorSnackBar;
    }

    public final void setErrorSnackBar$tap30_passenger_2_16_0_productionDefaultRelease(TopErrorSnackBar bar) {
        errorSnackBar = bar;
    }

    public final SignUpPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    public final FrameLayout getProgressLayout() {
        return progressLayout;
    }

    public final void setProgressLayout(FrameLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    public final FrameLayout getRootLayout() {
        return rootLayout;
    }

    public final void setRootLayout(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public final SignUpView getSignUpView() {
        return signUpView;
    }

    public final void setSignUpView(SignUpView signUpView) {
        this.signUpView = signUpView;
    }
}
