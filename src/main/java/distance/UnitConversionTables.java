/*
 * Holds eight fixed maps, one per source length unit, from a key made of the source and target
 * unit names joined, such as "FootInch", to an integer code. Codes 0 to 6 number the other seven
 * units in the order Kilometer, Mile, Meter, Yard, Foot, Inch, Centimeter, Millimeter, with the
 * source itself left out. The pair of a unit with itself maps to 10. All maps are filled once in
 * the static initializer.
 */
package distance;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnitConversionTables {
    public static final Sentinel SENTINEL = new Sentinel(null);
    public static final java.util.Map<String, Integer> kilometerConversions;
    public static final java.util.Map<String, Integer> mileConversions;
    public static final java.util.Map<String, Integer> meterConversions;
    public static final java.util.Map<String, Integer> yardConversions;
    public static final java.util.Map<String, Integer> footConversions;
    public static final java.util.Map<String, Integer> inchConversions;
    public static final java.util.Map<String, Integer> centimeterConversions;
    public static final java.util.Map<String, Integer> millimeterConversions;

    static {
        // Kilometer is first in the order, so its targets start at Mile with 0; a key not in the
        // map, such as a misspelled name, makes Map.get return null.
        Pair[] kilometerEntries = {new Pair("KilometerMile", 0), new Pair("KilometerMeter", 1), new Pair("KilometerYard", 2), new Pair("KilometerFoot", 3), new Pair("KilometerInch", 4), new Pair("KilometerCentimeter", 5), new Pair("KilometerMillimeter", 6), new Pair("KilometerKilometer", 10)};
        kilometerConversions = MapsKt.mapOf(kilometerEntries);

        Pair[] mileEntries = {new Pair("MileKilometer", 0), new Pair("MileMeter", 1), new Pair("MileYard", 2), new Pair("MileFoot", 3), new Pair("MileInch", 4), new Pair("MileCentimeter", 5), new Pair("MileMillimeter", 6), new Pair("MileMile", 10)};
        mileConversions = MapsKt.mapOf(mileEntries);

        Pair[] meterEntries = {new Pair("MeterKilometer", 0), new Pair("MeterMile", 1), new Pair("MeterYard", 2), new Pair("MeterFoot", 3), new Pair("MeterInch", 4), new Pair("MeterCentimeter", 5), new Pair("MeterMillimeter", 6), new Pair("MeterMeter", 10)};
        meterConversions = MapsKt.mapOf(meterEntries);

        Pair[] yardEntries = {new Pair("YardKilometer", 0), new Pair("YardMile", 1), new Pair("YardMeter", 2), new Pair("YardFoot", 3), new Pair("YardInch", 4), new Pair("YardCentimeter", 5), new Pair("YardMillimeter", 6), new Pair("YardYard", 10)};
        yardConversions = MapsKt.mapOf(yardEntries);

        // Foot drops out of its own list, so Inch gets code 4: Kilometer 0, Mile 1, Meter 2, Yard
        // 3, Inch 4.
        Pair[] footEntries = {new Pair("FootKilometer", 0), new Pair("FootMile", 1), new Pair("FootMeter", 2), new Pair("FootYard", 3), new Pair("FootInch", 4), new Pair("FootCentimeter", 5), new Pair("FootMillimeter", 6), new Pair("FootFoot", 10)};
        footConversions = MapsKt.mapOf(footEntries);

        Pair[] inchEntries = {new Pair("InchKilometer", 0), new Pair("InchMile", 1), new Pair("InchMeter", 2), new Pair("InchYard", 3), new Pair("InchFoot", 4), new Pair("InchCentimeter", 5), new Pair("InchMillimeter", 6), new Pair("InchInch", 10)};
        inchConversions = MapsKt.mapOf(inchEntries);

        Pair[] centimeterEntries = {new Pair("CentimeterKilometer", 0), new Pair("CentimeterMile", 1), new Pair("CentimeterMeter", 2), new Pair("CentimeterYard", 3), new Pair("CentimeterFoot", 4), new Pair("CentimeterInch", 5), new Pair("CentimeterMillimeter", 6), new Pair("CentimeterCentimeter", 10)};
        centimeterConversions = MapsKt.mapOf(centimeterEntries);

        // Millimeter is last in the order, so codes 0 to 6 follow the other seven names in
        // sequence, ending with Centimeter at 6.
        Pair[] millimeterEntries = {new Pair("MillimeterKilometer", 0), new Pair("MillimeterMile", 1), new Pair("MillimeterMeter", 2), new Pair("MillimeterYard", 3), new Pair("MillimeterFoot", 4), new Pair("MillimeterInch", 5), new Pair("MillimeterCentimeter", 6), new Pair("MillimeterMillimeter", 10)};
        millimeterConversions = MapsKt.mapOf(millimeterEntries);
    }

    /**
     * Has no state; its constructor ignores the marker, and SENTINEL above is the only instance
     * created here.
     */
    public static final class Sentinel {
        public Sentinel(DefaultConstructorMarker marker) {
        }
    }
}
