/*
 * Appends its arguments in order to a new StringBuilder and returns the builder; concatDouble(2.5,
 * " m") holds "2.5 m", and concatMixed presizes the builder to capacity.
 */
package distance;

public final class TextJoiner {
    public static java.lang.StringBuilder concatMixed(int capacity, String lowLabel, int highEdge, String highLabel, int count) {
        return new java.lang.StringBuilder(capacity).append(lowLabel).append(highEdge).append(highLabel).append(count);
    }

    public static java.lang.StringBuilder concatDouble(double meters, String suffix) {
        return new java.lang.StringBuilder().append(meters).append(suffix);
    }
}
