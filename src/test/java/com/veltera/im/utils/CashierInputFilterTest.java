/*
 * Checks CashierInputFilter by calling filter directly, as if the input were typed at the end of
 * the current text.
 */
package com.veltera.im.utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CashierInputFilterTest {

    /** The text after typing input at the end of old, as an EditText with the filter would hold. */
    private static String type(String old, String input) {
        SpannableStringBuilder dest = new SpannableStringBuilder(old);
        CharSequence out = new CashierInputFilter().filter(input, 0, input.length(), dest, old.length(), old.length());
        // A null result means the input is kept as typed; otherwise the returned text replaces it,
        // so "" refuses the input and, for type("", "."), the returned "0." gives "0.".
        return old + (out == null ? input : out);
    }

    @Test
    public void acceptsAmountWithTwoDecimals() {
        assertEquals("12.34", type("12.3", "4"));
    }

    @Test
    public void refusesThirdDecimalSecondPointLeadingZeroAndTooMuch() {
        assertEquals("12.34", type("12.34", "5"));
        assertEquals("12.3", type("12.3", "."));
        // Each case here keeps the old text, which means the filter returned "" for the new
        // character.
        assertEquals("0", type("0", "5"));
        assertEquals("200000", type("200000", "1"));
        assertEquals("1", type("1", "a"));
    }

    @Test
    public void leadingPointBecomesZeroPoint() {
        assertEquals("0.", type("", "."));
    }
}
