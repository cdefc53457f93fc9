package com.dalribex.mebikeapp.feature.main.adapter

import android.content.Context

/**
 * The buttons of the home page's bottom sheet: one per home flag
 * (HomeShowFlagResponse.ShowFlagDataBean). A tap on a button is handled by the energy
 * CallbackDispatcher (kind 27), which reads the flag at the tapped position.
 */
class BottomButtonAdapter(val context: Context, val dataList: List<*>)
