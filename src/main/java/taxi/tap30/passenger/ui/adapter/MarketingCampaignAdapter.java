/*
 * Feeds a ViewPager with one page per marketing campaign. Each page is inflated and filled with
 * the campaign's title, description, image and more-info text, and a tap on it passes the
 * campaign's more-info URL to the listener. Views are bound onto the adapter's own fields for each
 * page, so those fields always point at the page instantiated last. Instantiating a page can also
 * make the pager taller. Page width drops to 85% whenever there is not exactly one item, so part
 * of the next page shows.
 */
package taxi.tap30.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.model.MarketingCampaign;

public class MarketingCampaignAdapter extends PagerAdapter {
    public List<MarketingCampaign> items;
    public Context context;
    public LayoutInflater inflater;
    public MoreInfoClickListener listener;

    /**
     * Each ButterKnife.bind call in instantiateItem reassigns these, so read them only right after
     * binding, while they belong to the newest page.
     */
    @BindView(R.id.loading) public ProgressBar loading;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.desc) public TextView desc;
    @BindView(R.id.campaign_image) public ImageView campaignImage;
    @BindView(R.id.more_info) public TextView moreInfo;
    @BindView(R.id.item_click_container) public ViewGroup itemClickContainer;

    public MarketingCampaignAdapter(Context context, List<MarketingCampaign> items, LayoutInflater inflater, MoreInfoClickListener listener) {
        this.context = context;
        this.items = items;
        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page View itself as the key object, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_withdraw_instruction, container, false);
        // Must run before the field accesses below; without it they would touch the previous
        // page's views, or null on the first page.
        ButterKnife.bind(this, view);

        loading.setVisibility(View.GONE);
        title.setText(items.get(position).getTitle());
        desc.setText(items.get(position).getDescription());
        Glide.with(context)
                .load(items.get(position).getImageUrl())
                .into(campaignImage);
        moreInfo.setText(items.get(position).getMoreInformationText());
        // The lambda captures position and looks the URL up in items at tap time, so a list
        // changed afterwards yields the item now at that index.
        itemClickContainer.setOnClickListener(view1 -> listener.onMoreInfoClick(items.get(position).getMoreInformationUrl()));

        container.addView(view);

        // Grow the pager so the tallest page fits
        int pageWidth = (int) (container.getWidth() * getPageWidth(position));
        // Measures the page at the width it will really get. With 3 items and a 1000 px container,
        // pageWidth is 850 and exact. If the container has no width yet, width is left
        // unspecified. Height is always unspecified, so the page reports its natural height.
        view.measure(pageWidth > 0
                        ? View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Only grows: a 400 px pager given a 520 px page becomes 520 px, but a later, shorter page
        // never shrinks it back.
        if (container.getHeight() < view.getMeasuredHeight()) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = view.getMeasuredHeight();
            container.setLayoutParams(params);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the click listener drops the lambda's hold on the adapter and its listener once
        // the page is gone.
        container.removeView((View) object);
        ((View) object).findViewById(R.id.item_click_container).setOnClickListener(null);
    }

    @Override
    public float getPageWidth(int position) {
        // Exactly one item fills the pager, and zero or several items get 0.85. A null list also
        // yields 1.
        return items != null && items.size() != 1 ? 0.85f : 1f;
    }

    public interface MoreInfoClickListener {
        void onMoreInfoClick(String url);
    }
}
