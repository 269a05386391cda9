package common;

import java.util.Arrays;

/**
 * A run of bytes that holds its own copy, so later changes to the source do not reach it.
 */
public final class ImmutableBytes {
    public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);

    private final byte[] bytes;

    private ImmutableBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ImmutableBytes copyFrom(byte[] data, int offset, int length) {
        return new ImmutableBytes(Arrays.copyOfRange(data, offset, offset + length));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImmutableBytes && Arrays.equals(bytes, ((ImmutableBytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
