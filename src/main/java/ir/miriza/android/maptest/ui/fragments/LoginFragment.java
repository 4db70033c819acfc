/*
 * Lets the user enter a mobile number and log in through an injected presenter, then shows the
 * code-entry step inside the same screen. The presenter is attached in onViewCreated and onResume
 * and detached in onPause. It reports back through showProgress, hideProgress, onCodeRequested,
 * navigateToSignup, hideMobileCodeFragment and showError. onCodeRequested swaps the form for a
 * MobileCodeFragment in a child holder, and a non-null mobileCodeFragment marks that step as
 * showing, which consumeBackPress relies on. Signup and the back button are passed on to the intro
 * callback set by the host.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.AppComponent2;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.mvp.presenters.LoginPresenter;
import ir.miriza.android.maptest.mvp.views.LoginView;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.LinkUtils;
import ir.miriza.android.maptest.util.ValidationUtils;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class LoginFragment extends BaseFragment implements LoginView, MobileCodeFragment.Callback
{
    /**
     * Must be called before navigateToSignup or the back button runs, because both call
     * introListener without a null check.
     */
    public void setIntroListener(SimpleIntroFragment.IntroCallback introListener)
    {
        this.introListener = introListener;
    }

    @Override
    public int getNavItemId()
    {
        return -1;
    }

    @SuppressWarnings("unused")
    @Bind(R.id.fragment_mobile_auth_phone_et)
    MaterialEditText mNumberET;

    @SuppressWarnings("WeakerAccess")
    @Inject
    LoginPresenter presenter;

    @SuppressWarnings("unused")
    @Bind(R.id.fragment_login__fh)
    View mFragmentHolder;

    @Bind(R.id.fragment_login__back)
    View mBackButton;

    @SuppressWarnings("unused")
    @Bind(R.id.fragment_login__content)
    View mContent;

    @SuppressWarnings("unused")
    @Bind(R.id.read_terms_tv)
    TextView mReadAgreementTextView;

    private MobileCodeFragment mobileCodeFragment;
    SimpleIntroFragment.IntroCallback introListener;

    public static LoginFragment newInstance()
    {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injects presenter before onViewCreated attaches the view to it.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        AppComponent2
                .builder()
                .activityModule(new ActivityModule(context))
                .appComponent(Tap30App.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        LinkUtils.apply(getContext(), mReadAgreementTextView);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clearing the menu removes every item the activity or other fragments added, so this
        // screen shows no options.
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        mNumberET.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The error only flags the input: an empty field, "0912..." or "912..." clears it,
                // while "812..." sets it.
                String input = s.toString();
                if (TextUtils.isEmpty(input))
                {
                    mNumberET.setError(null);
                }
                else if (input.startsWith("0"))
                {
                    mNumberET.setError(null);
                }
                else if (input.startsWith("9"))
                {
                    mNumberET.setError(null);
                }
                else
                {
                    mNumberET.setError(getString(R.string.enter_mobile_number_error));
                }
            }
        });
        mNumberET.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return LoginFragment.this.onEditorAction(v, actionId, event);
            }
        });
    }

    final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Only the Done action submits; returning false for any other action leaves it to the
        // default handling.
        boolean handleEvent = actionId == EditorInfo.IME_ACTION_DONE;
        if (handleEvent) onLoginClicked();
        return handleEvent;
    }

    @OnClick(R.id.confirm_btn)
    @SuppressWarnings("unused")
    public void onLoginClicked()
    {
        String mobile = mNumberET.getText().toString();
        // Empty text sends nothing; any other text goes to the presenter as typed, together with
        // the device's ANDROID_ID from secure settings.
        if (!TextUtils.isEmpty(mobile))
        {
            String deviceId = Settings.Secure.getString(getActivity().
                    getContentResolver(), Settings.Secure.ANDROID_ID);
            presenter.login(mobile, deviceId);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void showProgress()
    {
        ProgressDialogs.show(getFragmentManager(), false);
    }

    @Override
    public void hideProgress()
    {
        ProgressDialogs.hide(getFragmentManager());
    }

    @Override
    public void onCodeRequested(long remainTimeMillis, String mobile)
    {
        // The remaining wait time and the number are handed to the code step.
        showMobileCodeFragment(remainTimeMillis, mobile);
    }

    @Override
    public void showError(Throwable e)
    {
        // Uses getView(), so the error Snackbar is anchored to the fragment's root.
        ErrorHandler.show(e, getView(), Snackbar.LENGTH_LONG);
    }

    private void showMobileCodeFragment(long remainTimeMillis, String mobile)
    {
        // Hides the form and the back button while the code step is shown, so back presses go
        // through consumeBackPress instead.
        mContent.setVisibility(View.GONE);
        mFragmentHolder.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.GONE);
        mobileCodeFragment = MobileCodeFragment.newInstance(remainTimeMillis, mobile);
        // This fragment is the code step's listener, so that step's callbacks come back here.
        mobileCodeFragment.setListener(this);
        getChildFragmentManager().a()
                                 .b(R.id.fragment_login__fh, mobileCodeFragment)
                                 .a(android.R.anim.fade_in, android.R.anim.fade_out)
                                 .b();
    }

    @Override
    public void navigateToSignup(String mobile)
    {
        // The number goes to the intro callback with "FROM_SIGNUP" as the second argument.
        introListener.onCredentials(mobile, "FROM_SIGNUP");
    }

    @Override
    public void hideMobileCodeFragment()
    {
        // The child is removed only when one is shown, but the field is cleared either way, so
        // consumeBackPress afterwards reports back as not consumed.
        if (ValidationUtils.isNotNull(mobileCodeFragment))
            getChildFragmentManager().a()
                                     .a(mobileCodeFragment)
                                     .a(android.R.anim.fade_in, android.R.anim.fade_out)
                                     .b();
        mobileCodeFragment = null;
        mFragmentHolder.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.VISIBLE);
    }

    public boolean consumeBackPress()
    {
        boolean backConsumed = false;
        // With no code step shown this returns false and the caller handles back itself. While the
        // step is shown, back is always consumed: it leaves the step only once resendEnabled is
        // true, and otherwise ValidationUtils.showWaitMessage runs.
        if (ValidationUtils.isNotNull(mobileCodeFragment))
        {
            if (mobileCodeFragment.resendEnabled)
                hideMobileCodeFragment();
            else ValidationUtils.showWaitMessage();
            backConsumed = true;
        }
        return backConsumed;
    }

    @OnClick(R.id.fragment_login__back)
    void onBackClicked()
    {
        // Leaving this screen is left entirely to the intro callback.
        introListener.onBackRequested();
    }
}
