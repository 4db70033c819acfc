/*
 * Same shape as EmptyDataState: a UiState built with null whose getData always returns null,
 * shared through INSTANCE.
 */
package app.text3;

import androidx.compose.runtime.Stable;

@Stable
public final class NullDataState extends UiState {
    public static final int $stable = 0;
    public static final NullDataState INSTANCE = new NullDataState();

    public NullDataState() {
        super(null);
    }

    @Override
    public Void getData() {
        return null;
    }
}
