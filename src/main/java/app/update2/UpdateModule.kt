/*
 * Registers the in-app update and APK patch components with Koin so that they are built from the
 * graph on demand. appUpdateModule(Module) adds every definition to the module it is given. Each
 * private provider turns a Scope into one instance and pulls its constructor arguments with
 * scope.get(). Because createdAtStart is false and objects are built only when first requested,
 * the order of registration does not set the order of construction.
 */
package app.update2

import app.inappupdate.ApkInstallUseCase
import app.inappupdate.ApkPatchDownloadUseCase
import app.inappupdate.ApkPatchUseCase
import app.inappupdate.AppUpdatePatchUrlUseCase
import app.inappupdate.AutoAppUpdateEligibilityUseCase
import app.inappupdate.AutoUpdateAnalytics
import app.inappupdate.AutoUpdateStateAdapter
import app.inappupdate.AutoUpdater
import app.inappupdate.BazaarAutoUpdateReminderUseCase
import app.inappupdate.PatchFileCleaner
import app.inappupdate.PermissionStateSetter
import app.inappupdate.UpdateTimeRecorder
import app.update.api.AppUpdateApi2
import app.update.api.InAppUpdateRepository
import apkinstall.ApkInstaller
import apkinstall.ApkPatchDownloadManager
import apkinstall.AppLauncher
import apkinstall.AppLogger
import apkinstall.DefaultApkInstaller
import apkinstall.DownloadServiceStarter
import apkinstall.EmbraceLogger
import apkinstall.FileHandler
import apkinstall.FileHandlerImpl
import apkinstall.HttpConnectionFactory
import apkinstall.PermissionState2
import apkinstall.PermissionStateImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/** Koin module wiring the in-app update components. */
fun appUpdateModule() = module(createdAtStart = false) { appUpdateModule(this) }

internal fun appUpdateModule(module: Module) {
    // Single definitions give every consumer one shared instance of the file, permission, logging,
    // install, launch and repository objects, so any state inside them is shared too.
    module.single { provideUpdateConfig(this) }
    module.single { provideUpdateFileStore(this) }
    module.single { provideUpdateStore(this) }
    module.single { provideUpdateCache(this) }
    module.single { providePreferences(this) }
    module.single { provideUpdateService(this) }

    // Factory definitions build a fresh use case on each request, but any single they depend on is
    // still the shared instance.
    module.factory { provideUpdateUseCase(this) }
    module.factory { provideUpdateResultHandler(this) }
    module.factory { provideUpdateCheckUseCase(this) }
    module.factory { provideUpdateDownloadUseCase(this) }
    module.factory { provideUpdateAnalytics(this) }
    module.factory { provideUpdateFlow(this) }
    module.factory { provideUpdateManager(this) }
    module.factory { provideUpdateChecker(this) }

    // Kept single so that Retrofit builds the AppUpdateApi2 proxy only once; the repository
    // receives it through its api parameter.
    module.single { provideUpdateApi(this) }
    module.factory { provideUpdateInteractor(this) }
    module.factory { provideUpdateState(this) }
    module.factory { provideUpdateTracker(this) }
    module.factory { provideUpdateLauncher(this) }
    module.factory { provideUpdateScheduler(this) }
}

/**
 * The declared return type registers this definition under FileHandler, so constructors asking for
 * a FileHandler get this FileHandlerImpl. Providers with no declared type are registered under
 * their concrete class instead.
 */
private fun provideUpdateConfig(scope: Scope): FileHandler =
    FileHandlerImpl(
        context = scope.androidContext(),
    )

private fun provideUpdateFileStore(scope: Scope): PermissionState2 =
    PermissionStateImpl(
        context = scope.androidContext(),
        persistentStorage = scope.get(),
    )

private fun provideUpdateStore(scope: Scope): AppLogger =
    EmbraceLogger()

