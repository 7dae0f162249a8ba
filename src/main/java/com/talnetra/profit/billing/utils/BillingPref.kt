/*
 * Persists a single premium flag in Kotpref-backed shared preferences.
 */
package com.talnetra.profit.billing.utils

import com.chibatching.kotpref.KotprefModel

object BillingPref: KotprefModel() {
  /**
   * Reads false until a value is first stored.
   */
  var isPremium by booleanPref(false)
}
