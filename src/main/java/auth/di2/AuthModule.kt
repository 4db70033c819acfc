/*
 * Registers the auth dependencies with Koin. Each injection of the three token use cases builds a
 * new instance, while one AuthTokenProvider instance is created on first request and then shared.
 */
package auth.di2

import app.auth3.AuthTokenProvider
import jalroLor.AccessTokenProvider
import app.auth.usecase.GetUserAccessTokenUseCase
import app.auth.usecase.HasUserAccessTokenUseCase
import app.auth.usecase.RefreshAccessTokenUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val authModule: Module = module {
    factoryOf(::HasUserAccessTokenUseCase)
    factoryOf(::GetUserAccessTokenUseCase)
    factoryOf(::RefreshAccessTokenUseCase)
    singleOf(::AuthTokenProvider) {
        // The same singleton is also resolvable as AccessTokenProvider
        secondaryTypes += AccessTokenProvider::class
    }
}
