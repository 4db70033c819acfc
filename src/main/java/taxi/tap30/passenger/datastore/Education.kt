package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

/**
 * Represent properties of education info
 *
 * @property imageUrl url of info image
 * @property title title of info text
 * @property paragraphs paragraphs of info text
 */
@Keep
data class Education(val imageUrl: String, val title: String, val paragraphs: List<Paragraph>)
