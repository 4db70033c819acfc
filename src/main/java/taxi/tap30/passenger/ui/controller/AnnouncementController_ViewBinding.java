/*
 * Fills the six view fields of an AnnouncementController by looking up their ids in the given root
 * view as soon as it is constructed. unbind clears those fields again and drops the controller
 * reference, and it can be called successfully only once.
 */
package taxi.tap30.passenger.ui.controller;

import butterknifeinternal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class AnnouncementController_ViewBinding implements Unbinder {
    public AnnouncementController target;

    public AnnouncementController_ViewBinding(AnnouncementController target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is the wrong type. The quoted field
        // name appears in that error, so a layout change that removes a view fails here and not
        // later in the controller.
        target.titleTv = Utils.findRequiredViewAsType(
                source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.bodyTv = Utils.findRequiredViewAsType(
                source, R.id.tv_body, "field 'bodyTv'", TextView.class);
        target.moreInfoBtn = Utils.findRequiredViewAsType(
                source, R.id.btn_more_info, "field 'moreInfoBtn'", Button.class);
        target.textViewsGuideLine = Utils.findRequiredViewAsType(
                source, R.id.gl_text_view, "field 'textViewsGuideLine'", Guideline.class);
        target.bannerIv = Utils.findRequiredViewAsType(
                source, R.id.iv_banner, "field 'bannerIv'", ImageView.class);
        target.gotItBtn = Utils.findRequiredViewAsType(
                source, R.id.btn_got_it, "field 'gotItBtn'", Button.class);

    }

    @Override
    public void unbind() {
        AnnouncementController target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are. After unbinding, the controller's view
        // getters throw.
        this.target = null;

        target.titleTv = null;
        target.bodyTv = null;
        target.moreInfoBtn = null;
        target.textViewsGuideLine = null;
        target.bannerIv = null;
        target.gotItBtn = null;
    }
}
