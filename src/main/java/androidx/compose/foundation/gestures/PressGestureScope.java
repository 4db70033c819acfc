/*
 * Scope for code handling a press gesture, extending Density so unit conversions are available
 * inside it. Its two calls are Kotlin suspending functions in Continuation form, returning Object
 * and delivering results through the continuation. DefaultImpls supplies static bridges that take
 * the scope as an explicit receiver and pass it, with one value, to helpers in a_2 or b_2.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.Stable;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpRect;
import androidx.compose.ui.unit.a_2;
import androidx.compose.ui.unit.b_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PressGestureScope extends Density {

    /**
     * Completes with Unit through the continuation, or returns the coroutine suspension marker
     * when it has to wait.
     */
    Object awaitRelease(Continuation<? super Unit> continuation);

    /**
     * Same shape as awaitRelease, but the continuation receives a Boolean outcome.
     */
    Object tryAwaitRelease(Continuation<? super Boolean> continuation);

    /**
     * Every bridge here is deprecated and stable and adds no logic of its own; overloads sharing a
     * name differ by parameter type, for example the _2 variants take an int where their twins
     * take a float.
     */
    public static final class DefaultImpls {

        @Deprecated
        @Stable
        public static float toDp_u2uoSUM_2(final PressGestureScope pressGestureScope, final int n) {
            return a_2.d(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static float toDp_u2uoSUM(final PressGestureScope pressGestureScope, final float n) {
            return a_2.c(pressGestureScope, n);
        }

        /**
         * Unlike the two toDp overloads above, this one takes a long and goes to b_2 instead of
         * a_2, as does toSp_0xMU5do further down.
         */
        @Deprecated
        @Stable
        public static float toDp_GaN1DYA(final PressGestureScope pressGestureScope, final long n) {
            return b_2.a(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static long toSize_XkaWNTQ(final PressGestureScope pressGestureScope, final long n) {
            return a_2.i(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static long toDpSize_k_rfVVM(final PressGestureScope pressGestureScope, final long n) {
            return a_2.e(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static Rect toRect(final PressGestureScope pressGestureScope, final DpRect dpRect) {
            return a_2.h(pressGestureScope, dpRect);
        }

        @Deprecated
        @Stable
        public static long toSp_kPz2Gy4_2(final PressGestureScope pressGestureScope, final int n) {
            return a_2.k(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static long toSp_kPz2Gy4(final PressGestureScope pressGestureScope, final float n) {
            return a_2.j(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static long toSp_0xMU5do(final PressGestureScope pressGestureScope, final float n) {
            return b_2.b(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static int roundToPx__R2X_6o(final PressGestureScope pressGestureScope, final long n) {
            return a_2.a(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static int roundToPx_0680j_4(final PressGestureScope pressGestureScope, final float n) {
            return a_2.b(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static float toPx__R2X_6o(final PressGestureScope pressGestureScope, final long n) {
            return a_2.f(pressGestureScope, n);
        }

        @Deprecated
        @Stable
        public static float toPx_0680j_4(final PressGestureScope pressGestureScope, final float n) {
            return a_2.g(pressGestureScope, n);
        }
    }
}
