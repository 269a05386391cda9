package common;

/**
 * Where each wire-format reader leaves the value it read; the reader returns the offset after it.
 */
public final class DecodeRegisters {
    public int intValue;
    public long longValue;
    public Object objectValue;
}
