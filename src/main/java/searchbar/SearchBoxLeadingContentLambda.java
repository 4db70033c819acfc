/*
 * Stateless singleton content that draws SearchBoxLeadingContent with its default modifier,
 * wrapped in the usual skip check and trace calls under key -62465406.
 */
package searchbar;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class SearchBoxLeadingContentLambda implements z30.n {
    public static final SearchBoxLeadingContentLambda INSTANCE = new SearchBoxLeadingContentLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-62465406, i, -1, "app.bellaza.search.ui.components.ComposableSingletons$SearchBarContentKt.lambda-1.<anonymous> (SearchBarContent.kt:80)");
            }
            // Passing 1 as the last argument marks the modifier as omitted, so the null is
            // replaced by the default Modifier; 0 leaves the change decision to the callee.
            SearchBoxLeadingContentKt.SearchBoxLeadingContent(null, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
