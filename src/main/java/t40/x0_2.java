/*
 * Declares scheduling operations, and nested class a_2 holds static bodies that take the instance
 * explicitly. delay suspends through scheduleResumeAfterDelay, while invokeOnTimeout ignores the
 * instance and uses u0_2.getDefaultDelay().
 */
package t40;

import kotlin.Unit;

public interface x0_2 {
    @h30.e_2(level = h30.f.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    Object delay(long time, n30.f<? super Unit> continuation);

    h1_2 invokeOnTimeout(long timeMillis, Runnable block, n30.j_2 context);

    void scheduleResumeAfterDelay(long timeMillis, n<? super Unit> continuation);

    final class a_2 {
        @h30.e_2(level = h30.f.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
        public static Object delay(x0_2 instance, long time, n30.f<? super Unit> completion) {
            // A time of zero or less returns Unit.INSTANCE at once without creating a
            // continuation, for example delay(0) or delay(-5).
            if (time > 0) {
                p_2 cont = new p_2<>(o30.b_2.intercepted(completion), 1);
                cont.initCancellability();
                instance.scheduleResumeAfterDelay(time, cont);
                // getResult gives either the suspension marker, which is returned so the caller
                // suspends, or another value, in which case Unit.INSTANCE is returned.
                Object result = cont.getResult();
                if (result == o30.c_2.getCOROUTINE_SUSPENDED()) {
                    p30.h_2.probeCoroutineSuspended(completion);
                }
                if (result == o30.c_2.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }

        public static h1_2 invokeOnTimeout(x0_2 instance, long timeMillis, Runnable block, n30.j_2 context) {
            return u0_2.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
        }
    }
}
