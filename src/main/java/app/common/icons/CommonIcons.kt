package app.common.icons

import app.bellaza.R
import dev.icerock.moko.resources.ImageResource

/**
 * Icons shared by the place-preview rows that the routing module's icon set does not list, one
 * ImageResource per R.drawable entry, as in BellazaIcons.
 */
object CommonIcons {
    val ic_bellaza_chevron_left: ImageResource = ImageResource(R.drawable.ic_bellaza_chevron_left)
    val ic_bellaza_rating_avatar: ImageResource = ImageResource(R.drawable.ic_bellaza_rating_avatar)
}
