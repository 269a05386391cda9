package formatters;

import static distance.DistanceFormatter.format;


public final class MeterFormatter {
    /**
     * Converts metres to the unit at this index of its conversion table; any other index
     * passes the value through unchanged.
     */
    public static String formatDistance(int unit, double value) {
        switch (unit) {
            case 0:
                return format(value / 1000);
            case 1:
                return format(value / 1609);
            case 2:
                return format(value * 1.094);
            case 3:
                return format(value * 3.281);
            case 4:
                return format(value * 39.37);
            case 5:
                return format(value * 100);
            case 6:
                return format(value * 1000);
            default:
                return format(value);
        }
    }
}
