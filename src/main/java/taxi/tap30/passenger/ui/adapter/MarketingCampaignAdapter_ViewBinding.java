/*
 * Attaches the six views of one campaign page to the adapter's fields when constructed, and clears
 * them on unbind. Each lookup is required, so a layout lacking one of these ids, or holding a view
 * of another type, fails at construction with the quoted field name in the error.
 */
package taxi.tap30.passenger.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public class MarketingCampaignAdapter_ViewBinding implements Unbinder {
  public MarketingCampaignAdapter target;

  public MarketingCampaignAdapter_ViewBinding(MarketingCampaignAdapter target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'moreInfo'", TextView.class);
    target.campaignImage = Utils.findRequiredViewAsType(source, R.id.campaign_image, "field 'campaignImage'", ImageView.class);
    target.itemClickContainer = Utils.findRequiredViewAsType(source, R.id.item_click_container, "field 'itemClickContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MarketingCampaignAdapter target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so the binding no
    // longer refers to the adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
    target.loading = null;
    target.moreInfo = null;
    target.campaignImage = null;
    target.itemClickContainer = null;
  }
}
