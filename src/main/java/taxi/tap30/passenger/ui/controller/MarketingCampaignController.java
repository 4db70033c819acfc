/*
 * Shows a paged set of marketing campaigns and opens a campaign's link when its more-info action
 * is clicked. Dependencies come from a MarketingCampaignComponent built on the application
 * context. PresenterLifecycleHelper2 ties the presenter to this controller's lifecycle: initialize
 * in onCreateView, attachView after onAttach, detachView before onDetach, destroy before
 * onDestroy. Campaigns arrive through showMarketingCampaigns, which builds a
 * MarketingCampaignAdapter from the inflater captured in onAttach and configures the pager.
 * MarketingCampaignController_ViewBinding fills in the two bound views, and they are read through
 * getters that throw while the field is null.
 */
package taxi.tap30.passenger.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.core.common.util.ContextUtils;
import app.core.common.util.view.ViewExtensions;
import app.core.passenger.di.builder.MarketingCampaignComponentBuilder;
import app.core.passenger.di.component.controller.MarketingCampaignComponent;
import app.core.passenger.presenter.MarketingCampaignPresenter;
import app.core.passenger.ui.base.BaseController;
import app.core.passenger.ui.lifecycle.PresenterLifecycleHelper2;
import app.core.passenger.util.ActivityUtils;
import app.core.passenger.inject.ComponentBuilder;
import app.core.passenger.model.MarketingCampaign;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.adapter.MarketingCampaignAdapter;
import taxi.tap30.passenger.ui.widget.MarketingCampaignViewPager;

public final class MarketingCampaignController extends BaseController<MarketingCampaignComponent> implements MarketingCampaignPresenter.MarketingCampaignView {

    @BindView(R.id.mainMarketingCampaignViewPager)
    public MarketingCampaignViewPager campaignViewPager;
    @BindView(R.id.marketingCampaignContainer)
    public ViewGroup campaignContainer;
    public final int layoutResId = 2131558502;
    /**
     * Starts null; initialize in onCreateView receives whatever this holds at that moment.
     */
    public Provider<MarketingCampaignPresenter> presenterProvider = null;
    public PresenterLifecycleHelper2 lifecycleHelper = new PresenterLifecycleHelper2();
    /**
     * Set in onAttach and needed by showMarketingCampaigns; while it is null, a non-empty campaign
     * list only makes the container visible.
     */
    public LayoutInflater layoutInflater;
    /**
     * Replaced by each non-empty showMarketingCampaigns call made while the inflater is set;
     * notifyCampaignAdapter refreshes whichever adapter is current.
     */
    public MarketingCampaignAdapter campaignAdapter;
    public MarketingCampaignPresenter marketingCampaignPresenter;

