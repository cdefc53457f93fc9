/*
 * Runs one step picked by MODE for the lock screen. Mode 0 requests lock action HL, and mode 1
 * resets the UI to state 0 and clears the return-failure dialog. Mode 2 goes to the home screen,
 * and mode 3 builds and shows the helmet retry dialog. Any other mode starts an unlock through the
 * presenter.
 */
package app.mirebex;

import android.view.Gravity;

import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment;
import com.velnono.common.dialog.DoubleButtonTipsDialog;

import app.navigation.ActivityNavigator;

public final class MireBexSwitchAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final int MODE;

    public final Object target;

    public MireBexSwitchAction(int mode, Object target) {
        this.MODE = mode;
        this.target = target;
    }


    @Override
    public kotlin.Unit invoke() {
        int mode = MODE;
        Object target = this.target;
        // Modes 0 to 3 need a MireBexFragment. Any other mode needs a MireBexPresenter, or the
        // cast throws ClassCastException.
        switch (mode) {
            case 0:
                int fragmentCode = MireBexFragment.defaultCode;
                ((MireBexFragment)target).presenter.requestLockAction("HL", null, false);
                return null;
            case 1:
                MireBexFragment fragment = (MireBexFragment)target;
                // Mode 1 puts the UI back in state 0 and clears the fragment's reference to the
                // return-failure dialog.
                fragment.presenter.setUiState(0);
                fragment.returnCarFailureDialog = null;
                return null;
            case 2:
                MireBexFragment target1 = (MireBexFragment)target;
                int defaultCode = MireBexFragment.defaultCode;
                ActivityNavigator.navigateHome(target1.getActivity());
                return null;
            case 3:
                MireBexFragment tipsFragment = (MireBexFragment)target;
                int defaultCode1 = MireBexFragment.defaultCode;
                // Mode 3 builds the retry dialog. The left button contacts customer service, and
                // the right one sends "HLNoLoading" through MireBexLoadingAction.
                DoubleButtonTipsDialog.TipsDialogBuilder builder = new DoubleButtonTipsDialog.TipsDialogBuilder(tipsFragment.getChildFragmentManager());
                builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON;
                builder.cancelText = "联系客服";
                builder.confirmText = "开头盔锁";
                // The content holds two numbered steps separated by a newline, laid out from the
                // start edge.
                builder.contentGravity = Gravity.START;
                builder.content = "1、点击【开头盔锁】，取出头盔，再将头盔锁柱对准车篮锁孔按压3秒，听到咔咔咔声提示归还成功；\n2、点击【已归还头盔，刷新一下】";
                builder.title = "再试一次";
                // The listener must be set before createDialog and show, so the dialog's buttons
                // reach MireBexLoadingAction.
                builder.listener = new MireBexLoadingAction(tipsFragment);
                builder.createDialog();
                builder.show();
                return null;
            default:
                ((MireBexPresenter)target).startUnlock(null, 0, 0,false, false);
                return null;
        }
    }

}
