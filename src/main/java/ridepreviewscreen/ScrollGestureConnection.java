/*
 * Lets a nested-scroll parent claim leftover scroll and fling once a child has consumed any
 * vertical scroll in the current gesture, and claim nothing before that. The hasScrolled flag
 * links the callbacks: post-scroll sets it, while onGestureStart and post-fling clear it.
 */
package ridepreviewscreen;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

public final class ScrollGestureConnection implements NestedScrollConnection {
    public boolean hasScrolled;

    public final void onGestureStart() {
        this.hasScrolled = false;
    }

    @Override
    public Object onPreFling_QWom1Mo(long available, n30.f continuation) {
        return androidx.compose.ui.input.nestedscroll.a_2.c(this, available, continuation);
    }

    @Override
    public long onPreScroll_OzD1aCk(long available, int source) {
        return androidx.compose.ui.input.nestedscroll.a_2.d(this, available, source);
    }

    @Override
    public Object onPostFling_RZ2iAVY(long consumed, long available, n30.f<? super Velocity> continuation) {
        boolean wasScrolled = this.hasScrolled;
        this.hasScrolled = false;
        // Example: after a gesture that scrolled, the whole available velocity is claimed, then
        // the flag is cleared so the next fling starts unclaimed.
        return Velocity.box_impl(wasScrolled ? available : Velocity.Companion.getZero_9UxMQ8M());
    }

    @Override
    public long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // The low 32 bits of the packed offset hold its y value.
        if (Float.intBitsToFloat((int) (consumed & 0xffffffffL)) != 0.0f) {
            this.hasScrolled = true;
        }
        return this.hasScrolled ? available : Offset.Companion.getZero_F1C5BW0();
    }
}
