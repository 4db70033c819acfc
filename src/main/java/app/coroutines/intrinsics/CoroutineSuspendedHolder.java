/*
 * Forwards to Kotlin's COROUTINE_SUSPENDED marker, returned by suspend functions that actually
 * suspend.
 */
package app.coroutines.intrinsics;

public class CoroutineSuspendedHolder extends CoroutineIntrinsicsBase {
    public static Object getCOROUTINE_SUSPENDED() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static void getCOROUTINE_SUSPENDED$annotations() {}
}
