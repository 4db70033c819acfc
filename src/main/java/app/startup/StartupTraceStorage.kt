/*
 * Persists startup traces as JSON in the no-backup files directory, using two independent slots
 * (current and unconfirmed) plus a plain-text last-version file. Each snapshot is first written to
 * a ".tmp" sibling and then renamed onto its target. It is read back by parsing pid, summary and
 * sections from the root object.
 */
package app.startup

import android.content.Context
import org.json.JSONObject
import java.io.File

internal class StartupTraceStorage(private val context: Context) {
    companion object {
        private const val TRACE_FILE_NAME = "startup_trace.json"
        private const val UNCONFIRMED_FILE_NAME = "startup_trace_unconfirmed.json"
        private const val VERSION_FILE_NAME = "startup_trace_version"
        private const val KEY_PID = "pid"
        private const val KEY_SUMMARY = "summary"
        private const val KEY_SECTIONS = "sections"
    }

    private val filesDir: File by lazy { context.noBackupFilesDir }
    private val traceFile: File by lazy { File(filesDir, TRACE_FILE_NAME) }
    private val unconfirmedFile: File by lazy { File(filesDir, UNCONFIRMED_FILE_NAME) }
    private val versionFile: File by lazy { File(filesDir, VERSION_FILE_NAME) }

    fun load(): StartupTraceSnapshot? = readSnapshot(traceFile)

    fun loadUnconfirmed(): StartupTraceSnapshot? = readSnapshot(unconfirmedFile)

    fun save(snapshot: StartupTraceSnapshot) = writeSnapshot(traceFile, snapshot)

    fun saveUnconfirmed(snapshot: StartupTraceSnapshot) = writeSnapshot(unconfirmedFile, snapshot)

    /**
     * Deletes only the current slot; the unconfirmed slot and the version file are left in place.
     */
    fun clear() {
        traceFile.delete()
    }

    fun clearUnconfirmed() {
        unconfirmedFile.delete()
    }

    /**
     * Null when the file is missing or holds only whitespace.
     */
    fun readLastVersion(): String? = versionFile.takeIf { it.exists() }?.readText()?.takeIf { it.isNotBlank() }

    fun writeLastVersion(version: String) {
        versionFile.writeText(version)
    }

    /**
     * Only a missing file gives null. Unparsable text, or a missing pid, summary or sections key,
     * makes org.json throw JSONException to the caller.
     */
    private fun readSnapshot(file: File): StartupTraceSnapshot? {
        if (!file.exists()) return null
        val root = JSONObject(file.readText())
        val sectionsJson = root.getJSONObject(KEY_SECTIONS)
        val pid = root.getInt(KEY_PID)
        val summary = root.getJSONObject(KEY_SUMMARY).toMap()
        val sections = sectionsJson
            .keys()
            .asSequence()
            .associateWith { sectionsJson.getJSONObject(it).toMap() }

        return StartupTraceSnapshot(
            pid = pid,
            summary = summary,
            sections = sections
        )
    }

    private fun writeSnapshot(file: File, snapshot: StartupTraceSnapshot) {
        // Each section map becomes its own nested JSONObject under "sections", keyed by section
        // name.
        val root = JSONObject()
            .put(KEY_PID, snapshot.pid)
            .put(KEY_SUMMARY, JSONObject(snapshot.summary))
            .put(KEY_SECTIONS, JSONObject(snapshot.sections.mapValues { JSONObject(it.value) }))

        // Write to a temporary file first, then move it into place
        val tmp = File(filesDir, "${file.name}.tmp")
        tmp.writeText(root.toString())
        tmp.renameTo(file)
    }

    /**
     * This conversion is shallow, so nested values come back as JSONObject or JSONArray rather
     * than maps or lists.
     */
    private fun JSONObject.toMap(): Map<String, Any?> =
        keys().asSequence().associateWith { key -> get(key) }
}
