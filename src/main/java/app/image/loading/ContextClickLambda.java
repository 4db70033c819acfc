/*
 * Defers web view creation. It captures a context, a URL, callbacks and a MutableState, and when
 * invoked with a Context it builds the view through PlatformWebViewAndroidKt.createWebView.
 */
package app.image.loading;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextClickLambda implements Function1 {
    public final Context context;
    public final Function0 onBack;
    public final Function0 onClick;
    public final MutableState onLoadingStateChanged;
    public final Function0 onLongClick;
    public final Function0 onPageFinished;
    public final String url;

    public ContextClickLambda(Context context, Function0 onBack, String url, Function0 onClick, Function0 onLongClick, Function0 onPageFinished, MutableState onLoadingStateChanged) {
        this.context = context;
        this.onBack = onBack;
        this.url = url;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onPageFinished = onPageFinished;
        this.onLoadingStateChanged = onLoadingStateChanged;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both the captured context and the invoke argument, cast to Context, are passed on. A
        // non-Context argument throws ClassCastException, and createWebView's result is returned
        // as is.
        return PlatformWebViewAndroidKt.createWebView(this.context, this.onBack, this.url, this.onClick, this.onLongClick, this.onPageFinished, this.onLoadingStateChanged, (Context) obj);
    }
}
