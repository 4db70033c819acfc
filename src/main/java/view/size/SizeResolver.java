package view.size;

import androidx.annotation.MainThread;

/**
 * Resolves the pixel size to use, suspending until it is known.
 */
public interface SizeResolver {

    /**
     * Must be called on the main thread. It may suspend until a size is available.
     */
    @MainThread
    public Object size(n30.f<? super ResolvedSize> continuation);
}
