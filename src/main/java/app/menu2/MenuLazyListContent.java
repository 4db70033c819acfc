/*
 * Captures the menu state, a header composable and four callbacks so a LazyColumn content block
 * can add menu items later. When it is invoked with a LazyListScope receiver, it forwards every
 * captured value plus that scope to GeneralMenuKt.addLazyMenuItems and returns that result.
 */
package app.menu2;

import androidx.compose.foundation.lazy.LazyListScope;

import app.di6.MenuViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuLazyListContent implements Function1 {
    public final Function0 $onBack;
    public final Function1 $onItemClick;
    public final Function1 $onProfileClick;
    public final Function0 $onSettingsClick;
    public final MenuViewModel.MenuState $uiState;
    public final Function2 $headerContent;

    /**
     * Arguments bind by position: the first Function1 becomes the item-click handler and the
     * second the profile handler, while the first Function0 is back and the second is settings.
     */
    public MenuLazyListContent(MenuViewModel.MenuState menuState, Function2 function2, Function1 function1, Function0 function0, Function1 function12, Function0 function02) {
        $uiState = menuState;
        $headerContent = function2;
        $onItemClick = function1;
        $onBack = function0;
        $onProfileClick = function12;
        $onSettingsClick = function02;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope, or the cast throws ClassCastException.
        LazyListScope $this$LazyColumn = (LazyListScope) obj;

        return GeneralMenuKt.addLazyMenuItems($uiState, $headerContent, $onItemClick, $onBack, $onProfileClick, $onSettingsClick, $this$LazyColumn);
    }
}
