/*
 * Callback invoked with a CopilotSession when the copilot session changes.
 */
package app.mapbox.listeners;

import recording.CopilotSession;

public interface CopilotSessionListener {
    void onCopilotSessionChanged(CopilotSession session);
}
