package com.talnetra.dog.util.prefManager

import com.chibatching.kotpref.KotprefModel

/**
 * This is the Shared Preference manager
 *
 */
object PrefManager : KotprefModel() {

    /**
     * Verify if first time using the app
     */
    var isFirstTime by booleanPref(default = true)

    /**
     * Verify whether the user reviewed the app or not
     */
    var hadReviewed by booleanPref(default = false)

    /**
     * The whistle frequency
     */
    var whistleFrequency by floatPref(default = 10000f)

    /**
     * Number of time the user used the translator
     */
    private var translatorTimes by intPref(default = 0)

    /**
     * Number of time the user used the whistle
     */
    var whistleTimes by intPref(default = 0)

    /**
     * The names of the unlocked sounds
     */
    val unlockedSoundNames by stringSetPref()
}
