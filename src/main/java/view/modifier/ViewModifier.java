/*
 * Contract that changes a View and returns a view of the same type T.
 */
package view.modifier;

import android.view.View;

public interface ViewModifier {
    <T extends View> T modify(T view);
}
