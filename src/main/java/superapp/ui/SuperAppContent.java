/*
 * Captures the arguments of a composable call as a two-argument function of a Composer and change
 * flags, so the same call can be run again. The constructor stores each of its 27 arguments in a
 * final field. invoke passes them in constructor order, followed by the composer and flags, to
 * SuperAppContentKt.invokeSuperAppContent and returns its result. Nothing is reassigned after
 * construction, so every invocation repeats the call with the same captured inputs.
 */
package superapp.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import superapp.vpm.ui2.VpmUiModel;

import promo.ui.DeliverToSuggestionUiModel;

import discovery.ui.viewmodel.DiscoveryViewModel;
import discovery.ui.viewmodel.DiscoveryViewModel.State2;

import kotlin.jvm.functions.Function2;
import compose.o_2;

public final class SuperAppContent implements Function2 {
    /**
     * Each field holds the constructor parameter of the same name. Their declaration order here
     * differs from the constructor and call order, and the call order is the one that decides what
     * the callee receives.
     */
    public final boolean $bannerHeight;
    public final boolean $bodySlot;
    public final o_2 $footerSlot;
    public final Function2 $headerSlot;
    public final m40.c_2 $itemContent;
    public final Modifier $listState;
    public final VpmUiModel $showHeader;
    public final boolean $sectionState;
    public final DeliverToSuggestionUiModel $showBanner;
    public final float $isLoading;
    public final State2 $bannerItem;
    public final Resource $bannerList;
    public final o_2 $contentBottomPadding;
    public final Function1 $contentTopPadding;
    public final Function2 $error;
    public final Function2 $maxWidth;
    public final LazyListState $onItemClick;
    public final Function0 $onRetry;
    public final Function2 $onRefresh;
    public final Function0 $pagerState;
    public final DiscoveryViewModel $viewModel;
    public final o_2 $bottomPadding;
    public final boolean $bannerListState;
    /**
     * The four ints go last, in this order, just before the composer and flags.
     */
    public final int $footerItemSpacing;
    public final int $containerPadding;
    public final int $itemSpacing;
    public final int $containerPaddingBottom;

    /**
     * The parameter order must stay in step with the field assignments and with the argument list
     * in invoke. Many neighbouring parameters share a type, such as booleans, ints, o_2 and
     * Function2, so swapping two of them would compile without error and pass the values to the
     * wrong slots.
     */
    public SuperAppContent(DiscoveryViewModel viewModel, State2 bannerItem, Resource bannerList, boolean bannerHeight, boolean bodySlot, boolean sectionState, DeliverToSuggestionUiModel showBanner, LazyListState onItemClick, Function0 onRetry, Function0 pagerState, Function2 headerSlot, o_2 footerSlot, m40.c_2 itemContent, Function2 onRefresh, Function2 maxWidth, VpmUiModel showHeader, Function1 contentTopPadding, o_2 contentBottomPadding, o_2 bottomPadding, Function2 error, Modifier listState, float isLoading, boolean bannerListState, int footerItemSpacing, int containerPadding, int itemSpacing, int containerPaddingBottom) {
        this.$viewModel = viewModel;
        this.$bannerItem = bannerItem;
        this.$bannerList = bannerList;
        this.$bannerHeight = bannerHeight;
        this.$bodySlot = bodySlot;
        this.$sectionState = sectionState;
        this.$showBanner = showBanner;
        this.$onItemClick = onItemClick;
        this.$onRetry = onRetry;
        this.$pagerState = pagerState;
        this.$headerSlot = headerSlot;
        this.$footerSlot = footerSlot;
        this.$itemContent = itemContent;
        this.$onRefresh = onRefresh;
        this.$maxWidth = maxWidth;
        this.$showHeader = showHeader;
        this.$contentTopPadding = contentTopPadding;
        this.$contentBottomPadding = contentBottomPadding;
        this.$bottomPadding = bottomPadding;
        this.$error = error;
        this.$listState = listState;
        this.$isLoading = isLoading;
        this.$bannerListState = bannerListState;
        this.$footerItemSpacing = footerItemSpacing;
        this.$containerPadding = containerPadding;
        this.$itemSpacing = itemSpacing;
        this.$containerPaddingBottom = containerPaddingBottom;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return SuperAppContentKt.invokeSuperAppContent(this.$viewModel, this.$bannerItem, this.$bannerList, this.$bannerHeight, this.$bodySlot, this.$sectionState, this.$showBanner, this.$onItemClick, this.$onRetry, this.$pagerState, this.$headerSlot, this.$footerSlot, this.$itemContent, this.$onRefresh, this.$maxWidth, this.$showHeader, this.$contentTopPadding, this.$contentBottomPadding, this.$bottomPadding, this.$error, this.$listState, this.$isLoading, this.$bannerListState, this.$footerItemSpacing, this.$containerPadding, this.$itemSpacing, this.$containerPaddingBottom, (Composer) composer, (Integer) changed);
    }
}
