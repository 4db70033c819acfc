/*
 * Describes the content of an education page: an image, a title and its paragraphs.
 */
package education

import taxi.tap30.passenger.datastore.Paragraph

interface EducationData {
    val imageUrl: String
    val paragraphs: List<Paragraph>
    val title: String
}
