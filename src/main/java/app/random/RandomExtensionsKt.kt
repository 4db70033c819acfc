/*
 * Scales nextFloat, in [0, 1), by until minus from, truncates, then adds from.
 */
package app.random

import java.util.Random

fun Random.nextIntIn(from: Int, until: Int): Int {
    return from + (nextFloat() * (until - from)).toInt()
}

fun Random.nextLongIn(from: Long, until: Long): Long {
    return from + (nextFloat() * (until - from)).toLong()
}
