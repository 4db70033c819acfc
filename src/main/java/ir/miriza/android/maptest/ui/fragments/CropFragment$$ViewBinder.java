/*
 * Binds the crop fragment's one view field. bind looks up the required view with id cropImageView
 * in the source and casts it into mCropImageView, and unbind sets that field back to null so the
 * target no longer holds the view.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.theartofdev.edmodo.cropper.CropImageView;

import taxi.tap30.passenger.R;

public class CropFragment$$ViewBinder<T extends ir.miriza.android.maptest.ui.fragments.CropFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the layout has no view
		// with this id.
		view = finder.findRequiredView(source, R.id.cropImageView, "field 'mCropImageView'");
		target.mCropImageView = finder.castView(view, R.id.cropImageView, "field 'mCropImageView'");
	}

	@Override
	public void unbind(T target) {
		target.mCropImageView = null;
	}
}
