package taxi.tap30.passenger.domain.util.deeplink

import android.net.Uri
import java.io.Serializable

/**
 * Where a deep link leads: a centralized page, a destination screen, a URI to handle, or nowhere.
 * Plain objects are rebuilt as new instances when deserialized, so match them with "is".
 */
sealed class DeepLinkDestination : Serializable {

    /**
     * Nothing to open.
     */
    object Blank : DeepLinkDestination()

    /**
     * The link was not recognized.
     */
    object Unspecified : DeepLinkDestination()

    /**
     * The deep link queue is empty.
     */
    object Empty : DeepLinkDestination()

    /**
     * The link carries ride origin and destinations.
     */
    object RideLocations : DeepLinkDestination()

    /**
     * One of the pages centralized in the application.
     */
    data class Page(val destination: DeepLinkPages) : DeepLinkDestination()

    /**
     * A destination screen reached by navigation.
     */
    data class Destinations(val destination: DeepLinkDestinations) : DeepLinkDestination()

    /**
     * A URI that is handled as it is.
     */
    data class UriDestination(val uri: Uri) : DeepLinkDestination()
}
