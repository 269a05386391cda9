package common;

public interface Invokable {
    void invoke();
}
