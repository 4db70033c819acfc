/*
 * One-method contract taking an output, a character sequence and an index, returning Object.
 */
package app.property;

public interface Consumer2<Output> {
    public abstract Object consume_FANa98k(Output output , CharSequence input, int index);
}
