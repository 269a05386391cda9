package common;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields a message did not know, in the order read; a tag may come more than once, and a
 * group's fields are a nested store.
 */
public final class UnknownFieldStore {
    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public static UnknownFieldStore create() {
        return new UnknownFieldStore();
    }

    public void put(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFieldStore
                && tags.equals(((UnknownFieldStore) other).tags)
                && values.equals(((UnknownFieldStore) other).values);
    }

    @Override
    public int hashCode() {
        return 31 * tags.hashCode() + values.hashCode();
    }
}
