/*
 * Koin module registering the menu and privacy policy view models for constructor-based injection.
 */
package app.menu.di

import d7.PrivacyPolicyViewModel
import menu.MenuViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val menuModule = module {
    viewModelOf(::MenuViewModel)
    viewModelOf(::PrivacyPolicyViewModel)
}
