/*
 * Exposes the COROUTINE_SUSPENDED marker through a static getter; the annotations method has no
 * body.
 */
package s30;

public class c_2 extends b_2 {
    public static Object getCOROUTINE_SUSPENDED() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static void getCOROUTINE_SUSPENDED$annotations() {
    }
}
