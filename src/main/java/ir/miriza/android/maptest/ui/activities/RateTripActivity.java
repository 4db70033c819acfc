/*
 * Shows the finished trip's summary and collects a driver rating through RateTripPresenter, with
 * this activity as its RateTripView. onCreate binds the views, injects, attaches the presenter and
 * fills in trip data, in that order, because each step uses fields the previous one set. A
 * selected index of 7 or more is submitted directly. Lower indices first go to
 * LowRateReasonActivity, whose reason returns through onActivityResult. A successful submission
 * stores the index in preferences, and the next launch preselects it.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.f;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.AppComponent2;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.models.entities.AccountManager;
import ir.miriza.android.maptest.models.entities.Trip;
import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.mvp.presenters.RateTripPresenter;
import ir.miriza.android.maptest.mvp.views.RateTripView;
import ir.miriza.android.maptest.utils.AppInitializer;
import ir.miriza.android.maptest.utils.ErrorHandler;
import ir.miriza.android.maptest.utils.EventBus;
import ir.miriza.android.maptest.utils.ImageLoader;
import ir.miriza.android.maptest.utils.PreferenceHelper;
import ir.miriza.android.maptest.utils.PriceFormatter;
import ir.miriza.android.maptest.utils.SessionManager;
import ir.miriza.android.maptest.widgets.DriverImage;
import ir.miriza.android.maptest.widgets.RateCircleLayout;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class RateTripActivity extends BaseActivity implements RateTripView {

    @Bind(R.id.rate_circle_container)
    RateCircleLayout mRateCircleLayout;
    @Bind(R.id.trip_cost_tv)
    TextView mTripCostTV;
    @Bind(R.id.trip_paymentmethod_tv)
    TextView mPaymentMethodTv;
    @Bind(R.id.trip_discount_tv)
    TextView mDiscountAmountTV;
    @Bind(R.id.rate_driver_name_tv)
    TextView mDriverNameTV;
    @Bind(R.id.rate_driver_triptime_tv)
    TextView mTripTimeTV;
    @Bind(R.id.rate_root_view)
    CoordinatorLayout mRootLayout;
    @Inject
    RateTripPresenter presenter;
    @Bind(R.id.driver_photo_iv)
    DriverImage mDriverAvatarIV;
    @Bind(R.id.price_title_tv)
    TextView mPriceTitleTV;
    @Bind(R.id.price_amount_tv)
    TextView mPriceAmountTV;
    /**
     * Built at the end of onCreate, then shown and dismissed by showLoading and hideLoading.
     */
    private f progressDialog;

    /**
     * Reason sent with the rating: emptied for high ratings, and replaced with the result intent's
     * action after the low-rate screen.
     */
    private String selectedReason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        injectDependencies();
        initPresenter();
        bindTrip();
        progressDialog = new f.a_2(this)
                .b(R.string.please_wait)
                .a(false)
                .a(true, 0).b();
        // Posted so the saved index is applied after the layout is processed. Without a saved
        // value it sets -1, the same value onDriverRateSubmitClicked treats as no selection.
        mRateCircleLayout.post(this::restoreSelection);
    }

    final void restoreSelection() {
        mRateCircleLayout.setSelectedIndex(PreferenceHelper.getInt("key_last_rated_index", -1));
    }

    private void bindTrip() {
        // Without a current trip none of the views are filled and they keep their layout defaults.
        Trip trip = SessionManager.getInstance().getCurrentTrip();
        if (trip != null) {
            mDriverNameTV.setText(trip.driver.getFullName());
            mTripTimeTV.setText(getString(R.string.rate_with_token, "" + trip.id,
                    AppInitializer.formatTripTime(getResources(), trip.createdAt, trip.updatedAt)));
            long price = trip.price;
            mTripCostTV.setText(PriceFormatter.format(getResources(), price));
            // With a discount, the discount field shows price minus passengerShare; for example,
            // price 50000 and share 35000 display 15000. Without one it shows zero.
            if (SessionManager.getInstance().hasDiscount()) {
                mDiscountAmountTV.setText(PriceFormatter.format(getResources(), price - trip
                        .passengerShare));
            } else {
                mDiscountAmountTV.setText(PriceFormatter.format(getResources(), 0L));
            }

            // A cash method labels the amount as still to be paid. Any other method, or none
            // selected, labels it as already paid.
            if (SessionManager.getInstance().getSelectedPaymentMethod() != null && SessionManager.getInstance().getSelectedPaymentMethod().isCash())
                mPriceTitleTV.setText(R.string.amount_to_be_paid);
            else
                mPriceTitleTV.setText(R.string.paid_amount);
            mPriceAmountTV.setText(PriceFormatter.format(getResources(), trip.passengerShare));

            // The check is case-insensitive, and a null method shows cash because equalsIgnoreCase
            // on the literal returns false for null.
            mPaymentMethodTv.setText("CREDIT".equalsIgnoreCase(trip.getPaymentMethod()) ? R
                    .string.pay_with_tap33_credit : R.string.pay_with_cash);

            // driverId is used when set; otherwise the numeric driver.id is turned into a string.
            // Any exception is swallowed, so the credit check below still runs.
            try {
                ImageLoader.loadDriverImage(this, mDriverAvatarIV, trip.driverId != null ? trip
                        .driverId : ("" + trip.driver.id));
            } catch (Exception e) {
            }
            // The branch only logs. It needs status 4 or higher, credit payment, a positive share,
            // and credit below either the share or the full price. Example: credit 20000 and share
            // 30000 meet it.
            long mCredit = AccountManager.getInstance().getCredit();
            if (trip.getTripStatusAsInt() >= 4 && "CREDIT"
                    .equals(SessionManager.getInstance().getCurrentTrip().getPaymentMethod()) && trip
                    .passengerShare > 0
                    && (mCredit < trip.passengerShare || price > mCredit)) {
                c.a.a_2.c("initTrip: I wanted to show the dialog for low credit AFTER ride " +
                        "finished");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is allowed only while a trip exists whose status is not 4. With status 4 or no
        // trip, a dialog asks for a rating and the activity stays open.
        if (SessionManager.getInstance().hasTrip() && SessionManager.getInstance().getCurrentTrip().getTripStatusAsInt() != 4)
            super.onBackPressed();
        else {
            new f.a_2(RateTripActivity.this)
                    .a(R.string.driver_rate)
                    .b(R.string.ask_for_rate)
                    .d(R.string.ok)
                    .c();
        }
    }

    private void setupViews() {
        setContentView(R.layout.activity_rate_driver);
        ButterKnife.bind(this);
    }


    private void injectDependencies() {
        // The activity module and the app-wide component build the graph that fills presenter,
        // which initPresenter uses next.
        AppComponent2.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(Tap30App.getInstance().getAppComponent())
                .build().inject(this);
    }

    private void initPresenter() {
        presenter.attachView(this);
        // Without a current trip the presenter is attached but is asked neither to load nor to
        // check status.
        if (SessionManager.getInstance().hasTrip()) {
            presenter.loadTrip();
            presenter.checkTripStatus();
        }
    }

    private void showNotSelectedError() {
        new f.a_2(RateTripActivity.this)
                .a(R.string.driver_rate)
                .b(R.string.rate_not_selected_msg)
                .d(R.string.ok)
                .c();
    }

    @OnClick(R.id.submit_driver_rate_btn)
    void onDriverRateSubmitClicked() {
        int index = mRateCircleLayout.getSelectedIndex();
        // A negative index shows the not-selected dialog. 7 and above submit with an empty reason.
        // 0 to 6 open the reason screen with request code 11.
        if (index < 0) {
            showNotSelectedError();
        } else if (index >= 7) {
            selectedReason = "";
            submitRate();
        } else {
            LowRateReasonActivity.start(RateTripActivity.this, index, 11);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                // The reason comes back as the result intent's action. A cancelled result leaves
                // the rating unsent and this screen open.
                selectedReason = data.getAction();
                submitRate();
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void submitRate() {
        // Also reached from onActivityResult, so the current selection is read and checked again
        // before the presenter gets it.
        int index = mRateCircleLayout.getSelectedIndex();
        if (index < 0) {
            showNotSelectedError();
        } else {
            presenter.rateTrip(index, selectedReason);
        }
    }

    public static void startForResult(Activity activity, Fragment fragment, int requestCode) {
        // Reading the current trip's id for the log requires SessionManager to hold a trip. The
        // result returns to the fragment rather than the activity.
        c.a.a_2.a("startForResult: called for trip %d", SessionManager.getInstance().getCurrentTrip().id);
        fragment.startActivityForResult(new Intent(activity, RateTripActivity.class),
                requestCode);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onRateSubmitted() {
        // This stored index is what restoreSelection reads the next time the screen opens.
        PreferenceHelper.putInt("key_last_rated_index", mRateCircleLayout
                .getSelectedIndex());
        Toast.makeText(this, R.string.trip_rate_succeeded, Toast.LENGTH_LONG).show();
        // RESULT_OK tells the starting fragment that the rating went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError(Throwable e) {
        ErrorHandler.handle(e, mRootLayout, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        c.a.a_2.a("onResume: called for rate trip activity");
        EventBus.getInstance().a(this);
        // The presenter's resume and pause sit inside the EventBus registration window, mirrored
        // in reverse order in onPause.
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
        EventBus.getInstance().b(this);
    }

    @com.e.a.h
    public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
        finish();
    }

    @Override
    public void close() {
        finish();
    }
}
