/*
 * Function object that captures six values at construction and, when invoked with a LazyListScope,
 * passes them plus that scope to ChatScreenContentKt.chatScreenContent, returning that call's
 * result.
 */
package chat.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

import licenceplate.LicencePlateType;

import kotlinx.collections.immutable.ImmutableList;

public final class LazyListContent implements Function1 {

    public final ImmutableList config;

    public final Function1 content;

    public final String title;

    public final LicencePlateType theme;

    public final String subtitle;

    public final String label;

    public LazyListContent(ImmutableList config, Function1 content, String title, LicencePlateType theme, String subtitle, String label) {
        super();
        this.config = config;
        this.content = content;
        this.title = title;
        this.theme = theme;
        this.subtitle = subtitle;
        this.label = label;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a LazyListScope; any other type throws ClassCastException before
        // the content call is made.
        LazyListScope scope = (LazyListScope)object;
        return ChatScreenContentKt.chatScreenContent(this.config, this.content, this.title, this.theme, this.subtitle, this.label, scope);
    }
}
