/*
 * Two navigation modes, normal and interactive, serialized by their constant names.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable

@Serializable
enum class NavigationType {
  NAVIGATION_TYPE_NORMAL,
  NAVIGATION_TYPE_INTERACTIVE,
}
