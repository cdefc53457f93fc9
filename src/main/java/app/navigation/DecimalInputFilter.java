/*
 * Restricts an EditText to non-negative decimals with at most two fractional digits and a value no
 * greater than 99999, by vetting each edit in filter().
 */
package app.navigation;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DecimalInputFilter implements InputFilter {
    public final Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    /**
     * Returns "" to reject an insertion, or the text that replaces dest between dstart and dend.
     * Deleting the first digit when the dot sits at index 1 returns "0", so "5.3" becomes "0.3"
     * instead of ".3".
     */
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.toString();
        String current = dest.toString();
        if (TextUtils.isEmpty(input)) {
            if (dstart != 0 || current.indexOf(".") != 1) {
                return "";
            }
            return "0";
        }
        Matcher matcher = this.numberPattern.matcher(source);
        if (current.contains(".")) {
            if (!matcher.matches()) {
                return "";
            }
            if (".".equals(source)) {
                return "";
            }
            int indexOf = current.indexOf(".");
            // Rejects typing after the dot once two decimals exist: for "12.34" the check is 5 - 2
            // = 3 > 2, while "12.3" gives 2 and still accepts one more digit.
            if (current.trim().length() - indexOf > 2 && dstart > indexOf) {
                return "";
            }
        } else if (!matcher.matches() || input.indexOf(".") != input.lastIndexOf(".")) {
            return "";
        } else {
            // With no dot yet, a leading "." is turned into "0." and a leading "0" is refused.
            if (".".equals(source) && dstart == 0) {
                return "0.";
            }
            if ("0".equals(source) && dstart == 0) {
                return "";
            }
        }
        // Checks the whole resulting text: inserting "1" at the end of "99999" gives 999991 >
        // 99999, so only the replaced range is returned and the new digit is dropped.
        if (Double.parseDouble(current.substring(0, dstart) + input + current.substring(dstart, current.length())) > 99999.0d) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + input;
    }
}
