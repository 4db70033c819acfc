package app.safety.nav;

import androidx.navigation.NavGraphBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface TalmeZaNavigator {
    /**
     * Implementations add to builder; parentRoute and both callbacks come from the caller.
     */
    void talmeZaGraph(NavGraphBuilder builder, Function0<Unit> onFinish, Function0<Unit> navigateToSettings, String parentRoute);
}
