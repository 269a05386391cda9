package distance;

import static distance.DistanceFormatter.format;

public final class YardFormatter {
    /**
     * Converts yards to the unit at this index of its conversion table; any other index
     * passes the value through unchanged.
     */
    public static String formatDistance(int unit, double value) {
        switch (unit) {
            case 0:
                return format(value / 1094);
            case 1:
                return format(value / 1760);
            case 2:
                return format(value / 1.094);
            case 3:
                return format(value * 3);
            case 4:
                return format(value * 36);
            case 5:
                return format(value * 91.44);
            case 6:
                return format(value * 914);
            default:
                return format(value);
        }
    }
}
