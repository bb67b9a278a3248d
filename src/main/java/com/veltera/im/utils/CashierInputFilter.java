package com.veltera.im.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits and one point, at most two decimals, no leading zeros, at most MAX_VALUE.
 * A change that breaks a rule is refused (the old text stays).
 */
public class CashierInputFilter implements InputFilter {
    private static final double MAX_VALUE = 200000;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        CharSequence refuse = dest.subSequence(dstart, dend);
        if (result.length() == 0) {
            return null;
        }
        if (result.equals(".") && input.equals(".")) {
            return "0.";
        }
        if (!result.matches("\\d+(\\.\\d{0,2})?")) {
            return refuse;
        }
        // "0" may only be followed by the point.
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            return refuse;
        }
        if (Double.parseDouble(result) > MAX_VALUE) {
            return refuse;
        }
        return null;
    }
}
