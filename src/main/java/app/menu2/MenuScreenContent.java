/*
 * Captures every argument of a general menu screen call so the call can be replayed later as a
 * function that takes a Composer. invoke passes the stored state, profile, modifier, list state,
 * five callbacks, content, top-bar height, search handler and three int flags to
 * GeneralMenuKt.GeneralMenuInvoke. It then adds the Composer and Integer it receives and returns
 * the result.
 */
package app.menu2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di6.MenuViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import taxi.tap30.passenger.domain.entity.Profile;

public final class MenuScreenContent implements Function2 {
    public final float $topBarHeight;
    public final Function1 $onItemClick;
    public final Function0 $onBack;
    public final Function0 $onProfileClick;
    public final Function0 $onSettingsClick;
    public final Function0 $onLogoutClick;
    public final Function2 $content;
    public final Function1 $onSearch;
    public final MenuViewModel.MenuState $uiState;
    public final LazyListState $listState;
    public final Modifier $modifier;
    public final Profile $profile;
    public final int $$changed;
    public final int $$default;
    public final int $$changed1;

    /**
     * Binding follows position: function0 becomes back, and function02, function03 and function04
     * become profile, settings and logout.
     */
    public MenuScreenContent(MenuViewModel.MenuState menuState, Profile profile, Modifier modifier, LazyListState lazyListState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function2 function2, float f, Function1 function12, int n, int n2, int n3) {
        $uiState = menuState;
        $profile = profile;
        $modifier = modifier;
        $listState = lazyListState;
        $onItemClick = function1;
        $onBack = function0;
        $onProfileClick = function02;
        $onSettingsClick = function03;
        $onLogoutClick = function04;
        $content = function2;
        $topBarHeight = f;
        $onSearch = function12;
        // The three ints are stored and later forwarded in the order they arrive: n, then n2, then
        // n3.
        $$changed = n;
        $$changed1 = n2;
        $$default = n3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer; the Integer cast rejects other Number types
        // such as Long.
        return GeneralMenuKt.GeneralMenuInvoke($uiState, $profile, $modifier, $listState, $onItemClick, $onBack, $onProfileClick, $onSettingsClick, $onLogoutClick, $content, $topBarHeight, $onSearch, $$changed, $$changed1, $$default, (Composer) p1, (Integer) p2);
    }
}
