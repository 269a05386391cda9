package distance;

import static distance.DistanceFormatter.format;

public final class KilometerFormatter {
    /**
     * Converts kilometres to the unit at this index of its conversion table; any other index
     * passes the value through unchanged.
     */
    public static String formatDistance(int unit, double value) {
        switch (unit) {
            case 0:
                return format(value / 1.6093);
            case 1:
                return format(value * 1000);
            case 2:
                return format(value * 1093.61);
            case 3:
                return format(value * 3280.84);
            case 4:
                return format(value * 39370.1);
            case 5:
                return format(value * 100000);
            case 6:
                return format(value * 1e6);
            default:
                return format(value);
        }
    }
}
