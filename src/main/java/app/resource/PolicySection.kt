/*
 * Holds an optional title and description plus a list of BulletPoint entries; mock has nulls and
 * no entries.
 */
package app.resource

data class PolicySection(
    val title: String?,
    val description: String?,
    val bulletPoints: List<BulletPoint>,
) {
    companion object {
        val mock = PolicySection(null, null, emptyList())
    }
}
