/*
 * Records sixteen arguments for one routing bottom sheet call, among them three raw Function1
 * callbacks and a Function2 sheetContent. On each invoke it forwards them with the host's Composer
 * and Integer appended. The constructor assigns every field once, in parameter order, and invoke
 * passes them back in the same order.
 */
package app.ui.bottomsheet;

import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ui.settings.model.SettingPlanUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.bottombar.ProgressUiState;

import kotlin.jvm.functions.Function2;

// Recomposition callback that re-runs the routing bottom sheet with the captured arguments.
public final class SheetScaffoldLambda implements Function2 {
    public final Function0 onPrimaryAction;
    public final ProgressUiState progressUiState;
    public final BottomSheetScaffoldState sheetState;
    public final SettingPlanUiModel settingPlan;
    public final SettingPlanUiModel alternativeSettingPlan;
    public final float offset;
    public final Modifier modifier;
    /**
     * onSecondaryAction and onClose come after modifier here, not next to onPrimaryAction as in
     * the routing screen lambdas; the order follows this target.
     */
    public final Function0 onSecondaryAction;
    public final Function0 onClose;
    public final Function1 onEvent;
    public final Function1 onItemEvent;
    /**
     * onEvent, onItemEvent and onSettingEvent share the raw Function1 type, so a reordering
     * compiles and silently hands each callback to another parameter.
     */
    public final Function1 onSettingEvent;
    /**
     * sheetContent is forwarded, not invoked, by this class.
     */
    public final Function2 sheetContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SheetScaffoldLambda(Function0 onPrimaryAction, ProgressUiState progressUiState, BottomSheetScaffoldState sheetState, SettingPlanUiModel settingPlan, SettingPlanUiModel alternativeSettingPlan, float offset, Modifier modifier, Function0 onSecondaryAction, Function0 onClose, Function1 onEvent, Function1 onItemEvent, Function1 onSettingEvent, Function2 sheetContent, int changed, int changed1, int defaults) {
        this.onPrimaryAction = onPrimaryAction;
        this.progressUiState = progressUiState;
        this.sheetState = sheetState;
        this.settingPlan = settingPlan;
        this.alternativeSettingPlan = alternativeSettingPlan;
        this.offset = offset;
        this.modifier = modifier;
        this.onSecondaryAction = onSecondaryAction;
        this.onClose = onClose;
        this.onEvent = onEvent;
        this.onItemEvent = onItemEvent;
        this.onSettingEvent = onSettingEvent;
        this.sheetContent = sheetContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not an Integer, fails at
        // the cast before the bottom sheet target runs.
        return RoutingBottomSheetKt.forwardRoutingBottomSheet(this.onPrimaryAction, this.progressUiState, this.sheetState, this.settingPlan, this.alternativeSettingPlan, this.offset, this.modifier, this.onSecondaryAction, this.onClose, this.onEvent, this.onItemEvent, this.onSettingEvent, this.sheetContent, this.changed, this.changed1, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
