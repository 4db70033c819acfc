/*
 * Contract for applying a request result to a TransitionTarget. A factory pairs a target with a
 * result, and transition() then runs on the main thread.
 */
package app.map.transition;

import androidx.annotation.MainThread;

import app.request.RequestJob;

public interface Transition {

    interface TransitionFactory {
        FactoryCompanion Companion = FactoryCompanion.$$INSTANCE;
        /**
         * Default factory, which passes the drawable straight to the target.
         */
        TransitionFactory NONE = new DrawableTransition.DrawableTransitionFactory();

        Transition create(TransitionTarget transitionTarget, RequestJob requestJob);

        final class FactoryCompanion {
            public static final FactoryCompanion $$INSTANCE = new FactoryCompanion();
        }
    }

    @MainThread
    void transition();
}
