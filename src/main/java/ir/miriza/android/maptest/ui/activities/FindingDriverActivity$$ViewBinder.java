package ir.miriza.android.maptest.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.miriza.android.maptest.widgets.CircleButton;
import ir.miriza.android.maptest.widgets.MaterialShowcaseView;
import ir.miriza.android.maptest.widgets.ProgressWheel;
import ir.miriza.android.maptest.widgets.slidingbutton.SlidingButton;

import taxi.tap30.passenger.R;

/**
 * Binds eleven required views by id. The touch interceptor and retry button also get click
 * listeners that call onRootClicked and onRetryClicked.
 */
public class FindingDriverActivity$$ViewBinder<T extends FindingDriverActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the two views that need a listener as well as a field assignment.
        View view;
        target.mStatusTV = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.finddriver_status_tv, "field 'mStatusTV'"), R.id
                .finddriver_status_tv, "field 'mStatusTV'");
        target.mRequestDriverTitleTV = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.request_driver_title_tv, "field 'mRequestDriverTitleTV'"), R.id
                .request_driver_title_tv, "field 'mRequestDriverTitleTV'");
        target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView
                (source, R.id.bg_iv, "field 'mImageView'"), R.id.bg_iv, "field 'mImageView'");
        target.mMaterialShowcaseView = (MaterialShowcaseView) finder.castView((View) finder.findRequiredView
                (source, R.id.find_driver_root, "field 'mMaterialShowcaseView'"), R.id.find_driver_root,
                "field 'mMaterialShowcaseView'");
        target.mResultFrameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView
                (source, R.id.result_layout, "field 'mResultFrameLayout'"), R.id.result_layout,
                "field 'mResultFrameLayout'");
        target.mProgressWheel = (ProgressWheel) finder.castView((View) finder.findRequiredView
                (source, R.id.progresswheel, "field 'mProgressWheel'"), R.id.progresswheel, "field 'mProgressWheel'");
        target.slidingButton = (SlidingButton) finder.castView((View) finder.findRequiredView
                (source, R.id.slidingButton, "field 'slidingButton'"), R.id.slidingButton, "field 'slidingButton'");
        // The message names both the field and the method, so a missing view's error shows
        // everything that depends on it.
        view = (View) finder.findRequiredView(source, R.id.activity_finding_driver__touch_interceptor,
                "field 'touchInterceptor' and method 'onRootClicked'");
        target.touchInterceptor = view;
        // A debouncing listener drops rapid repeat clicks. A double tap therefore cannot set the
        // result and go back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onRootClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_finding_driver__retryBtn,
                "field 'retryBtn' and method 'onRetryClicked'");
        target.retryBtn = view;
        // Same debouncing as the interceptor, so one retry tap sends one result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onRetryClicked();
            }
        });
        target.markerIV = (ImageView) finder.castView((View) finder.findRequiredView
                (source, R.id.marker_iv, "field 'markerIV'"), R.id.marker_iv, "field 'markerIV'");
        target.mCircleButton = (CircleButton) finder.castView((View) finder.findRequiredView
                (source, R.id.circle_button, "field 'mCircleButton'"), R.id.circle_button, "field 'mCircleButton'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay on the
        // views.
        target.mStatusTV = null;
        target.mRequestDriverTitleTV = null;
        target.mImageView = null;
        target.mMaterialShowcaseView = null;
        target.mResultFrameLayout = null;
        target.mProgressWheel = null;
        target.slidingButton = null;
        target.touchInterceptor = null;
        target.retryBtn = null;
        target.markerIV = null;
        target.mCircleButton = null;
    }
}
