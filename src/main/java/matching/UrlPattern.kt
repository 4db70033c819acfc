package matching

/** A rule's url pattern; gson reads and writes it as its regex string. */
typealias UrlPattern = Regex
