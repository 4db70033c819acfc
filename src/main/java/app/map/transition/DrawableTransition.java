/*
 * Hands a finished image request to its target without any animation. The factory builds one
 * instance per target and result. transition() then sends the result's drawable to onSuccess or
 * onError, depending on which concrete type the result is.
 */
package app.map.transition;

import request.NotificationType;
import request.GetBottomSheetTextGuideUseCase;
import app.request.RequestJob;

import core.NoWhenBranchMatchedException;

public final class DrawableTransition implements Transition {
    public final RequestJob result;
    public final TransitionTarget target;

    /**
     * Stateless factory whose equals and hashCode treat every instance as the same value, so any
     * two of these factories compare equal.
     */
    public static final class DrawableTransitionFactory implements Transition.TransitionFactory {
        @Override
        public Transition create(TransitionTarget target, RequestJob result) {
            return new DrawableTransition(target, result);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof DrawableTransitionFactory;
        }

        @Override
        public int hashCode() {
            return DrawableTransitionFactory.class.hashCode();
        }
    }

    @Override
    public void transition() {
        RequestJob requestResultState = this.result;
        if (!(requestResultState instanceof NotificationType)) {
            if (!(requestResultState instanceof GetBottomSheetTextGuideUseCase)) {
                // A RequestJob that is neither of the two handled types fails here instead of
                // being dropped.
                throw new NoWhenBranchMatchedException();
            }
            this.target.onError(((GetBottomSheetTextGuideUseCase) requestResultState).getDrawable());
        } else {
            this.target.onSuccess(((NotificationType) requestResultState).getDrawable());
        }
    }

    public DrawableTransition(TransitionTarget target, RequestJob result) {
        this.target = target;
        this.result = result;
    }
}
