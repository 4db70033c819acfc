/*
 * Builds one shared composable lambda in its static initializer by wrapping
 * SearchBoxLeadingContentLambda.INSTANCE under key -62465406, and hands it out through a getter.
 */
package searchbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class SearchBarContentComposables {
    public static final SearchBarContentComposables INSTANCE;
    public static z30.n<Composer, Integer, Unit> leadingContentLambda;

    static {
        SearchBarContentComposables searchBarContentComposables = new SearchBarContentComposables();
        INSTANCE = searchBarContentComposables;
        // The key equals the id SearchBoxLeadingContentLambda passes to traceEventStart, so traces
        // and this lambda share one identifier.
        leadingContentLambda = (z30.n<Composer, Integer, Unit>) (z30.n) ComposableLambdaKt.composableLambdaInstance(-62465406, false, SearchBoxLeadingContentLambda.INSTANCE);
    }

    public final z30.n<Composer, Integer, Unit> getLambda_1$presentation_release() {
        return leadingContentLambda;
    }
}
