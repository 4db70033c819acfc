/*
 * Per string key: may the line price finalization dialog show, mark it shown, and mark a line's
 * price uncertain.
 */
package app.line;

public interface LinePriceDialogState {
    boolean canShowLinePriceFinalizationDialog_9lGXn8w(String str);

    void linePriceFinalizationDialogIsShown_9lGXn8w(String str);

    void setUncertainPriceLine_9lGXn8w(String str);
}
