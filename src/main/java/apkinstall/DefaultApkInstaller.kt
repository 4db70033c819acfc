/*
 * Reads version codes from an APK file and from the running app, finds the running app's own APK
 * path, and opens the system installer for an APK file. installApk builds a view intent with the
 * APK MIME type. On Android 7 and later it uses a FileProvider content URI, and before that a file
 * URI. On Android 8 and later, when the context is an AppCompatActivity without install
 * permission, it first opens the unknown-sources settings screen through UnknownSourcesContract.
 * Version lookups go through versionCodeCompat.
 */
package apkinstall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import common.EmptyInput
import java.io.File

/**
 * 默认 [ApkInstaller] 实现. 使用 provider uri 安装 apk.
 */
class DefaultApkInstaller(private val context: Context) : ApkInstaller {

  /**
   * Before Android 8 there is no per-app install permission to check, so this reports true.
   */
  private fun PackageManager.canInstallPackages(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) canRequestPackageInstalls() else true

  /**
   * On Android 9 and later this reads longVersionCode; older versions widen the int versionCode to
   * Long.
   */
  private val PackageInfo.versionCodeCompat: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else (versionCode.toLong())

  override fun getApkVersionCode(apkPath: FilePath): Long? {
    // The package manager returns null when the file cannot be parsed as an archive, and that null
    // is passed on to the caller.
    val pi = context.packageManager.getPackageArchiveInfo(apkPath.value, PackageManager.GET_META_DATA)
    return pi?.versionCodeCompat
  }

  override fun getAppApkPath(): FilePath? {
    return try {
      val packageName = context.packageName
      val packageManager = context.packageManager
      // Returns the path of the installed base APK, or null when the app's own package name cannot
      // be found.
      val apk = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES)
      } else {
        packageManager.getApplicationInfo(packageName, 0)
      }
      FilePath(apk.sourceDir)
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
      null
    }
  }

  override fun getMyAppVersionCode(): Long {
    val info = context.packageManager.getPackageInfo(
      context.packageName,
      0
    )
    return info!!.versionCodeCompat
  }

  override fun installApk(apkPath: FilePath) {

    val file = File(apkPath.value)
    val intent = Intent(Intent.ACTION_VIEW).apply {
      // The new-task flag lets startActivity work even when the context is not an Activity.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //版本在7.0以上是不能直接通过uri访问的
      // 参数1 上下文, 参数2 Provider主机地址和配置文件中保持一致   参数3  共享的文件
      val apkUri = FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        file
      )
      // 添加这一句表示对目标应用临时授权该Uri所代表的文件
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
    } else {
      intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
    }
    // Only an AppCompatActivity has the activity result registry needed to ask for the permission;
    // any other context starts the installer directly.
    if (context is AppCompatActivity) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (context.packageManager!!.canInstallPackages()) {
          context.startActivity(intent)
        } else {
          // Asks the user to allow installs from this app; the installer opens only if the
          // permission is granted when the settings screen returns.
          lateinit var result: ActivityResultLauncher<EmptyInput>
          // Registering on the registry by key works outside creation time. The callback
          // unregisters itself and re-checks the permission instead of using the returned Boolean.
          // The launcher is lateinit so the callback can refer to it.
          result = context.activityResultRegistry.register("unknown_sources", UnknownSourcesContract())
            { _ ->
              result.unregister()
              if (context.packageManager.canInstallPackages()) {
                context.startActivity(intent)
              }
            }
          result.launch(EmptyInput)
        }
      } else {
        context.startActivity(intent)
      }
    } else {
      context.startActivity(intent)
    }
  }

  override fun patchApk(
    currentApkPath: FilePath,
    patchPath: FilePath,
    patchedApkPath: FilePath,
    tempPath: FilePath
  ): Int {
    // Patching is not implemented; always reports 0.
    return 0
  }

  class UnknownSourcesContract :
    ActivityResultContract<EmptyInput, Boolean>() {
    @RequiresApi(Build.VERSION_CODES.O)
    override fun createIntent(context: Context, input: EmptyInput): Intent {
      val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
      // The "package:" URI opens the settings entry for this app only.
      intent.data = Uri.parse("package:" + context.packageName)
      return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
      // Reports true only for RESULT_OK.
      return resultCode == Activity.RESULT_OK
    }
  }
}
