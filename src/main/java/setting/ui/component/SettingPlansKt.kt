/*
 * Shows two labeled switch rows, one for entering the traffic plan and one for the air pollution
 * plan, stacked and centered in a Column. Each switch reads its on, loading and enabled flags from
 * its own SettingPlanUiModel. A tap is passed to the matching callback as the requested new value.
 * The composable keeps no state of its own, so the switches show only what the models passed in
 * hold.
 */
package setting.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.row2.DividerType
import app.designsystem.row2.GeneralRow
import app.designsystem.row2.GeneralRowLabelUIModel
import switchbutton.CalbevanSimpleSwitch
import app.bellaza.icons.BellazaStrings as AppStrings
import kotlinx.collections.immutable.persistentListOf
import ui.settings.model.SettingPlanUiModel

@Composable
fun SettingPlans(
    trafficSettingPlanUiModel: SettingPlanUiModel,
    airPollutionSettingPlanUiModel: SettingPlanUiModel,
    modifier: Modifier = Modifier,
    onTrafficPlanChange: (Boolean) -> Unit,
    onAirPollutionPlanChange: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The switch's isChecked, isLoading and isEnable become its isOn, wasOn and isEnabled. On
        // change, the value the switch reports is ignored and the negation of the model's
        // isChecked is sent instead: a checked model sends false, an unchecked one sends true.
        GeneralRow(
            labels = persistentListOf(GeneralRowLabelUIModel(AppStrings.bellaza_enter_the_traffic_plan)),
            divider = DividerType.None,
            endContent = {
                CalbevanSimpleSwitch(
                    isOn = trafficSettingPlanUiModel.isChecked,
                    wasOn = trafficSettingPlanUiModel.isLoading,
                    isEnabled = trafficSettingPlanUiModel.isEnable,
                    onValueChanged = { onTrafficPlanChange(!trafficSettingPlanUiModel.isChecked) },
                )
            },
        )
        // This row uses the same wiring, negating isChecked, for the air pollution plan. Both rows
        // use DividerType.None, so no divider is drawn between them.
        GeneralRow(
            labels = persistentListOf(GeneralRowLabelUIModel(AppStrings.bellaza_entry_into_the_air_pollution_plan)),
            divider = DividerType.None,
            endContent = {

                CalbevanSimpleSwitch(
                    isOn = airPollutionSettingPlanUiModel.isChecked,
                    wasOn = airPollutionSettingPlanUiModel.isLoading,
                    isEnabled = airPollutionSettingPlanUiModel.isEnable,
                    onValueChanged = { onAirPollutionPlanChange(!airPollutionSettingPlanUiModel.isChecked) },
                )

            },
        )
    }
}
