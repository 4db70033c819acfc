/*
 * Lets the user pick cash or credit for a trip whose cost arrives in the arguments. It shows the
 * cost and the account credit, rereading the credit on every resume and on each CreditUpdatedEvent
 * while resumed, and marks the preferred method with one of two check icons. Choosing cash, or
 * credit that covers the cost, records the choice in the session and in preferences, then finishes
 * the activity with RESULT_OK; credit below the cost opens CreditFragment instead.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.miriza.android.maptest.models.events.CreditUpdatedEvent;
import ir.miriza.android.maptest.models.entities.AccountManager;
import ir.miriza.android.maptest.models.entities.PaymentMethod;
import ir.miriza.android.maptest.ui.activities.BaseActivity2;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.PriceFormatter;
import ir.miriza.android.maptest.util.SessionManager;

import taxi.tap30.passenger.R;

public class PaymentMethodsFragment extends BaseFragment {
    private static final String ARG_TRIP_COST ="arg_trip_cost";
    @Bind(R.id.trip_cost_tv)
    TextView mTripCostTV;
    @Bind(R.id.credit_amount_tv)
    TextView mCreditAmountTV;
    @Bind(R.id.pay_with_cash_tv)
    TextView mPayWithCashTV;
    @Bind(R.id.credit_checked_iv)
    ImageView mCreditIV;
    @Bind(R.id.cash_checked_iv)
    ImageView mCashIV;
    /**
     * Read from the arguments in onCreate, before onViewCreated and the click handlers use it.
     */
    private long tripCost = 0;

    @Override
    public String getTitle() {
        return getString(R.string.payment_method);
    }

    public static PaymentMethodsFragment newInstance(long tripCost) {
        Bundle args = new Bundle();
        args.putLong(ARG_TRIP_COST, tripCost);
        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_methods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is not null-checked, so the fragment must be created through newInstance.
        tripCost = getArguments().getLong(ARG_TRIP_COST);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null works because onCreditUpdated ignores its event and rereads the credit from
        // AccountManager; calling it here picks up changes made while the fragment was paused and
        // unregistered.
        onCreditUpdated(null);
        EventBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    @com.e.a.h
    public void onCreditUpdated(CreditUpdatedEvent e) {
        mCreditAmountTV.setText(PriceFormatter.format(getResources(), AccountManager.getInstance().getCredit()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTripCostTV.setText(PriceFormatter.format(getResources(), tripCost));
        updatePaymentIcons();
    }

    private void updatePaymentIcons() {
        // Exactly one of the two check icons is visible after each call.
        if (PaymentMethod.getPreferredMethod(0).isCash()) {
            mCashIV.setVisibility(View.VISIBLE);
            mCreditIV.setVisibility(View.GONE);
        } else {
            mCashIV.setVisibility(View.GONE);
            mCreditIV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.pay_with_cash_container)
    public void onPayWithCashClicked() {
        SessionManager.getInstance().setCashPayment(tripCost);
        PreferenceHelper.put("key_preferred_payment_method", "CASH");
        updatePaymentIcons();

        // The result carries no Intent data, so the caller learns the choice only from the session
        // and the stored preference.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @OnClick(R.id.pay_with_credit_container)
    public void onPayWithCreditClicked() {
        // Not enough credit for this trip: open the credit screen instead.
        if (tripCost > AccountManager.getInstance().getCredit()) {
            ((BaseActivity2) getActivity()).showFragment(CreditFragment.newInstance());
        } else {
            // Example: credit 50000 and trip cost 30000 reach this branch, while credit 20000
            // would have opened CreditFragment; equal amounts count as enough.
            PreferenceHelper.put("key_preferred_payment_method", "CREDIT");
            updatePaymentIcons();
            SessionManager.getInstance().setCreditPayment(tripCost);

            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
