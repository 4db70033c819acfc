/*
 * Holds a single on/off flag; the companion default turns it on.
 */
package taxi.tap30.passenger.domain.entity

data class AcDemandSuggestionConfig(
    val enable: Boolean
){
    companion object {
        val default = AcDemandSuggestionConfig(
            enable = true
        )
    }
}
