/*
 * Publishes the next destination to a LiveData that the splash screen observes.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import androidx.lifecycle.MutableLiveData

/**
 * Hands the next screen to SplashNewActivity through target. navigateTo runs on the main thread;
 * replaceWith may be called from a background timer, so it posts.
 */
class SplashNavigator(private val target: MutableLiveData<String>) {

    fun navigateTo(destination: String) {
        target.value = destination
    }

    fun replaceWith(destination: String) {
        // postValue delivers on the main thread later. If several posts arrive before then, only
        // the last one is delivered.
        target.postValue(destination)
    }
}
