/*
 * Wraps onOptionalUpdateShown as a no-argument function, usable wherever a () -> Unit is expected.
 */
package superapp.navigation

import app.superapp.viewmodel.AppUpdateViewModel

class OptionalUpdateShownFunction(
    private val viewModel: AppUpdateViewModel,
) : () -> Unit {
    override operator fun invoke(): kotlin.Unit {
        viewModel.onOptionalUpdateShown()
    }
}
