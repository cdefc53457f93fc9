/*
 * Vertical LinearLayoutManager created with the application's context; an
 * IndexOutOfBoundsException thrown while laying out children is printed and swallowed instead of
 * ending the app.
 */
package com.velnono.base.project.recyclerview.manager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.BaseApplication

/**
 * Vertical LinearLayoutManager that survives the adapter changing under a running layout (the
 * inconsistency exception is dropped; the next layout pass repairs the rows).
 */
class WrapContentLinearLayoutManager : LinearLayoutManager(BaseApplication.context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
