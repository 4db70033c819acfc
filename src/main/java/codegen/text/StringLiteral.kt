package codegen.text

/**
 * Wraps the text in double quotes and escapes backslash, double quote, dollar sign, backspace, tab, newline and
 * carriage return; other characters are copied unchanged.
 */
fun String.toKotlinCode(): String {
    val builder = StringBuilder().append('"')

    for (ch in this) {
        when (ch) {
            '\\' -> builder.append("\\\\")
            '\b' -> builder.append("\\b")
            '\t' -> builder.append("\\t")
            '\n' -> builder.append("\\n")
            '\r' -> builder.append("\\r")
            '"' -> builder.append("\\\"")
            '$' -> builder.append("\\\$")
            else -> builder.append(ch)
        }
    }

    builder.append('"')

    return builder.toString()
}

/**
 * Only the single quote is escaped here.
 */
fun Char.toKotlinCode(): String =
    if (this == '\'')
        "'\\''"
    else
        "'$this'"
