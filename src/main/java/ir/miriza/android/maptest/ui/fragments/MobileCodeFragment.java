/*
 * Shows the screen where the user enters the code sent by SMS, filling it from the launch
 * arguments or from ConfirmCode objects, and passes a non-empty code to the injected presenter.
 * Dependencies are injected in onAttach, so presenter is set before onViewCreated attaches this
 * view to it. Results go out through the Callback given to setListener: the presenter's access
 * token goes to onCodeSubmitted, and resend and change-number taps call onResendRequested. A
 * one-minute CountDownTimer started in onViewCreated gates resendCode through the resendEnabled
 * flag.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.mvp.presenter.MobileCodePresenter;
import ir.miriza.android.maptest.mvp.view.MobileCodeView;
import ir.miriza.android.maptest.models.entities.ConfirmCode;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.PreferenceHelper;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class MobileCodeFragment extends BaseFragment implements MobileCodeView {
    private static final String EXTRA_PASSENGER_ID = "extra_passenger_id";
    private static final String EXTRA_CONFIRM_CODE = "extra_confirm_code";
    /**
     * Stays false until the resend countdown finishes or changeNumber runs; resendCode ignores
     * taps while it is false.
     */
    public boolean resendEnabled = false;
    @Bind(R.id.verify_code)
    EditText mNumberET;
    @Bind(R.id.verification_message_tv)
    TextView mNumberHintTV;
    @Bind(R.id.resend_code_tv)
    TextView mResendCodeTV;
    @Inject
    MobileCodePresenter presenter;
    /**
     * Must be set through setListener before any callback fires, because onCodeSubmitted,
     * changeNumber and resendCode call it without a null check.
     */
    private Callback listener;
    private CountDownTimer resendTimer;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_action_done_white;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponent2.builder().activityModule(new ActivityModule(context))
                .appComponent(Tap30App.getInstance().getComponent())
                .build()
                .inject(this);
    }

    /**
     * Stores the passenger id and the prefilled code in the arguments bundle; onViewCreated reads
     * the code back into the input field.
     */
    public static MobileCodeFragment newInstance(long passengerId, String code) {
        Bundle extras = new Bundle();
        extras.putLong(EXTRA_PASSENGER_ID, passengerId);
        extras.putString(EXTRA_CONFIRM_CODE, code);
        MobileCodeFragment fragment = new MobileCodeFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Replaces whatever is in the input with the arriving code; the fragment is registered with
     * EventBus only between onResume and onPause.
     */
    @com.e.a.h
    public void onConfirmCodeArrived(ConfirmCode confirmCode) {
        mNumberET.setText(confirmCode.confirmationCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_entercode_auth, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(this);
        mNumberET.setText(getArguments().getString(EXTRA_CONFIRM_CODE));

        // Falls back to an empty string when no number is saved, so the hint text still formats.
        String number = PreferenceHelper.get("key_number", "");
        mNumberHintTV.setText(getString(R.string.enter_code_received_from_sms_token, number));

        // Resending is allowed only after this one-minute countdown has finished.
        resendTimer = new CountDownTimer(1000 * 60, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Runs about once a second; toSeconds truncates, so 59500 ms left shows 59 and the
                // last tick before onFinish may show 0 or 1.
                mResendCodeTV.setText(getString
                        (R.string.resend_message_token,
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                mResendCodeTV.setText(getString(R.string.resend_message));
                resendEnabled = true;
            }
        };
        // A new timer is created and started each time the view is created, since onDestroyView
        // cancels the old one.
        resendTimer.start();
    }

    @Override
    public void showLoading() {
        ProgressDialogs.show(getFragmentManager(), false);
    }

    @Override
    public void hideLoading() {
        ProgressDialogs.dismiss(getFragmentManager());
    }

    @Override
    public void showError(Throwable e) {
        ErrorHandler.handle(e, getView(), 0);
    }


    @Override
    public void onCodeSubmitted(String accessToken) {
        listener.onCodeSubmitted(accessToken);
    }

    @OnClick(R.id.fragment_mobile_auth_submit_btn)
    public void onSubmitClicked() {
        String code = mNumberET.getText().toString();
        // An empty input sends nothing to the presenter and gives the user no feedback.
        if (!TextUtils.isEmpty(code)) {
            presenter.submitCode(code);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick and onFinish from writing to mResendCodeTV after the view is
        // gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @OnClick(R.id.change_number_tv)
    public void changeNumber() {
        // Stops the countdown so it cannot later overwrite the resend text, and allows resend at
        // once instead of waiting for the minute.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendEnabled = true;
        listener.onResendRequested();
    }

    @OnClick(R.id.resend_code_tv)
    public void resendCode() {
        if (resendEnabled) {
            listener.onResendRequested();
        }
    }

    public interface Callback {
        void onCodeSubmitted(String accessToken);

        void onResendRequested();
    }
}
