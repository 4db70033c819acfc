/*
 * Adapts java.util.concurrent.ThreadLocalRandom to Kotlin's Random API. Each override fetches the
 * calling thread's generator at the moment of the call, so a single instance can be shared across
 * threads.
 */
package threadlocalrandom

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {
    // Read on every access so each thread gets its own instance.
    override val impl: Random
        get() = ThreadLocalRandom.current()

    /**
     * The bounded overrides forward straight to ThreadLocalRandom. Its own range checks apply, so
     * an empty or invalid range throws IllegalArgumentException.
     */
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
