/*
 * Holds a crowdsourcing page URL to open, together with a separate cookie URL.
 */
package poi

data class CrowdsourcingWebDestination(val url: String, val cookieUrl: String)
