/*
 * Lists the user's favourite places and hosts the screen for adding one, on the BaseActivity2
 * frame. The list fragment starts on a camera position from the intent, which launchForResult
 * supplies and plain launch leaves null. The hidden backButton, when clicked, asks the add-place
 * fragment to update its address. onFavoriteSaved hands a saved place back to the list fragment.
 * While resumed the activity listens on the shared EventBus and closes on an unauthorized-access
 * event.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.models.http.AddFavParam;
import ir.miriza.android.maptest.ui.fragments.AddFavPlaceFragment;
import ir.miriza.android.maptest.ui.fragments.FavPlacesFragment;
import ir.miriza.android.maptest.util.EventBus;

import taxi.tap30.passenger.R;

public class FavouritePlacesActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container.setVisibility(View.VISIBLE);
        // The button is hidden yet keeps a click listener, so it does nothing until made visible
        // again.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(view -> onConfirmClicked(view));
        if (savedInstanceState != null) return;
        showFragment(FavPlacesFragment.newInstance((CameraPosition) getIntent().getParcelableExtra
                ("EXTRA_LAST_CAMERA_POS")));
    }

    private void onConfirmClicked(View v) {
        // The cast expects the container to hold an AddFavPlaceFragment when the click happens. A
        // null lookup is skipped.
        AddFavPlaceFragment fragment = (AddFavPlaceFragment) getSupportFragmentManager()
                .a(R.id.base_frame_container);
        if (fragment != null) {
            fragment.requestAddressUpdate();
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FavouritePlacesActivity.class));
    }

    public static void launchForResult(Activity activity, CameraPosition pos) {
        Intent intent = new Intent(activity, FavouritePlacesActivity.class);
        // The selective flag is not read in this class. The camera position becomes the list
        // fragment's starting view.
        intent.putExtra("extra_is_selective", true);
        intent.putExtra("EXTRA_LAST_CAMERA_POS", pos);
        // Request code 999 is the value the caller's onActivityResult sees for this screen.
        activity.startActivityForResult(intent, 999);
    }

    /**
     * Takes a saved place. After the call on the fragment manager, the container is expected to
     * hold the list fragment again, and a null lookup skips adding the place.
     */
    public void onFavoriteSaved(AddFavParam result) {
        getSupportFragmentManager().c();
        FavPlacesFragment fragment = (FavPlacesFragment) getSupportFragmentManager()
                .a(R.id.base_frame_container);
        if (fragment != null) {
            fragment.addPlace(result);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the subscription paired with the
        // resumed state.
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    @com.e.a.h
    public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
        finish();
    }
}
