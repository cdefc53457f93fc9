/*
 * Puts off a fragment's first data load until its view exists and it is shown. Fragments can be
 * shown either through setUserVisibleHint (pager style) or through hide/show in onHiddenChanged.
 * lazyLoad runs at most once per instance until onDestroy clears the flags, except in
 * BuyBikeOrderConfirmNewFragment, which reloads every time. Each load then cascades into child
 * fragments, so nested lazy fragments load after their parent.
 */
package com.dalribex.mebikeapp.base

import android.os.Bundle
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeOrderConfirmNewFragment

abstract class BaseLazyLoadFragment : BaseFragmentNew() {
    var isViewCreated = false
    var isVisibleToUser = false
    var isLoaded = false
    var isHiddenNow = false

    open fun onInvisible() {}

    open fun onVisible() {}

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isViewCreated = true
        tryLazyLoad()
    }

    /**
     * isHiddenNow is set to true so that a destroyed fragment no longer counts as a shown parent
     * for tryLazyLoadOnShow in its children.
     */
    override fun onDestroy() {
        isViewCreated = false
        isVisibleToUser = false
        isLoaded = false
        isHiddenNow = true
        super.onDestroy()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHiddenNow = hidden
        if (!hidden) {
            onVisible()
            tryLazyLoadOnShow()
        } else {
            onInvisible()
        }
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        tryLazyLoad()
    }

    abstract fun lazyLoad()

    fun tryLazyLoad() {
        if (isViewCreated && isVisibleToUser) {
            // 父Fragment不存在或对用户可见时才加载
            val parent = parentFragment
            // A parent that is not a BaseLazyLoadFragment blocks this path, so a lazy child inside
            // a plain fragment never loads through tryLazyLoad.
            val parentReady = parent == null ||
                    (parent is BaseLazyLoadFragment && parent.isVisibleToUser)
            // 防止重复加载
            // BuyBikeOrderConfirmNewFragment 每次都重新加载
            if (parentReady && (this is BuyBikeOrderConfirmNewFragment || !isLoaded)) {
                lazyLoad()
                isLoaded = true
                // 触发子Fragment的tryLazyLoad
                val childFragments = childFragmentManager.fragments
                if (childFragments.isNotEmpty()) {
                    for (fragment in childFragments) {
                        if (fragment is BaseLazyLoadFragment) {
                            if (fragment.isVisibleToUser) fragment.tryLazyLoad()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike tryLazyLoad, this checks neither isViewCreated nor isVisibleToUser; readiness depends
     * only on the parent not being hidden.
     */
    fun tryLazyLoadOnShow() {
        val parent = parentFragment
        val parentReady = parent == null ||
                (parent is BaseLazyLoadFragment && !parent.isHiddenNow)
        // 防止重复加载
        if (parentReady && (this is BuyBikeOrderConfirmNewFragment || !isLoaded)) {
            lazyLoad()
            isLoaded = true
            // 触发子Fragment的tryLazyLoadOnShow
            val childFragments = childFragmentManager.fragments
            if (childFragments.isNotEmpty()) {
                for (fragment in childFragments) {
                    if (fragment is BaseLazyLoadFragment) {
                        if (!fragment.isHiddenNow) fragment.tryLazyLoadOnShow()
                    }
                }
            }
        }

    }
}
