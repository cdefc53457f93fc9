/*
 * Marker interface: the main view's callback type adds nothing beyond AreaLoadView.
 */
package com.dalribex.mebikeapp.feature.main

import app.bike.area.AreaLoadView

interface MainViewCallback : AreaLoadView
