package app.resource

data class GallaRoCrowdsourcingResource(
    val items: List<GallaRoCrowdsourcingItemResource>
) {
    companion object {
        /**
         * Mock holds exactly one placeholder item, not an empty list.
         */
        val mock = GallaRoCrowdsourcingResource(listOf(GallaRoCrowdsourcingItemResource.mock))
    }
}
