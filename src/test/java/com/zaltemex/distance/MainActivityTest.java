package com.zaltemex.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] UNITS = {"Kilometer", "Mile", "Meter", "Yard", "Foot", "Inch", "Centimeter", "Millimeter"};
    private static final String[] SYMBOLS = {"km", "mi", "m", "yd", "ft", "in", "cm", "mm"};
    /** 1000 of each source unit in each other unit, in UNITS order. */
    private static final String[][] THOUSAND = {
        {"621.39", "1,000,000.00", "1,093,610.00", "3,280,840.00", "39,370,100.00", "100,000,000.00", "1,000,000,000.00"},
        {"1,609.00", "1,609,000.00", "1,760,000.00", "5,280,000.00", "63,360,000.00", "160,934,000.00", "1,609,000,000.00"},
        {"1.00", "0.62150404", "1,094.00", "3,281.00", "39,370.00", "100,000.00", "1,000,000.00"},
        {"0.91407678", "0.56818182", "914.08", "3,000.00", "36,000.00", "91,440.00", "914,000.00"},
        {"0.30478513", "0.18939394", "304.79", "333.33", "12,000.00", "30,480.00", "304,800.00"},
        {"0.02540005", "0.01578283", "25.40", "27.78", "83.33", "2,540.00", "25,400.00"},
        {"0.01000000", "0.00621373", "10.00", "10.94", "32.81", "393.70", "10,000.00"},
        {"0.00100000", "0.00062150", "1.00", "1.09", "3.28", "39.37", "100.00"},
    };

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void pick(int from, int to) {
        activity.getSpinner01().setSelection(from);
        activity.getSpinner02().setSelection(to);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String result() {
        return activity.getEditText02().getText().toString();
    }

    @Test
    public void typingAndPickingUnitsConvertAgain() {
        pick(0, 1);
        activity.getEditText01().setText("1000");
        assertEquals("621.39", result());
        pick(1, 1);
        assertEquals("1,000.00", result());
        pick(1, 0);
        assertEquals("1,609.00", result());
        // The framework may hand the listeners no view.
        activity.getEditText01().setText("2000");
        activity.getSpinner01().getOnItemSelectedListener().onItemSelected(activity.getSpinner01(), null, 1, 1);
        activity.getSpinner02().getOnItemSelectedListener().onItemSelected(activity.getSpinner02(), null, 0, 0);
        assertEquals("3,218.00", result());
    }

    @Test
    public void everyUnitConvertsToEachOtherWithItsFormula() {
        activity.getEditText01().setText("1000");
        for (int from = 0; from < UNITS.length; from++) {
            for (int to = 0, index = 0; to < UNITS.length; to++) {
                pick(from, to);
                String formula = activity.getTextView().getText().toString();
                if (from == to) {
                    assertEquals("1,000.00", result());
                    assertTrue(formula, activity.getTrivia().contains(formula));
                    continue;
                }
                String expected = THOUSAND[from][index++];
                String pair = UNITS[from] + " to " + UNITS[to];
                assertEquals(pair, expected, result());
                assertTrue(pair + ": " + formula, formula.startsWith("1000.0 " + SYMBOLS[from]));
                assertTrue(pair + ": " + formula, formula.endsWith(" = " + expected + " " + SYMBOLS[to]));
            }
        }
    }

    @Test
    public void emptyFieldOrLoneDotOrSignCountsAsZeroAndFocusKeepsIt() {
        pick(0, 2);
        for (String text : new String[] {"", ".", "-"}) {
            activity.getEditText01().setText(text);
            assertEquals("0.00000000", result());
            activity.getEditText01().getOnFocusChangeListener().onFocusChange(activity.getEditText01(), true);
            assertEquals(text, activity.getEditText01().getText().toString());
        }
    }

    @Test
    public void focusEmptiesAFieldHoldingZeroOnly() {
        activity.getEditText01().setText("5");
        activity.getEditText01().requestFocus();
        assertEquals("5", activity.getEditText01().getText().toString());
        activity.getEditText02().requestFocus();
        activity.getEditText01().setText("0.0");
        activity.getEditText01().requestFocus();
        assertEquals("", activity.getEditText01().getText().toString());
    }

    @Test
    public void touchHidesTheKeyboardAndReachesTheViews() {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Robolectric reports the current focus only as the test sets it.
        shadowOf(activity).setCurrentFocus(activity.getEditText01());
        keyboard.showSoftInput(activity.getEditText01(), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        TextView target = activity.getTextView();
        boolean[] touched = {false};
        target.setOnTouchListener((view, event) -> touched[0] = true);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0);
        assertTrue(activity.dispatchTouchEvent(down));
        assertTrue(touched[0]);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void adBannerIsSetUpAndLoaded() {
        assertSame(activity.findViewById(R.id.adView), activity.mAdView);
        assertEquals("Ad", activity.mAdView.getText().toString());
    }
}
