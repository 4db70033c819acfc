/*
 * A redirect step is either a URL to open next or completion.
 */
package app.directdebit.di

sealed interface RedirectState {
    data class Redirect(val url: String) : RedirectState
    data object Completed : RedirectState
}
