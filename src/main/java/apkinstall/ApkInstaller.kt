package apkinstall

// Method names carry the suffixes Kotlin adds for value-class parameters and results.

interface ApkInstaller {
    /**
     * The suffixes are part of the JVM method names, so callers must use them exactly as written.
     */
    fun getAppApkPath(): FilePath?

    fun installApk(apkPath: FilePath)

    fun getApkVersionCode(apkPath: FilePath): Long?

    fun getMyAppVersionCode(): Long

    /**
     * Reports its outcome only as the int result.
     */
    fun patchApk(currentApkPath: FilePath, patchPath: FilePath, patchedApkPath: FilePath, tempPath: FilePath): Int
}
