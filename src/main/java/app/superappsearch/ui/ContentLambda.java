/*
 * Holds the full argument set of the search screen entry composable, so it can be passed where
 * Compose expects a two-argument function of composer and change value. The constructor only
 * stores values. invoke forwards every stored value in the constructor's parameter order, together
 * with the per-call composer and changed arguments, to
 * SuperAppSearchScreenKt.superAppSearchScreenEntry and returns its result.
 */
package app.superappsearch.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.places.model.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import mc0.q;

import kotlin.jvm.functions.Function2;
import compose.t;

/**
 * Function2 is used raw, so invoke receives plain Objects and has to cast them itself.
 */
public final class ContentLambda implements Function2 {
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onError;
    public final Function1 onResult;
    public final Function1 onStart;
    public final Function1 onStop;
    public final t state;
    public final String subtitle;
    public final String title;


    public final ImmutableList origin;
    public final Category navigationInfo;
    public final q request;
    public final ImmutableList route;
    public final int heightPx;
    public final int widthPx;
    public final boolean isVisible;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final int flags;
    public final Modifier modifier;
    public final String destination;

    /**
     * The parameter order differs from the field declaration order and must match the forwarding
     * call in invoke, so adding or moving an argument means editing both places.
     */
    public ContentLambda(String title, ImmutableList route, q request, Category navigationInfo, ImmutableList origin, String destination, boolean isLoading, boolean isEnabled, Function1 onStart, Function1 onStop, Function1 onError, t state, Function1 onResult, Function0 onBack, Function0 onCancel, Function0 onConfirm, String subtitle, boolean isVisible, Function0 onDismiss, Modifier modifier, int widthPx, int heightPx, int flags) {
        this.title = title;
        this.route = route;
        this.request = request;
        this.navigationInfo = navigationInfo;
        this.origin = origin;
        this.destination = destination;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onError = onError;
        this.state = state;
        this.onResult = onResult;
        this.onBack = onBack;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.subtitle = subtitle;
        this.isVisible = isVisible;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only composer and changed vary per call, and every other input is fixed at construction.
        // A caller passing anything other than a Composer and an Integer gets a ClassCastException
        // from these casts.
        return SuperAppSearchScreenKt.superAppSearchScreenEntry(this.title, this.route, this.request, navigationInfo, origin, destination, this.isLoading, this.isEnabled, this.onStart, this.onStop, this.onError, this.state, this.onResult, this.onBack, onCancel, this.onConfirm, this.subtitle, this.isVisible, this.onDismiss, this.modifier, this.widthPx, this.heightPx, this.flags, (Composer) composer, (Integer) changed);
    }
}
