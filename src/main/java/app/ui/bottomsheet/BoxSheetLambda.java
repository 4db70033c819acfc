/*
 * Holds the sixteen values of one left-content call, including the BoxScope and the bottom sheet
 * state, and replays them through invoke whenever the host calls it with a Composer and an
 * Integer. Nothing is recomputed: every field is final and set once in the constructor, so each
 * replay sees the same captured values.
 */
package app.ui.bottomsheet;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ui.settings.model.SettingPlanUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.bottombar.IncidentUiModel;
import app.bottombar.ProgressUiState;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function2;

// Recomposition callback that re-runs the landscape left content with the captured arguments.
public final class BoxSheetLambda implements Function2 {
    /**
     * Passed first to the target, in the receiver position, and it is the same instance on every
     * replay.
     */
    public final BoxScope boxScope;
    public final boolean visible;
    public final ImmutableList items;
    public final IncidentUiModel incident;
    public final Function0 onClick;
    public final ProgressUiState progressUiState;
    public final SettingPlanUiModel settingPlan;
    /**
     * Has the same type as settingPlan. Swapping the two, or swapping visible and enabled,
     * compiles but hands each value to the other parameter.
     */
    public final SettingPlanUiModel alternativeSettingPlan;
    public final float offset;
    public final BottomSheetScaffoldState sheetState;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onEvent;
    public final int changed;
    /**
     * changed and changed1 are separate ints forwarded in this order; neither is read here.
     */
    public final int changed1;
    public final int defaults;

    public BoxSheetLambda(BoxScope boxScope, boolean visible, ImmutableList items, IncidentUiModel incident, Function0 onClick, ProgressUiState progressUiState, SettingPlanUiModel settingPlan, SettingPlanUiModel alternativeSettingPlan, float offset, BottomSheetScaffoldState sheetState, boolean enabled, Modifier modifier, Function1 onEvent, int changed, int changed1, int defaults) {
        this.boxScope = boxScope;
        this.visible = visible;
        this.items = items;
        this.incident = incident;
        this.onClick = onClick;
        this.progressUiState = progressUiState;
        this.settingPlan = settingPlan;
        this.alternativeSettingPlan = alternativeSettingPlan;
        this.offset = offset;
        this.sheetState = sheetState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The raw Function0 and Function1 fields carry no parameter types, so a mismatch shows up
        // only when the target runs them.
        return RoutingScreenLandscapeKt.leftContentWrapper(this.boxScope, this.visible, this.items, this.incident, this.onClick, this.progressUiState, this.settingPlan, this.alternativeSettingPlan, this.offset, this.sheetState, this.enabled, this.modifier, this.onEvent, this.changed, this.changed1, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
