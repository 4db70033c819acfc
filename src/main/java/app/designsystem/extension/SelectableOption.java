/*
 * Describes a titled item with a current value of type T, its option list, a setter and an
 * Integer-taking action.
 */
package app.designsystem.extension;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface SelectableOption<T> extends TitledItem {
    @Override
    String getTitle();
    T getValue();
    List<T> getOptions();
    void setValue(T value);
    Function1<Integer, Unit> getAction();
}
