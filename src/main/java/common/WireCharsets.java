package common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class WireCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
