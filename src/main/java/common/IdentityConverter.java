package common;

public final class IdentityConverter {
    /**
     * The argument is ignored; it only tells this constructor apart.
     */
    public IdentityConverter(int arity) {
    }
}
