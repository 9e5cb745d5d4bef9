/*
 * Holds the app key string as a compile-time constant for this package.
 */
package com.cyvetec.ezviz_sdk

object Constant {
    const val APP_KEY = "YOUR_APP_KEY"
}
