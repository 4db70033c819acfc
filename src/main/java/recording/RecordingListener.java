/*
 * Receives start, stop and cancel requests for recording; @UiThread marks its callbacks for the UI
 * thread.
 */
package recording;

import androidx.annotation.UiThread;

@UiThread
public interface RecordingListener {
    void onShouldCancelRecording(RecordingRequest recordingRequest);

    void onShouldStartRecording(RecordingRequest recordingRequest);

    void onShouldStopRecording(RecordingRequest recordingRequest);
}
