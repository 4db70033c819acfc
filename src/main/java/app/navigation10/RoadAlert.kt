/*
 * Models road alerts as a sealed set of three subtypes: police, speed bump and speed camera. Each
 * subtype carries whether the alert exists and an offset, and police and speed bump also carry an
 * id and a confirmation flag. Because the hierarchy is sealed, a when over RoadAlert can cover
 * every case without an else branch. Each companion builds one fixed instance and returns it
 * through mock.
 */
package app.navigation10

sealed class RoadAlert(
    open val exists: Boolean,
    open val offset: Int,
    open val needsConfirmation: Boolean,
    open val id: String?,
) {
    /**
     * Overrides all four base properties, so reads through a RoadAlert reference return these
     * constructor values.
     */
    data class Police(
        override val exists: Boolean,
        override val offset: Int,
        override val id: String,
        override val needsConfirmation: Boolean,
    ) : RoadAlert(
        exists = exists,
        offset = offset,
        needsConfirmation = needsConfirmation,
        id = id,
    ) {
        companion object {
            private val MOCK: Police = Police(
                exists = false,
                offset = 0,
                id = "",
                needsConfirmation = false,
            )
            /**
             * Returns the same instance on every access, and data-class equality makes any Police
             * with equal values equal to it.
             */
            val mock: Police
                get() = MOCK
        }
    }

    /**
     * Overrides id and needsConfirmation as well, so reads through RoadAlert return this subtype's
     * values, not the false and null passed to the base.
     */
    data class SpeedBump(
        override val exists: Boolean,
        override val offset: Int,
        override val id: String,
        override val needsConfirmation: Boolean,
    ) : RoadAlert(
        exists = exists,
        offset = offset,
        needsConfirmation = false,
        id = null,
    ) {
        companion object {
            private val MOCK: SpeedBump = SpeedBump(
                exists = false,
                offset = 0,
                id = "",
                needsConfirmation = false,
            )
            val mock: SpeedBump
                get() = MOCK
        }
    }

    /**
     * Has no id or confirmation parameter, so reads through RoadAlert always give
     * needsConfirmation false and id null.
     */
    data class SpeedCamera(
        override val exists: Boolean,
        override val offset: Int,
    ) : RoadAlert(
        exists = exists,
        offset = offset,
        needsConfirmation = false,
        id = null,
    ) {
        companion object {
            private val MOCK: SpeedCamera = SpeedCamera(
                exists = false,
                offset = 0,
            )
            val mock: SpeedCamera
                get() = MOCK
        }
    }
}
