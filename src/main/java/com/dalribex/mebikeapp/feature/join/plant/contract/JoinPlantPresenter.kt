/*
 * The single entry point the join-plan screen calls to load its plans.
 */
package com.dalribex.mebikeapp.feature.join.plant.contract

/**
 * Loads the join plans shown on the join-plan screen.
 */
interface JoinPlantPresenter {
    fun start()
}
