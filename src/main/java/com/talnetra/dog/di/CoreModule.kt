/*
 * Registers CoreService as one Koin singleton that can also be resolved through the Bindable type.
 */
package com.talnetra.dog.di

import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.Bindable
import unnamed.CoreService

val coreModule = module {
    single<CoreService> { CoreService() } bind Bindable::class
}
