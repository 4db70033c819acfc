/*
 * Wraps a list of key, domain and URL service entries.
 */
package app.superservice

data class SuperAppServices(
    val services: List<SuperAppService>,
)
