/*
 * Lets the user pick a position by panning a map under a fixed pin, then returns the chosen place
 * to the calling activity. newInstance2 supplies a starting camera position, an action string and
 * an index. The presenter is injected in onAttach, and the fragment attaches itself to it as its
 * view in onViewCreated. Once the map is ready the fragment moves the camera and forwards each
 * camera change to the presenter, which drives the pin progress animation and the address text
 * through the view callbacks. Confirming sends the current and initial camera positions to the
 * presenter, and returnResult packs the result, action and index into the activity result and
 * finishes the activity.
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
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.transition.Slide;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.AppComponent2;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.models.http.OriginInfoResult;
import ir.miriza.android.maptest.mvp.presenter.EditDestPresenter;
import ir.miriza.android.maptest.mvp.view.EditDestView;
import ir.miriza.android.maptest.ui.activities.AddressShowcaseActivity;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.animation.ViewFadeInListener;
import ir.miriza.android.maptest.util.animation.ViewFadeOutListener;
import ir.miriza.android.maptest.widgets.searchbox.SearchBoxItem;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;

public class EditDestFragment extends BaseFragment implements GoogleMap.OnCameraChangeListener,
        OnMapReadyCallback, EditDestView {

    @Inject
    EditDestPresenter presenter;

    /**
     * Set in onMapReady and null until then; confirmPosition and onMyLocationClicked return early
     * while it is null.
     */
    private GoogleMap map;
    @Bind(R.id.add_fav_mapview)
    MapView mFavMapView;
    @Bind(R.id.fragment_addfav_address_tv)
    TextView mAddressTV;
    @Bind(R.id.pin_progressbar)
    MaterialProgressBar mPinProgressBar;
    @Bind(R.id.fragment_edit_dest__pin_icon)
    View mPinIcon;
    @Bind(R.id.pin_container)
    LinearLayout mPinContainer;
    @Bind(R.id.fragment_edit_dest__root)
    CoordinatorLayout mRootLayout;
    /**
     * action and index are copied from the arguments in onMapReady and echoed back in
     * returnResult. index falls back to -1 when the argument is missing.
     */
    private String action;
    private int index;

    @Override
    public String getTitle() {
        return getString(R.string.add_fav_address);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_action_done_white;
    }

    /**
     * These argument keys are shared by newInstance2 and by the reads in onMapReady,
     * onAddressClicked and confirmPosition.
     */
    public static final String ARG_CAMERA_POS = "ARG_CAMERA_POS";
    public static final String ARG_ACTION = "ARG_ACTION";
    public static final String ARG_INDEX = "ARG_INDEX";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach to inject the presenter. This runs before
        // onViewCreated, which needs the presenter for attachView.
        AppComponent2.builder()
                .appComponent(Tap30App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(context))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_dest, container, false);
        ButterKnife.bind(this, view);

        // A failure to initialize maps is only printed, so view creation continues and the MapView
        // is still set up.
        try {
            MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The MapView needs the lifecycle calls forwarded to it. This onCreate is matched by the
        // forwards in onResume, onPause, onDestroy, onLowMemory and onSaveInstanceState.
        mFavMapView.onCreate(savedInstanceState);
        // The map arrives later through onMapReady, where the camera is positioned and the
        // arguments are read.
        mFavMapView.getMapAsync(this);
        return view;
    }

    /**
     * cameraPosition must not be null, because its target is read for the log line before anything
     * is stored.
     */
    public static EditDestFragment newInstance2(CameraPosition cameraPosition, String action, int index) {
        Log.d("EDIT_DEST_FRAGMENT",
                "newInstance() #FTR14 called with: cameraPosition->target = [" + cameraPosition.target + "]");
        Bundle args = new Bundle();
        args.putParcelable(ARG_CAMERA_POS, cameraPosition);
        args.putString(ARG_ACTION, action);
        args.putInt(ARG_INDEX, index);
        EditDestFragment fragment = new EditDestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        ImageLoader.loadPin(mPinContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The map's built-in location button is turned off; the layout's my_location_btn does the
        // same job through onMyLocationClicked.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setOnCameraChangeListener(this);
        // Only the my-location layer below needs a location permission.
        if (android.support.v4.app.a_2.a(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ||
                android.support.v4.app.a_2.a(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

            // action and index stay unset until the map is ready. setAction reaches the presenter
            // before the camera is moved below.
            CameraPosition cameraPos = getArguments().getParcelable(ARG_CAMERA_POS);
            index = getArguments().getInt(ARG_INDEX, -1);
            action = getArguments().getString(ARG_ACTION);
            presenter.setAction(action);
            if (cameraPos != null) {
                c.a.a_2.a( "onMapReady: #FTR14 moving camera");
                // Bearing and tilt of 33.33 mark a position that keeps its own zoom
                if (cameraPos.bearing == 33.33F && cameraPos.tilt == 33.33F) {
                    c.a.a_2.a("onMapReady: #FTR14 moving camera 1");
                    // For example, a position with bearing 33.33, tilt 33.33 and zoom 12 opens at
                    // zoom 12 over its target, while a bearing of 0 opens at zoom 16.
                    // newLatLngZoom applies neither the bearing nor the tilt in either branch.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraPos.target, cameraPos.zoom));
                    cameraAnimated = false;
                } else {
                    c.a.a_2.a("onMapReady: #FTR14 moving camera 2");
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraPos.target, 16.0F));
                }
            } else {
                c.a.a_2.c("onMapReady: #FTR14 you're fucked.");
            }
    }

    boolean cameraAnimated = true;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Every camera change the map reports is passed on, so the presenter sees each position
        // the pin points at.
        presenter.onCameraChanged(cameraPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        mFavMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFavMapView.onDestroy();
        // map is still null if the fragment is destroyed before onMapReady ran.
        if(map!=null){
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

    @OnClick(R.id.fragment_addfav_address_tv)
    public void onAddressClicked() {
        if (Build.VERSION.SDK_INT >= 21) {
            Slide slideTransition = new Slide();
            slideTransition.setDuration(5000);
            android.support.v4.app.a_2.d(getActivity());
        }
        // Opens the address search seeded with the starting argument position, not the current
        // camera. Request code 11 is the one onActivityResult handles.
        CameraPosition cameraPosition = getArguments().getParcelable(ARG_CAMERA_POS);

        AddressShowcaseActivity.startForResult(this, getActivity(), 11, cameraPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 11: {
                if (resultCode == Activity.RESULT_OK) {
                    // The result must carry a SearchBoxItem under extra_search_result. Its
                    // subtitle becomes the address text, and its coordinates centre the map at
                    // zoom 16.
                    SearchBoxItem searchBoxItem = (SearchBoxItem) data.getSerializableExtra("extra_search_result");
                    mAddressTV.setText(searchBoxItem.subtitle);

                    c.a.a_2.a("onActivityResult: #FTR14 calling animateCamera");
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(searchBoxItem.mTapLatLng.getAsLatLng(), 16));
                }
                break;
            }
            default:
                // Request codes other than 11 go to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onOriginLoadStarted() {
        c.a.a_2.a("onOriginLoadStarted: #FTR14 called");
        // Shows the spinner and shrinks the pin to 1% of its size over 200 ms.
        // onOriginLoadFinished reverses both, restoring full scale over the same 200 ms.
        mPinProgressBar.setVisibility(View.VISIBLE);
        mPinIcon.animate().scaleX(0.01f).scaleY(0.01f).setDuration(200)
                .setListener(new ViewFadeOutListener(mPinIcon)).start();
    }

    @Override
    public void onOriginLoadFinished() {
        c.a.a_2.a("onOriginLoadFinished: #FTR14 called.");
        mPinProgressBar.setVisibility(View.GONE);
        mPinIcon.animate().scaleX(1f).scaleY(1f).setDuration(200)
                .setListener(new ViewFadeInListener(mPinIcon)).start();
    }

    @Override
    public void setAddress(String addres) {
        mAddressTV.setText(addres);
    }

    @Override
    public void showError(Throwable error) {
        // Errors are anchored to the map view.
        ErrorHandler.showError(error, mFavMapView, Snackbar.LENGTH_LONG);
    }

    @OnClick(R.id.my_location_btn)
    void onMyLocationClicked() {
        if (map != null) {
            Location myLocation = map.getMyLocation();
            if (myLocation != null) {
                c.a.a_2.a("onMyLocationClicked: #FTR14 calling animateCamera");
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 16));
            }
        }
    }

    /**
     * Sends both the current camera and the position the screen opened with, so the presenter gets
     * both. Nothing is sent before the map exists.
     */
    private void confirmPosition() {
        if (map == null) {
            return;
        }
        CameraPosition cameraPosition = map.getCameraPosition();
        CameraPosition initialPos = getArguments().getParcelable(ARG_CAMERA_POS);
        presenter.submitPosition(cameraPosition, initialPos);
    }

    @OnClick(R.id.fragment_edit_dest__confirm)
    void onSubmitClicked() {
        confirmPosition();
    }

    @Override
    public void showMessage(String message) {
        com.daimajia.a.a.c_2.a(com.daimajia.a.a.b_2.Shake).a(mPinContainer);
        // Messages appear on the root coordinator layout for a short duration.
        Snackbar.make(mRootLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The four extras keys must match what the calling activity reads. The activity finishes right
     * after its result is set, so it closes together with this fragment.
     */
    @Override
    public void returnResult(OriginInfoResult OriginInfoResult, LatLng cameraPosition) {
        Intent data = new Intent();
        data.putExtra("EXTRA_RESULT_INFO", OriginInfoResult);
        data.putExtra("EXTRA_RESULT_ACTION", action);
        data.putExtra("EXTRA_RESULT_INDEX", index);
        data.putExtra("EXTRA_RESULT_COOR", cameraPosition);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
