/*
 * Parses a span of digits into an Int and stores it on a receiver through a named property, first
 * rejecting spans whose length falls outside the optional bounds and optionally negating the
 * parsed value.
 */
package app.property

class BoundedField<in Receiver> internal constructor(
    val minLength: Int?,
    val maxLength: Int?,
    private val setter: NamedProperty<Receiver, Int>,
    name: String,
    internal val negate: Boolean = false
) : FieldConsumer<Receiver>(length = if (minLength == maxLength) minLength else null, whatThisExpects = name) {
    init {
        // A fixed length is passed up only when both bounds are equal, and it must be 1 to 9
        // digits.
        require(length == null || length in 1..9) { "Invalid length for field $whatThisExpects: $length" }
    }


    override fun consume(receiver: Receiver, input: CharSequence, startIndex: Int, endIndex: Int) = when {
        // The too-long check runs first; with maxLength 4, a 5-character span returns
        // TooLongResult(4).
        maxLength != null && endIndex - startIndex > maxLength -> TooLongResult(maxLength)
        minLength != null && endIndex - startIndex < minLength -> TooShortResult(minLength)
        else -> {
            val value = input.parseDigitsInRangeOrNull(startIndex, endIndex)
            when (value) {
                null -> Mismatch
                else -> setter.set(receiver, if (negate) -value else value)
            }
        }
    }
}
