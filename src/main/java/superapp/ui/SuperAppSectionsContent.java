/*
 * Wraps the inputs of SuperAppContentKt.buildSuperAppItems as a one-argument function of
 * LazyListScope, usable as a lazy list's content block. Sixteen values are captured at
 * construction. Each invoke forwards them in constructor order, followed by the scope. Every
 * rebuild of the list therefore adds items from the same captured inputs, and the builder's result
 * is returned unchanged.
 */
package superapp.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import superapp.vpm.ui2.VpmUiModel;

import app.banner4.BannerSection;

import discovery.ui.viewmodel.DiscoveryViewModel;
import discovery.ui.viewmodel.DiscoveryViewModel.State2;

import kotlin.jvm.functions.Function2;
import compose.o_2;

public final class SuperAppSectionsContent implements Function1 {
    public final Function2 $emptySlot;
    public final Function2 $footerSlot;
    public final Resource $headerSlot;
    public final Function2 $itemContent;
    public final o_2 $listState;
    public final boolean $showHeader;
    public final VpmUiModel $sectionState;
    public final boolean $showBanner;
    public final m40.c_2 $bannerItem;
    public final DiscoveryViewModel $bannerList;
    public final Function2 $errorSlot;
    public final BannerSection $pagerState;
    public final Function1 $onItemClick;
    public final o_2 $onRetry;
    public final o_2 $onRefresh;
    public final State2 $sectionParams;

    /**
     * Keep this parameter order matched with the field assignments and with invoke's argument
     * list. Same-typed parameters sit side by side: onRetry and onRefresh are both o_2, and
     * footerSlot, emptySlot and errorSlot are all Function2. A swap among them compiles without
     * error.
     */
    public SuperAppSectionsContent(Resource headerSlot, Function2 itemContent, o_2 listState, boolean showHeader, VpmUiModel sectionState, boolean showBanner, m40.c_2 bannerItem, State2 sectionParams, DiscoveryViewModel bannerList, BannerSection pagerState, Function1 onItemClick, o_2 onRetry, o_2 onRefresh, Function2 footerSlot, Function2 emptySlot, Function2 errorSlot) {
        this.$headerSlot = headerSlot;
        this.$itemContent = itemContent;
        this.$listState = listState;
        this.$showHeader = showHeader;
        this.$sectionState = sectionState;
        this.$showBanner = showBanner;
        this.$bannerItem = bannerItem;
        this.$sectionParams = sectionParams;
        this.$bannerList = bannerList;
        this.$pagerState = pagerState;
        this.$onItemClick = onItemClick;
        this.$onRetry = onRetry;
        this.$onRefresh = onRefresh;
        this.$footerSlot = footerSlot;
        this.$emptySlot = emptySlot;
        this.$errorSlot = errorSlot;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        return SuperAppContentKt.buildSuperAppItems(this.$headerSlot, this.$itemContent, this.$listState, this.$showHeader, this.$sectionState, this.$showBanner, this.$bannerItem, this.$sectionParams, this.$bannerList, this.$pagerState, this.$onItemClick, this.$onRetry, this.$onRefresh, this.$footerSlot, this.$emptySlot, this.$errorSlot, (LazyListScope) scope);
    }
}