    /**
     * Passed into each MarketingCampaignAdapter built in showMarketingCampaigns; the url string it
     * receives is wrapped in an ACTION_VIEW intent.
     */
    public final MarketingCampaignAdapter.MoreInfoClickListener moreInfoListener = new MarketingCampaignAdapter.MoreInfoClickListener() {
        @Override
        public final void onMoreInfoClick(String url) {
            Activity activity = getActivity();
            // With no activity the click is dropped, so no intent is built.
            if (activity != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                ActivityUtils.startActivityIfExists(activity, intent);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public ComponentBuilder<MarketingCampaignComponent, ?> getComponentBuilder() {
        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            // A null application context stops component creation with a null-pointer exception
            // instead of handing null to the builder.
            Intrinsics.throwNpe();
        }

        return new MarketingCampaignComponentBuilder(applicationContext);
    }

    @Override
    public void injectDependencies(MarketingCampaignComponent component) {
        component.injectTo(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);

        // Runs after super.onCreateView has produced the view and before any attach.
        lifecycleHelper.initialize(this, presenterProvider);

        return view;
    }

    @Override
    public void onAttach(View view) {
        // Captured before attachView runs, so the inflater is already set once the helper has
        // attached this view.
        layoutInflater = LayoutInflater.from(getActivity());

        // Debug message that is built but never logged.
        new StringBuilder().append("Viewpager: onAttach campaignViewPager.height->   ").append(getCampaignViewPager().getHeight()).toString();

        // On a reattach this refreshes the adapter built earlier; on the first attach there is no
        // adapter and nothing happens.
        notifyCampaignAdapter();

        super.onAttach(view);
        // Attaching last means the inflater is set and the base attach has finished before the
        // helper sees this view.
        lifecycleHelper.attachView(this);
    }

    @Override
    public void onDetach(View view) {
        // Reverse of onAttach: the helper lets go of the view before the base class detaches.
        lifecycleHelper.detachView();
        super.onDetach(view);
    }

    @Override
    public void onDestroy() {
        // The helper is torn down before the base controller's own destroy.
        lifecycleHelper.destroy(this);
        super.onDestroy();
    }

    @Override
    public void showMarketingCampaigns(List<MarketingCampaign> campaignList) {
        // An empty list maps to null, so nothing changes: the container keeps its current
        // visibility and the old adapter stays. A null list throws from isEmpty.
        List<MarketingCampaign> validatedCampaignList = campaignList.isEmpty() ? null : campaignList;

        if (validatedCampaignList != null) {
            ViewExtensions.visible(getCampaignContainer());

            if (layoutInflater != null) {
                campaignAdapter = new MarketingCampaignAdapter(getActivity(), campaignList, layoutInflater, moreInfoListener);
                // The pager is only configured when the adapter reports at least one page.
                if (campaignAdapter != null && campaignAdapter.getCount() > 0) {
                    getCampaignViewPager().setAdapter(campaignAdapter);
                    // Opens on the last page: with 3 campaigns the current item is index 2.
                    getCampaignViewPager().setCurrentItem(campaignAdapter.getCount() - 1);
                    // With 3 campaigns the limit is 3, more than the 2 other pages, so every page
                    // stays retained.
                    getCampaignViewPager().setOffscreenPageLimit(campaignAdapter.getCount());
                    // A single campaign (count 1) disables swiping; a count of 2 or more enables
                    // it.
                    getCampaignViewPager().setPagingEnabled(campaignAdapter.getCount() > 1);
                    // The margin passed is whatever ContextUtils.getDp(16) returns.
                    getCampaignViewPager().setPageMargin(ContextUtils.getDp(16));
                }
            }
        }
    }

    public final ViewGroup getCampaignContainer() {
        ViewGroup container = this.campaignContainer;
        if (container == null) {
            // Throws UninitializedPropertyAccessException naming the field when the view has not
            // been bound yet or was cleared by unbind.
            Intrinsics.throwUninitializedPropertyAccessException("campaignContainer");
        }

        return container;
    }

    public final void setCampaignContainer(ViewGroup campaignContainer) {
        this.campaignContainer = campaignContainer;
    }

    public final MarketingCampaignViewPager getCampaignViewPager() {
        MarketingCampaignViewPager viewPager = this.campaignViewPager;
        if (viewPager == null) {
            // Same rule for the pager: a read before binding or after unbind throws.
            Intrinsics.throwUninitializedPropertyAccessException("campaignViewPager");
        }

        return viewPager;
    }

    public final void setCampaignViewPager(MarketingCampaignViewPager campaignViewPager) {
        this.campaignViewPager = campaignViewPager;
    }

    public final MarketingCampaignPresenter getMarketingCampaignPresenter() {
        MarketingCampaignPresenter presenter = this.marketingCampaignPresenter;
        if (presenter == null) {
            // Throws while the field is null; within this class only the setter assigns it.
            Intrinsics.throwUninitializedPropertyAccessException("marketingCampaignPresenter");
        }

        return presenter;
    }

    public final void setMarketingCampaignPresenter(MarketingCampaignPresenter marketingCampaignPresenter) {
        this.marketingCampaignPresenter = marketingCampaignPresenter;
    }

    public final void notifyCampaignAdapter() {
        PagerAdapter pagerAdapter = campaignAdapter;
        // With no adapter yet there is nothing to refresh.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
