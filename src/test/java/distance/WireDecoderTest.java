package distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import common.DecodeRegisters;
import common.ImmutableBytes;
import common.Invokable;
import common.StructSchema;
import common.UnknownFieldStore;
import common.WireFormatException;
import common.WireIntList;
import common.WireList;

public class WireDecoderTest {
    private static final int[] MINUS_ONE = {0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01};

    private final DecodeRegisters registers = new DecodeRegisters();

    private static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    /** A message of varints, frozen by makeImmutable; a group runs up to its end tag. */
    private static final class VarintSchema implements StructSchema {
        final List<Object> frozen = new ArrayList<>();

        @Override
        public Object newInstance() {
            return new WireIntList();
        }

        @Override
        public void mergeFrom(Object message, byte[] data, int start, int end, DecodeRegisters registers) {
            for (int offset = start; offset < end; ) {
                offset = WireDecoder.readVarint32(data, offset, registers);
                ((WireIntList) message).addInt(registers.intValue);
            }
        }

        @Override
        public int parseGroup(Object message, byte[] data, int start, int limit, int endGroupTag, DecodeRegisters registers) {
            int offset = start;
            while (true) {
                offset = WireDecoder.readVarint32(data, offset, registers);
                if (registers.intValue == endGroupTag) {
                    return offset;
                }
                ((WireIntList) message).addInt(registers.intValue);
            }
        }

        @Override
        public void makeImmutable(Object message) {
            frozen.add(message);
        }
    }

    @Test
    public void readsVarintsAndFixedLittleEndian() {
        assertEquals(1, WireDecoder.readVarint32(bytes(0x7F), 0, registers));
        assertEquals(127, registers.intValue);
        assertEquals(2, WireDecoder.readVarint32(bytes(0xAC, 0x02), 0, registers));
        assertEquals(300, registers.intValue);
        assertEquals(10, WireDecoder.readVarint32(bytes(MINUS_ONE), 0, registers));
        assertEquals(-1, registers.intValue);
        assertEquals(2, WireDecoder.readVarint64(bytes(0x96, 0x01), 0, registers));
        assertEquals(150L, registers.longValue);
        assertEquals(10, WireDecoder.readVarint64(bytes(MINUS_ONE), 0, registers));
        assertEquals(-1L, registers.longValue);

        assertEquals(0x04030201, WireDecoder.readFixed32(bytes(1, 2, 3, 4), 0));
        assertEquals(0xFFFFFFFE, WireDecoder.readFixed32(bytes(0, 0xFE, 0xFF, 0xFF, 0xFF), 1));
        assertEquals(0x0807060504030201L, WireDecoder.readFixed64(bytes(1, 2, 3, 4, 5, 6, 7, 8), 0));
        assertEquals(-2L, WireDecoder.readFixed64(bytes(0xFE, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF), 0));
    }

    @Test
    public void readsStringsAndBytes() throws Exception {
        assertEquals(3, WireDecoder.readString(bytes(2, 'h', 'i'), 0, registers));
        assertEquals("hi", registers.objectValue);
        assertEquals(1, WireDecoder.readString(bytes(0), 0, registers));
        assertEquals("", registers.objectValue);
        assertEquals(3, WireDecoder.readStringRequireUtf8(bytes(2, 0xC3, 0xA9), 0, registers));
        assertEquals("\u00e9", registers.objectValue);
        assertEquals(1, WireDecoder.readStringRequireUtf8(bytes(0), 0, registers));
        assertEquals("", registers.objectValue);
        assertThrows(WireFormatException.class, () -> WireDecoder.readStringRequireUtf8(bytes(2, 0xC3, 0x28), 0, registers));

        byte[] data = bytes(3, 1, 2, 3);
        assertEquals(4, WireDecoder.readBytes(data, 0, registers));
        data[1] = 9;
        assertEquals(ImmutableBytes.copyFrom(bytes(1, 2, 3), 0, 3), registers.objectValue);
        assertEquals(1, WireDecoder.readBytes(bytes(0), 0, registers));
        assertSame(ImmutableBytes.EMPTY, registers.objectValue);
        assertThrows(WireFormatException.class, () -> WireDecoder.readBytes(bytes(5, 1, 2), 0, registers));

        byte[] negative = bytes(MINUS_ONE);
        assertThrows(WireFormatException.class, () -> WireDecoder.readString(negative, 0, registers));
        assertThrows(WireFormatException.class, () -> WireDecoder.readStringRequireUtf8(negative, 0, registers));
        assertThrows(WireFormatException.class, () -> WireDecoder.readBytes(negative, 0, registers));
    }

