package apkinstall

/**
 * A file's absolute path on the device. A value class, so it stands as a plain String on the JVM
 * (the suffixed method names of ApkInstaller's Java form come from it).
 */
@JvmInline
value class FilePath(val value: String)
