/*
 * Holds an icon Int with a drivingSideFlippable flag; equality compares both.
 */
package app.navigation5

data class IconSpec(
    val icon: Int,
    val drivingSideFlippable: Boolean,
)
