/*
 * Lets the user type a voucher code to redeem and pick from a list of promo codes, passing each
 * request to an injected RedeemPresenter and rendering its results. onAttach injects the presenter
 * and creates the adapter, and onCreate calls presenter.init. onCreateView binds the views and
 * attaches the adapter to the list, onViewCreated attaches the view, and each onResume reloads the
 * vouchers; the view is detached only in onDestroy. The presenter reports progress through
 * setLoading, which disables the input and turns list retries and selections into no-ops until it
 * clears.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.logging.Logger;
import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.AppComponent2;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.models.entities.Voucher;
import ir.miriza.android.maptest.models.entities.VoucherInfo;
import ir.miriza.android.maptest.models.events.CreditUpdatedEvent;
import ir.miriza.android.maptest.models.events.RedeemEvent;
import ir.miriza.android.maptest.models.http.VoucherTripParam;
import ir.miriza.android.maptest.mvp.presenters.RedeemPresenter;
import ir.miriza.android.maptest.mvp.views.RedeemView;
import ir.miriza.android.maptest.ui.adapters.PromoCodesAdapter;
import ir.miriza.android.maptest.ui.dialogs.MessageDialogs;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.SessionManager;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class RedeemFragment extends BaseFragment implements RedeemView, PromoCodesAdapter.OnPromoCodeListener {

    @Bind(R.id.redeem_root_layout) CoordinatorLayout mRootLayout;
    @Bind(R.id.fragment_redeem__rv) RecyclerView mRecyclerView;
    @Bind(R.id.fragment_redeem__updateProgressBar) View mUpdateProgressBar;
    @Bind(R.id.voucher_code_et) EditText mVoucherET;
    @Bind(R.id.submit_code_btn) View mSubmitBtn;

    @Inject RedeemPresenter presenter;

    /**
     * Created in onAttach, which runs before onCreateView, so setupRecyclerView finds it set.
     */
    PromoCodesAdapter promoCodesAdapter;
    /**
     * Changed only by setLoading; while it is true, onRetryRequested and onPromoSelected ignore
     * their calls.
     */
    private boolean loading;

    public RedeemFragment() {
        super();
        this.loading = false;
    }

    public static RedeemFragment newInstance(VoucherTripParam tripParam) {
        Bundle args = new Bundle();
        // A null tripParam leaves the key out, and submitRedeem then passes a null trip to the
        // presenter.
        if (null != tripParam) {
            args.putSerializable("arg_trip_info", tripParam);
        }
        RedeemFragment fragment = new RedeemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills presenter; no other callback in this class may touch presenter before this has
        // run.
        AppComponent2.builder().activityModule(new ActivityModule(context))
                .appComponent(Tap30App.getInstance().getAppComponent()).build().inject(this);

        promoCodesAdapter = new PromoCodesAdapter(context, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_redeem, container, false);
        ButterKnife.bind(this, rootView);

        setupRecyclerView();
        return rootView;
    }

    private void setupRecyclerView() {
        mRecyclerView.setAdapter(promoCodesAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @OnClick(R.id.submit_code_btn)
    void submitRedeem() {
        // Trimming makes a code of only spaces count as empty. "  AB12 " is sent as "AB12", while
        // "   " shows the enter_voucher_code Snackbar instead.
        String voucherCode = mVoucherET.getText().toString().trim();
        if (TextUtils.isEmpty(voucherCode)) {
            Snackbar.make(mRootLayout, R.string.enter_voucher_code, Snackbar.LENGTH_LONG).show();
        } else {
            VoucherTripParam tripParam = null;
            if (getArguments() != null && getArguments().containsKey("arg_trip_info")) {
                tripParam = (VoucherTripParam) getArguments().getSerializable("arg_trip_info");
            }
            presenter.redeem(voucherCode, tripParam);
        }
    }

    @Override
    public void showLoadingDialog() {
        ProgressDialogs.show(getFragmentManager(), false);
    }

    @Override
    public void hideLoadingDialog() {
        ProgressDialogs.hide(getFragmentManager());
    }

    @Override
    public void showRedeemError(Throwable throwable) {

        MessageDialogs.show(getFragmentManager(), true,
                ErrorHandler.getMessage(throwable) , "", true);
    }

    @Override
    public void showRedeemedVoucher(Voucher voucher) {
        Logger.log("onDiscountRedeemed: voucher message : %s", voucher.message);
        String message = voucher.message;
        Logger.log("onDiscountRedeemed: called.");

        // With no calling activity, the screen was not started for a result, so the message is
        // shown in a dialog. Otherwise the trimmed code is saved to the session and the message
        // goes back to the caller as the action string of the result Intent, and the activity
        // finishes.
        if (null == getActivity().getCallingActivity()) {
            MessageDialogs.show(getFragmentManager(), true,
                    message, "", false);
        } else {
            SessionManager.getInstance().saveCode(mVoucherET.getText().toString().trim());
            getActivity().setResult(Activity.RESULT_OK, new Intent(message));
            getActivity().finish();
        }
        // Emitted in both branches and tagged DISCOUNT, so listeners hear of the redemption even
        // when the activity has just been finished.
        new RedeemEvent("DISCOUNT").emit();
    }

    @Override
    public void showGiftRedeemed(String message) {
        MessageDialogs.show(getFragmentManager(), true,
                message, "", false);
        // Unlike the discount path, a gift also emits CreditUpdatedEvent after the GIFT redeem
        // event.
        new RedeemEvent("GIFT").emit();
        new CreditUpdatedEvent().emit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Vouchers reload on every resume, not just the first, so returning to the screen
        // refreshes the list.
        presenter.loadVouchers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view stays attached from onViewCreated until here, including while the fragment is
        // paused.
        presenter.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after injection in onAttach but before any view exists, so it must not call
        // back into view methods that touch bound fields.
        presenter.init();
    }

    @Override
    public void onRedeemAction(RedeemPresenter.RedeemAction action, Object... args) {
        // Presenter state changes go straight to the adapter, which receives the action and its
        // arguments unchanged.
        promoCodesAdapter.setState(action, args);
    }

    @Override
    public void onRetryRequested() {
        if (!loading) {
            Logger.log("onRetryClicked: called.");
            presenter.retry();
        }
    }

    @Override
    public void onPromoSelected(VoucherInfo info) {
        if (!loading) {
            Logger.log("onVoucherSelected: called.");
            presenter.selectVoucher(info);
        }
    }

    @Override
    public void setLoading(boolean value) {
        this.loading = value;
        // The input and submit button are disabled while loading, so a second request cannot start
        // from the form.
        mSubmitBtn.setEnabled(!value);
        mVoucherET.setEnabled(!value);
    }

    @Override
    public void showVouchers(VoucherInfo info) {
        // A null info clears the selection; showRedeemSuccess and showVoucherError both rely on
        // this before showing their Snackbar.
        promoCodesAdapter.setSelectedVoucher(info);
    }

    @Override
    public void showRedeemSuccess() {
        showVouchers(null);
        Snackbar.make(mRootLayout, R.string.fragment_redeem__success, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showVoucherError(Throwable throwable) {
        showVouchers(null);
        ErrorHandler.show(throwable, mRootLayout, Snackbar.LENGTH_SHORT);
    }
}
