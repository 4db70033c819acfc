package app.socket2

/** Drops a leading version segment such as "v2/" from a socket event name. */
fun stripVersionPrefix(eventName: String): String {
    if (!eventName.startsWith("v")) {
        return eventName
    }

    var stripVersionPrefix = eventName
    val indexOfVersionSlash = eventName.indexOf('/')
    // A slash at index zero is not stripped. "v2/ride" gives "ride", and "video" stays as it is.
    if (indexOfVersionSlash > 0) {
        stripVersionPrefix = stripVersionPrefix.substring(indexOfVersionSlash + 1)
    }

    return stripVersionPrefix
}
