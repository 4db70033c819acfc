/*
 * Serializable holder for a SeasonNto list; serializing it needs every SeasonNto to be
 * serializable too.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LoyaltySeasonsNto(val seasons: List<SeasonNto>) : Serializable
