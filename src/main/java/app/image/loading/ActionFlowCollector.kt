/*
 * Turns web view model actions into navigation. PopBack pops the back stack, and any other action
 * throws, which ends the collection.
 */
package app.image.loading

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import hd.WebViewModel

class ActionFlowCollector(
    private val controller: NavHostController,
) : FlowCollector<WebViewModel.Action> {
    override suspend fun emit(value: WebViewModel.Action) {
        if (value != WebViewModel.Action.PopBack) {
            throw NoWhenBranchMatchedException()
        }

        controller.popBackStack()
    }
}
