/*
 * Runs when the clear-cache dialog is confirmed. It dismisses the dialog and empties the app's
 * cache directories, a crash folder on shared storage, and the files directory. It then recounts
 * the cache size into the settings page's text and shows a success toast. Each directory itself
 * stays; only its contents are removed.
 */
package clean;

import android.content.Context;
import android.os.Environment;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.dialog.DoubleButtonDialogTwo;
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity;

import java.io.File;

import app.cache.CacheSizeUtils;
import app.util2.AppUtils;

/**
 * Confirm action of the "clear cache" dialog (mode 1, SettingActivity): deletes the same folders
 * CacheSizeUtils counts (cache dirs, the crash folder, the picture cache and the files dir), shows
 * the new size on the settings page and closes the dialog.
 */
public final class CacheCleanListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int mode;
    public final SettingActivity activity;
    public final DoubleButtonDialogTwo dialog;

    public CacheCleanListener(int mode, SettingActivity activity, DoubleButtonDialogTwo dialog) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public kotlin.Unit invoke() {
        dialog.dismiss();
        Context context = activity.getApplicationContext();
        deleteContents(context.getCacheDir());
        // The external cache is emptied only while external storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
        // The crash folder sits directly under the external storage root.
        deleteContents(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crash/"));
        deleteContents(context.getFilesDir());
        // A failure while recounting is printed, and the success toast still shows.
        try {
            activity.cacheSizeText.setText(CacheSizeUtils.getTotalCacheSize(App.instance));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.showToast("清除成功");
        return kotlin.Unit.INSTANCE;
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void deleteContents(File dir) {
        // A null or non-directory argument does nothing, which also covers getExternalCacheDir
        // returning null.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Deletes depth first: for cache/a/b.txt, b.txt goes before a, because File.delete
            // fails on a non-empty directory; a failed delete is skipped silently.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            //noinspection ResultOfMethodCallIgnored
            child.delete();
        }
    }
}
