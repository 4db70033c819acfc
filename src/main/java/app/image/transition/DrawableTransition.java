/*
 * Applies a finished image request result to a target with no animation, sending success and error
 * results to the matching target callback. The nested factory builds one transition per target and
 * result pair.
 */
package app.image.transition;

import coil.request.f;
import coil.request.j_2;
import coil.request.s_2;

import l30.q;

public final class DrawableTransition implements Transition2 {
    public final DrawableTarget target;
    public final j_2 result;

    public DrawableTransition(DrawableTarget target, j_2 result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public void transition() {
        j_2 imageResult = this.result;
        // An s_2 result goes to onSuccess and an f result goes to onError, each with its drawable.
        // Any other result type throws q, so a new result subclass needs its own branch here.
        if (imageResult instanceof s_2) {
            this.target.onSuccess(((s_2) imageResult).getDrawable());
        } else if (imageResult instanceof f) {
            this.target.onError(((f) imageResult).getDrawable());
        } else {
            throw new q();
        }
    }

    public static final class DrawableTransitionFactory implements Transition2.Factory {
        @Override
        public Transition2 create(DrawableTarget target, j_2 result) {
            return new DrawableTransition(target, result);
        }

        @Override
        public boolean equals(Object other) {
            // All factory instances compare equal, and hashCode uses the class hash so that it
            // stays consistent with that equality.
            return other instanceof DrawableTransitionFactory;
        }

        @Override
        public int hashCode() {
            return DrawableTransitionFactory.class.hashCode();
        }
    }
}
