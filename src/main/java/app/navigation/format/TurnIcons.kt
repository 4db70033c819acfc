package app.navigation.format

import app.bellaza.R
import navigation.guidance.ManeuverTurnIcon

/**
 * The icon of a maneuver step, named `chauffeur_ic_<type>_<modifier>` after the step's type and modifier
 * (spaces as underscores): a roundabout or rotary with a known exit (1 to 7) shows that exit's number, a type
 * with no icon of its own (continue, new name ...) takes the turn icon of its modifier, and a u-turn has one icon.
 * Null when no icon stands for the step. Roundabout and u-turn icons are drawn for right-hand traffic, so they are
 * flipped where the driving side is left.
 */
fun retrieveTurnIcon(type: String?, degrees: Float?, exitNumber: Int?, modifier: String?, drivingSide: String?): ManeuverTurnIcon? {
    val kind = type?.replace(' ', '_')
    val turn = modifier?.replace(' ', '_')
    val circular = kind == "roundabout" || kind == "rotary"
    val names = when {
        turn == "uturn" -> listOf("uturn")
        circular && exitNumber != null -> listOf("roundabout_$exitNumber", "${kind}_$turn", "$kind")
        else -> listOf("${kind}_$turn", "$kind", "turn_$turn")
    }
    val icon = names.firstNotNullOfOrNull { drawableNamed("chauffeur_ic_$it") } ?: return null
    return ManeuverTurnIcon(
        degree = degrees,
        drivingSide = drivingSide,
        shouldFlipIcon = drivingSide == "left" && (circular || turn == "uturn"),
        icon = icon,
    )
}

private fun drawableNamed(name: String): Int? =
    runCatching { R.drawable::class.java.getField(name).getInt(null) }.getOrNull()
