package charset.ascii

import java.nio.ByteBuffer

/**
 * Decodes straight from the backing array, stopping at the first non-ASCII byte,
 * which is left unread.
 */
private fun ByteBuffer.decodeASCIIFastPath(out: CharArray, start: Int, count: Int): Int {

  val arrayOffset = arrayOffset()
  val position = position()
  val remaining = remaining()

  val unsignedArray = array()

  var outIndex = start
  val endIndex = start + count
  var indexIn = arrayOffset + position
  val endIn = arrayOffset + position + remaining

  // If either range check fails, nothing is read, the position is unchanged and 0 is returned.
  if (endIndex <= out.size && endIn <= unsignedArray.size) {
     while (indexIn < endIn && outIndex < endIndex) {
        val byte = unsignedArray[indexIn]
        // Bytes are signed, so any byte with the high bit set is negative and is not ASCII.
        if (byte >= 0) {
           out[outIndex++] = byte.toInt().toChar()
           indexIn++
        } else {

          break
        }
     }

     // Position is relative to the buffer, so arrayOffset is taken back out of the array index.
     position(indexIn - arrayOffset)
  }
  // Count of chars written, for example 2 when count is 2 and five ASCII bytes remain, with the
  // position advanced by 2.
  return outIndex - start
}



/**
 * Decodes with relative reads; a byte that is not ASCII or does not fit in [out]
 * is pushed back by stepping the position back by one.
 */
private fun ByteBuffer.decodeASCIISlowPath(out: CharArray, start: Int, count: Int): Int {

  var outIndex = start
  val endIndex = start + count
  var failed = false

  if (endIndex <= out.size) {
     while (hasRemaining()) {
        val byte = get()
        if (byte >= 0 && outIndex < endIndex) {
           out[outIndex++] = byte.toInt().toChar()
        } else {
           failed = true
           break
        }
     }
  }

  if (failed) {
    // get() already consumed the stopping byte, whether non-ASCII or with out full, so stepping
    // back leaves it unread.
    position(position() - 1)
  }

  return outIndex - start
}


/**
 * Takes a [ByteBuffer] and fill the corresponding [CharArray] with a decoded string.
 * Return a count of char read and write to position to matche the last index readed
 *
 * @param out CharArray
 * @param start Int
 * @param count Int
 */
public fun ByteBuffer.decodeASCII(out: CharArray, start: Int = 0, count: Int = out.size): Int {
  // hasArray is false for direct and read-only buffers, which take the slower relative-read path.
  return if (hasArray()) {
     decodeASCIIFastPath(out, start, count)
  } else {
     decodeASCIISlowPath(out, start, count)
  }
}

/**
 * Like [decodeASCII], but also stops at the first char rejected by [predicate],
 * leaving that char unread.
 */
public inline fun ByteBuffer.decodeASCII(
   out: CharArray,
   start: Int = 0,
   count: Int = out.size,

   predicate:(Char)->Boolean
): Int {
  if (hasArray()) {
    var outIndex = start
    val endIndex = start + count
    val rawArray = array()
    var indexIn = arrayOffset() + position()
    val endIn = indexIn + remaining()

    if (endIndex <= out.size && endIn <= rawArray.size) {
       while (indexIn < endIn && outIndex < endIndex) {
          val byte = rawArray[indexIn]
          if (byte >= 0) {
             val char = byte.toInt().toChar()
             if (predicate(char)) {
                out[outIndex++] = char
                indexIn++
             } else {

               break
             }
          } else {
             break
          }
       }
       // Position is relative to the buffer, so arrayOffset is taken back out of the array index.
       position(indexIn - arrayOffset())
    }
    return outIndex - start
  } else {
    var outIndex = start
    val endIndex = start + count
    var failed = false

    if (endIndex <= out.size) {
       while (hasRemaining()) {
          val byte = get()
          if (byte < 0 || outIndex >= endIndex) {
             failed = true
             break
          }
          val char = byte.toInt().toChar()
          if (predicate(char)) {
             out[outIndex++] = char
          } else {
             failed = true
             break
          }

       }
    }

    if (failed) {
      // The rejected byte was already consumed by get(), so stepping back leaves it unread.
      position(position() - 1)
    }
    return outIndex - start
  }
}
