/*
 * Holds nullable support number and email; @Stable marks it stable for Compose.
 */
package app.resource

import androidx.compose.runtime.Stable

@Stable
data class SupportInfo(val number: String?, val email: String?) {
    companion object {
        val mock = SupportInfo(number = "", email = "")
    }
}