private fun provideUpdateCache(scope: Scope): ApkInstaller =
    DefaultApkInstaller(
        context = scope.androidContext(),
    )

private fun providePreferences(scope: Scope): AppLauncher =
    DownloadServiceStarter(
        context = scope.androidContext(),
    )

/**
 * Each scope.get() takes its type from the named constructor parameter. If no loaded definition
 * matches, Koin throws when this single is first requested.
 */
private fun provideUpdateService(scope: Scope) =
    InAppUpdateRepository(
        api = scope.get(),
        apkPatchLogger = scope.get(),
        persistentStorage = scope.get(),
    )

private fun provideUpdateUseCase(scope: Scope) =
    ApkInstallUseCase(
        inAppUpdateRepository = scope.get(),
        apkHandler = scope.get(),
        xAgent = scope.get(),
        redundantApkEliminatorUseCase = scope.get(),
    )

private fun provideUpdateResultHandler(scope: Scope) =
    HttpConnectionFactory()

private fun provideUpdateCheckUseCase(scope: Scope) =
    ApkPatchDownloadUseCase(
        inAppUpdateRepository = scope.get(),
        downloadServiceHandler = scope.get(),
    )

private fun provideUpdateDownloadUseCase(scope: Scope) =
    ApkPatchUseCase(
        inAppUpdateRepository = scope.get(),
        fileHandler = scope.get(),
        apkHandler = scope.get(),
    )

private fun provideUpdateAnalytics(scope: Scope) =
    PermissionStateSetter(
        inAppUpdateRepository = scope.get(),
    )

private fun provideUpdateFlow(scope: Scope) =
    AutoAppUpdateEligibilityUseCase(
        xAgent = scope.get(),
        permissionHandler = scope.get(),
        appConfigDataStore = scope.get(),
        inAppUpdateRepository = scope.get(),
        timeAssistant = scope.get(),
        persistentStorage = scope.get(),
    )

/**
 * The arguments are positional, so each get() is typed by the constructor parameter at the same
 * position.
 */
private fun provideUpdateManager(scope: Scope) =
    AppUpdatePatchUrlUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )

private fun provideUpdateChecker(scope: Scope) =
    PatchFileCleaner(
        inAppUpdateRepository = scope.get(),
        fileHandler = scope.get(),
        apkPatchLogger = scope.get(),
    )

private fun provideUpdateApi(scope: Scope): AppUpdateApi2 =
    scope.get<Retrofit>().create(AppUpdateApi2::class.java)

/**
 * Because this is a factory, every manager gets a new HttpConnectionFactory while sharing the
 * single FileHandler.
 */
private fun provideUpdateInteractor(scope: Scope) =
    ApkPatchDownloadManager(
        fileHandler = scope.get(),
        httpConnectionFactory = scope.get(),
    )

private fun provideUpdateState(scope: Scope) =
    UpdateTimeRecorder(
        timeAssistant = scope.get(),
        inAppUpdateRepository = scope.get(),
    )

/**
 * Because this is registered only as AutoUpdater, a request for the concrete
 * AutoUpdateStateAdapter type does not match this definition.
 */
private fun provideUpdateTracker(scope: Scope): AutoUpdater =
    AutoUpdateStateAdapter()

/**
 * androidContext() requires the Koin application to have been started with an Android context;
 * otherwise this resolution fails.
 */
private fun provideUpdateLauncher(scope: Scope) =
    BazaarAutoUpdateReminderUseCase(
        context = scope.androidContext(),
        timeAssistant = scope.get(),
        analytics = scope.get(),
        xAgent = scope.get(),
        bazaarUpdater = scope.get(),
        updateLogger = scope.get(),
        persistentStorage = scope.get(),
    )

private fun provideUpdateScheduler(scope: Scope) =
    AutoUpdateAnalytics(
        persistentStorage = scope.get(),
        xAgent = scope.get(),
        analytics = scope.get(),
    )
