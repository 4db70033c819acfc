/*
 * Binds the splash screen's views into a SplashController and wires the retry button's click to
 * the controller's onRetryBtnClicked. The button's view is also kept in retryButtonView, so that
 * unbind can remove its click listener after it clears the five target fields. The constructor
 * must run first, and unbind works only once.
 */
package taxi.tap30.passenger.ui.controller;

import viewbinding.ViewBindingUtils;
import viewbinding.ViewClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class SplashController_ViewBinding implements Unbinder {
    public SplashController target;

    /**
     * This is kept apart from target.retryButton, because unbind clears that field but still needs
     * the view to remove its listener.
     */
    public View retryButtonView;

    public SplashController_ViewBinding(final SplashController target, View source) {
        this.target = target;

        View view;
        target.splashAnimContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.imageview_splash_animcontainer, "field 'splashAnimContainer'", ImageView.class);
        target.errorStateView = ViewBindingUtils.findRequiredViewAsType(source, R.id.viewgroup_splash_errorlayout, "field 'errorStateView'", ViewGroup.class);
        target.errorMessageTextView = ViewBindingUtils.findRequiredViewAsType(source, R.id.text_view_error_message, "field 'errorMessageTextView'", TextView.class);
        // The button is looked up once, and the same view is then cast for the field, kept here,
        // and given the click listener.
        view = ViewBindingUtils.findRequiredView(source, R.id.button_splash_retrybtn, "field 'retryButton' and method 'onRetryBtnClicked'");
        target.retryButton = ViewBindingUtils.castView(view, R.id.button_splash_retrybtn, "field 'retryButton'", Button.class);
        retryButtonView = view;
        // The listener captures the final target parameter, so clicks reach the controller even
        // after this.target is cleared.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryBtnClicked();
            }
        });
        target.rootLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.view_splash_body, "field 'rootLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        SplashController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splashAnimContainer = null;
        target.errorStateView = null;
        target.errorMessageTextView = null;
        target.retryButton = null;
        target.rootLayout = null;

        // Removing the listener stops later clicks from calling into the controller after unbind.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
