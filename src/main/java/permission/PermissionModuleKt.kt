/*
 * Declares the Koin bindings for the permission feature. PermissionViewModel is created through
 * Koin's view model support, LocationStatusStore is a single shared instance, and the four status
 * use cases are built anew each time they are injected.
 */
package permission

import location.status.LocationStatusStore
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import permission.PermissionRepository
import app.permission.ui.PermissionViewModel
import app.permission.usecase.GetGpsStatusUseCase
import app.permission.usecase.GetPermissionStatusUseCase
import app.permission.usecase.SetGpsStatusUseCase
import app.permission.usecase.SetPermissionStatusUseCase

val permissionModule = module {
    viewModelOf(::PermissionViewModel)
    // Binding the singleton to PermissionRepository means a request for that interface also gets
    // this same store instance.
    singleOf(::LocationStatusStore){bind<PermissionRepository>()}

    factoryOf(::GetPermissionStatusUseCase)
    factoryOf(::SetPermissionStatusUseCase)
    factoryOf(::GetGpsStatusUseCase)
    factoryOf(::SetGpsStatusUseCase)
}
