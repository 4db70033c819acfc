package app.coroutines.intrinsics;

public class CoroutineSuspendedHolder extends CoroutineIntrinsicsBase {
    /**
     * Return this from a suspending method to signal that it suspended.
     */
    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public static void getCOROUTINE_SUSPENDED$annotations() {}
}
