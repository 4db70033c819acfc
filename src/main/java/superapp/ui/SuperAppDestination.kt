/*
 * Names the four super app destinations as singleton objects.
 */
package superapp.ui

sealed class SuperAppDestination {

    object Home : SuperAppDestination()

    object Services : SuperAppDestination()

    object Orders : SuperAppDestination()

    object Profile : SuperAppDestination()
}
