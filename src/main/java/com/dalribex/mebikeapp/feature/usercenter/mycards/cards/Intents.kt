/*
 * Builds and starts the card-details intent. It carries the card id, name, price as text and card
 * type under fixed extra keys, and it copes with both Activity and non-Activity contexts.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalribex.mebikeapp.feature.usercenter.mycards.CardDetailsActivity

/**
 * Launches of the card list.
 */
object Intents {

    /**
     * Opens the details of one card; CardDetailsActivity reads the card from "id" and "cardType".
     */
    @JvmStatic
    fun openCardDetailsActivity(context: Context?, cardId: Int, cardName: String?, price: Any?, cardType: Int) {
        // A null context returns quietly, so no screen opens and nothing is thrown.
        context ?: return
        val intent = Intent(context, CardDetailsActivity::class.java)
        intent.putExtra("id", cardId)
        intent.putExtra("cardName", cardName)
        // Any price object travels as its toString, so 9.9 becomes "9.9"; a null price is put as a
        // null String extra.
        intent.putExtra("price", price?.toString())
        intent.putExtra("cardType", cardType)
        // Starting an activity from an application or service context needs a new task, while an
        // Activity context keeps the normal back stack.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
