/*
 * Declares a transition that runs on the main thread, and a factory that builds one from a target
 * and an image result.
 */
package app.image.transition;

import androidx.annotation.MainThread;

import coil.request.j_2;

public interface Transition2 {
    @MainThread
    void transition();

    public interface Factory {
        public static final DefaultFactoryHolder Companion = DefaultFactoryHolder.INSTANCE;
        /**
         * NONE is the factory whose transitions hand the result straight to the target.
         */
        public static final Transition2.Factory NONE = new DrawableTransition.DrawableTransitionFactory();

        Transition2 create(DrawableTarget target, j_2 result);

        public static final class DefaultFactoryHolder {
            public static final DefaultFactoryHolder INSTANCE = new DefaultFactoryHolder();
        }
    }
}
