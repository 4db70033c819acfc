/*
 * Pairs a primary banner with the distance along the step geometry where it applies.
 */
package app.navigation10

data class LegStepBannerInstruction(
    val distanceAlongGeometry: Double,
    val primary: PrimaryBanner
){
    companion object{
        /**
         * Zero distance paired with the empty PrimaryBanner.mock.
         */
        val mock = LegStepBannerInstruction(distanceAlongGeometry = 0.0, primary = PrimaryBanner.mock)
    }
}
