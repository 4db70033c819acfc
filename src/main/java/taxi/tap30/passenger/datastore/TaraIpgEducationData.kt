/*
 * Implements EducationData with plain constructor values for its image URL, paragraphs and title.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import education.EducationData

@Keep
data class TaraIpgEducationData(
    override val imageUrl: String,
    override val paragraphs: List<Paragraph>,
    override val title: String
) : EducationData
