/*
 * Describes the control shown at the end of a row: a radio button, a switch or a stepper. Each
 * variant draws itself through Content and reports an accessibility role and toggle state. Both
 * default to null, so a variant can leave them out. The radio button and switch wrap their control
 * in trailingContainer for shared padding and centering, while the stepper draws without it.
 */
package control

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import app.designsystem.radio.CheckState
import app.designsystem.radio.GalrotixRadioButton
import components.stepper.GalrotixStepper
import components.stepper.StepperRange
import components.stepper.StableMarker
import designsystem.components.GalrotixSwitch

@Immutable
sealed interface ControlRowTrailingContent {
    @Composable
    fun Content()
    fun role(): Role? = null
    fun toggleableState(): ToggleableState? = null

    data class RadioButton(
        val state: CheckState,
        val onCheckedChange: (Boolean) -> Unit,
        val enabled: Boolean = true,
    ) : ControlRowTrailingContent {
        @Composable
        override fun Content() = trailingContainer {
            GalrotixRadioButton(
                state = state,
                onCheckedChange = onCheckedChange,
                enabled = enabled
            )
        }

        override fun role() = Role.RadioButton

        /**
         * Loading has no on or off meaning, so it maps to Indeterminate.
         */
        override fun toggleableState() = when (state) {
            CheckState.Checked -> ToggleableState.On
            CheckState.UnChecked -> ToggleableState.Off
            CheckState.Loading -> ToggleableState.Indeterminate
        }
    }

    data class Switch(
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
        val enabled: Boolean = true,
        val tag: String? = null,
        val loading: Boolean = false,
    ) : ControlRowTrailingContent {
        @Composable
        override fun Content() = trailingContainer {
            GalrotixSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                testTag = tag,
                loading = loading
            )
        }

        override fun role() = Role.Switch
        /**
         * The Boolean constructor yields On for true and Off for false.
         */
        override fun toggleableState() = ToggleableState(checked)
    }

    data class Stepper(
        val value: Int,
        val onValueChange: (Int) -> Unit,
        val range: StepperRange,
        val step: Int,
        val enabled: Boolean = true,
    ) : ControlRowTrailingContent {
        /**
         * Stepper keeps the null role and toggle state, so it is not announced as a toggle. Its
         * enabled flag is passed inverted as disabled.
         */
        @Composable
        override fun Content() {
            GalrotixStepper(
                value = value,
                onValueChange = onValueChange,
                range = range,
                step = step,
                state = StableMarker.Busy,
                disabled = !enabled
            )
        }
    }
}
