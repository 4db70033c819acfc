/*
 * One-off UI effects: four toast kinds, each carrying a StringResource, and a receiver lambda to
 * run on a NavHostController.
 */
package app.architecture

import androidx.navigation.NavHostController

sealed interface UiEffect {

    data class ShowErrorToast(
        val text: StringResource,
    ) : UiEffect

    data class ShowSuccessToast(
        val text: StringResource,
    ) : UiEffect

    data class ShowInverseToast(
        val text: StringResource,
    ) : UiEffect

    data class ShowInfoToast(
        val text: StringResource,
    ) : UiEffect

    data class ApplyOnNavController(
        val action: NavHostController.() -> Unit,
    ) : UiEffect
}
