/*
 * Builds a vertical form of three text fields and a confirm button in code. A tap on confirm
 * checks the name and then the id card number. For the first one that is empty it shows the
 * matching hint as a toast, and it calls onConfirm only when both are filled.
 */
package com.dalribex.energy.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.util2.AppUtils
import com.dalribex.energy.R

/**
 * Asks for the renter's real name and identity card number (and an optional promo code) before a
 * rental can be ordered. onConfirm gets name, id card number, id card type, promo code and share id.
 */
class RealNameAuthenticationDialog : DialogFragment() {

    /**
     * When null, confirm still validates but reports nothing; the dialog never dismisses itself,
     * so the owner of the callback has to.
     */
    var onConfirm: ((String, String, String, String, Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val nameEdit = EditText(context)
        nameEdit.setHint(R.string.real_name_hint)
        root.addView(nameEdit)
        val idCardEdit = EditText(context)
        idCardEdit.setHint(R.string.id_card_hint)
        root.addView(idCardEdit)
        val promoCodeEdit = EditText(context)
        promoCodeEdit.setHint(R.string.promo_code_hint)
        root.addView(promoCodeEdit)
        val confirm = Button(context)
        confirm.setText(R.string.confirm)
        confirm.setOnClickListener {
            // Trimming makes an entry of only spaces count as empty.
            val name = nameEdit.text.toString().trim()
            val idCard = idCardEdit.text.toString().trim()
            // Cases are tried in order, so with both fields empty only the name hint shows. The
            // promo code is not checked and may reach onConfirm as an empty string, and the last
            // argument from this dialog is always 0.
            when {
                name.isEmpty() -> AppUtils.showToastRes(R.string.real_name_hint)
                idCard.isEmpty() -> AppUtils.showToastRes(R.string.id_card_hint)
                // Only the mainland identity card (type "1") is offered here.
                else -> onConfirm?.invoke(name, idCard, ID_CARD_TYPE, promoCodeEdit.text.toString().trim(), 0)
            }
        }
        root.addView(confirm)
        return root
    }

    companion object {
        private const val ID_CARD_TYPE = "1"
    }
}
