/*
 * Captures the arguments of a menu section call and replays them when invoked with a Composer and
 * an Integer. invoke forwards the state, list state, item-click, back and retry callbacks,
 * content, top-bar height, search handler and two change flags to GeneralMenuKt.MenuSectionInvoke,
 * adding the received Composer and Integer.
 */
package app.menu2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import app.di6.MenuViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuSectionContent implements Function2 {
    public final float $topBarHeight;
    public final Function2 $content;
    public final Function0 $onRetry;
    public final Function0 $onBack;
    public final Function1 $onItemClick;
    public final Function1 $onSearch;
    public final MenuViewModel.MenuState $uiState;
    public final LazyListState $listState;
    public final int $$changed;
    public final int $$changed1;

    /**
     * The second Function0 argument, function02, becomes the retry callback, and function12
     * becomes the search handler.
     */
    public MenuSectionContent(MenuViewModel.MenuState menuState, LazyListState lazyListState, Function1 function1, Function0 function0, Function0 function02, Function2 function2, float f, Function1 function12, int n, int n2) {
        $uiState = menuState;
        $listState = lazyListState;
        $onItemClick = function1;
        $onBack = function0;
        $onRetry = function02;
        $content = function2;
        $topBarHeight = f;
        $onSearch = function12;
        $$changed = n;
        $$changed1 = n2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both casts throw when the caller passes other types.
        return GeneralMenuKt.MenuSectionInvoke($uiState, $listState, $onItemClick, $onBack, $onRetry, $content, $topBarHeight, $onSearch, $$changed, $$changed1, (Composer) p1, (Integer) p2);
    }
}
