package common;

/**
 * A schema that can also read a group, whose fields run up to its end-group tag.
 */
public interface StructSchema extends WireSchema {
    /** Reads the fields from start up to endGroupTag into message; returns the offset after that tag. */
    int parseGroup(Object message, byte[] data, int start, int limit, int endGroupTag, DecodeRegisters registers);
}
