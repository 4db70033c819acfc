/*
 * Extends x0_2 with timeoutMessage_LRDsOJo, which maps a long timeout to a String, and redeclares
 * the three inherited members with raw parameter types.
 */
package t40;

public interface z0_2 extends x0_2 {
    String timeoutMessage_LRDsOJo(long timeout);

    @Override
    @h30.e_2(level = h30.f.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    Object delay(long time, n30.f continuation);

    @Override
    h1_2 invokeOnTimeout(long timeMillis, Runnable block, n30.j_2 context);

    @Override
    void scheduleResumeAfterDelay(long timeMillis, n continuation);
}
