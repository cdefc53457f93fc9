/*
 * Shows a vertical list of full-width images chosen by the type argument: a single area picture
 * for type 0, or seven introduction pictures for any other value. initData reads the argument and
 * fills the list, then onViewCreated binds the list to the recycler through the nested adapter.
 */
package com.dalribex.mebikeapp.feature.main.dialog.area

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.velnono.base.fragment.BaseFragment
import com.mmuu.travel.client.R
import app.util2.AppUtils

/**
 * The constructor is public and takes no arguments, so the system can recreate this fragment.
 */
class AreaFragment constructor() : BaseFragment() {

    private var type = 0
    private lateinit var areaRecyclerView: RecyclerView
    private val data: ArrayList<Int> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_area

    override fun initData() {
        if (arguments != null) {
            // Missing arguments or a missing key both leave type at 0.
            type = arguments!!.getInt("type", 0)
        }
        if (type == 0) {
            data.add(R.mipmap.area_picture)
        } else {
            data.add(R.mipmap.introduce_picture_1)
            data.add(R.mipmap.introduce_picture_2)
            data.add(R.mipmap.introduce_picture_3)
            data.add(R.mipmap.introduce_picture_4)
            data.add(R.mipmap.introduce_picture_5)
            data.add(R.mipmap.introduce_picture_6)
            data.add(R.mipmap.introduce_picture_7)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_area, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        areaRecyclerView = rootView.findViewById<View>(R.id.areaRecyclerView) as RecyclerView
        areaRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is set only when a context is available; without one, the list stays without
        // an adapter.
        context?.let {
            areaRecyclerView.adapter = AreaAdapter(it, data, R.layout.item_area_recyclerview)
        }
    }

    class AreaAdapter(context: Context, list: List<Int>, layoutId: Int) :
        BaseCommonAdapter<Int>(context, list, layoutId) {
        /**
         * Receives the whole list rather than a single item, so the picture for this row is found
         * by indexing with position.
         */
        override fun convert(holder: BaseViewHolder?, item: List<Int>?, position: Int) {
            val imageView = holder!!.rootView.findViewById<View>(R.id.areaImageView) as ImageView
            // Lets the image view resize to keep the picture's aspect ratio instead of leaving
            // blank space around it.
            imageView.adjustViewBounds = true
            AppUtils.loadResource(
                item!![position],
                imageView
            )
        }
    }
}
