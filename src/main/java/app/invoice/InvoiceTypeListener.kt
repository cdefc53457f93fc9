/*
 * Maps the lookup-type radio buttons to setCompanyInvoice: company sets true and personal sets
 * false. Any other checked id, including -1 when the group is cleared, changes nothing.
 */
package app.invoice

import android.widget.RadioGroup
import com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo.InputInvoiceInfoActivity
import com.mmuu.travel.client.R

class InvoiceTypeListener(private val activity: InputInvoiceInfoActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.lookUpTypeCompanyRadioButton -> activity.setCompanyInvoice(true)
            R.id.lookUpTypePersonalRadioButton -> activity.setCompanyInvoice(false)
        }
    }
}
