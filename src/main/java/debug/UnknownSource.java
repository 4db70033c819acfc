/*
 * A single-constant enum that gives the fallback debug source; its multi-line form adds the enable
 * message from DebugConfig.
 */
package debug;

public enum UnknownSource implements DebugString {
	INSTANCE;

	@Override
	public String multiLineDebugString() {
		return "\tat unknown source\n\t\t" + io.opentelemetry.sdk.metrics.internal.debug.DebugConfig.getHowToEnableMessage();
	}

	@Override
	public String shortDebugString() {
		return "unknown source";
	}
}
