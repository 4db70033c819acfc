/*
 * Holds an on/off switch and a list of host names, with a companion default.
 */
package taxi.tap30.passenger.domain.entity

data class AllowedHosts(
    val enable: Boolean,
    val hosts: List<String>
){
    companion object {
        /**
         * The default list is non-empty while enable is false, so the list alone does not show
         * whether the check is active.
         */
        val default = AllowedHosts(
            enable = false,
            hosts = listOf(
                "alpha.example",
                "beta.example",
                "gamma.example",
                "delta.example",
                "epsilon.example",
                "zeta.example"
            )
        )
    }
}
