/*
 * Hands out a debug source that records the current stack trace when metrics debugging is on, else
 * the shared unknown source.
 */
package debug;

public final class DebugSources {

	public static DebugString create() {
		if (!BodyTextStyles.isMetricsDebugEnabled()) {
			return DebugSources.unknownSource();
		}
		return new BadgeType(Thread.currentThread().getStackTrace());
	}

	public static DebugString unknownSource() {
		return UnknownSource.INSTANCE;
	}
}
