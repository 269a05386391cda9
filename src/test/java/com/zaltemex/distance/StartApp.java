package com.zaltemex.distance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, types -Dvalue, picks -Dfrom and -Dto, and prints what the
 * screen then shows. Run it with -Dtest=StartApp; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void pick(Spinner spinner, String unit) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(unit)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new IllegalArgumentException("No unit " + unit);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getEditText01().setText(System.getProperty("value", "1"));
        pick(activity.getSpinner01(), System.getProperty("from", "Kilometer"));
        pick(activity.getSpinner02(), System.getProperty("to", "Mile"));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Result:  " + activity.getEditText02().getText());
        System.out.println("Formula: " + activity.getTextView().getText());
    }
}
