/*
 * Declares the tap callback that receives the tapped row's position.
 */
package com.velnono.base.adapter

/** Click callback of the binding list adapters. */
abstract class BaseBindingAdapter {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
