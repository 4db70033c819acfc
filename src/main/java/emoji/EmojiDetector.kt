package emoji

import java.text.BreakIterator

/**
 * Tells whether a text is made of emoji only, counted by user-perceived characters (grapheme
 * clusters), so a flag, a skin-tone or a joined family emoji counts as one.
 */
object EmojiDetector {

    fun isSingleEmoji(text: String): Boolean = emojiOnlyCount(text) == 1

    fun isDoubleEmoji(text: String): Boolean = emojiOnlyCount(text) == 2

    /**
     * The number of grapheme clusters when every cluster is an emoji, otherwise -1. Surrounding
     * white space is ignored.
     */
    private fun emojiOnlyCount(text: String): Int {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return -1
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(trimmed)
        var count = 0
        var start = iterator.first()
        var end = iterator.next()
        while (end != BreakIterator.DONE) {
            if (!isEmojiCluster(trimmed.substring(start, end))) return -1
            count++
            start = end
            end = iterator.next()
        }
        return count
    }

    private fun isEmojiCluster(cluster: String): Boolean {
        val codePoint = cluster.codePointAt(0)
        return isEmojiCodePoint(codePoint) ||
            // A keycap such as 1️⃣: a digit, # or * followed by the combining enclosing keycap.
            cluster.contains('\u20E3')
    }

    private fun isEmojiCodePoint(codePoint: Int): Boolean =
        codePoint in 0x1F000..0x1FAFF ||
            codePoint in 0x2600..0x27BF ||
            codePoint in 0x2B00..0x2BFF ||
            codePoint in 0x2190..0x21FF ||
            codePoint in 0x2300..0x23FF ||
            codePoint in 0x1F1E6..0x1F1FF ||
            codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x203C ||
            codePoint == 0x2049 || codePoint == 0x2122 || codePoint == 0x2139 ||
            codePoint == 0x3030 || codePoint == 0x303D || codePoint == 0x3297 || codePoint == 0x3299
}
