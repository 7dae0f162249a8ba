/*
 * Registers the app's screen ViewModels with Koin so UI owners can obtain them by type. Each
 * viewModelOf entry builds its ViewModel through the primary constructor and takes every parameter
 * from the Koin graph.
 */
package com.talnetra.dog.di

import com.talnetra.dog.presentation.articleList.ArticleListViewModel
import com.talnetra.dog.presentation.food.FoodViewModel
import com.talnetra.dog.presentation.sounds.SoundsViewModel
import com.talnetra.dog.presentation.subscription.SubscriptionViewModel
import com.talnetra.dog.presentation.training.TrainingViewModel
import com.talnetra.dog.presentation.translator.TranslatorViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import unnamed.ArticleViewModel
import unnamed.ClickerViewModel
import unnamed.DetailTrainingViewModel
import unnamed.HomeViewModel
import unnamed.MainViewModel
import unnamed.MenuViewModel
import unnamed.OnboardingViewModel
import unnamed.ProfileViewModel
import unnamed.SettingsViewModel
import unnamed.SplashViewModel
import unnamed.WhistleViewModel

/**
 * These definitions exist only once this module is loaded into Koin. A constructor parameter with
 * no matching definition fails only when that ViewModel is first requested.
 */
val viewModelModule = module {

    viewModelOf(::MainViewModel)
    viewModelOf(::MenuViewModel)
    viewModelOf(::HomeViewModel)
    viewModelOf(::SubscriptionViewModel)
    viewModelOf(::SettingsViewModel)
    viewModelOf(::SoundsViewModel)
    viewModelOf(::TrainingViewModel)
    viewModelOf(::TranslatorViewModel)
    viewModelOf(::OnboardingViewModel)
    viewModelOf(::FoodViewModel)
    viewModelOf(::SplashViewModel)
    viewModelOf(::ArticleListViewModel)
    viewModelOf(::ProfileViewModel)
    viewModelOf(::ClickerViewModel)
    viewModelOf(::ArticleViewModel)
    viewModelOf(::DetailTrainingViewModel)
    // Order carries no meaning here, because arguments are resolved on each request rather than at
    // registration.
    viewModelOf(::WhistleViewModel)
}
