/*
 * Keeps the state of a patch-based in-app update: it asks the API for a patch URL and emits it,
 * and tracks the downloaded patch path, the patched APK path, the user's install-permission answer
 * and when the update modal was last shown. Each of those four values lives in PersistentStorage
 * through a small property delegate and is mirrored in an in-memory flow. The flows are seeded
 * from storage when the repository is built, so collectors see the stored value right after a
 * restart. Setters write both storage and the flow.
 */
package app.update.api

import apkinstall.AppLogger
import apkinstall.FilePath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import storage.PersistentStorage

class InAppUpdateRepository(
    private val api: AppUpdateApi2,
    private val apkPatchLogger: AppLogger,
    persistentStorage: PersistentStorage
) {

    // Emits patchUrl whenever a new patch is available
    private val patchUrlFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * Each read or write of these delegated properties goes straight to PersistentStorage under
     * the given key; nothing is cached in memory.
     */
    private var persistedPatchPatch by PatchPathDelegate(
        persistentStorage,
        "ApkPatchPath",
        null
    )
    private var persistedPatchedApk by PatchedApkDelegate(
        persistentStorage,
        "PatchedApk",
        null
    )
    private var permissionGrantedByUser by BooleanStorageDelegate(
        persistentStorage, "InstallPermissionGranted", false
    )
    private var lastInAppUpdateModalShownTime by LongStorageDelegate(
        persistentStorage,
        "RequestUpdateModalShownTime",
        0L
    )
    /**
     * Storage is read only here, at construction; a missing stored path gives a null state, which
     * means no file is known.
     */
    private val patchPathState = MutableStateFlow(persistedPatchPatch?.let { FilePath(it) })
    private val patchedApkPathState = MutableStateFlow(persistedPatchedApk?.let { FilePath(it) })
    /**
     * Replay of one hands the current answer to every new collector; tryEmit here succeeds even
     * with no subscribers, because the value goes into the replay cache.
     */
    private val userGrantedPermissionState = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1).apply {
        tryEmit(permissionGrantedByUser)
    }
    private val lastInAppUpdateModalShownTimeState = MutableSharedFlow<Long>(replay = 1, extraBufferCapacity = 1).apply {
        tryEmit(lastInAppUpdateModalShownTime)
    }

    /**
     * Both files are forgotten together, in storage and in the flows, so collectors get null for
     * each path.
     */
    fun clearPersistedFilePaths() {
        persistedPatchPatch = null
        persistedPatchedApk = null
        patchPathState.update { null }
        patchedApkPathState.update { null }
        apkPatchLogger.logInfo("Persisted data of patch files are cleared")
    }

    fun getApkPatchUrl(): Flow<String> {
        return patchUrlFlow.asSharedFlow()
    }

    fun getPatchPath(): Flow<FilePath?> {
        return patchPathState
    }

    fun getPatchedApkPath(): Flow<FilePath?> {
        return patchedApkPathState;
    }

    fun getUserGrantedPermissionState(): Flow<Boolean> {
        return userGrantedPermissionState
    }

    fun lastInAppUpdateModalShowTimeFlow(): Flow<Long> {
        return lastInAppUpdateModalShownTimeState
    }

    /**
     * The flow is updated before storage, so collectors get the new timestamp before it is
     * persisted.
     */
    fun modalShown(timeStamp: Long) {
        lastInAppUpdateModalShownTimeState.tryEmit(timeStamp)
        lastInAppUpdateModalShownTime = timeStamp
    }

    /**
     * Returns without emitting when the response has no patchUrl, which is read as no update being
     * available. Any exception is logged and rethrown, so the caller still sees the failure.
     */
    suspend fun getAppUpdatePatchUrl(packageName: String?, appVersion: String?, userId: Int?) {
        apkPatchLogger.logInfo("API request: packageName=$packageName, appVersion=$appVersion, userId=$userId")
        try {
            val response = api.getPatchUrl(packageName, appVersion, userId)
            val patchUrl = response.patchUrl
            if (patchUrl == null) {
                apkPatchLogger.logInfo("API response: patchUrl is null (no update available)")
                return
            }
            apkPatchLogger.logInfo("API response: patchUrl=$patchUrl")
            patchUrlFlow.emit(patchUrl)
        } catch (e: Exception) {
            apkPatchLogger.logThrowable(e)
            throw e
        }
    }

    /**
     * Persists the path before updating the state flow.
     */
    fun setPatchPath(patchPatch: FilePath) {
        persistedPatchPatch = patchPatch.value
        patchPathState.update { patchPatch }
        apkPatchLogger.logInfo("Patch downloaded and set path to : $patchPatch")
    }

    /**
     * Updates the state flow before persisting, unlike setPatchPath.
     */
    fun setPatchedApkPath(patchedPatch: FilePath) {
        patchedApkPathState.update { patchedPatch }
        apkPatchLogger.logInfo("Patched Apk generated and set path to : $patchedPatch")
        persistedPatchedApk = patchedPatch.value
    }

    fun setPermissionState(granted: Boolean) {
        permissionGrantedByUser = granted
        userGrantedPermissionState.tryEmit(granted)
    }

    /**
     * Maps a nullable String property onto one storage key; a null default means an absent key
     * reads as null.
     */
    private class PatchedApkDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: String? = null
    ) {
        operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): String? {
            return storage.getData(key, String::class.java, defaultValue)
        }

        operator fun setValue(
            thisRef: Any?,
            property: kotlin.reflect.KProperty<*>,
            value: String?
        ) {
            storage.setData(key, String::class.java, value)
        }
    }

    /**
     * Boolean::class.javaObjectType passes the boxed Boolean class, and the result is cast back to
     * a non-null Boolean.
     */
    private class BooleanStorageDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: Boolean
    ) {
        operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Boolean {
            return storage.getData(key, Boolean::class.javaObjectType, defaultValue) as Boolean
        }

        operator fun setValue(
            thisRef: Any?,
            property: kotlin.reflect.KProperty<*>,
            value: Boolean
        ) {
            storage.setData(key, Boolean::class.javaObjectType, value)
        }
    }

    /**
     * Works like BooleanStorageDelegate, using the boxed Long class and a Long default.
     */
    private class LongStorageDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: Long
    ) {
        operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Long {
            return storage.getData(key, Long::class.javaObjectType, defaultValue) as Long
        }

        operator fun setValue(
            thisRef: Any?,
            property: kotlin.reflect.KProperty<*>,
            value: Long
        ) {
            storage.setData(key, Long::class.javaObjectType, value)
        }
    }

    /**
     * Works the same way as PatchedApkDelegate, for the downloaded patch file's path.
     */
    private class PatchPathDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: String? = null
    ) {
        operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): String? {
            return storage.getData(key, String::class.java, defaultValue)
        }

        operator fun setValue(
            thisRef: Any?,
            property: kotlin.reflect.KProperty<*>,
            value: String?
        ) {
            storage.setData(key, String::class.java, value)
        }
    }
}
