/*
 * Companion helpers that turn integers into ordinal strings chosen by locale code and swap Latin
 * digits for those in charMap. The Persian and Azari tables spell out 1 to 9 and otherwise fall
 * back to persianizeNum plus a fixed suffix, while English spells out 1 to 13. persianizeNum,
 * persianizeNumericalString and persianizePhoneNumber all map characters through charMap, which
 * the companion init fills.
 */
package app.text3

import android.telephony.PhoneNumberUtils
import java.util.Locale

class Ordinals {
   companion object {
      /**
       * Assigned once in the companion init block; its keys are the ten ASCII digits.
       */
      val charMap: Map<Char, Char>

      /**
       * Values 1 to 9 use fixed strings; any other n, including 0 and negatives, becomes
       * persianizeNum(n) plus the same suffix persianOrdinal uses.
       */
      fun azariOrdinal(n: Int): String {
         var ordinal: String
         when (n) {
            1 -> ordinal = "\u0628\u06cc\u0631\u06cc\u0646\u062c\u06cc"
            2 -> ordinal = "\u0627\u06cc\u06a9\u06cc\u0645\u06cc\u0646\u062c\u06cc"
            3 -> ordinal = "\u0627\u0648\u0686\u0648\u0645\u0648\u0646\u062c\u0648"
            4 -> ordinal = "\u062f\u0648\u0631\u062f\u0648\u0645\u0648\u0646\u062c\u0648"
            5 -> ordinal = "\u0628\u0626\u0634\u06cc\u0645\u06cc\u0646\u062c\u06cc"
            6 -> ordinal = "\u0622\u0644\u062a\u06cc\u0645\u06cc\u0646\u062c\u06cc"
            7 -> ordinal = "\u06cc\u062f\u06cc\u0645\u06cc\u0646\u062c\u06cc"
            8 -> ordinal = "\u0633\u0626\u06af\u06cc\u0632\u0645\u06cc\u0646\u062c\u06cc"
            9 -> ordinal = "\u062f\u0648\u06af\u0648\u0632\u0648\u0645\u0646\u062c\u0648"
            else -> ordinal = persianizeNum(n) + "-\u0627\u064f\u0645"
         }

         return ordinal
      }

      /**
       * Only 1 to 13 are spelled out; anything else appends "th" to the decimal digits, so 14
       * gives "14th" and 0 gives "0th".
       */
      fun englishOrdinal(number: Int): String {
         var ordinal: String
         when (number) {
            1 -> ordinal = "first"
            2 -> ordinal = "second"
            3 -> ordinal = "third"
            4 -> ordinal = "fourth"
            5 -> ordinal = "fifth"
            6 -> ordinal = "sixth"
            7 -> ordinal = "seventh"
            8 -> ordinal = "eighth"
            9 -> ordinal = "ninth"
            10 -> ordinal = "tenth"
            11 -> ordinal = "eleventh"
            12 -> ordinal = "twelfth"
            13 -> ordinal = "thirteenth"
            else -> ordinal = number.toString() + "th"
         }
         return ordinal
      }

      /**
       * The locale code is matched exactly and case-sensitively: "iw" selects azariOrdinal, "fa"
       * and "ar" select persianOrdinal, and any other code selects englishOrdinal.
       */
      fun getOrdinal(n: Int, locale: String): String {
         var ordinal: String
         when (locale) {
            "iw" -> ordinal = azariOrdinal(n)
            "fa", "ar" -> ordinal = persianOrdinal(n)
            else -> ordinal = englishOrdinal(n)
         }

         return ordinal
      }

      fun isMarketUrl(input: String?): Boolean {
         var isMarket = false
         if (input != null && input.length > 9) {
            val partial: String = input.substring(0, 9)
            isMarket = partial.equals("market://", true)
         }

         return isMarket
      }

      fun persianOrdinal(n: Int): String {
         var ordinal: String
         // Each nested check peels off one value from 1 to 9 for its fixed word; any other n
         // reaches the innermost branch.
         if (n != 1) {
            if (n != 2) {
               if (n != 3) {
                  if (n != 4) {
                     if (n != 5) {
                        if (n != 6) {
                           if (n != 7) {
                              if (n != 8) {
                                 if (n != 9) {
                                    ordinal = persianizeNum(n) + "-\u0627\u064f\u0645"
                                 } else {
                                    ordinal = "\u0646\u0647\u0645"
                                 }
                              } else {
                                 ordinal = "\u0647\u0634\u062a\u0645"
                              }
                           } else {
                              ordinal = "\u0647\u0641\u062a\u0645"
                           }
                        } else {
                           ordinal = "\u0634\u0634\u0645"
                        }
                     } else {
                        ordinal = "\u067e\u0646\u062c\u0645"
                     }
                  } else {
                     ordinal = "\u0686\u0647\u0627\u0631\u0645"
                  }
               } else {
                  ordinal = "\u0633\u0648\u0645"
               }
            } else {
               ordinal = "\u062f\u0648\u0645"
            }
         } else {
            ordinal = "\u0627\u0648\u0644"
         }

         return ordinal
      }

      fun persianizeNum(number: Int): String {
         val persianNum: StringBuilder = StringBuilder()
         val digits: CharSequence = number.toString()

         // A character with no charMap entry is appended unchanged, so -40 keeps the '-' followed
         // by the mapped 4 and 0.
         for (index in 0 until digits.length) {
            val digit: Char = digits[index]
            persianNum.append(Ordinals.charMap[digit] ?: digit)
         }

         return persianNum.toString()
      }

      /**
       * Like persianizeNum, characters outside charMap are kept as they are, so separators such
       * as '-' or spaces survive. Any failure returns the input unchanged.
       */
      fun persianizeNumericalString(numberStr: String): String {
         return try {
            val persianNum: StringBuilder = StringBuilder()
            val digits: CharSequence = numberStr
            for (index in 0 until digits.length) {
               val digit: Char = digits[index]
               persianNum.append(Ordinals.charMap[digit] ?: digit)
            }
            persianNum.toString()
         } catch (t: Throwable) {
            numberStr
         }
      }

      fun persianizePhoneNumber(phoneNumber: String): CharSequence {
         // The number is formatted for the "US" country code before its digits are mapped; the !!
         // throws if formatNumber returns null, and that throw happens outside the try in
         // persianizeNumericalString.
         return Ordinals.persianizeNumericalString(PhoneNumberUtils.formatNumber(phoneNumber, Locale.US.country)!!)
      }

      init {
         // Latin digits mapped to Extended Arabic-Indic (Persian) digits
         charMap = mapOf(
            '1' to '\u06f1',
            '2' to '\u06f2',
            '3' to '\u06f3',
            '4' to '\u06f4',
            '5' to '\u06f5',
            '6' to '\u06f6',
            '7' to '\u06f7',
            '8' to '\u06f8',
            '9' to '\u06f9',
            '0' to '\u06f0'
         )
      }
   }
}