    @Test
    public void readsMessagesAndGroupsThroughTheirSchema() throws Exception {
        VarintSchema schema = new VarintSchema();
        assertEquals(4, WireDecoder.readMessage(schema, bytes(3, 1, 0xAC, 0x02, 7), 0, 5, registers));
        assertEquals(Arrays.asList(1, 300), registers.objectValue);
        assertSame(registers.objectValue, schema.frozen.get(0));
        assertThrows(WireFormatException.class, () -> WireDecoder.readMessage(schema, bytes(3, 1, 2), 0, 3, registers));

        assertEquals(3, WireDecoder.readGroup(schema, bytes(5, 7, 12, 9), 0, 4, 12, registers));
        assertEquals(Arrays.asList(5, 7), registers.objectValue);
        assertSame(registers.objectValue, schema.frozen.get(1));

        // Tag 10 repeats the message; tag 18 is another field and is left to the caller.
        WireList messages = new WireList();
        assertEquals(5, WireDecoder.readRepeatedMessage(schema, 10, bytes(1, 5, 10, 1, 6, 18, 0), 0, 7, messages, registers));
        assertEquals(Arrays.asList(Arrays.asList(5), Arrays.asList(6)), messages);
    }

    @Test
    public void readsRepeatedAndPackedInt32s() throws Exception {
        WireIntList repeated = new WireIntList();
        assertEquals(3, WireDecoder.readRepeatedVarint32(8, bytes(1, 8, 2, 16, 3), 0, 5, repeated, registers));
        assertEquals(Arrays.asList(1, 2), repeated);

        WireIntList packed = new WireIntList();
        assertEquals(4, WireDecoder.readPackedInt32s(bytes(3, 1, 0xAC, 0x02), 0, packed, registers));
        assertEquals(Arrays.asList(1, 300), packed);
        // The length says 2, but the second varint runs one byte past it.
        assertThrows(WireFormatException.class, () -> WireDecoder.readPackedInt32s(bytes(2, 1, 0xAC, 0x02), 0, new WireIntList(), registers));
    }

    @Test
    public void keepsUnknownFieldsInOrderAndRejectsBadTags() throws Exception {
        byte[] data = bytes(
                0x96, 0x01,                      // tag 8: varint 150
                1, 2, 3, 4, 5, 6, 7, 8,          // tag 9: fixed64
                2, 'a', 'b',                     // tag 10: length-delimited
                8, 0, 8, 3, 20,                  // tag 19: group {tag 8: 0, tag 8: 3}, then its end tag 20
                0xFF, 0xFF, 0xFF, 0x7F);         // tag 13: fixed32
        UnknownFieldStore store = UnknownFieldStore.create();
        int offset = WireDecoder.parseUnknownField(8, data, 0, data.length, store, registers);
        offset = WireDecoder.parseUnknownField(9, data, offset, data.length, store, registers);
        offset = WireDecoder.parseUnknownField(10, data, offset, data.length, store, registers);
        offset = WireDecoder.parseUnknownField(19, data, offset, data.length, store, registers);
        assertEquals(data.length, WireDecoder.parseUnknownField(13, data, offset, data.length, store, registers));
        assertEquals(1, WireDecoder.parseUnknownField(8, bytes(1), 0, 1, store, registers));

        UnknownFieldStore group = UnknownFieldStore.create();
        group.put(8, 0L);
        group.put(8, 3L);
        UnknownFieldStore expected = UnknownFieldStore.create();
        expected.put(8, 150L);
        expected.put(9, 0x0807060504030201L);
        expected.put(10, ImmutableBytes.copyFrom(bytes('a', 'b'), 0, 2));
        expected.put(19, group);
        expected.put(13, Integer.MAX_VALUE);
        expected.put(8, 1L);
        assertEquals(expected, store);

        // A group whose end tag never comes, field number 0, and wire types 4, 6 and 7.
        assertThrows(WireFormatException.class, () -> WireDecoder.parseUnknownField(19, bytes(8, 1), 0, 2, store, registers));
        for (int tag : new int[] {0, 12, 14, 15}) {
            assertThrows(WireFormatException.class, () -> WireDecoder.parseUnknownField(tag, bytes(0, 0, 0, 0, 0, 0, 0, 0), 0, 8, store, registers));
        }
    }

    @Test
    public void formatterAcceptInvokesAnInvokable() {
        int[] calls = {0};
        DistanceFormatter.defaultInstance.accept((Invokable) () -> calls[0]++);
        assertEquals(1, calls[0]);
    }
}
