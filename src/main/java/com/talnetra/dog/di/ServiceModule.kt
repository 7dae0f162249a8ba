/*
 * Declares Koin singletons, two of them built eagerly, whose constructor arguments Koin resolves
 * by type through get().
 */
package com.talnetra.dog.di

import org.koin.dsl.module
import unnamed.AppService
import unnamed.ConfigService
import unnamed.RemoteConfigManager

val serviceModule = module {
    // createdAtStart makes Koin build these two at startup rather than on first lookup.
    single<RemoteConfigManager>(createdAtStart = true) { RemoteConfigManager() }
    single<ConfigService>(createdAtStart = true) { ConfigService(get()) }
    single<AppService> { AppService(get()) }
}
