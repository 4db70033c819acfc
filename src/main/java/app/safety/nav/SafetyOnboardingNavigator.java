package app.safety.nav;

import androidx.navigation.NavGraphBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface SafetyOnboardingNavigator {
    /**
     * Implementations add to builder; parentRoute and both callbacks come from the caller.
     */
    void safetyOnboardingGraph(NavGraphBuilder builder, Function0<Unit> onFinish, Function0<Unit> navigateToSettings, String parentRoute);
}
