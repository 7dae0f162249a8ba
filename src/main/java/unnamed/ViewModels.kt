/*
 * Declares the screen view models. Each one extends BaseViewModel, and all of them except
 * HomeViewModel add nothing to it.
 */
package unnamed

import com.sentineldev.dogtranslator.R
import com.talnetra.dog.base.BaseViewModel
import com.talnetra.dog.presentation.home.SettingModel
import com.talnetra.dog.presentation.home.SettingModelType

class MainViewModel : BaseViewModel()

class MenuViewModel : BaseViewModel()

class SplashViewModel : BaseViewModel()

class OnboardingViewModel : BaseViewModel()

class SettingsViewModel : BaseViewModel()

class ProfileViewModel : BaseViewModel()

class ClickerViewModel : BaseViewModel()

class ArticleViewModel : BaseViewModel()

class DetailTrainingViewModel : BaseViewModel()

/**
 * Each settings row pairs a drawable and a string resource with a SettingModelType. SettingAdapter
 * uses that type to match rows across list updates.
 */
class HomeViewModel : BaseViewModel() {
    /** The rows of the settings list, in the order they are shown. */
    fun settings() = listOf(
        SettingModel(R.drawable.ic_rate, R.string.rate_app, SettingModelType.RATING),
        SettingModel(R.drawable.ic_share, R.string.share_app, SettingModelType.SHARE_APP),
        SettingModel(R.drawable.ic_terms, R.string.term_of_use, SettingModelType.TERM_OF_USE),
        SettingModel(R.drawable.ic_privacy, R.string.privacy_policy, SettingModelType.PRIVACY_POLICY),
    )
}
