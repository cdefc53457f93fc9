/*
 * Thin Kotlin extensions over AppUtils and the AndroidX view-model scope, so callers can write
 * receiver-style calls.
 */
package util

import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Shows this text as a toast (nothing for null or empty). */
fun String?.toast() = AppUtils.showToast(this)

/** Loads [url] with [radius] dp on the corners in the mask [corners] (0 loads it as it is). */
fun ImageView.loadImage(radius: Int, url: String?, corners: Int) = AppUtils.loadImage(this, radius, url, corners)

fun ImageView.setImage(radius: Int, url: String?, corners: Int) = AppUtils.loadImage(this, radius, url, corners)

/**
 * viewModelScope is cancelled when the ViewModel is cleared, so jobs started in it stop then.
 */
val ViewModel.vmScope: CoroutineScope
    get() = viewModelScope

/**
 * Launches with the scope's own context and the default start, and returns the Job so it can be
 * cancelled.
 */
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
