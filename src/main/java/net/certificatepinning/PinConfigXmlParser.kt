/*
 * Reads domain pin sets from an XML resource shaped like Android's network security config. It
 * also selects the ones still in force for a given date.
 */
package net.certificatepinning

import android.content.Context
import org.xmlpull.v1.XmlPullParser

internal class PinConfigXmlParser(
    private val context: Context,
    private val resourceId: Int,
) {

    fun parse(): List<DomainPinConfiguration> {
        val configurations = context.resources.getXml(resourceId).use { parser ->
            Companion.parse(parser)
        }
        return configurations
    }

    companion object {
        fun activeConfigurations(
            configurations: List<DomainPinConfiguration>,
            currentDate: String,
        ): List<DomainPinConfiguration> {
            // A configuration with no expiration never expires. One expiring on the current date
            // still counts, since equal strings pass >=.
            return configurations.filter { it.expiration == null || it.expiration >= currentDate }
        }

        fun parse(parser: XmlPullParser): List<DomainPinConfiguration> {
            // State from the current domain-config accumulates in these lists and is emitted at
            // its end tag.
            val configurations = ArrayList<DomainPinConfiguration>()
            val domains = ArrayList<String>()
            val pins = ArrayList<String>()
            var expiration: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when {
                    event == XmlPullParser.START_TAG && parser.name == "domain-config" -> {
                        domains.clear()
                        pins.clear()
                        expiration = null
                    }
                    // nextText reads the element's text and leaves the parser on its end tag,
                    // which the following next() steps past.
                    event == XmlPullParser.START_TAG && parser.name == "domain" -> domains += parser.nextText().trim()
                    event == XmlPullParser.START_TAG && parser.name == "pin-set" -> expiration =
                        parser.getAttributeValue(null, "expiration")
                    event == XmlPullParser.START_TAG && parser.name == "pin" -> pins += parser.nextText().trim()
                    event == XmlPullParser.END_TAG && parser.name == "domain-config" -> {
                        // Every domain in the block gets its own copy of the same pins and
                        // expiration. Two domains and three pins yield two configurations of three
                        // pins each.
                        domains.forEach { domain ->
                            configurations += DomainPinConfiguration(domain, pins.toList(), expiration)
                        }
                    }
                }
                event = parser.next()
            }
            // Blocks without pin tags are dropped.
            return configurations.filter { it.pins.isNotEmpty() }
        }
    }
}
