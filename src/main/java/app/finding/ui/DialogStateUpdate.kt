/*
 * Sets the multi-request button from an options wrapper: enabled when showAccept is true,
 * otherwise disabled, and titled with the wrapper's title text.
 */
package app.finding.ui

import designsystem.button.ButtonState

import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper

internal class DialogStateUpdate(
    private val showAccept: Boolean,
    private val wrapper: MultiRequestServicesWrapper
) : Function1<FindingDriverRedesignBottomSheetViewModel.State, FindingDriverRedesignBottomSheetViewModel.State> {
    override fun invoke(state: FindingDriverRedesignBottomSheetViewModel.State): FindingDriverRedesignBottomSheetViewModel.State {
        // Only the two button fields change, and every other field keeps its value.
        return state.copy(
            multiRequestButtonState = if (showAccept) ButtonState.Enabled else ButtonState.Disabled,
            multiRequestButtonTitle = wrapper.texts.title
        )
    }
}
