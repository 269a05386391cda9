package common;

/**
 * The values of a repeated int32 field.
 */
public class WireIntList extends WireList {
    public void addInt(int value) {
        add(value);
    }
}
