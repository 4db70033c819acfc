/*
 * Pairs a required in-ride section with an optional out-ride section that defaults to null.
 */
package app.config3

data class CrowdsourcingConfig(
    val gallaRoConfig: InRideCrowdsourcingConfig,
    val outRideConfig: config.OutRideConfig? = null,
){

    companion object {
        /**
         * outRideConfig keeps its null default here.
         */
        val mock: CrowdsourcingConfig = CrowdsourcingConfig(
            gallaRoConfig = InRideCrowdsourcingConfig.mock
        )
    }

}
