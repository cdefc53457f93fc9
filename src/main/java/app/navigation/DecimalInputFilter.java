package app.navigation;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DecimalInputFilter implements InputFilter {
    public final Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        String charSequence2 = charSequence.toString();
        String charSequence3 = spanned.toString();
        if (TextUtils.isEmpty(charSequence2)) {
            // Deleting the digit before the dot at index 1 returns "0", e.g. "5.2" becomes "0.2".
            if (i3 != 0 || charSequence3.indexOf(".") != 1) {
                return "";
            }
            return "0";
        }
        Matcher matcher = this.numberPattern.matcher(charSequence);
        if (charSequence3.contains(".")) {
            if (!matcher.matches()) {
                return "";
            }
            if (".".equals(charSequence)) {
                return "";
            }
            int indexOf = charSequence3.indexOf(".");
            // Keeps at most two decimals: "12.34" has the dot at 2, 5 - 2 = 3 > 2, so typing after
            // the dot is refused.
            if (charSequence3.trim().length() - indexOf > 2 && i3 > indexOf) {
                return "";
            }
        } else if (!matcher.matches() || charSequence2.indexOf(".") != charSequence2.lastIndexOf(".")) {
            return "";
        } else {
            if (".".equals(charSequence) && i3 == 0) {
                return "0.";
            }
            if ("0".equals(charSequence) && i3 == 0) {
                return "";
            }
        }
        // Results above 99999 keep the replaced text, dropping the edit.
        if (Double.parseDouble(charSequence3.substring(0, i3) + charSequence2 + charSequence3.substring(i3, charSequence3.length())) > 99999.0d) {
            return spanned.subSequence(i3, i4);
        }
        return ((Object) spanned.subSequence(i3, i4)) + charSequence2;
    }
}
