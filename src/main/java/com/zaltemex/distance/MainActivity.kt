/*
 * Converts a number typed into the first field from the unit picked in one spinner to the unit
 * picked in another, writing the converted value into the second field and a formula line into the
 * text view. onCreate sets up the ad banner, loads the trivia strings, looks up the views and
 * attaches listeners that each receive this activity. On each call, convert() reads the current
 * input and both spinner selections and joins the two unit names into a key. It looks that key up
 * in the source unit's table from UnitConversionTables, and the index it gets back chooses both
 * the formatter call and the formula text. Separately, dispatchTouchEvent hides the soft keyboard
 * whenever the window is touched.
 */
package com.zaltemex.distance

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

import converters.FootFormatter

import distance.ActivityTextWatcher
import distance.FocusClearListener
import distance.SecondUnitSpinnerListener
import distance.TextJoiner
import distance.UnitConversionTables
import distance.UnitSpinnerListener
import distance.YardFormatter

import distance.DistanceFormatter
import distance.KilometerFormatter
import distance.NoOpListener
import distance.WireDecoder
import formatters.InchFormatter
import formatters.MeterFormatter

import java.util.Arrays

/**
 * All view fields are lateinit and are set only in onCreate. Reading them earlier, including
 * through convert(), throws UninitializedPropertyAccessException, so convert() must not run before
 * onCreate has assigned them.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Banner view from the layout. One request built with default options is loaded into it in
     * onCreate.
     */
    lateinit var mAdView: AdView

    /**
     * Runs for each touch on the window before any view receives it. When some view holds focus,
     * the soft keyboard is hidden using that view's window token. The event still goes to super
     * afterwards, so taps keep reaching buttons and fields.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
        if (currentFocus != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
        // Returning super's result keeps normal touch handling. Only the keyboard hiding above is
        // added.
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * convert() compares this spinner's selectedItem text against the branch names (Kilometer,
     * Mile and so on), so its entries must match them exactly, case included.
     */
    lateinit var spinner01: Spinner
    /**
     * The text of this spinner's selection is appended to the source name to form the table key,
     * so it must match the key spelling used in UnitConversionTables.
     */
    lateinit var spinner02: Spinner
    /**
     * Holds the number to convert.
     */
    lateinit var editText01: EditText
    /**
     * Receives the formatted result, or is emptied when the unit pair has no table entry.
     */
    lateinit var editText02: EditText
    /**
     * Receives the formula line, or a random trivia entry when the table index is not 0 to 6.
     */
    lateinit var textView: TextView
    /**
     * Filled once in onCreate from the trivia_array resource and read by convert() when it picks a
     * random entry.
     */
    lateinit var trivia: List<String>

    /**
     * Order matters: the layout must be set before any findViewById call, and the input field's
     * listeners are attached last, after every lateinit field they might reach has been assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_enhanced)

        // The request configuration is registered before initialize and before the first ad
        // request, so it applies to both.
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
            .build()
        MobileAds.setRequestConfiguration(configuration)
        // NoOpListener.INSTANCE is passed as the listener for when initialization completes.
        MobileAds.initialize(this, NoOpListener.INSTANCE)

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The spread operator copies the resource array into a new mutable list, so changing
        // trivia later does not touch the array.
        val displaycontentValues = resources.getStringArray(R.array.trivia_array)
        trivia = mutableListOf(*displaycontentValues)

        // The two spinners get different listener classes, and each listener is handed this
        // activity.
        spinner01 = findViewById(R.id.spinner01)
        spinner01.onItemSelectedListener = UnitSpinnerListener(this)
        spinner02 = findViewById(R.id.spinner02)
        spinner02.onItemSelectedListener = SecondUnitSpinnerListener(this)
        editText01 = findViewById(R.id.editText01)
        editText02 = findViewById(R.id.editText02)
        textView = findViewById(R.id.textView)

        // Both listeners on the input field receive this activity. The text watcher is added as
        // the final step of onCreate.
        editText01.setOnFocusChangeListener(FocusClearListener(this))
        editText01.addTextChangedListener(ActivityTextWatcher(this))
    }

    /**
     * Reads the input and both spinner names, builds the key fromUnit + toUnit and fills both
     * outputs from one table index. Example: input 5 with Meter and Foot gives the key MeterFoot.
     * If meterConversions maps that key to 3, editText02 gets MeterFormatter.formatDistance(3,
     * 5.0). textView gets concatDouble(5.0, " m * 3.281 = ") followed by that same formatted text
     * and " ft".
     */
    fun convert() {
        val inputValue: Double
        val fromUnit: String
        val toUnit: String

        // Reads the same view as editText01 again by id and trims it, only to decide whether the
        // text should be parsed at all.
        val customValue = findViewById<EditText>(R.id.editText01)?.text.toString().trim()
        // Example: blank text or a lone "." gives inputValue 0.0, so both outputs are still
        // refreshed, now for zero.
        if(!customValue.isNullOrBlank() && !editText01.text.toString().trim().equals(".")) {
            // The text is parsed untrimmed here, while the checks above use the trimmed text. Other
            // text that is not a number, such as a lone sign, counts as 0 like the ".".
            inputValue = editText01.text.toString().toDoubleOrNull() ?: 0.0
        } else
            inputValue = 0.0

        // selectedItem is read without a null check, so each spinner must have an item selected
        // whenever convert() runs.
        fromUnit = spinner01.selectedItem.toString()
        toUnit = spinner02.selectedItem.toString()

        // Chooses the branch from the source unit only. A name that matches none of the eight
        // cases updates nothing, because this when has no else. Across all branches, indexes 0 to
        // 6 follow the order km, mi, m, yd, ft, in, cm, mm with the source unit left out.
        when (fromUnit) {
            "Kilometer" -> {
                // Kilometer and Mile give the key KilometerMile. When a key is missing, the map
                // returns null and let is skipped, so setText gets null and the field is shown
                // empty.
                editText02.setText(UnitConversionTables.kilometerConversions[fromUnit + toUnit]?.let {
                    KilometerFormatter.formatDistance(it, inputValue)
                })
                // The same key is looked up again for the label. The label's factor text is for
                // display only; the number shown comes from the same formatter call used for
                // editText02, so both outputs match.
                textView.setText(UnitConversionTables.kilometerConversions[fromUnit + toUnit]?.let {
                    // Here index 0 targets miles and divides, while the other six multiply. Any
                    // index outside 0 to 6 shows a random trivia entry drawn from the whole list
                    // instead of a formula.
                    when(it) {
                        0 -> TextJoiner.concatDouble(
                            inputValue,
                            " km / 1.6093 = "
                        ).append(KilometerFormatter.formatDistance(it,inputValue)).append(" mi").toString()
                        1 -> TextJoiner.concatDouble(
                            inputValue,
                            " km * 1000 = "
                        ).append(KilometerFormatter.formatDistance(it,inputValue)).append(" m").toString()
                        2 -> TextJoiner.concatDouble(
                            inputValue,
                            " km * 1093.61 = "
                        ).append(KilometerFormatter.formatDistance(it,inputValue)).append(" yd").toString()
                        3 -> TextJoiner.concatDouble(
                            inputValue,
                            " km * 3280.84) = "
                        ).append(KilometerFormatter.formatDistance(it,inputValue)).append(" ft").toString()
                        4 -> TextJoiner.concatDouble(
                            inputValue,
                            " km * 39370.1 = "
                        ).append(KilometerFormatter.formatDistance(it,inputValue)).append(" in").toString()
                        5 -> TextJoiner.concatDouble(
                            inputValue,
                            " km * 100000 = "
                        ).append(KilometerFormatter.formatDistance(it,inputValue)).append(" cm").toString()
                        6 -> TextJoiner.concatDouble(
                            inputValue,
                            " km * 1e+6 = "
                        ).append(KilometerFormatter.formatDistance(it,inputValue)).append( " mm").toString()
                        else -> trivia[(0..trivia.size - 1).random()]
                    }
                })
            }
            "Mile" -> {
                // Same key scheme as the other branches, but looked up in the mile table with
                // WireDecoder.formatDistance.
                editText02.setText(UnitConversionTables.mileConversions[fromUnit + toUnit]?.let {
                    // Index 0 targets kilometers here, not miles as in the Kilometer branch,
                    // because the source unit is dropped from the shared order.
                    WireDecoder.formatDistance(it, inputValue)
                })
                // In this branch every label multiplies, since each target unit is smaller than a
                // mile.
                textView.setText(UnitConversionTables.mileConversions[fromUnit + toUnit]?.let {
                    when(it) {
                        0 -> TextJoiner.concatDouble(
                            inputValue,
                            " mi * 1.609 = "
                        ).append(WireDecoder.formatDistance(it,inputValue)).append(" km").toString()
                        1 -> TextJoiner.concatDouble(
                            inputValue,
                            " mi * 1609 = "
                        ).append(WireDecoder.formatDistance(it,inputValue)).append(" m").toString()
                        2 -> TextJoiner.concatDouble(
                            inputValue,
                            " mi * 1760 = "
                        ).append(WireDecoder.formatDistance(it,inputValue)).append(" yd").toString()
                        3 -> TextJoiner.concatDouble(
                            inputValue,
                            " mi * 5280 = "
                        ).append(WireDecoder.formatDistance(it,inputValue)).append(" ft").toString()
                        4 -> TextJoiner.concatDouble(
                            inputValue,
                            " mi * 63360 = "
                        ).append(WireDecoder.formatDistance(it,inputValue)).append(" in").toString()
                        5 -> TextJoiner.concatDouble(
                            inputValue,
                            " mi * 160934 = "
                        ).append(WireDecoder.formatDistance(it,inputValue)).append(" cm").toString()
                        6 -> TextJoiner.concatDouble(
                            inputValue,
                            " mi * 1.609e+6 = "
                        ).append(WireDecoder.formatDistance(it,inputValue)).append( " mm").toString()
                        else -> trivia[(0..trivia.size - 1).random()]
                    }
                })
            }
            "Meter" -> {
                // Index 0 targets kilometers and index 1 miles. Both of those labels divide and
                // the rest multiply.
                editText02.setText(UnitConversionTables.meterConversions[fromUnit + toUnit]?.let {
                    MeterFormatter.formatDistance(it, inputValue)
                })
                // Example: 250 with index 0 gives concatDouble(250.0, " m / 1000 = "), then
                // MeterFormatter's result for index 0, then " km".
                textView.setText(UnitConversionTables.meterConversions[fromUnit + toUnit]?.let {
                    when(it) {
                        0 -> TextJoiner.concatDouble(
                            inputValue,
                            " m / 1000 = "
                        ).append(MeterFormatter.formatDistance(it,inputValue)).append(" km").toString()
                        1 -> TextJoiner.concatDouble(
                            inputValue,
                            " m / 1609 = "
                        ).append(MeterFormatter.formatDistance(it,inputValue)).append(" mi").toString()
                        2 -> TextJoiner.concatDouble(
                            inputValue,
                            " m * 1.094 = "
                        ).append(MeterFormatter.formatDistance(it,inputValue)).append(" yd").toString()
                        3 -> TextJoiner.concatDouble(
                            inputValue,
                            " m * 3.281 = "
                        ).append(MeterFormatter.formatDistance(it,inputValue)).append(" ft").toString()
                        4 -> TextJoiner.concatDouble(
                            inputValue,
                            " m * 39.37 = "
                        ).append(MeterFormatter.formatDistance(it,inputValue)).append(" in").toString()
                        5 -> TextJoiner.concatDouble(
                            inputValue,
                            " m * 100 = "
                        ).append(MeterFormatter.formatDistance(it,inputValue)).append(" cm").toString()
                        6 -> TextJoiner.concatDouble(
                            inputValue,
                            " m * 1000 = "
                        ).append(MeterFormatter.formatDistance(it,inputValue)).append( " mm").toString()
                        else -> trivia[(0..trivia.size - 1).random()]
                    }
                })
            }
            "Yard" -> {
                // Index 2 targets meters here, because the yard is the unit left out of the shared
                // order.
                editText02.setText(UnitConversionTables.yardConversions[fromUnit + toUnit]?.let {
                    YardFormatter.formatDistance(it, inputValue)
                })
                // Labels for km, mi and m divide, while ft, in, cm and mm multiply; for instance
                // index 3 shows the yd * 3 = ft form.
                textView.setText(UnitConversionTables.yardConversions[fromUnit + toUnit]?.let {
                    when(it) {
                        0 -> TextJoiner.concatDouble(
                            inputValue,
                            " yd / 1094 = "
                        ).append(YardFormatter.formatDistance(it,inputValue)).append(" km").toString()
                        1 -> TextJoiner.concatDouble(
                            inputValue,
                            " yd / 1760 = "
                        ).append(YardFormatter.formatDistance(it,inputValue)).append(" mi").toString()
                        2 -> TextJoiner.concatDouble(
                            inputValue,
                            " yd / 1.094 = "
                        ).append(YardFormatter.formatDistance(it,inputValue)).append(" m").toString()
                        3 -> TextJoiner.concatDouble(
                            inputValue,
                            " yd * 3 = "
                        ).append(YardFormatter.formatDistance(it,inputValue)).append(" ft").toString()
                        4 -> TextJoiner.concatDouble(
                            inputValue,
                            " yd * 36 = "
                        ).append(YardFormatter.formatDistance(it,inputValue)).append(" in").toString()
                        5 -> TextJoiner.concatDouble(
                            inputValue,
                            " yd * 91.44 = "
                        ).append(YardFormatter.formatDistance(it,inputValue)).append(" cm").toString()
                        6 -> TextJoiner.concatDouble(
                            inputValue,
                            " yd * 914 = "
                        ).append(YardFormatter.formatDistance(it,inputValue)).append( " mm").toString()
                        else -> trivia[(0..trivia.size - 1).random()]
                    }
                })
            }
            "Foot" -> {
                // In the Foot branch the yd entry keeps index 3, and inches move to index 4.
                editText02.setText(UnitConversionTables.footConversions[fromUnit + toUnit]?.let {
                    FootFormatter.formatDistance(it, inputValue)
                })
                // Labels for km, mi, m and yd divide, while in, cm and mm multiply. Example: 3
                // with index 4 yields concatDouble(3.0, " ft * 12 = "), then the formatted value,
                // then " in".
                textView.setText(UnitConversionTables.footConversions[fromUnit + toUnit]?.let {
                    when(it) {
                        0 -> TextJoiner.concatDouble(
                            inputValue,
                            " ft / 3281 = "
                        ).append(FootFormatter.formatDistance(it,inputValue)).append(" km").toString()
                        1 -> TextJoiner.concatDouble(
                            inputValue,
                            " ft / 5280 = "
                        ).append(FootFormatter.formatDistance(it,inputValue)).append(" mi").toString()
                        2 -> TextJoiner.concatDouble(
                            inputValue,
                            " ft / 3.281 = "
                        ).append(FootFormatter.formatDistance(it,inputValue)).append(" m").toString()
                        3 -> TextJoiner.concatDouble(
                            inputValue,
                            " ft / 3 = "
                        ).append(FootFormatter.formatDistance(it,inputValue)).append(" yd").toString()
                        4 -> TextJoiner.concatDouble(
                            inputValue,
                            " ft * 12 = "
                        ).append(FootFormatter.formatDistance(it,inputValue)).append(" in").toString()
                        5 -> TextJoiner.concatDouble(
                            inputValue,
                            " ft * 30.48 = "
                        ).append(FootFormatter.formatDistance(it,inputValue)).append(" cm").toString()
                        6 -> TextJoiner.concatDouble(
                            inputValue,
                            " ft * 304.8 = "
                        ).append(FootFormatter.formatDistance(it,inputValue)).append( " mm").toString()
                        else -> trivia[(0..trivia.size - 1).random()]
                    }
                })
            }
            "Inch" -> {
                // The inch table's index 4 targets feet, since inches are left out of the shared
                // order.
                editText02.setText(UnitConversionTables.inchConversions[fromUnit + toUnit]?.let {
                    InchFormatter.formatDistance(it, inputValue)
                })
                // Labels for km to ft divide. Only cm (index 5) and mm (index 6) multiply.
                textView.setText(UnitConversionTables.inchConversions[fromUnit + toUnit]?.let {
                    when(it) {
                        0 -> TextJoiner.concatDouble(
                            inputValue,
                            " in / 39370 = "
                        ).append(InchFormatter.formatDistance(it,inputValue)).append(" km").toString()
                        1 -> TextJoiner.concatDouble(
                            inputValue,
                            " in / 63360 = "
                        ).append(InchFormatter.formatDistance(it,inputValue)).append(" mi").toString()
                        2 -> TextJoiner.concatDouble(
                            inputValue,
                            " in / 39.37 = "
                        ).append(InchFormatter.formatDistance(it,inputValue)).append(" m").toString()
                        3 -> TextJoiner.concatDouble(
                            inputValue,
                            " in / 36 = "
                        ).append(InchFormatter.formatDistance(it,inputValue)).append(" yd").toString()
                        4 -> TextJoiner.concatDouble(
                            inputValue,
                            " in / 12 = "
                        ).append(InchFormatter.formatDistance(it,inputValue)).append(" ft").toString()
                        5 -> TextJoiner.concatDouble(
                            inputValue,
                            " in * 2.54 = "
                        ).append(InchFormatter.formatDistance(it,inputValue)).append(" cm").toString()
                        6 -> TextJoiner.concatDouble(
                            inputValue,
                            " in * 25.4 = "
                        ).append(InchFormatter.formatDistance(it,inputValue)).append( " mm").toString()
                        else -> trivia[(0..trivia.size - 1).random()]
                    }
                })
            }
            "Centimeter" -> {
                // Centimeter conversions follow the same index scheme through
                // DistanceFormatter.formatDistance.
                editText02.setText(UnitConversionTables.centimeterConversions[fromUnit + toUnit]?.let {
                    // Index 5 targets inches here and index 6 millimeters.
                    DistanceFormatter.formatDistance(it, inputValue)
                })
                // Every label here divides except index 6, which multiplies by 10 for millimeters.
                textView.setText(UnitConversionTables.centimeterConversions[fromUnit + toUnit]?.let {
                    when(it) {
                        0 -> TextJoiner.concatDouble(
                            inputValue,
                            " cm / 100000 = "
                        ).append(DistanceFormatter.formatDistance(it,inputValue)).append(" km").toString()
                        1 -> TextJoiner.concatDouble(
                            inputValue,
                            " cm / 160934 = "
                        ).append(DistanceFormatter.formatDistance(it,inputValue)).append(" mi").toString()
                        2 -> TextJoiner.concatDouble(
                            inputValue,
                            " cm / 100 = "
                        ).append(DistanceFormatter.formatDistance(it,inputValue)).append(" m").toString()
                        3 -> TextJoiner.concatDouble(
                            inputValue,
                            " cm / 91.44 = "
                        ).append(DistanceFormatter.formatDistance(it,inputValue)).append(" yd").toString()
                        4 -> TextJoiner.concatDouble(
                            inputValue,
                            " cm / 30.48 = "
                        ).append(DistanceFormatter.formatDistance(it,inputValue)).append(" ft").toString()
                        5 -> TextJoiner.concatDouble(
                            inputValue,
                            " cm / 2.54 = "
                        ).append(DistanceFormatter.formatDistance(it,inputValue)).append(" in").toString()
                        6 -> TextJoiner.concatDouble(
                            inputValue,
                            " cm * 10 = "
                        ).append(DistanceFormatter.formatDistance(it,inputValue)).append( " mm").toString()
                        else -> trivia[(0..trivia.size - 1).random()]
                    }
                })
            }
            "Millimeter" -> {
                // The Millimeter branch looks up millimeterConversions and formats with
                // DistanceFormatter.formatLength. That formatter must handle the indexes this table
                // returns.
                editText02.setText(UnitConversionTables.millimeterConversions[fromUnit + toUnit]?.let {
                    // In this branch index 6 targets centimeters, the last unit left after the
                    // millimeter is dropped.
                    DistanceFormatter.formatLength(it, inputValue)
                })
                // Every label here divides, since each target unit is larger than a millimeter.
                // The appended value comes from formatLength with the same index used for
                // editText02.
                textView.setText(UnitConversionTables.millimeterConversions[fromUnit + toUnit]?.let {
                    when(it) {
                        0 -> TextJoiner.concatDouble(
                            inputValue,
                            " mm / 1e+6 = "
                        ).append(DistanceFormatter.formatLength(it,inputValue)).append(" km").toString()
                        1 -> TextJoiner.concatDouble(
                            inputValue,
                            " mm / 1.609e+6 = "
                        ).append(DistanceFormatter.formatLength(it,inputValue)).append(" mi").toString()
                        2 -> TextJoiner.concatDouble(
                            inputValue,
                            " mm / 1000 = "
                        ).append(DistanceFormatter.formatLength(it,inputValue)).append(" m").toString()
                        3 -> TextJoiner.concatDouble(
                            inputValue,
                            " mm/ 914 = "
                        ).append(DistanceFormatter.formatLength(it,inputValue)).append(" yd").toString()
                        4 -> TextJoiner.concatDouble(
                            inputValue,
                            " mm / 305 = "
                        ).append(DistanceFormatter.formatLength(it,inputValue)).append(" ft").toString()
                        5 -> TextJoiner.concatDouble(
                            inputValue,
                            " mm / 25.4 = "
                        ).append(DistanceFormatter.formatLength(it,inputValue)).append(" in").toString()
                        // Index 6 is the last formula case; any other index falls through to a
                        // random trivia entry, as in every branch above.
                        6 -> TextJoiner.concatDouble(
                            inputValue,
                            " mm / 10 = "
                        ).append(DistanceFormatter.formatLength(it,inputValue)).append( " cm").toString()
                        else -> trivia[(0..trivia.size - 1).random()]
                    }
                })
            }
        }
    }
}
