package distance;

/**
 * Each map is keyed by source and target unit names joined, and gives the index for that pair.
 */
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
        // The value of each pair follows its position among the other targets; the same-unit pair
        // always maps to 10.
        j3.a_2[] kilometerEntries = {new j3.a_2("KilometerMile", 0), new j3.a_2("KilometerMeter", 1), new j3.a_2("KilometerYard", 2), new j3.a_2("KilometerFoot", 3), new j3.a_2("KilometerInch", 4), new j3.a_2("KilometerCentimeter", 5), new j3.a_2("KilometerMillimeter", 6), new j3.a_2("KilometerKilometer", 10)};
        kilometerConversions = k3.c_2.b(kilometerEntries);

        j3.a_2[] mileEntries = {new j3.a_2("MileKilometer", 0), new j3.a_2("MileMeter", 1), new j3.a_2("MileYard", 2), new j3.a_2("MileFoot", 3), new j3.a_2("MileInch", 4), new j3.a_2("MileCentimeter", 5), new j3.a_2("MileMillimeter", 6), new j3.a_2("MileMile", 10)};
        mileConversions = k3.c_2.b(mileEntries);

        j3.a_2[] meterEntries = {new j3.a_2("MeterKilometer", 0), new j3.a_2("MeterMile", 1), new j3.a_2("MeterYard", 2), new j3.a_2("MeterFoot", 3), new j3.a_2("MeterInch", 4), new j3.a_2("MeterCentimeter", 5), new j3.a_2("MeterMillimeter", 6), new j3.a_2("MeterMeter", 10)};
        meterConversions = k3.c_2.b(meterEntries);

        // From yard onward meter is index 2, so the indexes are not the same across maps; a lookup
        // must use the map for its source unit.
        j3.a_2[] yardEntries = {new j3.a_2("YardKilometer", 0), new j3.a_2("YardMile", 1), new j3.a_2("YardMeter", 2), new j3.a_2("YardFoot", 3), new j3.a_2("YardInch", 4), new j3.a_2("YardCentimeter", 5), new j3.a_2("YardMillimeter", 6), new j3.a_2("YardYard", 10)};
        yardConversions = k3.c_2.b(yardEntries);

        j3.a_2[] footEntries = {new j3.a_2("FootKilometer", 0), new j3.a_2("FootMile", 1), new j3.a_2("FootMeter", 2), new j3.a_2("FootYard", 3), new j3.a_2("FootInch", 4), new j3.a_2("FootCentimeter", 5), new j3.a_2("FootMillimeter", 6), new j3.a_2("FootFoot", 10)};
        footConversions = k3.c_2.b(footEntries);

        j3.a_2[] inchEntries = {new j3.a_2("InchKilometer", 0), new j3.a_2("InchMile", 1), new j3.a_2("InchMeter", 2), new j3.a_2("InchYard", 3), new j3.a_2("InchFoot", 4), new j3.a_2("InchCentimeter", 5), new j3.a_2("InchMillimeter", 6), new j3.a_2("InchInch", 10)};
        inchConversions = k3.c_2.b(inchEntries);

        j3.a_2[] centimeterEntries = {new j3.a_2("CentimeterKilometer", 0), new j3.a_2("CentimeterMile", 1), new j3.a_2("CentimeterMeter", 2), new j3.a_2("CentimeterYard", 3), new j3.a_2("CentimeterFoot", 4), new j3.a_2("CentimeterInch", 5), new j3.a_2("CentimeterMillimeter", 6), new j3.a_2("CentimeterCentimeter", 10)};
        centimeterConversions = k3.c_2.b(centimeterEntries);

        j3.a_2[] millimeterEntries = {new j3.a_2("MillimeterKilometer", 0), new j3.a_2("MillimeterMile", 1), new j3.a_2("MillimeterMeter", 2), new j3.a_2("MillimeterYard", 3), new j3.a_2("MillimeterFoot", 4), new j3.a_2("MillimeterInch", 5), new j3.a_2("MillimeterCentimeter", 6), new j3.a_2("MillimeterMillimeter", 10)};
        millimeterConversions = k3.c_2.b(millimeterEntries);
    }

    public static final class Sentinel {
        /**
         * The argument is ignored; it only tells this constructor apart.
         */
        public Sentinel(u.d_2 marker) {
        }
    }
}
