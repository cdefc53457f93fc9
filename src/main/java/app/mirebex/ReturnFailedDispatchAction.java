/*
 * Follow-up for a failed-return dialog. For the three dispatch dialog types it reopens the
 * prepare-return dialog with the stored return data. For every other type it disables scanning
 * through the presenter.
 */
package app.mirebex;

import com.dalribex.mebikeapp.data.dataenum.ReturnFailedDialogTypeEnum;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment;

public final class ReturnFailedDispatchAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final MireBexPresenter presenter;

    public final int dialogType;

    public final PreReturnBikeResponse.DataBean returnData;

    public ReturnFailedDispatchAction(MireBexPresenter presenter, int dialogType, PreReturnBikeResponse.DataBean returnData) {
        this.presenter = presenter;
        this.dialogType = dialogType;
        this.returnData = returnData;
    }

    @Override
    public kotlin.Unit invoke() {
        MireBexPresenter presenter = this.presenter;

        // RFID_NEED_DISPATCH, CAMERA_NEED_DISPATCH and AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH
        // skip this block. Any other type, for example a plain failure type, calls
        // setScanEnabled(false) and reopens no dialog.
        if (dialogType != ReturnFailedDialogTypeEnum.RFID_NEED_DISPATCH.getType()
                && dialogType != ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.getType()
                && dialogType != ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH.getType()) {
            presenter.setScanEnabled(false);
            return null;
        }

        // presenter.view must be a MireBexFragment here. The dialog is reopened with -1, the
        // stored returnData and null.
        MireBexFragment view = (MireBexFragment) presenter.view;
        view.showPrepareReturnBikeDialog(-1, returnData, null);
        return null;
    }
}
