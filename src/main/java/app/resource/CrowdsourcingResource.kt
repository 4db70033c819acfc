/*
 * Wraps an InRideCrowdsourcingResource as gallaRo; mock is built from that type's own mock.
 */
package app.resource

data class CrowdsourcingResource(
    val gallaRo: InRideCrowdsourcingResource
){
    companion object {
        val mock = CrowdsourcingResource(InRideCrowdsourcingResource.mock)
    }
}
