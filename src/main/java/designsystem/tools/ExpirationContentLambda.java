/*
 * Wraps eleven captured values in a two-argument function object that a Compose caller can hold
 * and invoke later with a Composer and an int of change flags. Each invocation forwards every
 * stored field, in constructor order, plus those two arguments to circleStepProgressBarContent and
 * returns its result. All fields are final, so each call replays the same captured values.
 */
package designsystem.tools;

import androidx.compose.runtime.Composer;

import h30.s_2;

import kotlin.jvm.functions.Function2;

public final class ExpirationContentLambda implements Function2 {
    public final float firstSize;
    public final float secondSize;
    public final int stepCount;
    public final s_2 firstSpec;
    public final double progress;
    public final long color;
    public final float thirdSize;
    public final float fourthSize;
    public final s_2 secondSpec;
    public final int changed;
    public final int defaults;

    public ExpirationContentLambda(float firstSize, float secondSize, int stepCount, s_2 firstSpec, double progress, long color, float thirdSize, float fourthSize, s_2 secondSpec, int changed, int defaults) {
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.stepCount = stepCount;
        this.firstSpec = firstSpec;
        this.progress = progress;
        this.color = color;
        this.thirdSize = thirdSize;
        this.fourthSize = fourthSize;
        this.secondSpec = secondSpec;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * obj must be a Composer and obj2 an Integer; any other types fail the casts with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return GalrotixProgressIndicatorKt.circleStepProgressBarContent(firstSize, secondSize, stepCount, firstSpec, progress, color, thirdSize, fourthSize, secondSpec, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
