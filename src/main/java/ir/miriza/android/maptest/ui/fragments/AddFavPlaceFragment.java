/*
 * Lets the user pick a favourite place on a map and save it. onAttach injects the presenter,
 * onCreateView binds views and starts the MapView, and onViewCreated attaches this view to the
 * presenter. onMapReady restores the camera position passed through newInstance and may follow the
 * first reported location once. Every camera move goes to the presenter, which answers through the
 * AddFavPlaceView methods at the bottom; the name comes from a dialog and the address from a
 * picker activity. MapView needs each lifecycle call forwarded, which the overridden lifecycle
 * methods do.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.models.http.AddFavParam;
import ir.miriza.android.maptest.mvp.presenters.AddFavPlacePresenter;
import ir.miriza.android.maptest.mvp.views.AddFavPlaceView;
import ir.miriza.android.maptest.ui.activities.AddressShowcaseActivity;
import ir.miriza.android.maptest.ui.activities.FavouritePlacesActivity;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.di.components.DaggerAppComponent2;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.widgets.searchbox.SearchBoxItem;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;

public class AddFavPlaceFragment extends BaseFragment implements GoogleMap.OnCameraChangeListener, OnMapReadyCallback, AddFavPlaceView {

    /**
     * Filled in onAttach, before onViewCreated uses it.
     */
    @Inject
    AddFavPlacePresenter presenter;

    @Bind(R.id.add_fav_mapview)
    MapView mFavMapView;
    @Bind(R.id.fragment_addfav_address_tv)
    TextView mAddressTV;
    @Bind(R.id.fragment_addfav_name_tv)
    TextView mNameTV;
    @Bind(R.id.pin_progressbar)
    MaterialProgressBar mPinProgressBar;
    @Bind(R.id.pin_container)
    LinearLayout mPinContainer;
    /**
     * Null until onMapReady; code that can run earlier checks it.
     */
    private GoogleMap map;

    /**
     * True while the camera should still jump to the first reported location. It is cleared once
     * that happens, or when the restored position took the target-and-zoom path.
     */
    boolean followLocation = true;

    @Override
    public String getTitle() {
        return getString(R.string.add_fav_address);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_action_done_white;
    }

    /**
     * The position may be null, in which case onMapReady leaves the camera at the map's default.
     */
    public static AddFavPlaceFragment newInstance(CameraPosition lastCameraUpdate) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_LAST_CAMERA_POS", lastCameraUpdate);
        final AddFavPlaceFragment addFavPlaceFragment = new AddFavPlaceFragment();
        addFavPlaceFragment.setArguments(bundle);
        return addFavPlaceFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here ensures the presenter is set before onViewCreated calls attachView.
        DaggerAppComponent2.builder()
                .appComponent(Tap30App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(context))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_add_fav, container, false);
        //inject the views
        ButterKnife.bind(this, view);
        // An initialization failure is printed and ignored so the layout still comes up.
        try {
            MapsInitializer.initialize(this.getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // MapView must receive onCreate before getMapAsync; onMapReady later receives the map.
        mFavMapView.onCreate(savedInstanceState);
        mFavMapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(this);

        ImageLoader.setup(mPinContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // The built-in location button is off; my_location_btn does that job through
        // onMyLocationClicked.
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.setOnCameraChangeListener(this);
        // Unless either permission comparison passes, the location layer, the camera restore and
        // location following are all skipped.
        if (android.support.v4.app.a_2.a((Context) getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || android.support.v4.app.a_2.a((Context) getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.map.setMyLocationEnabled(true);
            // getArguments is expected to be set by newInstance; a fragment built any other way
            // would fail here.
            CameraPosition lastCameraUpdate = getArguments().getParcelable("EXTRA_LAST_CAMERA_POS");
            if (lastCameraUpdate != null) {
                // A bearing and tilt of 33.33 mark a position restored by target and zoom only
                if (lastCameraUpdate.bearing == 33.33f && lastCameraUpdate.tilt == 33.33f) {
                    this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastCameraUpdate.target, lastCameraUpdate.zoom));
                    followLocation = false;
                } else {
                    // A full position keeps bearing and tilt, but followLocation stays true, so
                    // the first reported location will still move the camera.
                    this.map.moveCamera(CameraUpdateFactory.newCameraPosition(lastCameraUpdate));
                }
            }
            if (followLocation) registerLocationListener();
        }
    }

    /**
     * One-shot: moveCameraToLocation removes this listener on its first callback.
     */
    private void registerLocationListener() {
        map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                moveCameraToLocation(location);
            }
        });
    }

    private void moveCameraToLocation(Location location) {
        if (followLocation) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), 16.0f));
            followLocation = false;
        }
        // Cleared whether or not the camera moved, so only the first reported location is ever
        // handled.
        this.map.setOnMyLocationChangeListener(null);
    }


    @Override
    public void onCameraChange(CameraPosition position) {
        // Also fires for camera animations started by this fragment, such as the zoom 16 moves, so
        // the presenter sees each resulting position.
        presenter.onCameraChanged(position);
    }


    @Override
    public void onResume() {
        super.onResume();
        mFavMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // map is null if the fragment is destroyed before onMapReady, hence the check.
        mFavMapView.onDestroy();
        if (map != null) {
            map.setOnMyLocationChangeListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mFavMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mFavMapView.onLowMemory();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFavMapView.onSaveInstanceState(outState);
    }

    /**
     * Only forwards the save request to the presenter; nothing here checks the name or address
     * first.
     */
    public void requestAddressUpdate() {
        presenter.save();
    }

    @OnClick(R.id.fragment_addfav_name_tv)
    public void onNameClicked() {
        // Text entered in the dialog reaches onNameEntered through the lambda passed to the
        // builder.
        new MaterialDialog.Builder(getActivity())
                .a(R.string.address_name)
                .b(R.string.please_enter_fav_placename)
                .g(1)
                .d(R.string.save)
                .a(R.string.address_name, 0, false, (dialog, input) -> onNameEntered(dialog, input))
                .c();
    }

    final void onNameEntered(MaterialDialog dialog, CharSequence input) {
        // The same text goes to the label and to presenter.placeName, so what is shown matches the
        // name the presenter holds.
        mNameTV.setText(dialog.h().getText().toString());
        presenter.placeName = dialog.h().getText().toString();
    }

    @OnClick(R.id.fragment_addfav_address_tv)
    public void onAddressClicked() {
        // Slide only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            Slide t = new Slide();
            t.setDuration(5000L);

            android.support.v4.app.a_2.d(
                    getActivity());
        }
        // Request code 11 is matched in onActivityResult.
        AddressShowcaseActivity.startForResult(this, getActivity(),
                11, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Expects the result intent to carry a SearchBoxItem under "extra_search_result". The
            // camera then animates to it at zoom 16, which feeds onCameraChange and so the
            // presenter.
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    SearchBoxItem searchBoxItem = (SearchBoxItem) data.getSerializableExtra("extra_search_result");
                    mAddressTV.setText(searchBoxItem.subtitle);
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(searchBoxItem.mTapLatLng.getAsLatLng(), 16));
                }
                break;

            default:
                // Other request codes go to the default handling.
                super.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void showProgress() {
        mPinProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE rather than INVISIBLE, so the spinner takes no layout space while hidden.
        mPinProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setAddress(String address) {
        mAddressTV.setText(address);
    }

    @Override
    public void showError(Throwable error) {
        ErrorHandler.show(error, mFavMapView, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showLoadingDialog() {
        ProgressDialogs.show(getFragmentManager(), false);
    }

    @Override
    public void showDialog() {
        ProgressDialogs.dismiss(getFragmentManager());
    }

    @Override
    public void showErrorMessage(Throwable error) {
        ErrorHandler.show(error, mFavMapView, Snackbar.LENGTH_LONG);
    }

    /**
     * The cast assumes the host is FavouritePlacesActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void submitFavPlace(AddFavParam param) {
        ((FavouritePlacesActivity) getActivity()).onFavoriteSaved(param);
    }

    @Override
    public void showNameRequiredWarning() {
        Snackbar.make(mFavMapView, R.string.address_name_not_filled, Snackbar.LENGTH_LONG).show();
        com.c.a.a.c_2.a(new View[]{mNameTV}).h().c();
    }

    @Override
    public void showGeocodingWaitMessage() {
        Snackbar.make(mFavMapView, R.string.please_wait_till_geocoding, Snackbar.LENGTH_LONG).show();
    }

    @OnClick(R.id.my_location_btn)
    void onMyLocationClicked() {
        // Nothing happens before the map is ready or while no location has been reported.
        if (map != null) {
            final Location location = map.getMyLocation();
            if (location != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        location.getLatitude(), location.getLongitude()), 16));
            }
        }
    }
}
