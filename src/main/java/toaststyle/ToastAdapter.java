/*
 * No defaults: implementers supply all four methods, three turning an int into display text and
 * one choosing a preview size.
 */
package toaststyle;

import android.util.Size;

import java.util.List;

import preview.CameraParams;

/** Formats the countdown texts and picks the camera preview size. */
public interface ToastAdapter {

    String formatTwoDigits(int value);

    String formatMillis(int value);

    String formatSeconds(int value);

    Object getPreviewSize(List<Size> sizes, CameraParams params);
}
