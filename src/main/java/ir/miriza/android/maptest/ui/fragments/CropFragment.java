/*
 * Shows a picked image in a crop view and turns the cropped result into a file for the profile
 * upload. newInstance stores the image Uri in the arguments. onViewCreated loads that Uri
 * asynchronously and registers the fragment as the crop-complete listener. cropAndSave then starts
 * a crop, and its callback either writes a temp file and hands it to the hosting ProfileActivity
 * or reports the error.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.theartofdev.edmodo.cropper.CropImageView;

import ir.miriza.android.maptest.ui.activities.ProfileActivity;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.ImageUtil;

import java.io.File;

import taxi.tap30.passenger.R;

public class CropFragment extends BaseFragment implements CropImageView.OnGetCroppedImageCompleteListener {
    @Bind(R.id.cropImageView)
    CropImageView mCropImageView;

    @Override
    public String getTitle() {
        return getString(R.string.crop_photo);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_action_done_white;
    }

    /**
     * The key "extra_image_uri" must match the one read back in onViewCreated; a null Uri is
     * stored as given.
     */
    public static CropFragment newInstance(Uri imageUri) {

        Bundle args = new Bundle();
        args.putParcelable("extra_image_uri", imageUri);
        CropFragment fragment = new CropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_oval, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only newInstance sets the arguments, so the fragment must be created through it or
        // getArguments() is null here.
        mCropImageView.setImageUriAsync((Uri) getArguments().getParcelable("extra_image_uri"));
        mCropImageView.setShowProgressBar(true);
        mCropImageView.setAutoZoomEnabled(false);
        // The listener is set only after the image load is started, so a crop started later in
        // cropAndSave reports back to this fragment.
        mCropImageView.setOnGetCroppedImageCompleteListener(this);
    }

    public void cropAndSave() {
        c.a.a_2.a("onCropSave() called with: ");
        // mCropImageView is null until onCreateView binds the views, so a call before that does
        // nothing.
        if (mCropImageView != null) {
            // Request the cropped image at 400x400; the result arrives in onGetCroppedImageComplete
            mCropImageView.b(400, 400);
        }
    }

    /**
     * Uses either the bitmap or the error. With no error the bitmap is written to a temp file: a
     * null file shows a failure toast, otherwise the file goes to the host activity, which must be
     * a ProfileActivity or the cast throws.
     */
    @Override
    public void onGetCroppedImageComplete(CropImageView v, Bitmap bitmap, Exception error) {
        c.a.a_2.a(error,"onViewCreated() called with: bitmap = [%s]",bitmap);
        if (error == null) {
            File mImageFile = ImageUtil.createTempImageFile(getActivity(), bitmap);
            if (mImageFile == null) {
                Toast.makeText(getActivity(), R.string.crop_photo_failed, Toast.LENGTH_LONG).show();
            } else {
                ((ProfileActivity) getActivity()).onUploadPhoto2(mImageFile);
            }
        } else {
            error.printStackTrace();
            // The fragment's root view serves as the anchor for the error message.
            ErrorHandler.showError(error, getView(),Snackbar.LENGTH_LONG);
        }
    }
}
