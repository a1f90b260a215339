/*
 * Shared Long delay constants, exposed through a companion object for static-style access.
 */
package com.dorderia.watchfaces.android.constant

class DelayConst {
  companion object {
    const val DELAY_SPLASH: Long = 3500
    const val DELAY_IN_ACTION: Long = 800

    const val SHORT_DELAY:Long = 200
  }
}
