/*
 * Data classes shaped as a Sentry store payload: a report holds modules, contexts and tags plus a
 * list of exceptions, each with a stack trace of frames. Every field is nullable and defaults to
 * null, except frames, which defaults to an empty list, so a report can be built with only the
 * parts at hand.
 */
package ir.dorravo.internal.sentry.model

/** The crash report sent to the Sentry store endpoint, and its parts. */
data class SentryCrashModel(
    val message: String? = null,
    val release: String? = null,
    val modules: ModulesModel? = null,
    val contexts: ContextModel? = null,
    val tags: TagsModel? = null,
    val exception: List<ExceptionModel>? = null
)

/**
 * The only module this report lists is metrix_version.
 */
data class ModulesModel(val metrix_version: String? = null)

data class SdkModel(val version: String? = null, val version_code: Int? = null)

/**
 * Groups the sdk, app, os, device and user contexts; any of them may be left null.
 */
data class ContextModel(
    val sdk: SdkModel? = null, val app: AppModel? = null, val os: OSModel? = null,
    val device: DeviceModel? = null, val user: UserModel? = null
)

data class AppModel(
    val app_name: String? = null, val app_version: String? = null, val app_build: Long? = null,
    val app_identifier: String? = null, val target_app_sdk_version: Int? = null, val min_app_sdk_version: Int? = null
)

data class OSModel(val os_name: String? = null, val os_version: String? = null, val os_build: Int? = null, val is_rooted: Boolean? = null)

data class DeviceModel(
    val device_model: String? = null, val device_model_id: String? = null, val device_cpu: String? = null,
    val device_manufacturer: String? = null, val device_orientation: String? = null, val device_brand: String? = null,
    val device_total_memory: Long? = null, val device_free_memory: Long? = null, val device_low_on_memory: Boolean? = null,
    val is_emulator: Boolean? = null, val screen_density: Int? = null, val screen_resolution: String? = null
)

data class UserModel(val device_advertising_id: String? = null)

/**
 * Repeats as flat tags some values also held in AppModel, OSModel and DeviceModel, such as
 * device_brand, app_identifier and os_version, and adds environment and level.
 */
data class TagsModel(
    val device_brand: String? = null, val app_identifier: String? = null, val target_app_sdk_version: Int? = null,
    val min_app_sdk_version: Int? = null, val environment: String? = null, val level: String? = null,
    val os_version: String? = null, val is_rooted: Boolean? = null
)

/**
 * One entry of SentryCrashModel.exception: a type and a value with an optional stack trace of
 * frames.
 */
data class ExceptionModel(val type: String? = null, val value: String? = null, val stacktrace: StackTraceModel? = null)

data class StackTraceModel(val frames: List<FrameModel> = emptyList())

data class FrameModel(
    val package_name: String? = null, val module: String? = null, val in_app: Boolean? = null,
    val function: String? = null, val filename: String? = null, val lineno: Int? = null
)
