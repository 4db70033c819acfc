package apkinstall;

// Method names carry the suffixes Kotlin adds for value-class parameters and results.
public interface ApkInstaller {
    /**
     * The suffixes are part of the JVM method names, so callers must use them exactly as written.
     */
    public String getAppApkPath_UF6XxL0();

    public void installApk_BbLgGno(String apkPath);

    public Long getApkVersionCode_BbLgGno(String apkPath);

    public long getMyAppVersionCode();

    /**
     * Reports its outcome only as the int result.
     */
    public int patchApk_YHWPEwU(String oldApkPath, String patchPath, String newApkPath, String tempPath);
}
