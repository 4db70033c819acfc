/*
 * Edits the signed-in user's profile and avatar. When the view is created it fills four text
 * fields from the stored profile and attaches itself to the injected presenter, which is started
 * on resume and stopped on pause. submit reads the fields back into a profile and passes it to the
 * presenter, whose callbacks show or hide a progress dialog, report errors and leave the screen on
 * success. Changing the avatar picks an image, may first request the storage permission, and then
 * opens a crop screen for it. uploadPhoto wraps a file as a multipart part for the presenter.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.AppComponent2;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.models.entities.AccountManager;
import ir.miriza.android.maptest.models.entities.Profile;
import ir.miriza.android.maptest.mvp.presenter.EditProfilePresenter;
import ir.miriza.android.maptest.mvp.view.EditProfileView;
import ir.miriza.android.maptest.ui.activities.BaseActivity2;
import ir.miriza.android.maptest.ui.dialogs.ProgressDialogs;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.ImagePicker;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import taxi.tap30.passenger.R;

public class EditProfileFragment extends BaseFragment implements EditProfileView {

    @Inject
    EditProfilePresenter presenter;

    /**
     * Holds the picked image while the storage permission request is pending, so
     * onRequestPermissionsResult can open the crop screen with it.
     */
    private Uri imageUri;

    @Bind(R.id.avatar_iv)
    CircleImageView mAvatarIV;

    /**
     * The id order fixes the list indices used below: 0 first name, 1 last name, 2 phone number, 3
     * email.
     */
    @Bind(value = {R.id.profile_edit_firstname_et,
            R.id.profile_edit_lastname_et,
            R.id.profile_edit_number_et,
            R.id.profile_edit_email_et})
    List<EditText> mEditTextArrayList;
    @Bind(R.id.fragment_edit_root)
    CoordinatorLayout mRootLayout;

    @Override
    public String getTitle() {
        return getString(R.string.edit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_action_done_white;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponent2.builder()
                .appComponent(Tap30App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(context))
                .build()
                .inject(this);
    }

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static EditProfileFragment newInstance() {
        Bundle args = new Bundle();
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader.loadAvatar(mAvatarIV.getContext(), mAvatarIV);
        presenter.attachView(this);
        // getProfile must return a non-null profile here, or the first field access throws. An
        // empty or null value leaves its field as inflated.
        Profile profile = AccountManager.getInstance().getProfile();
        if (!TextUtils.isEmpty(profile.firstName)) {
            mEditTextArrayList.get(0).setText(profile.firstName);
        }
        if (!TextUtils.isEmpty(profile.lastName)) {
            mEditTextArrayList.get(1).setText(profile.lastName);
        }
        if (!TextUtils.isEmpty(profile.phoneNumber)) {
            mEditTextArrayList.get(2).setText(profile.phoneNumber);
        }
        if (!TextUtils.isEmpty(profile.email)) {
            mEditTextArrayList.get(3).setText(profile.email);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with presenter.start() in onResume.
        presenter.stop();
    }

    /**
     * Public entry point for sending the form. Fields are sent as typed, and empty ones are passed
     * as empty strings.
     */
    public void submit() {
        submitProfile();
    }


    private void submitProfile() {
        String firstName = mEditTextArrayList.get(0).getText().toString();
        String lastName = mEditTextArrayList.get(1).getText().toString();
        String phoneNumber = mEditTextArrayList.get(2).getText().toString();
        String email = mEditTextArrayList.get(3).getText().toString();
        // The fragment runs no checks of its own before handing the four values on.
        Profile profileAsParam = Profile.getProfileAsParam(firstName, lastName, phoneNumber, email);
        presenter.saveProfile(profileAsParam);
    }

    @Override
    public void showLoading() {
        ProgressDialogs.show(getFragmentManager(), false);
    }

    @Override
    public void hideLoading() {
        ProgressDialogs.hide(getFragmentManager());
    }

    @Override
    public void onProfileSaved(Profile profile) {
        // A null profile keeps the screen open.
        if (profile != null) {
            getFragmentManager().b();
        }
    }

    @Override
    public void onPhotoUploaded(byte[] pictureURL) {
        Snackbar.make(mRootLayout, R.string.photo_upload_succeeded, Snackbar.LENGTH_LONG).show();
        // Drop the cached avatar so the new photo is loaded
        com.e.b.u.a(getActivity()).b("passenger://self");

        // Loads the avatar into the same view again after the invalidation above.
        ImageLoader.loadAvatar(mAvatarIV.getContext(), mAvatarIV);
    }

    @Override
    public void showError(Throwable error) {
        ErrorHandler.showError(error, mRootLayout, Snackbar.LENGTH_LONG);
    }

    @OnClick(R.id.change_avatar_fab)
    public void onAvatarChangeClicked() {
        ImagePicker.pickImage(this, getActivity());
    }


    public void uploadPhoto(File photoFile) {
        // The whole file is sent as the form field named "picture", with the file's own name as
        // the part filename.
        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), photoFile);
        MultipartBody.Part image = MultipartBody.Part.createFormData("picture", photoFile.getName(), photoBody);
        presenter.uploadPhoto(image);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, which matches the single permission requested in
        // onActivityResult. A null imageUri or a denial shows the cancel toast.
        if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((BaseActivity2) getActivity()).showFragment(CropFragment.newInstance(imageUri));
        } else {
            Toast.makeText(getActivity(), "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 200 with RESULT_OK is handled; any other code, or a cancelled pick, is
        // ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = com.theartofdev.edmodo.cropper.d_2.a(getActivity(), data);
            // Reading the picked image may need the storage permission first
            if (com.theartofdev.edmodo.cropper.d_2.a(getActivity(), imageUri)) {
                // The Uri is stored before the request so the permission callback can continue
                // with it. That callback does not check request code 0.
                this.imageUri = imageUri;
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                ((BaseActivity2) getActivity()).showFragment(CropFragment.newInstance(imageUri));
            }
        }

    }
}
