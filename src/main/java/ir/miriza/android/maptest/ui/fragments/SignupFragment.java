/*
 * Shows the sign-up form, then passes its five text fields and the device's Android ID to the
 * presenter's register call. When the presenter asks for code verification, the form is swapped
 * for a child MobileCodeFragment. Dagger injects the presenter in onAttach, ButterKnife binds the
 * views in onCreateView, and onViewCreated attaches this fragment to the presenter, so presenter
 * callbacks can arrive only after all three steps. The mobileCodeFragment field tracks whether the
 * code screen is showing; back presses and removeMobileCodeFragment use it to restore the form.
 * Completion and the back button are forwarded to the IntroListener given through setListener.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.AppComponent2;
import ir.miriza.android.maptest.di.component.DaggerAppComponent2;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.mvp.presenter.SignupPresenter;
import ir.miriza.android.maptest.mvp.view.SignupView;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.LinkUtils;
import ir.miriza.android.maptest.util.ValidationUtils;

import java.util.List;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class SignupFragment extends BaseFragment implements SignupView, MobileCodeFragment.Callback {

    @Bind({R.id.profile_edit_firstname_et, R.id.profile_edit_lastname_et, R.id.profile_edit_number_et,
            R.id.profile_edit_email_et, R.id.profile_edit_refcode_et})
    List<EditText> mEditTextArrayList;
    /**
     * Non-null only while the code screen is shown: attachMobileCodeFragment sets it and
     * removeMobileCodeFragment clears it.
     */
    private MobileCodeFragment mobileCodeFragment;

    @Inject
    SignupPresenter presenter;

    @Bind(R.id.read_terms_tv)
    TextView mReadAgreementTextView;

    @Bind(R.id.register_root)
    CoordinatorLayout mRootLayout;

    @Bind(R.id.fragment_signup__content)
    View mContent;
    @Bind(R.id.fragment_signup__fh)
    View mFragmentHolder;

    @Bind(R.id.fragment_signup__back)
    View mBackButton;

    /**
     * Receives onCredentials and onBackRequested; it must be set before either path runs, as both
     * call it without a null check.
     */
    private SimpleIntroFragment.IntroListener listener;

    public static SignupFragment newInstance() {

        Bundle args = new Bundle();
        SignupFragment fragment = new SignupFragment();
        // An empty bundle is attached, so getArguments() on this fragment returns a bundle rather
        // than null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.signup);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_action_done_white;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here, after onCreateView has bound the views, means presenter callbacks such
        // as showError find mRootLayout already set.
        presenter.attachView(this);
        LinkUtils.makeClickableLinks(getContext(), mReadAgreementTextView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach from the app-wide component and an
        // ActivityModule over this context; inject fills presenter, which onViewCreated needs.
        AppComponent2 component2 = DaggerAppComponent2.builder().activityModule(new ActivityModule(context)).appComponent(Tap30App.getInstance().getComponent()).build();
        component2.inject(this);
    }

    @OnClick(R.id.confirm_btn)
    public void registerUser() {

        // The device's secure Android ID is passed to the presenter as the last argument of
        // register.
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        // Indexes follow the id order in the @Bind annotation (0 firstname, 1 lastname, 2 number,
        // 3 email, 4 refcode); reordering those ids would shuffle the register arguments.
        presenter.register(mEditTextArrayList.get(0).getText().toString(), mEditTextArrayList.get(1).getText().toString(), mEditTextArrayList.get(2).getText().toString(), mEditTextArrayList.get(3).getText().toString(), mEditTextArrayList.get(4).getText().toString(), androidId);
    }

    @Override
    public void showProgress() {
        ProgressDialogs.show(getFragmentManager(), false);
    }

    @Override
    public void hideProgress() {
        ProgressDialogs.dismiss(getFragmentManager());
    }

    @Override
    public void showMobileCodeVerification(long waitingTime, String username) {
        // waitingTime becomes the code fragment's timeout, and username becomes its mobile number.
        attachMobileCodeFragment(waitingTime, username);

    }

    @Override
    public void showError(Throwable e) {
        ErrorHandler.handle(e, mRootLayout, 0);
    }

    public void setListener(SimpleIntroFragment.IntroListener listener) {
        this.listener = listener;
    }

    private void attachMobileCodeFragment(long timeout, String mobileNo) {
        // The form and back button are hidden while the code screen fills the holder view, so the
        // on-screen back button cannot be tapped during verification.
        mContent.setVisibility(View.GONE);
        mFragmentHolder.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.GONE);
        mobileCodeFragment = MobileCodeFragment.newInstance(timeout, mobileNo);
        // The code fragment reports back to this fragment through its Callback methods,
        // onSignupCompleted and removeMobileCodeFragment.
        mobileCodeFragment.setListener(this);
        // The code fragment is placed into the fragment_signup__fh holder that was just made
        // visible.
        getChildFragmentManager().a().b(R.id.fragment_signup__fh, mobileCodeFragment)
                .a(android.R.anim.fade_in, android.R.anim.fade_out)
                .b();
    }


    @Override
    public void onSignupCompleted(String mobile) {
        // The mobile number goes to the listener in the username slot, with the fixed string
        // FROM_SIGNUP in the password slot of onCredentials.
        listener.onCredentials(mobile, "FROM_SIGNUP");
    }

    @Override
    public void removeMobileCodeFragment() {
        // With no code screen showing, the child-fragment step is skipped, but the view resets
        // below still run, so the form and back button return either way.
        if (ValidationUtils.isNotNull(mobileCodeFragment)) {
            getChildFragmentManager().a()
                    .a(mobileCodeFragment)
                    .a(android.R.anim.fade_in, android.R.anim.fade_out)
                    .b();
        }
        mobileCodeFragment = null;
        mFragmentHolder.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.VISIBLE);
    }

    // Returns true when the back press was consumed by the mobile code screen.
    public boolean handleBackPress() {
        // While the code screen shows, every back press is consumed. It closes the screen only
        // when the code fragment's resendEnabled is true; otherwise it just hides the keyboard and
        // stays.
        if (ValidationUtils.isNotNull(mobileCodeFragment)) {
            if (mobileCodeFragment.resendEnabled)
                removeMobileCodeFragment();
            else
                ValidationUtils.hideKeyboard();
            return true;
        }
        return false;
    }

    @OnClick(R.id.fragment_signup__back)
    void onBackClicked() {
        // This is hidden during verification, so it fires only from the form and hands control to
        // the listener.
        listener.onBackRequested();
    }
}
