/*
 * Holds optional green and red badge sources and a loading flag.
 */
package app.activitywidget

import androidx.compose.runtime.Stable

@Stable
data class ActivityWidgetBadgeSrc(val greenBadgeSrc: Int?, val redBadgeSrc: Int?, val isLoading: Boolean)
