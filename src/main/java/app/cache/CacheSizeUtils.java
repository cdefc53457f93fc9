/*
 * Adds up the byte sizes of several app storage folders and turns the total into a readable size
 * string. getTotalCacheSize sums the internal cache, the external cache when storage is mounted, a
 * crash folder at the external storage root, the picture folder under App.instance2's cache, and
 * App.instance2's files folder. Each sum comes from the recursive getDirectorySize, and
 * getFormatSize formats the result.
 */
package app.cache;

import android.os.Environment;

import app.dispatch.PathUtils;

import com.dalribex.mebikeapp.base.App;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Description: 缓存占用大小。
 */

public final class CacheSizeUtils {

    /**
     * @return 文件大小
     */
    public static long getDirectorySize(File dir) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a path that is missing or not a directory, so files.length
            // throws. The catch below then returns 0, or the partial sum reached so far.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                // 如果下面还有文件
                if (files[i].isDirectory()) {
                    // Nested folders are summed by recursion, and a failure inside one only drops
                    // that folder's remaining files.
                    size = size + getDirectorySize(files[i]);
                } else {
                    size = size + files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 计算缓存大小
     *
     * @param context app
     * @return 格式后的缓存大小
     */
    public static String getTotalCacheSize(App context) throws Exception {
        long cacheSize = getDirectorySize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirectorySize(context.getExternalCacheDir());
        }

        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String joinPath = PathUtils.joinPath(new StringBuilder()
                .append(sdPath), File.separator, "crash/");

        cacheSize += getDirectorySize(new File(joinPath));

        // The picture folder is already summed when it sits inside the cache directory above.
        if (!App.instance2.getCacheDir().equals(context.getCacheDir())) {
            cacheSize += getDirectorySize(new File(App.instance2.getCacheDir() + "/picture"));
        }
        cacheSize += getDirectorySize(App.instance2.getFilesDir());

        return getFormatSize(cacheSize);
    }


    private static String getFormatSize(double size) {
        // Zero returns "0" with no unit, and this also keeps log10(0) out of the calculation
        // below.
        if (size <= 0) {
            return "0";
        }

        String format;
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // This is the floor of log base 1024. For 1536 bytes, log10(1536)/log10(1024) ≈ 1.06 gives
        // 1, so the output is 1536/1024 = "1.5 KB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // Thousands grouping and at most one decimal digit, so 1.25 MB prints as "1.2 MB" under
        // half-even rounding.
        DecimalFormat df = new DecimalFormat("#,##0.#");
        format = df.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        return format;
    }
}
