/*
 * Lets the user top up credit. It shows the current balance and offers three preset toggles plus a
 * typed amount field, and the add-credit button sends the chosen amount to
 * presenter.requestCharge. The presenter answers through CreditView. onCreditCharge may ask for
 * confirmation before callback.charge. onTokenReceived opens BankResultActivity, and
 * onActivityResult with request code 11 shows the outcome and may refresh credit. The field and
 * toggles share state through settingPresetAmount: toggle handlers write the field with the flag
 * set, while any other non-empty text unchecks every toggle. onAttach must inject the presenter
 * before onViewCreated attaches and uses it.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.AppComponent2;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.models.entities.AccountManager;
import ir.miriza.android.maptest.mvp.presenter.ChargeCallback;
import ir.miriza.android.maptest.mvp.presenter.CreditPresenter;
import ir.miriza.android.maptest.mvp.view.CreditView;
import ir.miriza.android.maptest.ui.activities.BankResultActivity;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.util.CommonUtils;
import ir.miriza.android.maptest.util.NumberFormatUtils;
import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.PriceFormatter;
import ir.miriza.android.maptest.util.SessionManager;
import ir.miriza.android.maptest.util.StringResolver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import taxi.tap30.passenger.R;
import timber.log.Timber;

public class CreditFragment extends BaseFragment implements CreditView {


    /**
     * Applied to all preset toggles through ButterKnife.apply whenever the amount field gets
     * non-empty text that no toggle handler wrote.
     */
    static final ButterKnife.Action<ToggleButton> UNCHECK_ACTION = (view, index) -> view.setChecked(false);
    /**
     * Filled by inject in onAttach; null before the fragment is attached.
     */
    @Inject
    CreditPresenter presenter;
    /**
     * Stored so that a value passed in before the view exists can be written into the field once
     * onCreateView has bound it.
     */
    int defaultValue = 0;
    @Bind(R.id.credit_amount_tv)
    TextView mCreditAmountTV;
    @Bind(R.id.credit_root)
    CoordinatorLayout mCreditRoot;
    @Bind(R.id.fragment_credit_amount_to_be_charged_et)
    EditText mAmountToBeChargedET;
    @Bind(R.id.fragment_credit__save_card)
    CheckBox saveCardCheckBox;
    @Bind({R.id.fragment_credit_5k_toggle, R.id.fragment_credit_10k_toggle, R.id.fragment_credit_15k_toggle})
    List<ToggleButton> mToggleButtons;
    private MaterialDialog progressDialog;
    /**
     * True only while setPresetAmount's setText runs. Android delivers text watcher callbacks
     * synchronously inside setText, including the nested setText done by the formatting watcher,
     * so the flag covers both.
     */
    private boolean settingPresetAmount = false;

    /**
     * The value is stored before any check. The field is written only when both isValid checks
     * pass, and the field reference is null until ButterKnife binds it, which is why onCreateView
     * calls this method again.
     */
    public void setDefaultValue(int defaultValue) {
        Timber.a("setDefaultValue: called with %d", defaultValue);
        this.defaultValue = defaultValue;
        if (CommonUtils.isValid(defaultValue)) {
            if (CommonUtils.isValid(mAmountToBeChargedET)) {
                mAmountToBeChargedET.setText(PriceFormatter.format("" + defaultValue));
            }
        }
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit, container, false);
        ButterKnife.bind(this, view);
        // Re-applies the stored default now that the field exists. onViewCreated may later replace
        // it with the predicted amount.
        setDefaultValue(defaultValue);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach. The inject step fills presenter, which
        // onViewCreated relies on, and onAttach always runs before the view callbacks.
        AppComponent2.builder()
                .appComponent(Tap30App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(context))
                .build()
                .inject(this);
    }

    public static CreditFragment newInstance() {
        Bundle args = new Bundle();
        CreditFragment fragment = new CreditFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new MaterialDialog.Builder(getActivity()).b(R.string.please_wait).a(true, 0).a(false).b();
        // The view is attached before loadCredit so the presenter has somewhere to report the
        // loaded credit.
        presenter.attachView(this);
        presenter.loadCredit();
        // Indexes 0, 1 and 2 follow the order of the ids bound in mToggleButtons. Each handler
        // receives a Boolean from its toggle.
        RxCompoundButton.a(mToggleButtons.get(0)).b(this::setTwentyThousandSelected);
        RxCompoundButton.a(mToggleButtons.get(1)).b(this::setFiftyThousandSelected);
        RxCompoundButton.a(mToggleButtons.get(2)).b(this::setHundredThousandSelected);
        // Shows the cached balance immediately; updateCredit replaces it when the presenter
        // reports a fresh value.
        showCreditAmount(AccountManager.getInstance().getCredit());
        // Added after the binder's watcher, so every text change reaches both onAmountValueChanged
        // and this reformatting step.
        mAmountToBeChargedET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reformat the typed amount without re-triggering this watcher
                mAmountToBeChargedET.removeTextChangedListener(this);
                try {
                    String originalString = editable.toString();

                    // Example: typed text "1,234.5" loses its comma to become "1234.5", then its
                    // dot to become "12345", which parseLong reads as 12345 before PriceFormatter
                    // reformats it.
                    if (originalString.contains(",")) {
                        originalString = originalString.replaceAll(",", "");
                    }
                    Long longval;
                    // Empty text or any non-digit character makes parseLong throw. The catch below
                    // then leaves the text unformatted.
                    longval = Long.parseLong(originalString.contains(".")
                            ? originalString.replaceAll("\\.", "") : originalString);
                    String formattedString = PriceFormatter.format("" + longval);
                    mAmountToBeChargedET.setText(formattedString);
                    // Moves the cursor to the end, because setText puts it back at the start.
                    mAmountToBeChargedET.setSelection(mAmountToBeChargedET.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even after a parse failure, since the catch does not return, so the watcher
                // is never lost.
                mAmountToBeChargedET.addTextChangedListener(this);
            }
        });
        // Prefills only during an active ride when the passenger owes more than the current
        // credit. This overrides any default value written in onCreateView.
        if (SessionManager.getInstance().hasActiveRide() && getPredictedAmount() > 0) {

            mAmountToBeChargedET.setText(PriceFormatter.format("" + getPredictedAmount()));
        } else {
            Timber.c("onViewCreated: no amount can be predicted -> has active = %b",
                    SessionManager.getInstance().hasActiveRide());
        }
    }

    /**
     * Acts only when the toggle becomes checked. It unchecks the other two first; the false values
     * they then emit are ignored by their handlers. Writing through setPresetAmount keeps
     * onAmountValueChanged from unchecking this toggle again.
     */
    final void setTwentyThousandSelected(Boolean b) {
        if (b) {
            mToggleButtons.get(1).setChecked(false);
            mToggleButtons.get(2).setChecked(false);
            setPresetAmount("20000");
        }
    }

    private void setFiftyThousandSelected(Boolean b) {
        if (b) {
            mToggleButtons.get(0).setChecked(false);
            mToggleButtons.get(2).setChecked(false);
            setPresetAmount("50000");
        }
    }

    private void setHundredThousandSelected(Boolean b) {
        if (b) {
            mToggleButtons.get(1).setChecked(false);
            mToggleButtons.get(0).setChecked(false);
            setPresetAmount("100000");
        }
    }

    /**
     * Example: a press on toggle 1 sets the flag, and setText("50000") calls onAmountValueChanged,
     * which skips the uncheck. The formatting watcher's nested setText runs with the flag still
     * set. Only then does the flag drop back to false.
     */
    private void setPresetAmount(String amount) {
        settingPresetAmount = true;
        mAmountToBeChargedET.setText(amount);
        settingPresetAmount = false;
    }

    /**
     * Example: a passenger share of 35000 with 10000 credit gives 25000. With 40000 credit it
     * gives -5000, which is clamped to 0. The difference is cast to int. getActiveRide is only
     * reached after onViewCreated has checked hasActiveRide.
     */
    private int getPredictedAmount() {
        final int fare2;
        fare2 = (int) (SessionManager.getInstance().getActiveRide().passengerShare
                - AccountManager.getInstance().getCredit());
        return Math.max(fare2, 0);
    }

    public void reloadCredit() {

        presenter.loadCredit();
    }

    /**
     * getResources needs the fragment to be attached, so this runs only from view callbacks.
     */
    private void showCreditAmount(long creditAmount) {
        mCreditAmountTV.setText(PriceFormatter.formatWithCurrency(getResources(), creditAmount));
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Request code 11 matches the one used in onTokenReceived. The dialog's content is the
        // action string of the returned Intent.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            new MaterialDialog.Builder(getActivity())
                    .a(R.string.add_credit)
                    .b(data.getAction())
                    .a(false)
                    .d(R.string.ok)
                    .a((dialog, which) -> this.handleBankResult(data, dialog, which))
                    .c();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * dialog and which are unused. Credit is refreshed only when the result carries
     * extra_should_update as true and the presenter is present.
     */
    final void handleBankResult(Intent data, MaterialDialog dialog, DialogAction which) {

        boolean shouldUpdate = data.getBooleanExtra("extra_should_update", false);
        if (shouldUpdate && presenter != null) presenter.refreshCredit();
    }

    @Override
    public void onTokenReceived(String token) {
        String encoded = null;
        try {
            // Encoding keeps the token intact inside a query string. UTF-8 is a charset every Java
            // platform must support, so the catch is not expected to run.
            encoded = URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String myUrl = "https://payment.example/api/v1/payment?token=" + encoded;
        // The address travels under extra_token, and request code 11 routes the result back to
        // onActivityResult.
        startActivityForResult(new Intent(getActivity(), BankResultActivity.class)
                        .putExtra("extra_token", myUrl)
                , 11);
    }

    @Override
    public void onTokenError(Throwable ex) {
        Snackbar.make(mCreditRoot, "Credit token receive failed", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.a("onResume() called with:");
    }

    @OnClick(R.id.add_credit_btn)
    public void onAddCreditClicked() {
        // Commas from the formatted text are stripped first. A checked toggle then overrides the
        // typed text, checked in order 0, 1, 2. Example: the field shows "12,000" and toggle 1 is
        // checked, so "50000" is sent.
        String amount = mAmountToBeChargedET.getText().toString().replaceAll(",", "");
        if (mToggleButtons.get(0).isChecked()) {
            amount = "20000";
        } else if (mToggleButtons.get(1).isChecked()) {
            amount = "50000";
        } else if (mToggleButtons.get(2).isChecked()) {
            amount = "100000";
        }
        // Empty text and exactly "0" are skipped silently. parseInt failures, such as non-digits
        // or values above Integer.MAX_VALUE, show the snackbar instead of charging.
        if (!TextUtils.isEmpty(amount) && !TextUtils.equals(amount.trim(), "0")) {
            try {
                presenter.requestCharge(Integer.parseInt(amount));
            } catch (Exception e) {
                Snackbar.make(mCreditRoot, "مقدار وارد شده نا معتبر است", Snackbar.LENGTH_LONG)
                        .show();
            }
        }
    }

    @OnLongClick(R.id.add_credit_btn)
    public boolean onAddMockCreditClicked() {
        // Returning false leaves the long press unconsumed, as described in the binder.
        return false;
    }

    /**
     * Called from onTextChanged by the generated binder. Any non-empty text therefore unchecks all
     * toggles, except text written by a toggle handler.
     */
    @OnTextChanged(R.id.fragment_credit_amount_to_be_charged_et)
    public void onAmountValueChanged(CharSequence text) {
        if (!TextUtils.isEmpty(text) && !settingPresetAmount) {
            ButterKnife.apply(mToggleButtons, UNCHECK_ACTION);
        }
    }

    @Override
    public void showProgress() {
        // Shown and dismissed through the same fragment manager, so showProgress and hideProgress
        // must pair up.
        ProgressDialogs.show(getFragmentManager(), false);
    }

    @Override
    public void hideProgress() {
        ProgressDialogs.dismiss(getFragmentManager());
    }

    @Override
    public void updateCredit(long credit) {
        showCreditAmount(credit);
    }

    @OnClick(R.id.fragment_credit_amount_to_be_charged_et__container)
    void onCreditEditTextContainerClick() {
        // Forwards a tap on the surrounding container to the amount field's own click handling.
        mAmountToBeChargedET.performClick();
    }

    @OnClick(R.id.fragment_credit__save_card_container)
    void onSaveContainerClicked() {
        // performClick on a CheckBox toggles its checked state, so a tap anywhere on the row flips
        // it.
        saveCardCheckBox.performClick();
    }

    @Override
    public void onCreditCharge(int amount, ChargeCallback callback) {
        // Example with both defaults: confirmation is enabled and the threshold is 100000. An
        // amount of 100000 opens the dialog, while 99999 goes straight to callback.charge.
        boolean creditConfirmEnabled = PreferenceHelper.getBoolean("KEY_CREDIT_CONFIRM_ENABLED", true);
        if (creditConfirmEnabled && amount >= PreferenceHelper.getInt("KEY_CREDIT_CONFIRM_THRESHOLD", 100000)) {
            final String message = CommonUtils.format(
                    StringResolver.resolve(this, "KEY_CREDIT_CONFIRM_MSG", R.string.confirm_credit__msg),
                    NumberFormatUtils.localize(PriceFormatter.format(String.valueOf(amount))));
            final Spanned str;
            // API 24 and later take the mode flag; older versions only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                str = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
            } else {
                //noinspection deprecation
                str = Html.fromHtml(message);
            }
            // In this branch the charge happens only through the lambda below, which runs from the
            // dialog's callback.
            new MaterialDialog.Builder(getContext())
                    .b(str)
                    .a(StringResolver.resolve(this, "KEY_CREDIT_CONFIRM_TITLE", R.string.confirm_credit__title))
                    .c(StringResolver.resolve(this, "KEY_CREDIT_CONFIRM_POSITIVE", R.string.confirm_credit__positive))
                    .d(StringResolver.resolve(this, "KEY_CREDIT_CONFIRM_NEGATIVE", R.string.confirm_credit__negative))
                    .a((dialog, which) -> chargeCredit(callback, amount, dialog, which))
                    .c(true).c();
        } else {
            callback.charge(amount);
        }
    }

    /**
     * dialog and which are ignored; the amount is passed to the callback unchanged.
     */
    static void chargeCredit(final ChargeCallback callback, final int amount, final MaterialDialog dialog,
                             final DialogAction which) {
        callback.charge(amount);
    }
}
