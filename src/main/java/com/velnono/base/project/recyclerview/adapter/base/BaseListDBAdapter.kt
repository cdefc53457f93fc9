package com.velnono.base.project.recyclerview.adapter.base

import androidx.databinding.ViewDataBinding
import com.velnono.base.project.recyclerview.holder.BaseDBViewHolder

/** A [BaseDBAdapter] whose rows each hold a list of their own. */
abstract class BaseListDBAdapter<VH : BaseDBViewHolder<DB, T>, DB : ViewDataBinding, VM, T> : BaseDBAdapter<VH, DB, VM, T>()
