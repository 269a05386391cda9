package common;

public interface ValueConsumer {
    void accept(Object value);
}
