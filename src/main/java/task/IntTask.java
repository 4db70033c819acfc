/*
 * Single-method contract whose execute returns a boxed Integer.
 */
package task;

public interface IntTask {

    Integer execute();
}
