package app.wallet.navigation;

import androidx.navigation.NavGraphBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Facade interface for Tara wallet navigation graph.
 */
public interface TaraEvdaRo {
    /**
     * exit takes a Long and returns a String, unlike the Unit-returning callbacks in the other
     * graphs.
     */
    void taraEvdaRo(
            NavGraphBuilder builder,
            Function1<? super Long, java.lang.String> exit
    );
}
