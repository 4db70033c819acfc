/*
 * Binds ReferralController's toolbar, texts and five clickable views. The referral code view is
 * looked up once, cast into the controller's TextView field and given a listener that calls
 * onReferralCodeClicked. Four sharing options all route to onClickShareOption with the clicked
 * view. Each clickable view is kept in a field here, so unbind can remove its listener after
 * clearing the controller's fields.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class ReferralController_ViewBinding implements Unbinder {
    public ReferralController target;

    /**
     * Raw references to the clicked views, held only so unbind can detach their listeners.
     */
    public View referralCodeView;
    public View shareOptionView1;
    public View shareOptionView2;
    public View shareOptionView3;
    public View shareOptionView4;

    public ReferralController_ViewBinding(final ReferralController target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.referralText = Utils.findRequiredViewAsType(source, R.id.referralText, "field 'referralText'", TextView.class);
        // Found once with a combined description, so the same view serves both as the TextView
        // field and as the click source.
        referralCodeView = Utils.findRequiredView(source, R.id.referralCodeTextView, "field 'referralCodeTextView' and method 'onReferralCodeClicked'");
        // castView throws if the found view is not a TextView.
        target.referralCodeTextView = Utils.castView(referralCodeView, R.id.referralCodeTextView, "field 'referralCodeTextView'", TextView.class);
        referralCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReferralCodeClicked();
            }
        });
        // The four options share one handler, and the view passed in is the only thing that tells
        // them apart.
        shareOptionView1 = Utils.findRequiredView(source, R.id.sharingOption1, "method 'onClickShareOption'");
        shareOptionView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareOption(v);
            }
        });
        shareOptionView2 = Utils.findRequiredView(source, R.id.sharingOption2, "method 'onClickShareOption'");
        shareOptionView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareOption(v);
            }
        });
        shareOptionView3 = Utils.findRequiredView(source, R.id.sharingOption3, "method 'onClickShareOption'");
        shareOptionView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareOption(v);
            }
        });
        shareOptionView4 = Utils.findRequiredView(source, R.id.sharingOption4, "method 'onClickShareOption'");
        shareOptionView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareOption(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReferralController target = this.target;
        // After a first unbind target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.referralText = null;
        target.referralCodeTextView = null;

        // Each listener captured target, so it is removed before its view reference is dropped.
        referralCodeView.setOnClickListener(null);
        referralCodeView = null;
        shareOptionView1.setOnClickListener(null);
        shareOptionView1 = null;
        shareOptionView2.setOnClickListener(null);
        shareOptionView2 = null;
        shareOptionView3.setOnClickListener(null);
        shareOptionView3 = null;
        shareOptionView4.setOnClickListener(null);
        shareOptionView4 = null;
    }
}
