/*
 * Forwards a click on an item in one option group to the adapter's content listener. The group
 * comes from index and the item from the clicked position.
 */
package app.wallet

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse
import com.dalribex.mebikeapp.feature.usercenter.wallet.deposit.DepositSelectTitleAdapter

class DepositItemClickListener(private val adapter: DepositSelectTitleAdapter,
    private val options: List<RechargeDepositSelectResponse.FirstBean>,
    private val index: Int) : BaseCommonAdapter.OnItemClickListener {
    override fun onItemClick(recyclerPosition: Int) {
        val listener = adapter.contentListener
        // For example, index 1 and position 2 select options[1].contentList[2]. If the adapter has
        // no content listener, nothing happens.
        listener?.onContentSelected(options[index].contentList[recyclerPosition])
    }
}
