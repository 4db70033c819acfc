/*
 * Bundles the sections of one layout into a single list, keeping the order given.
 */
package discovery

data class DiscoveryLayout(
    val sections: List<Section>
)
