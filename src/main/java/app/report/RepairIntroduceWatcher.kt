/*
 * Watches the repair description field. Each text change sets the counter to length/400. After
 * each edit, the field's text is stored in the activity's description, with leading and trailing
 * characters at or below a space removed.
 */
package app.report

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.mmuu.travel.client.R

import com.dalribex.mebikeapp.feature.personal.company.bike_repair.BikeRepairActivity

class RepairIntroduceWatcher(
        val activity: BikeRepairActivity) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        activity.findViewById<TextView>(R.id.text_count_text_view).text = "${charSequence.length}/400"
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        val temp = activity.findViewById<EditText>(R.id.repairIntroduceEditText).text.toString()
        val len = temp.length
        var st = 0
        var end = len - 1
        var flag = false
        // strip leading and trailing whitespace / control characters
        while (st <= end) {
            val cc = if (flag) end else st
            val car = temp[cc]
            if (flag) {
                if (car <= ' ') {
                    end--
                } else {
                    break
                }
            } else {
                if (car <= ' ') {
                    st++
                } else {
                    flag = true
                }
            }
        }
        activity.description = temp.subSequence(st, end + 1).toString()
    }
}
