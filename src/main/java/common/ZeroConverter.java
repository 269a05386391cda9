package common;

public final class ZeroConverter {
    /**
     * The argument is ignored; it only tells this constructor apart.
     */
    public ZeroConverter(int arity) {
    }
}
