/*
 * Single-argument function that captures a list, an account, an expanded flag, a key and a content
 * function at construction, then hands all of them with the received LazyListScope to
 * TaraWalletsContentKt.addWalletList.
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import app.payment5.TaraAccount;

public final class LazyListBinder implements Function1 {
    public final ImmutableList scope;
    public final TaraAccount item;
    public final boolean expanded;
    public final String key;
    public final Function1 content;

    public LazyListBinder(ImmutableList scope, TaraAccount item, boolean expanded, String key, Function1 content) {
        this.scope = scope;
        this.item = item;
        this.expanded = expanded;
        this.key = key;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1) {
        return TaraWalletsContentKt.addWalletList(scope, item, expanded, key, content, (LazyListScope) p1);
    }
}
