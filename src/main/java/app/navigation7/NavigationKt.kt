package app.navigation7

import androidx.navigation.NavHostController
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import app.navigation.Screens
import kotlin.reflect.KClass

fun NavHostController.popBackStackByScreen(
    screen: KClass<out Screens>,
    inclusive: Boolean
) {
    // The route must match the pattern the destination was registered with, or nothing is popped.
    popBackStack(routeOf(screen), inclusive)
}

/**
 * Builds the route of [screen]: its serial name followed by a `/{element}` placeholder for each
 * element of its descriptor.
 */
@OptIn(InternalSerializationApi::class)
fun routeOf(screen: KClass<out Screens>): String {
    val serializer = screen.serializer()
    val serialDescriptor = serializer.descriptor

    // For example, serial name "Ride" with elements "id" and "mode" gives "Ride/{id}/{mode}".
    return buildString {
        append(serialDescriptor.serialName)
        repeat(serialDescriptor.elementsCount) {
            append("/{${serialDescriptor.getElementName(it)}}")
        }
    }
}
