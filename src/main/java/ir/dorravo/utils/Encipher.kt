/*
 * Applies a repeating-key letter shift. extendKey repeats the key to the text's length; each
 * letter is then shifted by its key character, keeping case, while other characters pass through
 * unchanged. The key position advances on every character, letter or not.
 */
@file:Suppress("DEPRECATION_ERROR")

package ir.dorravo.utils

internal object Encipher {

    private fun cipherChar(char: Char, key: Char): Char {
        var cipheredChar = char
        if (char.isLowerCase()) {
            // Uses raw character codes: 'b' (98) with key 'c' (99) gives 197 % 26 = 15, so 'p'.
            cipheredChar = 'a' + (key.toLowerCase().toInt() + char.toInt()) % 26
        } else if (char.isUpperCase()) {
            val charToLowerCase = char.toLowerCase()
            cipheredChar = ('a' + (key.toLowerCase().toInt() + charToLowerCase.toInt()) % 26).toUpperCase()
        }
        return cipheredChar
    }

    private fun decipherChar(char: Char, key: Char): Char {
        val desiredLowerBound = 40 // So that the result of modulation don't get negative. (more than +-26)
        var cipheredChar = char
        if (char.isLowerCase()) {
            // Uses alphabet offsets: 'p' (15) with key 'c' (2) gives (15 - 2 + 40) % 26 = 1, so
            // 'b' again.
            cipheredChar = 'a' + ((((char - 'a')) - (key.toLowerCase() - 'a') + desiredLowerBound) % 26)
        } else if (char.isUpperCase()) {
            val charToLowerCase = char.toLowerCase()
            cipheredChar = ('a' + ((((charToLowerCase - 'a')) - (key.toLowerCase() - 'a') + desiredLowerBound) % 26)).toUpperCase()
        }
        return cipheredChar
    }

    /**
     * For text of length 5 and key "ab" this gives "ababa"; an empty key with non-empty text
     * throws on key[0].
     */
    private fun extendKey(string: String, key: String): String {
        var extendedKey = ""
        var i = 0
        while (extendedKey.length < string.length) {
            if (i == key.length) i = 0
            extendedKey += key[i]
            i++
        }
        return extendedKey
    }

    fun cipherText(string: String, key: String): String {
        val extendedKey = extendKey(string, key)
        var cipheredText = ""
        for (i in string.indices) {
            cipheredText += cipherChar(string[i], extendedKey[i])
        }
        return cipheredText
    }

    fun decipherText(cipheredText: String, key: String): String {
        val extendedKey = extendKey(cipheredText, key)
        var decipheredText = ""
        for (i in cipheredText.indices) {
            decipheredText += decipherChar(cipheredText[i], extendedKey[i])
        }
        return decipheredText
    }
}
