package text.persian

fun Int.toPersianDigits(): String {

    val persianNumbers =
        charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    val sb = StringBuilder()
    val en = this.toString()
    // Each ASCII digit is swapped for its Persian counterpart; other characters (like '-') are kept.
    for (c in en) {
        // c.code - 48 maps '0'..'9' to 0..9; Int.toString yields only those and '-', so the index
        // stays in range. Example: -12 gives "-۱۲".
        if (Character.isDigit(c)) sb.append(persianNumbers[c.code - 48]) else sb.append(c)
    }
    return sb.toString()
}
