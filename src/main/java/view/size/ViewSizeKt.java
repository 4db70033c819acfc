/*
 * Works out a view's target pixel size from its layout params, its measured size and, optionally,
 * its padding, and suspends a coroutine until that size is known. suspendUntilSized returns at
 * once when both axes resolve. Otherwise it adds a pre-draw listener that checks again on each
 * draw pass, then removes itself and resumes once both axes resolve, and a cancellation hook
 * removes the same listener. Each axis goes through calculateDimension, and the methods ending in
 * Now forward to their plain counterparts.
 */
package view.size;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import h30.u;

import kotlin.jvm.functions.Function1;

import t40.p_2;

public final class ViewSizeKt {

    /**
     * Always reports that the view's size can be resolved.
     */
    public static boolean canResolveSize(SizedView view) {
        return true;
    }

    /**
     * Return the [Size] of this view if it has been measured.
     * Otherwise, suspend until the view has been laid out.
     */
    public static Object awaitSize(SizedView view, n30.f continuation) {
        return suspendUntilSized(view, continuation);
    }

    public static <T extends View> Object suspendUntilSized(final SizedView<T> view, final n30.f<? super ResolvedSize> continuation) {
        // Check if the view size is available immediately.
        ResolvedSize immediateSize = getSize(view);
        // An immediate size is returned as the result itself, so the caller continues without
        // suspending and no listener is added.
        if (immediateSize != null) {
            return immediateSize;
        }

        // Wait until the view is laid out and return its size.
        p_2 continuationImpl = new p_2<>(o30.b_2.intercepted(continuation), 1);
        final t40.n cont = continuationImpl;
        continuationImpl.initCancellability();
        // The observer is captured once and may stop being alive later, which is why removal goes
        // through removePreDrawListenerSafely.
        final ViewTreeObserver observer = view.getView().getViewTreeObserver();
        final ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            // Ensures the continuation is resumed at most once, even if onPreDraw runs again.
            public boolean resumed;

            @Override
            public boolean onPreDraw() {
                ResolvedSize size = ViewSizeKt.getSizeNow(view);
                // While either axis is still unresolved, the listener stays registered and tries
                // again on the next draw pass.
                if (size != null) {
                    ViewSizeKt.removePreDrawListenerSafelyNow(view, observer, this);
                    if (!this.resumed) {
                        this.resumed = true;
                        cont.resumeWith(u.constructor_impl(size));
                    }
                }

                // Returning true lets the current draw pass proceed, so the listener never cancels
                // drawing.
                return true;
            }
        };
        observer.addOnPreDrawListener(listener);

        // Remove the listener if the coroutine is cancelled.
        continuationImpl.invokeOnCancellation(new Function1() {
            @Override
            public Object invoke(Object throwable) {
                invoke((Throwable) throwable);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                ViewSizeKt.removePreDrawListenerSafelyNow(view, observer, listener);
            }
        });

        Object result = continuationImpl.getResult();
        // The probe call is made only when the result is the coroutine-suspended marker, and the
        // result is returned either way.
        if (result == o30.c_2.getCOROUTINE_SUSPENDED()) {
            p30.h_2.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Removes the listener from the given observer while it is alive, otherwise from the view's current observer.
     */
    public static void removePreDrawListenerSafely(SizedView view, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
        // Calls on a ViewTreeObserver that is no longer alive throw IllegalStateException, so a
        // dead observer is replaced by the view's current one.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        } else {
            view.getView().getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    /**
     * Return the [Size] of this view if it has been measured.
     * Otherwise, return null.
     */
    public static ResolvedSize getSize(SizedView view) {
        // Width is resolved first. If either axis gives null, the whole size is null, and height
        // is not computed when width fails.
        Dimension widthDimension = getWidthDimension(view);
        if (widthDimension == null) return null;

        Dimension heightDimension = getHeightDimension(view);
        if (heightDimension == null) return null;

        return new ResolvedSize(widthDimension, heightDimension);
    }

    public static Dimension getWidthDimension(SizedView view) {
        ViewGroup.LayoutParams params = view.getView().getLayoutParams();
        // Missing layout params count as MATCH_PARENT, which is negative, so the measured width
        // decides.
        int layoutParamWidth = params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int viewWidth = view.getView().getWidth();

        int paddingX = 0;
        // With subtractPadding, left and right padding are removed; for example, paddings of 8 and
        // 12 give a paddingX of 20.
        if (view.getSubtractPadding()) {
            paddingX = view.getView().getPaddingLeft() + view.getView().getPaddingRight();
        }

        return calculateDimension(view, layoutParamWidth, viewWidth, paddingX);
    }

    public static Dimension getHeightDimension(SizedView view) {
        ViewGroup.LayoutParams params = view.getView().getLayoutParams();
        int layoutParamHeight = params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
        int viewHeight = view.getView().getHeight();

        int paddingY = 0;
        if (view.getSubtractPadding()) {
            paddingY = view.getView().getPaddingTop() + view.getView().getPaddingBottom();
        }

        return calculateDimension(view, layoutParamHeight, viewHeight, paddingY);
    }

    /**
     * WRAP_CONTENT returns WrapContent and ignores both size and padding. Otherwise a positive
     * layout size minus padding wins: 200 with pad 20 gives Pixels(180). If that result is not
     * positive, the measured size minus padding is used. MATCH_PARENT with viewSize 500 and pad 20
     * gives 480, layout 10 with pad 20 also falls through to the measured size, and viewSize 0
     * gives null.
     */
    public static Dimension calculateDimension(SizedView view, int layoutParam, int viewSize, int pad) {
        if (layoutParam == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Dimension.WrapContent.INSTANCE;
        }
        else {
            int paramSize = layoutParam - pad;
            if (paramSize > 0) {
                return DimensionKt.Dimension(paramSize);
            } else {
                int size = viewSize - pad;
                return size > 0 ? DimensionKt.Dimension(size) : null;
            }
        }
    }

    public static ResolvedSize getSizeNow(SizedView view) {
        return getSize(view);
    }

    public static boolean canResolveSizeNow(SizedView view) {
        return canResolveSize(view);
    }

    public static void removePreDrawListenerSafelyNow(SizedView view, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
        removePreDrawListenerSafely(view, observer, listener);
    }

    public static Object awaitSizeNow(SizedView view, n30.f continuation) {
        return awaitSize(view, continuation);
    }
}
