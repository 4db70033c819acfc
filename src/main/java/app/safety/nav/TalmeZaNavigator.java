package app.safety.nav;

import androidx.navigation.NavGraphBuilder;

import h30.l0_2;

import kotlin.jvm.functions.Function0;

public interface TalmeZaNavigator {
    /**
     * Implementations add to builder; parentRoute and both callbacks come from the caller.
     */
    void talmeZaGraph(NavGraphBuilder builder, Function0<l0_2> onFinish, Function0<l0_2> navigateToSettings, String parentRoute);
}
