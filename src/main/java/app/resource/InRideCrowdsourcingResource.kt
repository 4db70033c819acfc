package app.resource

data class InRideCrowdsourcingResource(
    val items: List<InRideCrowdsourcingItemResource>
) {
    companion object {
        /**
         * Mock holds exactly one placeholder item, not an empty list.
         */
        val mock = InRideCrowdsourcingResource(listOf(InRideCrowdsourcingItemResource.mock))
    }
}
