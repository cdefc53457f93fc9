package com.dalribex.mebikeapp.feature.appeal

/**
 * The appeal screen as AppealPresenter sees it; AppealActivity implements it and the callbacks
 * cast it back to AppealActivity.
 */
interface AppealView
