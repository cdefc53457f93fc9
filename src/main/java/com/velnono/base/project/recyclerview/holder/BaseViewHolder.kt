/*
 * Holder base that records the item last passed to bind; entity stays null until the first bind.
 */
package com.velnono.base.project.recyclerview.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row holder that keeps the item it shows. */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var entity: T? = null

    open fun bind(entity: T) {
        this.entity = entity
    }
}
