package com.dalribex.mebikeapp.feature.main

/** The flagV2 answer is read like the lenient flag answer: data may be null. */
typealias HomeShowFlagV2Callback = HomeShowFlagLenientCallback
