/*
 * Holds a pair of tilt angles in degrees; INITIAL is the zero starting value.
 */
package app.paymentcard

data class Rotation(
    val xRotationInDegrees: Float,
    val yRotationInDegrees: Float
) {

    companion object {

        val INITIAL = Rotation(
            xRotationInDegrees = 0f,
            yRotationInDegrees = 0f
        )
    }
}
