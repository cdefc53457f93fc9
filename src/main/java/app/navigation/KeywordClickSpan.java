/*
 * Styles one keyword and reports its index on tap. Several spans on one text can share a
 * ClickCallback and tell the taps apart by index.
 */
package app.navigation;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * One highlighted keyword of a text: coloured with the colour resource {@code colorRes}
 * (underlined when {@code underline}), and telling {@code callback} its index when tapped.
 */
public final class KeywordClickSpan extends ClickableSpan {

    private final ClickCallback callback;
    private final int index;
    private final Integer colorRes;
    private final boolean underline;

    public KeywordClickSpan(ClickCallback callback, int index, Integer colorRes, boolean underline) {
        this.callback = callback;
        this.index = index;
        this.colorRes = colorRes;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        if (callback != null) {
            callback.onClick(index);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link colour and an underline. The lines below then replace the colour
        // only for a non-null, non-zero resource and always set the underline from the field.
        super.updateDrawState(ds);
        if (colorRes != null && colorRes != 0) {
            ds.setColor(ContextCompat.getColor(com.dalribex.mebikeapp.base.App.instance, colorRes));
        }
        ds.setUnderlineText(underline);
    }
}
