/*
 * Handles radio-group selection changes for three screens. It picks the screen by the
 * constructor's type and casts the activity to match, so a type that disagrees with the activity
 * throws ClassCastException on the first check change. On the invoice screen it switches the form
 * between company and personal title. On the income screen it recolors two labels and asks the
 * activity to switch income type. On any other type it forwards the chosen vehicle type to the
 * fault report view. Nothing is kept between calls.
 */
package com.dalribex.invoice.ui.apply

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalribex.invoice.R.id
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.YesterdayIncomeActivity
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity
import com.velnono.common.data.BikeTypeEnum
import com.mmuu.travel.client.R
import compat.ColorCompat

class CheckedChangeListener(private val activity: AppCompatActivity, private val type: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // 0:开票抬头 1:收益 其他:故障报修
        when(type){
            0 -> {
                activity as InvoiceApplyActivity
                // Both branches clear the title and tax number, so text typed in one mode never
                // carries into the other; any other id leaves the form unchanged.
                when (checkedId) {
                    id.rb_company -> {
                        activity.binding!!.tvTitleLabel.text = "公司名称"
                        activity.binding!!.etInvoiceTitle.hint = "输入公司名称"
                        // The tax number row and its divider are visible only for company titles.
                        activity.binding!!.llTaxNumber.visibility = View.VISIBLE
                        activity.binding!!.dividerTax.visibility = View.VISIBLE
                        activity.binding!!.etInvoiceTitle.setText("")
                        activity.binding!!.etTaxNumber.setText("")
                    }

                    id.rb_personal -> {
                        activity.binding!!.tvTitleLabel.text = "抬头名称"
                        activity.binding!!.etInvoiceTitle.hint = "输入抬头名称"
                        activity.binding!!.llTaxNumber.visibility = View.GONE
                        activity.binding!!.dividerTax.visibility = View.GONE
                        activity.binding!!.etInvoiceTitle.setText("")
                        activity.binding!!.etTaxNumber.setText("")
                    }
                }
            }
            1 -> {
                activity as YesterdayIncomeActivity
                // The selected label gets the highlight color and the other turns white; income
                // maps to type 1 and mibi to type 2, and any other id changes nothing.
                if (checkedId == R.id.incomeRadioButton) {
                    activity.incomeLabel.setTextColor(ColorCompat.getColor(activity, R.color.color_FF5B39))
                    activity.mibiLabel.setTextColor(ColorCompat.getColor(activity, R.color.white_color))
                    activity.changeIncomeType(1)
                }else if(checkedId == R.id.mibiRadioButton){
                    activity.incomeLabel.setTextColor(ColorCompat.getColor(activity, R.color.white_color))
                    activity.mibiLabel.setTextColor(ColorCompat.getColor(activity, R.color.color_FF5B39))
                    activity.changeIncomeType(2)
                }else{

                }
            }
            else -> {
                activity as ReportFaultActivity
                when(checkedId){
                    R.id.carButton -> {
                        activity.mBinding.bikeReportFaultView.setCarTypeObservable(BikeTypeEnum.CAR.type)
                    }
                    R.id.bicycleButton -> {
                        activity.mBinding.bikeReportFaultView.setCarTypeObservable(BikeTypeEnum.BICYCLE.type)
                    }
                    else -> {}
                }
            }
        }
    }
}
