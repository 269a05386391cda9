package converters;

import static distance.DistanceFormatter.format;


public final class FootFormatter {
    /**
     * Converts feet to the unit at this index of its conversion table; any other index
     * passes the value through unchanged.
     */
    public static String formatDistance(int unit, double value) {
        switch (unit) {
            case 0:
                return format(value / 3281);
            case 1:
                return format(value / 5280);
            case 2:
                return format(value / 3.281);
            case 3:
                return format(value / 3);
            case 4:
                return format(value * 12);
            case 5:
                return format(value * 30.48);
            case 6:
                return format(value * 304.8);
            default:
                return format(value);
        }
    }
}
