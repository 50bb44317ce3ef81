// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members that the app
// calls, with no network and no ads shown.
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
