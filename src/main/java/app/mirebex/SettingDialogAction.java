package app.mirebex;

import com.dalribex.mebikeapp.dialog.DoubleButtonDialogTwo;
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity;

import app.person.PersonAreaHolder;

/**
 * MODE 0 expects a MireBexPresenter, mode 1 a DoubleButtonDialogTwo, and any other mode a
 * PersonAreaHolder.
 */
public final class SettingDialogAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int MODE;

    public final Object target;

    public SettingDialogAction(int mode, Object target) {
        this.MODE = mode;
        this.target = target;
    }


    @Override
    public kotlin.Unit invoke() {
        int mode = MODE;
        Object target = this.target;
        switch (mode) {
            // Mode 0 unlocks with keepConnect true, unlike the default branch of
            // MireBexSwitchAction.
            case 0:
                ((MireBexPresenter)target).startUnlock(null, 0, 0,true, false);
                return null;
            case 1:
                int defaultCode = SettingActivity.defaultCode;
                ((DoubleButtonDialogTwo)target).dismiss();
                return null;
            default:
                ((PersonAreaHolder) target).presenter.loadPersonWelleLor();
                return null;
        }
    }
}
