/*
 * Declares a Koin module of user-profile factories, each lookup creating a new instance.
 */
@file:JvmName("UserModule")

package app.di9

import app.account.logout.LoadSavedUser
import app.account.logout.SavedProfileProvider
import app.account.logout.SetProfileDataStore
import auth.status.ProfileProvider as AuthStatusProvider
import org.koin.core.module.Module
import org.koin.dsl.module
import app.navigation.routes4.UserRepository

fun userModule(): Module = module {
    factory<LoadSavedUser> {
        LoadSavedUser(get<UserRepository>(), get())
    }

    factory<SetProfileDataStore> {
        SetProfileDataStore(
            get()
        )
    }

    // Requests for the auth-status ProfileProvider receive a SavedProfileProvider, which ties that
    // interface to the saved-profile implementation.
    factory<AuthStatusProvider> {
        SavedProfileProvider(get())
    }
}
