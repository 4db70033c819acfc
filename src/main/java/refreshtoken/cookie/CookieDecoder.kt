/*
 * Parses a Set-Cookie style string into a name-to-value map in which attributes such as Path
 * become entries too, each segment splitting at its last equals sign, and a repeated name keeps
 * its last value.
 */
package refreshtoken.cookie

class CookieDecoder {
    fun parseCookie(setCookieValue: String): Map<String, String> {
        // Segments end at a semicolon, the string end, or a comma not followed by a space, so
        // "a=1; Path=/" yields a to 1 and Path to /.
        val regex = Regex("(.*?)=(.*?)($|;|,(?! ))")
        return regex.findAll(setCookieValue)
            .mapNotNull(::cleanMatch)
            .mapNotNull(::toCookieMatch)
            .filter(::hasEqualsGroup)
            .mapNotNull(::toCookiePair)
            .toMap()
    }

    private fun cleanMatch(result: MatchResult): String? = result.groupValues.firstOrNull()?.replace(";", "")?.replace("|", "")?.replace(",", "")?.trim()

    private fun toCookieMatch(it: String) = Regex("(.*)(=)(.*)(;?)").find(it)

    private fun hasEqualsGroup(it: MatchResult) = it.groupValues.getOrNull(2) == "="

    private fun toCookiePair(it: MatchResult) = runCatching { it.groupValues[1] to it.groupValues[3] }.getOrNull()
}
