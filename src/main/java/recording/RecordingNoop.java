/*
 * Stateless singleton object with no members beyond its shared INSTANCE.
 */
package recording;

public final class RecordingNoop {
    public static final RecordingNoop INSTANCE = new RecordingNoop();
}
