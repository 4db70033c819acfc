/*
 * Static helpers over a duration-based animation spec: a and b derive play time from delay and
 * duration alone, while c and d pass their arguments on to other classes.
 */
package androidx.compose.animation.core;

public final class p1_2 {

    // Delay plus duration, converted from milliseconds to nanoseconds.
    public static long a(VectorizedDurationBasedAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The value vectors and velocity are ignored; for example, a 100 ms delay and a 300 ms
        // duration give 400 * 1000000 = 400000000 ns.
        return (spec.getDelayMillis() + spec.getDurationMillis()) * 1000000L;
    }

    public static long b(VectorizedDurationBasedAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return a(spec, initialValue, targetValue, initialVelocity);
    }

    public static AnimationVector c(VectorizedDurationBasedAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return o1_2.a(spec, initialValue, targetValue, initialVelocity);
    }

    public static boolean d(VectorizedDurationBasedAnimationSpec spec) {
        return q1_2.a(spec);
    }
}
