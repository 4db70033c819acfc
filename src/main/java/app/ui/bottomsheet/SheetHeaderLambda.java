/*
 * Captures the twenty arguments of one portrait routing screen call and re-sends them, with the
 * Composer and Integer given by the host, every time invoke runs. Its fields match
 * SheetBodyLambda's, except that a second float, secondOffset, takes the place of sheetVisible, so
 * the two classes cannot stand in for each other.
 */
package app.ui.bottomsheet;

import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ui.settings.model.SettingPlanUiModel;
import ui.settings.model.VoiceModeUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.bottombar.BottomBarUiState;
import app.bottombar.IncidentUiModel;
import app.bottombar.ProgressUiState;
import app.bottombar.SpeedInfoUiModel;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function2;

// Recomposition callback that re-runs the portrait routing screen with the captured arguments.
public final class SheetHeaderLambda implements Function2 {
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final ProgressUiState progressUiState;
    public final SettingPlanUiModel settingPlan;
    /**
     * alternativeSettingPlan has the same type as settingPlan and is forwarded right after it.
     */
    public final SettingPlanUiModel alternativeSettingPlan;
    public final BottomBarUiState bottomBarUiState;
    public final SpeedInfoUiModel speedInfo;
    public final float offset;
    /**
     * offset and secondOffset are both floats; reversing them compiles, so their order must follow
     * the target's parameters.
     */
    public final float secondOffset;
    public final ImmutableList items;
    public final IncidentUiModel incident;
    public final boolean showIncident;
    public final VoiceModeUiModel voiceMode;
    /**
     * voiceEnabled sits beside voiceMode and is passed as given; nothing here checks one against
     * the other.
     */
    public final boolean voiceEnabled;
    public final BottomSheetScaffoldState sheetState;
    public final Modifier modifier;
    /**
     * onEvent is the only Function1 here, so it cannot be confused with another callback of its
     * type.
     */
    public final Function1 onEvent;
    public final int changed;
    public final int changed1;
    /**
     * changed, changed1 and defaults are stored once and forwarded unchanged; this class never
     * reads them.
     */
    public final int defaults;

    public SheetHeaderLambda(Function0 onPrimaryAction, Function0 onSecondaryAction, ProgressUiState progressUiState, SettingPlanUiModel settingPlan, SettingPlanUiModel alternativeSettingPlan, BottomBarUiState bottomBarUiState, SpeedInfoUiModel speedInfo, float offset, float secondOffset, ImmutableList items, IncidentUiModel incident, boolean showIncident, VoiceModeUiModel voiceMode, boolean voiceEnabled, BottomSheetScaffoldState sheetState, Modifier modifier, Function1 onEvent, int changed, int changed1, int defaults) {
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.progressUiState = progressUiState;
        this.settingPlan = settingPlan;
        this.alternativeSettingPlan = alternativeSettingPlan;
        this.bottomBarUiState = bottomBarUiState;
        this.speedInfo = speedInfo;
        this.offset = offset;
        this.secondOffset = secondOffset;
        this.items = items;
        this.incident = incident;
        this.showIncident = showIncident;
        this.voiceMode = voiceMode;
        this.voiceEnabled = voiceEnabled;
        this.sheetState = sheetState;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every field is final, so repeated invocations replay identical values; only the Composer
        // and the Integer may differ between calls.
        return RoutingScreenPortraitKt.RoutingScreenPortraitRecompose(this.onPrimaryAction, this.onSecondaryAction, this.progressUiState, this.settingPlan, this.alternativeSettingPlan, this.bottomBarUiState, this.speedInfo, this.offset, this.secondOffset, this.items, this.incident, this.showIncident, this.voiceMode, this.voiceEnabled, this.sheetState, this.modifier, this.onEvent, this.changed, this.changed1, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
