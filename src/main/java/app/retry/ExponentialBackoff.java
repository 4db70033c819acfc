/*
 * Computes growing retry delays. Each duration call returns minDelayMillis times factor raised to
 * the attempt count, then bumps the count, optionally applies jitter and caps the result at
 * maxDelayMillis. Chained setters tune the fields, and reset restarts the sequence.
 */
package app.retry;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ExponentialBackoff {
    public int attempts;
    public int factor = 2;
    public double jitter;
    public long maxDelayMillis = 10 * 1_000;
    public long minDelayMillis = 100;

    public ExponentialBackoff() {
    }

    public long duration() {
        BigInteger duration;
        // BigInteger keeps the power from overflowing; with the defaults, attempt 3 gives
        // 100*8=800 ms and attempt 7 gives 12800, which is capped to 10000.
        duration = BigInteger.valueOf(minDelayMillis).multiply(BigInteger.valueOf(factor).pow(attempts++));

        if (jitter != 0) {
            double rand = Math.random();
            // The deviation is rand*jitter*duration, truncated; for example 0.25*0.5*800 gives
            // 100, and floor(2.5)=2 is even, so the delay becomes 700.
            BigInteger deviation = BigDecimal.valueOf(rand).multiply(BigDecimal.valueOf(jitter)).multiply(new BigDecimal(duration)).toBigInteger();
            // An even first decimal digit of the random value shortens the delay, an odd one lengthens it.
            if (((int) Math.floor(rand * 10) & 1) == 0) {
                duration = duration.subtract(deviation);
            } else {
                duration = duration.add(deviation);
            }
        }

        return duration.min(BigInteger.valueOf(maxDelayMillis)).longValue();
    }

    public int getAttempts() {
        return this.attempts;
    }

    public void reset() {
        this.attempts = 0;
    }

    public ExponentialBackoff setFactor(int f) {
        this.factor = f;
        return this;
    }

    public ExponentialBackoff setJitter(double j) {
        this.jitter = j;
        return this;
    }

    public ExponentialBackoff setMax(long maxInMs) {
        this.maxDelayMillis = maxInMs;
        return this;
    }

    public ExponentialBackoff setMin (long minInMs) {
        this.minDelayMillis = minInMs;
        return this;
    }
}
