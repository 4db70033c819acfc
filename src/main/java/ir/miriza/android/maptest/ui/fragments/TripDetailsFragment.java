/*
 * Shows one trip's details. The fragment is created through newInstance, which stores the Trip in
 * the arguments bundle under ARG_TRIP. onViewCreated reads that trip, attaches itself to the
 * injected presenter, hands it the trip id, calls load and fills the fields from the argument
 * copy. showTrip then overwrites time, id line and price with the presenter's data and adds driver
 * name, rating and payment method. The report button opens trip help topics from a config stored
 * as JSON in preferences, and resend goes through the presenter, whose outcome arrives in
 * showResendSucceeded or showError.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.DaggerAppComponent2;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.mvp.presenter.TripDetailsPresenter;
import ir.miriza.android.maptest.mvp.view.TripDetailsView;
import ir.miriza.android.maptest.models.config.Tap30Config;
import ir.miriza.android.maptest.models.entities.Trip;
import ir.miriza.android.maptest.ui.dialog.ProgressDialogs;
import ir.miriza.android.maptest.ui.activities.BaseActivity2;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.AppInitializer;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.PriceFormatter;
import ir.miriza.android.maptest.widgets.DriverImage;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class TripDetailsFragment extends BaseFragment implements TripDetailsView {

    @Inject
    TripDetailsPresenter presenter;

    @Bind(R.id.fragment_trip_detail_origin_tv)
    TextView mOriginTV;

    @Bind(R.id.fragment_trip_detail_destination_tv)
    TextView mDestinationTV;

    @Bind(R.id.fragment_trip_detail_time_tv)
    TextView mTimeTV;

    @Bind(R.id.fragment_trip_detail_tripid_tv)
    TextView mIdTV;

    @Bind(R.id.fragment_trip_detail_rate_tv)
    TextView mRateTV;

    @Bind(R.id.fragment_trip_detail_paymentmethod_tv)
    TextView mPaymentMethodTV;

    @Bind(R.id.fragment_trip_detail_price_tv)
    TextView mPriceTV;

    @Bind(R.id.trip_details_root)
    CoordinatorLayout mRootLayout;

    @Bind(R.id.driver_avatar_iv)
    DriverImage mDriverAvatarIV;

    @Bind(R.id.fragment_trip_detail_map)
    ImageView mMapView;

    /**
     * Set from the arguments in onViewCreated and used to fill the initial fields.
     */
    private Trip trip;
    public TripDetailsFragment()
    {

    }
    @Override
    public String getTitle()
    {
        return getString(R.string.trip_details);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView=inflater.inflate(R.layout.fragment_trip_details,container,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Builder call order does not matter here; both parts are set before build.
        DaggerAppComponent2.builder()
                .activityModule(new ActivityModule(context))
                .appComponent(Tap30App.getInstance().getAppcomponent())
                .build().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is non-null only when the fragment was created through newInstance or
        // given arguments another way.
        trip= (Trip) getArguments().getSerializable(ARG_TRIP);

        presenter.attachView(this);
        // The numeric id is turned into a string by concatenation, so id 42 becomes "42". It must
        // be set before load.
        presenter.setTripId(""+trip.id);
        presenter.load();

        if(trip!=null) {
            mOriginTV.setText(trip.origin.address);
            // A missing destination is shown as "-".
            mDestinationTV.setText(trip.destination!=null?trip.destination.address:"-");
            mTimeTV.setText(AppInitializer.formatTripTime(getResources(), trip.createdAt, trip.updatedAt));
            // The second token is empty for now. showTrip later fills it with the driver's full
            // name.
            mIdTV.setText(getString(R.string.trip_number_with_token, "" + trip.id, ""));
            mPriceTV.setText(PriceFormatter.format(getResources(), trip.price));

            // The map URL comes from ImageLoader.buildMapUrl, and the avatar is chosen from both
            // driverId and carCategory.
            ir.miriza.android.maptest.util.ImageLoader.loadMapImage(mMapView.getContext(), mMapView, ImageLoader.buildMapUrl(trip));
            ir.miriza.android.maptest.util.ImageLoader.loadDriverAvatar(mDriverAvatarIV.getContext(), mDriverAvatarIV, trip.driverId, trip.carCategory);
        }
    }

    /**
     * Bundle key shared by newInstance, which writes it, and onViewCreated, which reads it.
     */
    private static final String ARG_TRIP = "arg_trip";
    public static TripDetailsFragment newInstance(Trip trip)
    {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TRIP, trip);


        TripDetailsFragment tripdetailsFragment = new TripDetailsFragment();
        tripdetailsFragment.setArguments(args);
        return tripdetailsFragment;
    }

    @Override
    public void showLoader() {
        // Unlike in SupportFragment, there is no view check here, so this runs whenever the
        // presenter calls it.
        ProgressDialogs.show(getFragmentManager(), false);
    }

    @Override
    public void hideLoader() {
        ProgressDialogs.dismiss(getFragmentManager());
    }

    @OnClick(R.id.report_ticket_btn)
    void onReportClicked() {
        // Reads the stored config JSON, with "" as the default. When nothing is stored, the click
        // does nothing.
        String config=PreferenceHelper.getString("key_tap30_config","");
        if(!TextUtils.isEmpty(config)){
            // The JSON is parsed anew on every click, and its ticketOption.trip picks the help
            // topics to open.
            Tap30Config tap30Config=(new Gson()).fromJson(config, Tap30Config.class);
            ((BaseActivity2)getActivity()).showFragment(HelpTopicsFragment.newInstance(getString(R.string.trips), tap30Config.ticketOption.trip));
        }
    }

    @Override
    public void showTrip(Trip trip) {
        // This replaces the values set from the argument trip with the presenter's copy.
        mTimeTV.setText(AppInitializer.formatTripTime(getResources(), trip.createdAt, trip.updatedAt));
        mIdTV.setText(getString(R.string.trip_number_with_token, "" + trip.id, trip.driver.getFullName()));
        // When rating is null, the rate text is left as it was. A rate of 8 fills the tokens with
        // "8" and "10".
        if(trip.driver.rating!=null)
            mRateTV.setText(getString(R.string.rate_result_token, "" + trip.driver.rating.rate, "10"));
        mPriceTV.setText(PriceFormatter.format(getResources(), trip.price));
        // Only an exact "CREDIT" shows the credit label. TextUtils.equals treats null as a
        // non-match, so null or any other value shows cash.
        mPaymentMethodTV.setText(!TextUtils.equals("CREDIT", trip.getPaymentMethod()) ? R.string.pay_with_cash : R.string.tap33_credit);
    }

    @OnClick(R.id.resend_trip_btn)
    public void onResendTripClicked()
    {
        presenter.resendTrip();
    }

    @Override
    public void showError(Throwable throwable) {
        // ErrorHandler gets the root layout as the place to show a long snackbar.
        ErrorHandler.handle(throwable, mRootLayout, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showResendSucceeded() {
        // Confirms the resend on the root layout for the long snackbar duration.
        Snackbar.make(mRootLayout, R.string.trip_resend_succeed, Snackbar.LENGTH_LONG).show();
    }
}
