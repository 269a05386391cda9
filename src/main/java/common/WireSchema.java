package common;

/**
 * Builds one message type from wire format. The caller implements it for each of its types.
 */
public interface WireSchema {
    Object newInstance();

    /** Reads the fields in data[start, end) into message. */
    void mergeFrom(Object message, byte[] data, int start, int end, DecodeRegisters registers) throws WireFormatException;

    void makeImmutable(Object message);
}
