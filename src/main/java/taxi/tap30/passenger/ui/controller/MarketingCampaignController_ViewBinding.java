/*
 * Binds MarketingCampaignController's pager and campaign container from an inflated view, and
 * clears them again. The constructor looks up each required view by id and type. unbind nulls both
 * fields, so the controller's getters throw until a new binding runs.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.MarketingCampaignViewPager;

public final class MarketingCampaignController_ViewBinding implements Unbinder {
    public MarketingCampaignController target;

    public MarketingCampaignController_ViewBinding(MarketingCampaignController target, View source) {
        this.target = target;

        // A missing view, or one of another type, makes ButterKnife throw, and the quoted field
        // description appears in the message.
        target.campaignViewPager = Utils.findRequiredViewAsType(source, R.id.mainMarketingCampaignViewPager, "field 'campaignViewPager'", MarketingCampaignViewPager.class);
        target.campaignContainer = Utils.findRequiredViewAsType(source, R.id.marketingCampaignContainer, "field 'campaignContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MarketingCampaignController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind fails at the check above.
        this.target = null;

        target.campaignViewPager = null;
        target.campaignContainer = null;
    }
}
