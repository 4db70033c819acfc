/*
 * Describes one article as a Serializable value; the more-info fields default to null, so they may
 * be omitted.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class Article(
    val title: CharSequence,
    val body: CharSequence,
    val imageResource: Int,
    val moreInfoUrl: CharSequence? = null,
    val articlePageMoreInfo: ArticlePageMoreInfo? = null,
    val articlePageMoreInfoDescription: String? = null
) : Serializable
