/*
 * Compose State whose value is a LottieComposition, plus an error getter, four status flags and an
 * await method taking a Continuation.
 */
package app.lottie;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.State;

import com.airbnb.lottie.LottieComposition;

import coroutines.Continuation;

@Stable
public interface LottieCompositionResult extends State<LottieComposition> {
    Object await(Continuation<? super LottieComposition> continuation);

    Throwable getError();

    LottieComposition getValue();

    boolean isComplete();

    boolean isFailure();

    boolean isLoading();

    boolean isSuccess();
}
