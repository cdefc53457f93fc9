package com.dalribex.mebikeapp.feature.main.dialog

import com.dalribex.mebikeapp.feature.main.adapter.MainServiceAdapter

/**
 * Selection listener of the service list in CancelFeedbackDialog. It only carries the dialog: the
 * click handler (AppealClickListener type 1) reads cancelDialog to request the chosen service and
 * close the dialog.
 */
class ServiceItemClickListener(val cancelDialog: CancelFeedbackDialog) : MainServiceAdapter.OnServiceSelectListener
