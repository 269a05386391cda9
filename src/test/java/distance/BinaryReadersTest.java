package distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;

import org.junit.Test;

public class BinaryReadersTest {

    private static ByteBuffer buffer(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length);
        for (int value : values) {
            buffer.put((byte) value);
        }
        return buffer.flip();
    }

    @Test
    public void readsBigEndianUnsignedAndFixedPoint() {
        assertEquals(0xFF01, DistanceFormatter.readUInt16(buffer(0xFF, 0x01)));
        assertEquals(0x01FF, DistanceFormatter.readUInt16(buffer(0x01, 0xFF)));
        assertEquals(4294967295L, DistanceFormatter.readUInt32(buffer(0xFF, 0xFF, 0xFF, 0xFF)));
        assertEquals(0x7FFFFFFF00000001L, DistanceFormatter.readUInt64(buffer(0x7F, 0xFF, 0xFF, 0xFF, 0, 0, 0, 1)));
        assertEquals(0x1FFFFFFFFL, DistanceFormatter.readUInt64(buffer(0, 0, 0, 1, 0xFF, 0xFF, 0xFF, 0xFF)));
        assertThrows(RuntimeException.class, () -> DistanceFormatter.readUInt64(buffer(0x80, 0, 0, 0, 0, 0, 0, 0)));

        assertEquals(1.5, DistanceFormatter.readFixed16Dot16(buffer(0x00, 0x01, 0x80, 0x00)), 0);
        assertEquals(-1.0, DistanceFormatter.readFixed16Dot16(buffer(0xFF, 0xFF, 0x00, 0x00)), 0);
        assertEquals(1.0, DistanceFormatter.readFixed2Dot30(buffer(0x40, 0x00, 0x00, 0x00)), 0);

        assertEquals("from 3 to 7", TextJoiner.concatMixed(2, "from ", 3, " to ", 7).toString());
    }
}
