/*
 * Hosts the profile screens: ProfileFragment on a fresh launch, with the toolbar options button
 * used as an action that depends on what is showing. With an empty back stack the button opens the
 * edit screen through ProfileFragment.showEditProfile. Once something is on the back stack, it
 * submits an EditProfileFragment or crops with a CropFragment, whichever is on top. The activity
 * listens on EventBus only between onResume and onPause, and finishes on UnauthorizedAccessEvent.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import ir.miriza.android.maptest.models.events.UnauthorizedAccessEvent;
import ir.miriza.android.maptest.ui.fragments.CropFragment;
import ir.miriza.android.maptest.ui.fragments.EditProfileFragment;
import ir.miriza.android.maptest.ui.fragments.ProfileFragment;
import ir.miriza.android.maptest.utils.EventBus;

import java.io.File;

import taxi.tap30.passenger.R;

public class ProfileActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(ProfileFragment.newInstance());
        }

        mOptionsContainer.setVisibility(View.VISIBLE);
        mOptionsBtn.setImageResource(R.drawable.ic_action_content_create);
        mOptionsBtn.setOnClickListener(this::onEditClicked);
    }

    private void onEditClicked(View view) {
        c.a.a_2.a("mOptionsBtn setOnClickListener() called ");
        // The back-stack count picks the branch; a fragment on top that is neither edit nor crop
        // leaves the click without effect.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.base_frame_container);
            if (fragment instanceof EditProfileFragment) {
                ((EditProfileFragment) fragment).submit();
            } else if (fragment instanceof CropFragment) {
                ((CropFragment) fragment).cropAndSave();
            }
        } else {
            // With an empty back stack the container is expected to hold a ProfileFragment; any
            // other type there would throw ClassCastException at this cast.
            ProfileFragment fragment = (ProfileFragment)
                    getSupportFragmentManager().findFragmentById(R.id.base_frame_container);
            if (fragment != null)
                fragment.showEditProfile(getSupportFragmentManager());
        }
    }

    /**
     * Hands the cropped file to the EditProfileFragment currently in the container; the file is
     * ignored if another fragment is showing.
     */
    public void onUploadPhoto2(File croppedFile) {
        c.a.a_2.a("onUploadPhoto() called with: croppedFile = [%s], isPopped:[%s]", croppedFile,
                getSupportFragmentManager().c());
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.base_frame_container);
        if (fragment instanceof EditProfileFragment) {
            EditProfileFragment editProfileFragment = (EditProfileFragment) fragment;
            editProfileFragment.uploadPhoto(croppedFile);
        }
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ProfileActivity.class), requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is undone in onPause, keeping the two calls balanced across every
        // resume and pause.
        EventBus.getInstance().a(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getInstance().b(this);
    }

    @com.e.a.h
    public void onUnauthorizedAccess(UnauthorizedAccessEvent event) {
        finish();
    }
}
