/*
 * Compose state for loading a Lottie composition, exposing the result, any error and load-phase
 * flags, plus await, which takes a continuation for the composition.
 */
package lottie.state;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.State;

import com.airbnb.lottie.LottieComposition;

import coroutines.ContinuationCallback;

@Stable
public interface LottieCompositionState extends State<LottieComposition> {
    Object await(ContinuationCallback<? super LottieComposition> continuation);

    Throwable getError();

    LottieComposition getValue();

    boolean isComplete();

    boolean isFailure();

    boolean isLoading();

    boolean isSuccess();
}
