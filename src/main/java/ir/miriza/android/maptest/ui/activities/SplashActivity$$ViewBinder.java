/*
 * Binds SplashActivity's twelve view fields to layout views by id and wires the retry button's
 * click to retryInit; unbind clears the same fields so the activity stops holding its views. Each
 * lookup is required, and the quoted field text names the field in the failure raised when an id
 * is absent from the layout.
 */
package ir.miriza.android.maptest.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.splash_root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.logo_container, "field 'mLogoContainer'");
    target.mLogoContainer = finder.castView(view, R.id.logo_container, "field 'mLogoContainer'");
    view = finder.findRequiredView(source, R.id.tap33_logo_iv, "field 'mLogoView'");
    // mLogoView is a plain View field, so the found view is stored without a cast; the same holds
    // for the spinner, holders, gradient, anchor and content views below.
    target.mLogoView = view;
    view = finder.findRequiredView(source, R.id.splash_no_net_container, "field 'mNoNetworkContainer'");
    target.mNoNetworkContainer = finder.castView(view, R.id.splash_no_net_container, "field 'mNoNetworkContainer'");
    view = finder.findRequiredView(source, R.id.retry_btn, "field 'mRetryBtn' and method 'retryInit'");
    target.mRetryBtn = finder.castView(view, R.id.retry_btn, "field 'mRetryBtn'");
    // The listener goes on the view just looked up for retry_btn; the debouncing base class drops
    // rapid repeat clicks before doClick is reached, so a burst of taps calls retryInit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.retryInit();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_splash__svideo, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.activity_splash__svideo, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.activity_splash__loading_spinner, "field 'mLoadingSpinner'");
    target.mLoadingSpinner = view;
    view = finder.findRequiredView(source, R.id.activity_splash__fh, "field 'introHolder'");
    target.introHolder = view;
    view = finder.findRequiredView(source, R.id.activity_splash__fh2, "field 'childHolder'");
    target.childHolder = view;
    view = finder.findRequiredView(source, R.id.activity_splash__grad, "field 'gradientView'");
    target.gradientView = view;
    view = finder.findRequiredView(source, R.id.activity_splash__anchor, "field 'topAnchorView'");
    target.topAnchorView = view;
    view = finder.findRequiredView(source, R.id.activity_splash__content, "field 'mContentView'");
    target.mContentView = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling here mirrors bind field for field; any field added to bind needs a matching line in
    // unbind.
    target.mRootLayout = null;
    target.mLogoContainer = null;
    target.mLogoView = null;
    target.mNoNetworkContainer = null;
    target.mRetryBtn = null;
    target.mVideoView = null;
    target.mLoadingSpinner = null;
    target.introHolder = null;
    target.childHolder = null;
    target.gradientView = null;
    target.topAnchorView = null;
    target.mContentView = null;
  }
}
