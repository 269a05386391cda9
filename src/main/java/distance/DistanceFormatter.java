/*
 * Turns distance values into display strings and reads unsigned and fixed-point numbers from byte
 * buffers. formatDistance and formatLength scale a value by a factor picked by an integer unit
 * code, then print eight decimals below 1 and two grouped decimals otherwise. Each buffer reader
 * consumes bytes from the buffer's current position. As a ValueConsumer it runs each Invokable it
 * receives.
 */
package distance;

import java.nio.ByteBuffer;
import java.util.Arrays;

import common.IdentityConverter;
import common.Invokable;
import common.UnitConverter;
import common.ValueConsumer;
import common.ZeroConverter;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceFormatter implements ValueConsumer {
    public static DistanceFormatter instance;

    public static final UnitConverter unitConverter = new UnitConverter(1);

    public static final DistanceFormatter defaultInstance = new DistanceFormatter();

    public static final IdentityConverter identityConverter = new IdentityConverter(2);

    public static final ZeroConverter zeroConverter = new ZeroConverter(0);

    /**
     * Scales value by the factor chosen by unit and hands the result to format; unit 6 multiplies
     * by 10, and any unit outside 0..6 leaves the value as it is. For example, unit 0 with 250000
     * gives 2.5 and "2.50".
     */
    public static String formatDistance(int unit, double value) {
        switch (unit) {
            case 0:
                return format(value / (double) 100000);
            case 1:
                return format(value / (double) 160934);
            case 2:
                return format(value / (double) 100);
            case 3:
                return format(value / (double) 91.44);
            case 4:
                return format(value / 30.48);
            case 5:
                return format(value / 2.54);
            case 6:
                return format(value * (double) 10);
            default:
                return format(value);
        }
    }

    /**
     * Values below 1, including zero and negatives, get eight decimals, so -3 gives "-3.00000000";
     * other values get two decimals with grouping, so 1234.5 gives "1,234.50" where the default
     * locale uses commas.
     */
    public static String format(double number) {
        if (number < 1.0) {
            String format = java.lang.String.format("%.8f", Arrays.copyOf(new Object[]{Double.valueOf(number)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            return format;
        }
        String format2 = java.lang.String.format("%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(number)}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
        return format2;
    }

    /**
     * Reads two bytes, high byte first, and lifts each negative byte into 0..255 by adding 256;
     * bytes FF 01 give 255 << 8 plus 1, which is 65281. The result is always in 0..65535.
     */
    public static int readUInt16(ByteBuffer buffer) {
        int signedToUnsigned;
        byte next = buffer.get();
        if (((int) next) < 0) {
            signedToUnsigned = ((int) next) + 256;
        } else {
            signedToUnsigned = (int) next;
        }
        int i = signedToUnsigned << 8;
        byte next2 = buffer.get();
        if (((int) next2) < 0) {
            return ((int) next2) + 256 + i;
        }
        return ((int) next2) + i;
    }

    /**
     * Reads four bytes in the buffer's byte order and adds 2^32 to a negative int, so -1 becomes
     * 4294967295.
     */
    public static long readUInt32(ByteBuffer buffer) {
        long j = (long) buffer.getInt();
        long unsigned = j < 0 ? j + 4294967296L : j;
        return unsigned;
    }

    /**
     * Joins two unsigned 32-bit reads, high word first; high 1 and low 2 give 4294967298. If the
     * high word's top bit is set the shift makes j negative and the method throws after consuming
     * only four bytes.
     */
    public static long readUInt64(ByteBuffer buffer) {
        long j = readUInt32(buffer) << 32;
        if (j >= 0) {
            return j + readUInt32(buffer);
        }
        throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
    }

    /**
     * Builds a signed big-endian int from four bytes, masking each shifted byte so its sign bits
     * stay out of the other bytes, then divides by 65536; bytes 00 01 80 00 give 1.5 and FF FF 00
     * 00 give -1.0.
     */
    public static double readFixed16Dot16(ByteBuffer buffer) {
        byte[] bArr = new byte[4];
        buffer.get(bArr);
        return (double) ((int) ((((((long) (-256 & (bArr[0] << 24))) | ((long) (16711680 & (bArr[1] << 16)))) | ((long) (65280 & (bArr[2] << 8)))) | ((long) (255 & bArr[3]))))) / 65536.0d;
    }

    /**
     * Same byte assembly as readFixed16Dot16 but divided by 2^30, so bytes 40 00 00 00 give 1.0.
     */
    public static double readFixed2Dot30(ByteBuffer buffer) {
        byte[] bArr = new byte[4];
        buffer.get(bArr);
        return (double) ((int) ((((((long) (-256 & (bArr[0] << 24))) | ((long) (16711680 & (bArr[1] << 16)))) | ((long) (65280 & (bArr[2] << 8)))) | ((long) (255 & bArr[3]))))) / 1.073741824E9d;
    }

    /**
     * Each case divides by its own factor. For example, unit 2 with 2500 gives 2.5 and "2.50",
     * and with 500 it gives 0.5 and "0.50000000".
     */
    public static final String formatLength(int unit, double value) {
        String pattern;
        Object[] args;
        // The converted value picks the pattern: small values get more decimals.
        switch (unit) {
            case 0: {
                double converted = value / 1E6d;
                String str = converted < (double)1 ? "%.8f" : "%,.2f";
                args = new Object[]{converted};
                pattern = String.format(str, Arrays.copyOf(args, 1));
                break;
            }
            case 1: {
                // These divisors differ from those in formatDistance, so one unit code yields
                // different numbers in the two methods; here 3.218E6 gives 2.0 and "2.00".
                double converted = value / 1.609E6d;
                String str2 = converted < (double)1 ? "%.8f" : "%,.2f";
                args = new Object[]{converted};
                pattern = String.format(str2, Arrays.copyOf(args, 1));
                break;
            }
            case 2: {
                double converted = value / 1000;
                String str3 = converted < (double)1 ? "%.8f" : "%,.2f";
                args = new Object[]{converted};
                pattern = String.format(str3, Arrays.copyOf(args, 1));
                break;
            }
            case 3: {
                double converted = value / 914;
                String str4 = converted < (double)1 ? "%.8f" : "%,.2f";
                args = new Object[]{converted};
                pattern = String.format(str4, Arrays.copyOf(args, 1));
                break;
            }
            case 4: {
                double converted = value / 305;
                String str5 = converted < (double)1 ? "%.8f" : "%,.2f";
                args = new Object[]{converted};
                pattern = String.format(str5, Arrays.copyOf(args, 1));
                break;
            }
            case 5: {
                double converted = value / 25.4d;
                String str6 = converted < (double)1 ? "%.8f" : "%,.2f";
                args = new Object[]{converted};
                pattern = String.format(str6, Arrays.copyOf(args, 1));
                break;
            }
            case 6: {
                double converted = value / 10;
                String str7 = converted < (double)1 ? "%.8f" : "%,.2f";
                args = new Object[]{converted};
                pattern = String.format(str7, Arrays.copyOf(args, 1));
                break;
            }
            // Any unit outside 0..6 formats the input value unchanged.
            default: {
                String str8 = value < 1.0d ? "%.8f" : "%,.2f";
                args = new Object[]{value};
                pattern = String.format(str8, Arrays.copyOf(args, 1));
                break;
            }
        }
        Intrinsics.checkNotNullExpressionValue(pattern, "format(this, *args)");
        return pattern;
    }

    /**
     * Casts its argument to Invokable and runs it; an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((Invokable)obj).invoke();
    }
}
