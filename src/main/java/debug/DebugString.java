/*
 * Gives a debug source as a multi-line text and as a short text.
 */
package debug;

public interface DebugString {
	public abstract String multiLineDebugString();

	public abstract String shortDebugString();
}
