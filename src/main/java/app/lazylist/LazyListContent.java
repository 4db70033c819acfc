/*
 * A Function1 that captures a profile view state and five content callbacks. When given a
 * LazyListScope, it forwards all of them plus the scope to OneProfileScreenKt.addOneProfileItems
 * and returns that call's result. It holds no state beyond these final fields.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import oneprofile.viewmodel.OneProfileViewModel;

public final class LazyListContent implements Function1 {
    public final OneProfileViewModel.ViewState viewState;
    public final Function0 itemCount;
    public final Function0 itemKey;
    public final Function1 itemContent;
    public final Function0 emptyContent;
    public final Function1 headerContent;

    public LazyListContent(OneProfileViewModel.ViewState viewState, Function0 itemCount, Function0 itemKey, Function1 itemContent, Function0 emptyContent, Function1 headerContent) {

        this.viewState = viewState;
        this.itemCount = itemCount;
        this.itemKey = itemKey;
        this.itemContent = itemContent;
        this.emptyContent = emptyContent;
        this.headerContent = headerContent;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a LazyListScope, or the cast throws ClassCastException before any
        // item is added.
        return OneProfileScreenKt.addOneProfileItems(this.viewState, this.itemCount, this.itemKey, this.itemContent, this.emptyContent, this.headerContent, (LazyListScope) o);
    }
}
