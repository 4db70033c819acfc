/*
 * Support screen with four topic buttons, a last-trip card (price, time, static map, driver photo)
 * and a call-support link. onAttach injects the presenter through Dagger, onCreateView inflates
 * the layout and binds the fields, and onViewCreated sets the button icons and then attaches this
 * fragment to the presenter and calls load. The SupportView callbacks it implements (loader, last
 * trip, hidden map, network error) update the bound views, and most of them return early once the
 * view is gone. Topic and last-trip clicks open HelpTopicsFragment with entries from
 * presenter.ticketOption, or TripHistoryFragment, through the hosting BaseActivity2.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.DaggerAppComponent2;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.mvp.presenter.SupportPresenter;
import ir.miriza.android.maptest.mvp.view.SupportView;
import ir.miriza.android.maptest.models.entities.Trip;
import ir.miriza.android.maptest.ui.dialog.ProgressDialogs;
import ir.miriza.android.maptest.ui.activities.BaseActivity2;
import ir.miriza.android.maptest.util.AppInitializer;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.PriceFormatter;

import java.util.List;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class SupportFragment extends BaseFragment implements SupportView {

    @Bind(R.id.support_profile_iv)
    CircleImageView mDriverIV;

    /**
     * The order of these ids fixes each button's list index, which onViewCreated relies on when
     * assigning icons.
     */
    @Bind({R.id.account_btn, R.id.trips_btn, R.id.credit_btn, R.id.app_btn})
    List<Button> mButtonList;

    @Bind(R.id.map_container)
    CardView mMapContainer;

    @Bind(R.id.support_map)
    ImageView mMapIV;

    @Bind(R.id.last_trip_price_tv)
    TextView mPriceTV;

    @Bind(R.id.last_trip_time_tv)
    TextView mTimeTV;

    /**
     * The presenter stays null until onAttach runs. Its ticketOption is read only when a button is
     * clicked.
     */
    @Inject
    SupportPresenter presenter;


    public SupportFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, which runs before onCreateView and onViewCreated, so the
        // presenter exists by the time onViewCreated uses it. The component is built from the
        // app-wide component plus an ActivityModule around the attaching context.
        DaggerAppComponent2.builder().appComponent((Tap30App.getInstance().getAppcomponent())).activityModule(new ActivityModule(context)).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_support, container, false);
        // Fills every @Bind field from rootView. onViewCreated needs this done before it indexes
        // mButtonList.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each icon goes into the top slot (left, top, right, bottom), so it sits above the button
        // text. The index must match the id order in the @Bind list.
        mButtonList.get(0).setCompoundDrawables(null, new IconicsDrawable(getActivity()).icon(GoogleMaterial.Icon.gmd_account_circle).sizeDp(24).color(Color.parseColor("#1BA0DB")), null, null);
        mButtonList.get(1).setCompoundDrawables(null, new IconicsDrawable(getActivity()).icon(GoogleMaterial.Icon.gmd_history).sizeDp(24).color(Color.parseColor("#1BA0DB")), null, null);
        mButtonList.get(2).setCompoundDrawables(null, new IconicsDrawable(getActivity()).icon(GoogleMaterial.Icon.gmd_attach_money).sizeDp(24).color(Color.parseColor("#1BA0DB")), null, null);
        mButtonList.get(3).setCompoundDrawables(null, new IconicsDrawable(getActivity()).icon(GoogleMaterial.Icon.gmd_info).sizeDp(24).color(Color.parseColor("#1BA0DB")), null, null);

        // The view is attached before load, so the presenter has a view to report to.
        presenter.attachView(this);
        presenter.load();
    }

    @OnClick({R.id.account_btn, R.id.trips_btn, R.id.credit_btn, R.id.app_btn})
    public void onTopicBtnClicked(View view) {
        // nextFragment stays null for any id outside the four cases, and then nothing is shown.
        BaseFragment nextFragment = null;
        switch (view.getId()){
            case R.id.account_btn:
                nextFragment=HelpTopicsFragment.newInstance(getString(R.string.account), presenter.ticketOption.account);
                break;
            case R.id.trips_btn:
                // The trips button opens trip history rather than a help-topics list.
                nextFragment = TripHistoryFragment.newInstance(true);
                break;
            case R.id.credit_btn:
                nextFragment=HelpTopicsFragment.newInstance(getString(R.string.credit), presenter.ticketOption.credit);
                break;
            case R.id.app_btn:
                nextFragment=HelpTopicsFragment.newInstance(getString(R.string.about), presenter.ticketOption.app);
                break;
        }
        // The cast requires the hosting activity to be a BaseActivity2; any other activity throws
        // ClassCastException.
        if (nextFragment != null)
            ((BaseActivity2) getActivity()).showFragment(nextFragment);
    }

    @Override
    public void hideMap() {
        // getView() is null before onCreateView and after onDestroyView. Returning early keeps
        // late callbacks away from the bound fields.
        if (getView() == null) return;
        mMapContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLastTrip(Trip trip) {
        if (getView() == null) return;
        // The container is made visible again in case an earlier hideMap call set it to GONE.
        mMapContainer.setVisibility(View.VISIBLE);
        mPriceTV.setText(PriceFormatter.format(getResources(), trip.price));
        mTimeTV.setText(AppInitializer.formatTripTime(getResources(), trip.createdAt, trip.updatedAt));
        showMap(trip);
    }

    private void showMap(Trip trip) {
        // Builds a static-map request with one marker at the origin and one at the destination,
        // where %7C is an encoded '|'. For example, origin 35.7,51.4 gives
        // "...%7C35.7,51.4&markers=...". The path parameter is appended only when trip.path is
        // non-null; otherwise the URL ends with '&'.
        String mapUrl = "http://maps.googleapis.com/maps/api/staticmap?scale=1&autoscale=1&size=640x320&maptype=roadmap&format=png&visual_refresh=false&markers=icon:http://b85.imgup.net/marker_32a14d.png%7Cshadow:false%7C" +
                trip.origin.latitude + "," + trip.origin.longitude + "&markers=icon:http://b85.imgup.net/marker_32a14d.png%7Cshadow:false%7C" +
                trip.destination.latitude + "," + trip.destination.longitude + "&" +
                (trip.path != null?"path=color:0x00bdf5ff|weight:5|"+trip.path:"");

        // The driver photo is looked up by driverId, and the map image is fetched from the URL
        // built above.
        ir.miriza.android.maptest.util.ImageLoader.loadDriverImage(mDriverIV.getContext(), mDriverIV, trip.driverId);
        ir.miriza.android.maptest.util.ImageLoader.loadMapImage(mMapIV.getContext(), mMapIV, mapUrl);
    }

    @Override
    public void showLoader() {
        if (getView() == null) return;
        ProgressDialogs.show(getFragmentManager(), false);
    }

    @Override
    public void hideLoader() {
        // This checks the fragment manager instead of the view, so the dialog can still be
        // dismissed after the view is gone, as long as the fragment has a manager.
        if (getFragmentManager() == null) return;
        ProgressDialogs.dismiss(getFragmentManager());
    }

    @Override
    public void showNetworkError(Throwable throwable) {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced. Nothing is
        // shown when the view is gone.
        if (getView() == null) return;
        Snackbar.make(getView(), R.string.network_error,Snackbar.LENGTH_INDEFINITE).show();
    }

    @OnClick(R.id.last_Trip_container)
    public void onLastTripClicked() {
        ((BaseActivity2) getActivity()).showFragment(HelpTopicsFragment.newInstance(getString(R.string.trips), presenter.ticketOption.trip));
    }

    @OnClick(R.id.call_support_tv)
    public void onCallSupportClicked() {
        // Dialing is delegated to AppInitializer with the hosting activity.
        AppInitializer.callSupport(getActivity());
    }
}
