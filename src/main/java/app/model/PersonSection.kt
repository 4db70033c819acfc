/*
 * Implements ProductSection with a list of persons, overriding its title as nullable.
 */
package app.model

data class PersonSection(
    override val title: String?,
    val persons: List<Person>,
) : ProductSection
