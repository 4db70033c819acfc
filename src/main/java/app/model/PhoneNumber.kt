package app.model

import androidx.compose.runtime.Stable
import app.marker.TypeMarker
import kotlin.text.Regex as t

@Stable
@TypeMarker
@JvmInline
value class PhoneNumber(val phoneNumber: String) {
    
    /**
     * Accepts a 09, 9 or +989 prefix, then nine digits.
     */
    fun match(): Boolean = t("((09)|(9)|(\\+989))[0-9]{9}\$")
        .matches(phoneNumber)
    
}
