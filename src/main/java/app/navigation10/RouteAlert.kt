/*
 * Models route alerts as a closed set of three kinds: speed camera, speed bump and police. Each
 * kind holds its own typed list of road alerts. Each kind also supplies a trigger condition, which
 * pairs seconds and a distance with a voice instruction. It also supplies a notification type,
 * taken from RoadHazardType under the NotificationType alias. Because the class is sealed, a when
 * over a RouteAlert can cover these three kinds exhaustively.
 */
package app.navigation10

import app.navigation13.NavigationInstruction
import app.navigation13.TriggerCondition
import app.navigation10.RoadHazardType as NotificationType

/**
 * Each subclass overrides incidents with a narrower RoadAlert subtype, so a kind only holds
 * incidents of its own kind.
 */
sealed class RouteAlert(open val incidents: List<RoadAlert>) {
    data class SpeedCamera(override val incidents: List<RoadAlert.SpeedCamera>) : RouteAlert(incidents) {
        companion object {
            val mock = SpeedCamera(emptyList())
        }

        /**
         * Computed on every read, so each access builds a new TriggerCondition. Camera and police
         * use 5.0 s / 200 m; speed bump uses 2.5 s / 50 m.
         */
        override val notificationTrigger: TriggerCondition get() = TriggerCondition.TimeWithMinimumDistance(
            seconds = 5.0,
            distance = 200,
            voiceType = NavigationInstruction.SPEED_LIMIT_CAMERA_REPORTED
        )

        override val notificationType: NotificationType get() = NotificationType.SPEED_CAMERA
    }

    data class SpeedBump(override val incidents: List<RoadAlert.SpeedBump>) : RouteAlert(incidents) {
        companion object {
            val mock = SpeedBump(emptyList())
        }

        override val notificationTrigger: TriggerCondition get() = TriggerCondition.TimeWithMinimumDistance(
            seconds = 2.5,
            distance = 50,
            voiceType = NavigationInstruction.SPEED_BUMP
        )

        override val notificationType: NotificationType get() = NotificationType.SPEED_BUMP
    }

    /**
     * Police shares the camera's trigger values; it differs only in voice instruction and
     * notification type.
     */
    data class Police(override val incidents: List<RoadAlert.Police>) : RouteAlert(incidents) {
        companion object {
            val mock = Police(emptyList())
        }

        override val notificationTrigger: TriggerCondition get() = TriggerCondition.TimeWithMinimumDistance(
            seconds = 5.0,
            distance = 200,
            voiceType = NavigationInstruction.POLICE
        )

        override val notificationType: NotificationType get() = NotificationType.POLICE
    }

    /**
     * Subclasses implement both as getters, so neither value is stored in the object.
     */
    abstract val notificationTrigger: TriggerCondition
    abstract val notificationType: NotificationType
}
