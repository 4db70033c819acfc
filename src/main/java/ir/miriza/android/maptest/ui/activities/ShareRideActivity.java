package ir.miriza.android.maptest.ui.activities;

import android.os.Bundle;

import com.balysv.materialmenu.MaterialMenuDrawable.IconState;

import ir.miriza.android.maptest.ui.fragments.ShareRideFragment;

/**
 * Activity class for Share Ride
 */

public class ShareRideActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added on first creation only; the arrow icon is set on every create.
        if (savedInstanceState == null) {
            replaceFragment(ShareRideFragment.newInstance());
        }
        materialMenu.setState(IconState.ARROW);
    }


}
