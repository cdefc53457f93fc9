/*
 * Loads the user's join orders page by page. loadOrders builds a BaseCallback that reports each
 * outcome to MyJoinView, posts pageNum with a page size of 20, and registers the returned request
 * through addDisposable. pageNum is shared across calls and changes before sending, so the
 * callback's rollback on error keeps it in step with the pages actually shown.
 */
package app.callbacks

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.join.MyJoinResponse
import com.dalribex.mebikeapp.feature.join.myjoin.MyJoinActivity

import common.BaseCallback

import http.RequestHelper

import app.base.ActivityPresenter

class MyJoinPresenter(activity: MyJoinActivity, view: MyJoinView) :
    BasePresenter(activity) {
    /**
     * 1-based page number. A refresh resets it to 1, and a load-more increments it before sending.
     * A failed load-more rolls it back, so the next load-more asks for that page again.
     */
    var pageNum = 1
    /**
     * Only its activity field is used, as the request's context.
     */
    val repository = ActivityPresenter(activity)
    val view: MyJoinView = view

    /**
     * refresh true restarts from page 1 and replaces the list; false asks for the next page and
     * appends it.
     */
    fun loadOrders(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            // Incremented before the request: after page 1 has loaded, a load-more sends pageNum
            // 2.
            pageNum++
        }

        val apiRequest = object : BaseCallback() {
            override fun onFailure(responseCode: Int, errorMsg: String) {
            }

            override fun onSuccess(response: Any?) {
                val baozhangResponse = response as MyJoinResponse?
                view.hideLoading()

                if (refresh) {
                    view.showRefreshDone()
                } else {
                    view.showLoadMoreDone()
                }

                // A null response, null data or an empty order list all count as no data. Only a
                // refresh shows the empty state; after an empty load-more the list stays as it is
                // and pageNum keeps its increment.
                if (baozhangResponse == null || baozhangResponse.getData() == null || baozhangResponse.getData()
                        .getOrder().isEmpty()
                ) {
                    if (refresh) {
                        view.showEmpty()
                    }
                } else {
                    val beans = baozhangResponse.getData().getOrder()
                    view.showOrders(beans, refresh)
                }
            }

            override fun onNetworkError() {
                view.hideLoading()
                view.showLoading()
                if (refresh) {
                    view.resetPage("")
                } else {
                    // Undoes the increment so a retry asks for the same page: if page 3 fails,
                    // pageNum returns to 2 and the next load-more sends 3 again.
                    pageNum--
                    view.appendPage("")
                }
            }

            override fun onError(responseCode: Int, errorMsg: String) {
                view.hideLoading()
                view.showEmpty()
                if (refresh) {
                    view.resetPage("")
                } else {
                    pageNum--
                    view.appendPage("")
                }
            }
        }

        addDisposable(
            RequestHelper.postRequest(
                repository.activity,
                "/join/get/myOrder",
                mapOf(
                    *arrayOf<Pair<String?, Any?>>(
                        Pair(
                            "pageNum", pageNum
                        ), Pair<String?, Int?>("pageSize", 20)
                    )
                ),
                false,
                apiRequest,
                MyJoinResponse::class.java
            )
        )
    }
}
