/*
 * Wraps an email string in an inline value class whose match() tests it against one shared,
 * case-insensitive pattern.
 */
package app.model

import androidx.compose.runtime.Stable
import app.marker.TypeMarker
import java.util.regex.Pattern

@Stable
@TypeMarker
@JvmInline
value class Email(val mail: String) {
    
    fun match(): Boolean = emailPattern
        .matcher(mail)
        .find()
    
    companion object {
        // The pattern is compiled once and anchored at both ends, so the whole string must be one
        // address whose last label has 2 to 6 letters.
        private val emailPattern = Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}\$",
            Pattern.CASE_INSENSITIVE
        )
    }
}
