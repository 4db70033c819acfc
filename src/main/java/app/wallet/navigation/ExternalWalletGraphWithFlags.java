package app.wallet.navigation;

import androidx.navigation.NavGraphBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Facade interface for external wallet navigation graph that supports additional flags.
 */
public interface ExternalWalletGraphWithFlags {
    /**
     * Unlike the other variants, no NavController is passed, so leaving the graph goes through
     * onClose.
     */
    void externalWalletGraph(
            NavGraphBuilder builder,
            boolean showTopBar,
            Function0<Unit> onClose,
            boolean showBackButton
    );
}
