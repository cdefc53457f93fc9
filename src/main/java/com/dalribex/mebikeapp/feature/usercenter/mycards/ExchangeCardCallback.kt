/*
 * Routes replies to the card exchange request. Messages become toasts, except codes 501 and 502,
 * which open the result dialog instead. That dialog closes the exchange dialog when it is
 * dismissed. A normal result opens the same dialog with a presenter that passes the user's choice
 * on.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import com.dalribex.mebikeapp.data.response.center.ExchangeCardResponse
import app.util2.AppUtils
import app.util.CommonUtils

class ExchangeCardCallback(val dialog: ExChangeCardDialog)
  : CommonUtils() {

  override fun onVerbose(code: Int, message: String?) {
    onEvent(code, message)
  }

  override fun onEvent(code: Int, message: String?) {
    if (code != 501 && code != 502) {
      AppUtils.showToast(message)
    }
  }

  override fun onEventData(code: Int, message: String?, data: Any?) {
    // If data is not null and is some other type, this cast throws.
    val response = data as ExchangeCardResponse?
    if ((code == 501 || code == 502) && response != null) {
      ExchangeResultDialog.Launcher.show(dialog.childFragmentManager, response)
          .presenter = ExchangeResultDismissCallback(dialog)
    }
  }

  override fun onResult(data: Any?) {
    val response = data as ExchangeCardResponse? ?: return
    ExchangeResultDialog.Launcher.show(dialog.childFragmentManager, response)
        .presenter = ExchangeResultActionCallback(dialog)
  }
}
