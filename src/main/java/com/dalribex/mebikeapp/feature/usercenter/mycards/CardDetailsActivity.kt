/*
 * Fetches and shows the details of one card. initView reads the card id and type from the intent
 * and sets up the top bar. Each onResume launches a coroutine that shows a loading dialog,
 * requests the card detail and then fills the card views. The result is handled as a session
 * redirect, an error message or a filled screen. The coroutine's Job is kept in a field so onStop
 * can cancel it, and the next onResume starts a fresh request. The expiredFlag value picks one of
 * two display branches: the expired branch shows the overdue label and muted colors, and the other
 * branch shows the styled remaining count.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import com.dalribex.mebikeapp.data.response.center.CardDetailsEntity
import com.dalribex.mebikeapp.databinding.ActivityCardDetailsBinding
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import com.mmuu.travel.client.R
import image.ImageUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.reportResultMessage

class CardDetailsActivity : BaseViewBindingActivity<BaseViewModel, ActivityCardDetailsBinding>() {
    /**
     * Falls back to DEFAULT_VALUE (0) when the intent has no "id" extra, and that 0 is still sent
     * in the request as "0".
     */
    var cardId: Int = DEFAULT_VALUE
    var cardType: Int = DEFAULT_VALUE
    /**
     * Holds the coroutine from the latest onResume; it is cancelled and cleared in onStop, so at
     * most one load is tied to the visible screen.
     */
    var job: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_card_details

    override fun initView(savedInstanceState: Bundle?) {
        cardId = intent.getIntExtra("id", DEFAULT_VALUE)
        cardType = intent.getIntExtra("cardType", DEFAULT_VALUE)
        val topbarContainer = binding.layoutTopBar
        topbarContainer.addBackButton().setOnClickListener { finish() }

        topbarContainer.title = "卡券详情"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads the detail rather than reusing
        // the earlier result.
        job = lifecycle.coroutineScope.launch {
            showLoading("")
            val result =
                netRequest {
                    val params = hashMapOf(
                        "couponCardId" to cardId.toString(),
                        "couponProductType" to cardType.toString(),
                    )
                    HttpRequestHelper.request(
                        "/bike/search/personal/searchCardDetail",
                        CardDetailsEntity::class.java,
                        params,
                    )
                }

            // The loader is dismissed before any result branch, so the early returns below never
            // leave it on screen.
            loadingDialog?.dismiss()
            loadingDialog = null
            // Code -3 sends the user back to the start screen
            if (result.code == -3) {
                CommonApplication.getInstance()
                    .openStartScreen()
                return@launch
            }

            // Any code other than 200 stops here. A message is shown only when one is present, and
            // the views keep whatever they showed before.
            if (result.code != 200) {
                if (!result.message.isNullOrEmpty()) {
                    result.reportResultMessage(RetrofitHelper.getInstance().context)
                }
                return@launch
            }
            val entity = result.data

            // A successful response with null data leaves every view unchanged.
            entity?.let { info ->
                ImageUtil.loadImage(binding.itemCard.cardsBackgroundIv, info.imgUrl)
                binding.itemCard.cardsTypeTv.text = info.cardName
                binding.itemCard.cardsTimeTv.text = info.endTimeStr
                binding.tvCanUseDate.text = info.useTimeDesc
                // Only a flag of exactly 1 counts as expired; every other value takes the active
                // branch.
                if (info.expiredFlag == 1) {
                    binding.itemCard.tvCardCountInfo.visibility = View.GONE
                    binding.itemCard.tvOverdue.visibility = View.VISIBLE
                    binding.itemCard.cardsTypeTv.setTextColor(
                        ContextCompat.getColor(
                            this@CardDetailsActivity,
                            R.color.text_second_color,
                        ),
                    )
                    binding.itemCard.cardsTimeTv.setTextColor(
                        ContextCompat.getColor(
                            this@CardDetailsActivity,
                            R.color.text_third_color,
                        ),
                    )
                } else {
                    binding.itemCard.tvCardCountInfo.visibility = View.VISIBLE
                    binding.itemCard.tvOverdue.visibility = View.GONE
                    // Null remaining fields become empty strings, so buildRemainingSpan then
                    // returns the plain, unstyled text.
                    binding.itemCard.tvCardCountInfo.text =
                        buildRemainingSpan(info.remaining.orEmpty(), info.remainingStyleList.orEmpty())
                    binding.itemCard.cardsTypeTv.setTextColor(
                        ContextCompat.getColor(
                            this@CardDetailsActivity,
                            R.color.text_first_color,
                        ),
                    )
                    binding.itemCard.cardsTimeTv.setTextColor(
                        ContextCompat.getColor(
                            this@CardDetailsActivity,
                            R.color.text_second_color,
                        ),
                    )
                    binding.itemCard.tvCardCountInfo.setTextColor(
                        ContextCompat.getColor(
                            this@CardDetailsActivity,
                            R.color.text_first_color,
                        ),
                    )
                }
                binding.tvUseCity.text = info.useAdCodeNameString.orEmpty()
                binding.tvCardIntroduce.text = info.productDesc.orEmpty()
                // A new listener is set on each successful load and replaces the previous one.
                binding.layoutExpenseRecord.setOnClickListener(
                    ExpenseRecordClickListener(
                        binding.layoutExpenseRecord,
                        this@CardDetailsActivity,
                    ),
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here keeps a response that arrives later from touching the views after the
        // screen has stopped.
        job?.cancel()
        job = null
    }

    /**
     * Returns the text unchanged when either argument is empty. A non-empty styles list only
     * switches styling on, and the spans always go on the digit runs.
     */
    private fun buildRemainingSpan(remaining: String, styles: List<String>): SpannableString {
        val spannableString = SpannableString(remaining)
        if (styles.isNullOrEmpty() || remaining.isNullOrEmpty()) {
            return spannableString
        }

        // Every number in the text is drawn bold and larger
        val regex = Regex("\\d+")
        regex.findAll(remaining).forEach { matchResult ->
            val start = matchResult.range.first
            // range.last is inclusive and setSpan's end is exclusive, hence the +1. For "3 of 10",
            // "10" has the range 5..6, so the span covers 5 to 7.
            val end = matchResult.range.last + 1
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The true flag makes 24 a dip value, so the size scales with screen density.
            spannableString.setSpan(
                AbsoluteSizeSpan(24, true),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannableString
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
