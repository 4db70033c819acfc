/*
 * Shared INSTANCE of a UiState that holds no data: it passes null to the parent constructor, and
 * getData always returns null.
 */
package app.text3;

import androidx.compose.runtime.Stable;

@Stable
public final class EmptyDataState extends UiState {
    public static final int $stable = 0;
    public static final EmptyDataState INSTANCE = new EmptyDataState();

    public EmptyDataState() {
        super(null);
    }

    @Override
    public Void getData() {
        return null;
    }
}
