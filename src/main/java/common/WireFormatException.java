package common;

import java.io.IOException;

/**
 * Wire-format data that cannot be read.
 */
public class WireFormatException extends IOException {

    public WireFormatException(String message) {
        super(message);
    }

    public static WireFormatException truncatedMessage() {
        return new WireFormatException("While parsing a message, the input ended unexpectedly or a length ran past its end.");
    }

    public static WireFormatException negativeSize() {
        return new WireFormatException("A length-delimited field had a negative size.");
    }

    public static WireFormatException invalidTag() {
        return new WireFormatException("A message had an invalid tag.");
    }

    public static WireFormatException parseFailure() {
        return new WireFormatException("Failed to parse the message.");
    }
}
