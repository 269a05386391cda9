package formatters;

import static distance.DistanceFormatter.format;


public final class InchFormatter {
    /**
     * Converts inches to the unit at this index of its conversion table; any other index
     * passes the value through unchanged.
     */
    public static String formatDistance(int unit, double value) {
        switch (unit) {
            case 0:
                return format(value / 39370);
            case 1:
                return format(value / 63360);
            case 2:
                return format(value / 39.37);
            case 3:
                return format(value / 36);
            case 4:
                return format(value / 12);
            case 5:
                return format(value * 2.54);
            case 6:
                return format(value * 25.4);
            default:
                return format(value);
        }
    }
}
