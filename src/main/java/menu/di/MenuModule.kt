/*
 * Registers Koin view model factories for the menu and secondary screens. Each constructor
 * argument is resolved by its parameter type from the Koin graph when the view model is created.
 */
package menu.di

import menu.MenuViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import secondary.SecondaryViewModel

val menuModule = module {
    viewModel {
        MenuViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        SecondaryViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }
}
