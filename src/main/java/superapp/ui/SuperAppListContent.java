/*
 * Packages the inputs of a lazy-list builder into a one-argument function of LazyListScope, the
 * form a lazy list's content block takes. The constructor stores 19 values in final fields. invoke
 * passes them in constructor order, followed by the scope, to
 * OldSuperAppContentKt.addSuperAppLazySections. Each run of the content block therefore rebuilds
 * from the same captured inputs. $loadingState holds the State object itself, not a copy of its
 * value at capture time.
 */
package superapp.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import questridesuggestion.incentive.SuperAppIncentiveViewModel;

import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import discovery.ui.viewmodel.DiscoveryViewModel;
import discovery.ui.viewmodel.DiscoveryViewModel.State2;

import kotlin.jvm.functions.Function2;
import compose.o_2;

public final class SuperAppListContent implements Function1 {
    public final Resource $headerSlot;
    public final Function2 $itemContent;
    public final o_2 $listState;
    public final boolean $showHeader;
    public final boolean $showBanner;
    public final m40.c_2 $pagerState;
    public final State2 $bannerItem;
    public final DiscoveryViewModel $bannerList;
    public final boolean $isLoading;
    public final Resource $stickyHeader;
    public final int $columnCount;
    public final Function1 $onItemClick;
    public final Function1 $onHeaderClick;
    public final Function1 $onRetry;
    public final Function1 $onRefresh;
    public final SuperAppIncentiveViewModel $pageState;
    public final State $loadingState;
    public final Function2 $sectionHeader;
    public final Function2 $footerSlot;

    /**
     * Keep this order matched with the assignments and with invoke's argument list. The four
     * Function1 callbacks sit side by side, as do the two booleans, so swapping neighbours
     * compiles without error and routes callbacks to the wrong slots.
     */
    public SuperAppListContent(Resource headerSlot, Function2 itemContent, o_2 listState, boolean showHeader, boolean showBanner, m40.c_2 pagerState, State2 bannerItem, DiscoveryViewModel bannerList, boolean isLoading, Resource stickyHeader, int columnCount, Function1 onItemClick, Function1 onHeaderClick, Function1 onRetry, Function1 onRefresh, SuperAppIncentiveViewModel pageState, State loadingState, Function2 sectionHeader, Function2 footerSlot) {
        this.$headerSlot = headerSlot;
        this.$itemContent = itemContent;
        this.$listState = listState;
        this.$showHeader = showHeader;
        this.$showBanner = showBanner;
        this.$pagerState = pagerState;
        this.$bannerItem = bannerItem;
        this.$bannerList = bannerList;
        this.$isLoading = isLoading;
        this.$stickyHeader = stickyHeader;
        this.$columnCount = columnCount;
        this.$onItemClick = onItemClick;
        this.$onHeaderClick = onHeaderClick;
        this.$onRetry = onRetry;
        this.$onRefresh = onRefresh;
        this.$pageState = pageState;
        this.$loadingState = loadingState;
        this.$sectionHeader = sectionHeader;
        this.$footerSlot = footerSlot;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        return OldSuperAppContentKt.addSuperAppLazySections(this.$headerSlot, this.$itemContent, this.$listState, this.$showHeader, this.$showBanner, this.$pagerState, this.$bannerItem, this.$bannerList, this.$isLoading, this.$stickyHeader, this.$columnCount, this.$onItemClick, this.$onHeaderClick, this.$onRetry, this.$onRefresh, this.$pageState, this.$loadingState, this.$sectionHeader, this.$footerSlot, (LazyListScope) scope);
    }
}
