/*
 * Holds a privacy policy as sections; the mock has no sections.
 */
package app.resource

data class PrivacyPolicy(val sections: List<PolicySection>) {
    companion object {
        val mock = PrivacyPolicy(emptyList())
    }
}
