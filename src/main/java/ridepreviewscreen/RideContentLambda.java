/*
 * Holds fifteen captured values as a two-argument function object. Invoke forwards all of them,
 * then its Composer and Integer arguments, to
 * LoadedRedesignCategoriesScreenKt.RidePreviewRedesignServicesDelegate and returns that result. It
 * keeps no state besides final fields fixed at construction.
 */
package ridepreviewscreen;

import androidx.compose.runtime.Composer;

import app.preview3.RidePreviewCategoryUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import ridepreview.viewmodel.SelectedRidePreviewService;

import designsystem.tools.AlphaArrayHolder;

import kotlin.jvm.functions.Function2;

public final class RideContentLambda implements Function2 {
    public final AlphaArrayHolder viewModel;
    public final Resource modifier;
    public final Function1 onAction;
    public final SelectedRidePreviewService uiState;
    public final Function0 onDismiss;
    public final Function2 content;
    public final Function1 onEvent;
    public final RidePreviewCategoryUiModel scope;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function2 header;
    public final float elevation;
    public final int index;
    public final int count;
    public final int flags;

    /**
     * Constructor, field and delegate argument orders all match here, ending with elevation,
     * index, count and flags. Keep the trailing primitives in that order, since swapping two int
     * parameters still compiles but passes the wrong values.
     */
    public RideContentLambda(AlphaArrayHolder viewModel, Resource modifier, Function1 onAction, SelectedRidePreviewService uiState, Function0 onDismiss, Function2 content, Function1 onEvent, RidePreviewCategoryUiModel scope, boolean enabled, Function0 onBack, Function2 header, float elevation, int index, int count, int flags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onAction = onAction;
        this.uiState = uiState;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onEvent = onEvent;
        this.scope = scope;
        this.enabled = enabled;
        this.onBack = onBack;
        this.header = header;
        this.elevation = elevation;
        this.index = index;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, or the casts throw.
        return LoadedRedesignCategoriesScreenKt.RidePreviewRedesignServicesDelegate(this.viewModel, this.modifier, this.onAction, this.uiState, this.onDismiss, this.content, this.onEvent, this.scope, this.enabled, this.onBack, this.header, this.elevation, this.index, this.count, this.flags, (Composer) obj, (Integer) obj2);
    }
}
