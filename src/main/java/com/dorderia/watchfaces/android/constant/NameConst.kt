/*
 * String constants shared through a companion object; CONTACT_EMAIL is the recipient that
 * Context.contactUs puts into its mailto URI.
 */
package com.dorderia.watchfaces.android.constant

class NameConst {
  companion object {
    const val USER = "user"
    const val DATA_PREF = "data.pref"

    const val IN_APP_PREF = "in.app.pref"
    const val PREFS_FAV = "prefs.fav"
    const val PREFS_AD_CLICK = "prefs.ad.click"
    const val CONTACT_EMAIL = "contact@mail.example"
    const val PREFS_FIREBASE = "firebase.pref"
  }
}
