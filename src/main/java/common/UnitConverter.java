package common;

public final class UnitConverter {
    /**
     * The argument is ignored; it only tells this constructor apart.
     */
    public UnitConverter(int arity) {
    }
}
