package app.bellaza.icons

import app.bellaza.R
import dev.icerock.moko.resources.StringResource

/**
 * Routing-module strings that BellazaStrings does not list yet (exit routing, rating confirmation,
 * deprecated app), one StringResource per R.string entry, as in BellazaStrings.
 */
object BellazaExtraStrings {
    val bellaza_app_is_deprecated: StringResource = StringResource(R.string.bellaza_app_is_deprecated)
    val bellaza_exit: StringResource = StringResource(R.string.bellaza_exit)
    val bellaza_exit_routing_description: StringResource = StringResource(R.string.bellaza_exit_routing_description)
    val bellaza_exit_routing_title: StringResource = StringResource(R.string.bellaza_exit_routing_title)
    val bellaza_reject: StringResource = StringResource(R.string.bellaza_reject)
    val bellaza_rating_moderation_description: StringResource = StringResource(R.string.bellaza_rating_moderation_description)
    val bellaza_rating_submitted_successfully: StringResource = StringResource(R.string.bellaza_rating_submitted_successfully)
    val bellaza_understood: StringResource = StringResource(R.string.bellaza_understood)
}
