/*
 * Decodes a varint-based tag/length wire format from a byte array, and also holds two unrelated
 * helpers: a runtime permission check and a distance formatter. Each reader takes a start offset
 * and returns the offset just past what it consumed. The decoded value goes into a shared
 * DecodeRegisters object (intValue, longValue or objectValue) rather than being returned, so a
 * caller must read the register before the next reader overwrites it. Higher-level readers such as
 * readMessage, readPackedInt32s and parseUnknownField are built on readVarint32, readVarint64 and
 * the fixed-width readers.
 */
package distance;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import androidx.core.content.PermissionChecker;

import java.util.Arrays;
import java.util.Objects;

import common.DecodeRegisters;
import common.ImmutableBytes;
import common.StructSchema;
import common.UnknownFieldStore;
import common.Utf8Decoding;
import common.WireCharsets;
import common.WireFormatException;
import common.WireIntList;
import common.WireList;
import common.WireSchema;
import compat.AppOpsChecker;
import kotlin.jvm.internal.Intrinsics;

public class WireDecoder {

	/**
	 * Checks the manifest permission for this process's pid and uid first, and then its app op.
	 * The result is PERMISSION_GRANTED, PERMISSION_DENIED, or
	 * PermissionChecker.PERMISSION_DENIED_APP_OP when only the app op refuses.
	 */
	public static int checkPermissionGranted(Context context, String permission) {
		int pid = Process.myPid();
		int uid = Process.myUid();
		String pkgName = context.getPackageName();
		int granted = context.checkPermission(permission, pid, uid);
		if (granted == PackageManager.PERMISSION_DENIED) {
			return PackageManager.PERMISSION_DENIED;
		}
		// Below API 23 no op is looked up, so a permission that passed checkPermission is granted
		// at once.
		String op = Build.VERSION.SDK_INT >= 23 ? AppOpsManager.permissionToOp(permission) : null;
		if (op == null) {
			return PackageManager.PERMISSION_GRANTED;
		}
		// With no package name, the first package registered for the uid is used; a uid with no
		// packages is denied.
		if (pkgName == null) {
			String[] packages = context.getPackageManager().getPackagesForUid(uid);
			if (packages != null && packages.length > 0) {
				pkgName = packages[0];
			} else {
				return PackageManager.PERMISSION_DENIED;
			}
		}

		boolean isSameApp;
		// This choice decides between the checkOp path on API 29 and later and the noteProxyOp
		// path.
		if (Process.myUid() == uid && Objects.equals(context.getPackageName(), pkgName)) {
			isSameApp = true;
		} else {
			isSameApp = false;
		}

		int mode;
		if (isSameApp) {
			if (Build.VERSION.SDK_INT >= 29) {
				// Both checkOp calls must return MODE_ALLOWED, and the second runs only if the
				// first did.
				AppOpsManager appOpsManager = AppOpsChecker.AppOpsApi29.getAppOpsManager(context);
				// Check the op for the calling uid first.
				mode = AppOpsChecker.AppOpsApi29.checkOp(appOpsManager, op, Binder.getCallingUid(), pkgName);
				if (mode == AppOpsManager.MODE_ALLOWED) {
					// Then check it for this context's op package.
					mode = AppOpsChecker.AppOpsApi29.checkOp(appOpsManager, op, uid, AppOpsChecker.AppOpsApi29.getOpPackageName(context));
				}
			} else {
				// Before API 29, noteProxyOp records the op as well as reading its mode.
				mode = AppOpsChecker.noteProxyOp(context, op, pkgName);
			}
		} else {
			mode = AppOpsChecker.noteProxyOp(context, op, pkgName);
		}

		// Any mode other than MODE_ALLOWED, such as ignored, errored or default, is reported as an
		// app-op denial and not as PERMISSION_DENIED.
		if (mode != AppOpsManager.MODE_ALLOWED) {
			// Denied by the app op.
			return PermissionChecker.PERMISSION_DENIED_APP_OP;
		}

		return PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Each case multiplies by its own factor and then formats. For example, unit 3 with 1.0
	 * gives 5280 and "5,280.00", and unit 2 with 0.0005 gives 0.88 and "0.88000000".
	 */
	public static final String formatDistance(int unit, double value) {
		String pattern;
		Object[] args;
		// The converted value picks the pattern: small values get more decimals.
		switch (unit) {
			case 0: {
				double converted = value * 1.609d;
				// Results below 1, including zero and any negative value, use eight decimals
				// without grouping; others use grouping and two decimals. Example: unit 0 with 0.5
				// gives 0.8045 and "0.80450000". String.format uses the default locale, so
				// separators can differ from the examples.
				String str = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				// Arrays.copyOf passes a one-element copy of args as the varargs array.
				pattern = String.format(str, Arrays.copyOf(args, 1));
				break;
			}
			case 1: {
				// Example: 2.0 times 1609 is 3218, which formats as "3,218.00".
				double converted = value * 1609;
				String str2 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str2, Arrays.copyOf(args, 1));
				break;
			}
			case 2: {
				double converted = value * 1760;
				String str3 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str3, Arrays.copyOf(args, 1));
				break;
			}
			case 3: {
				double converted = value * 5280;
				String str4 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str4, Arrays.copyOf(args, 1));
				break;
			}
			case 4: {
				double converted = value * 63360;
				String str5 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str5, Arrays.copyOf(args, 1));
				break;
			}
			case 5: {
				// Example: 0.000001 times 160934 is 0.160934, which is below 1 and formats as
				// "0.16093400".
				double converted = value * 160934;
				String str6 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str6, Arrays.copyOf(args, 1));
				break;
			}
			case 6: {
				// 1.609E6 is 1609000, so an input of 1.0 gives "1,609,000.00".
				double converted = value * 1.609E6d;
				String str7 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str7, Arrays.copyOf(args, 1));
				break;
			}
			// Any unit outside 0..6 formats the input value unchanged.
			default: {
				// Here the raw input chooses the pattern, so 0.5 gives "0.50000000".
				String str8 = value < 1.0d ? "%.8f" : "%,.2f";
				args = new Object[]{value};
				pattern = String.format(str8, Arrays.copyOf(args, 1));
				break;
			}
		}
		// String.format does not return null, so this Kotlin null check passes.
		Intrinsics.checkNotNullExpressionValue(pattern, "format(this, *args)");
		return pattern;
	}

	/**
	 * The schema must be a StructSchema or the cast throws. The group is parsed up to endGroupTag
	 * and made immutable before it is published in objectValue. The returned offset is the one
	 * parseGroup reports.
	 */
	public static int readGroup(WireSchema schema, byte[] data, int i, int limit, int endGroupTag, DecodeRegisters registers) {
		StructSchema structSchema = (StructSchema) schema;
		Object createData = structSchema.newInstance();
		int offsetA = structSchema.parseGroup(createData, data, i, limit, endGroupTag, registers);
		structSchema.makeImmutable(createData);
		registers.objectValue = createData;
		return offsetA;
	}

	public static int readMessage(WireSchema schema, byte[] data, int i, int limit, DecodeRegisters registers) throws WireFormatException {
		// The length prefix is a varint. A first byte of 0 to 127 is the length itself; a negative
		// byte means more bytes follow.
		int offset = i + 1;
		byte sizeByte = data[i];
		int valA = sizeByte;
		if (sizeByte < 0) {
			offset = readVarint32Slow(valA, data, offset, registers);
			valA = registers.intValue;
		}
		int offsetA = offset;
		// A negative length can only come from a five-byte varint that sets the top bit.
		if (valA < 0) {
			throw WireFormatException.truncatedMessage();
		}
		// The body must fit before limit. Example: offset 10 and limit 20 accept length 10, which
		// ends at 20, but length 11 throws.
		if (valA <= limit - offsetA) {
			int offsetB = valA + offsetA;
			Object createData = schema.newInstance();
			schema.mergeFrom(createData, data, offsetA, offsetB, registers);
			schema.makeImmutable(createData);
			registers.objectValue = createData;
			return offsetB;
		} else {
			throw WireFormatException.truncatedMessage();
		}
	}

	public static int readStringRequireUtf8(byte[] data, int i, DecodeRegisters registers) throws WireFormatException {
		int offset = readVarint32(data, i, registers);
		int lengthA = registers.intValue;
		if (lengthA < 0) {
			throw WireFormatException.negativeSize();
		}
		// A zero length yields "" without calling the decoder.
		if (lengthA == 0) {
			registers.objectValue = "";
			return offset;
		} else {
			registers.objectValue = Utf8Decoding.processor.decode(data, offset, lengthA);
			return offset + lengthA;
		}
	}

	public static int readFixed32(byte[] data, int i) {
		// Little-endian: the bytes 01 00 00 00 give 1, and 00 01 00 00 give 256.
		int valA = (data[i + 2] & 255) << 16;
		return (data[i + 3] & 255) << 24 | (data[i] & 255) | (data[i + 1] & 255) << 8 | valA;
	}

	public static int readVarint32(byte[] data, int i, DecodeRegisters registers) {
		int offset = i + 1;
		// A non-negative byte has its high bit clear, so it is the whole value. For example, 0x05
		// gives 5 and returns i + 1.
		int valA = data[i];
		if (valA < 0) {
			return readVarint32Slow(valA, data, offset, registers);
		}
		registers.intValue = valA;
		return offset;
	}

	// Continues a varint whose first byte is given; bytes past the fifth are skipped.
	public static int readVarint32Slow(int firstByte, byte[] data, int i, DecodeRegisters registers) {
		// Each byte adds seven bits, low group first. Example: 0xAC then 0x02 give 44 | (2 << 7) =
		// 300.
		int valA = firstByte & 127;
		int offset = i + 1;
		byte valB = data[i];
		if (valB >= 0) {
			registers.intValue = valA | valB << 7;
			return offset;
		}
		valA |= (valB & 127) << 7;
		valB = data[offset++];
		if (valB >= 0) {
			registers.intValue = valA | valB << 14;
			return offset;
		}
		valA |= (valB & 127) << 14;
		valB = data[offset++];
		if (valB >= 0) {
			registers.intValue = valA | valB << 21;
			return offset;
		}
		valA |= (valB & 127) << 21;
		valB = data[offset++];
		if (valB >= 0) {
			registers.intValue = valA | valB << 28;
			return offset;
		}
		// Only the low four bits of the fifth byte fit in an int.
		valA |= (valB & 127) << 28;
		// Bytes after the fifth are consumed until one has its high bit clear. A ten-byte encoding
		// of a negative 64-bit value therefore yields its low 32 bits.
		while (data[offset++] < 0) {
		}
		registers.intValue = valA;
		return offset;
	}

	/**
	 * The caller has already consumed the first tag. Messages repeat while the next tag equals
	 * tag. On a different tag, the returned offset points at that tag, so the caller reads it
	 * again.
	 */
	public static int readRepeatedMessage(WireSchema schema, int tag, byte[] data, int i, int limit, WireList list, DecodeRegisters registers) throws WireFormatException {
		int offset = readMessage(schema, data, i, limit, registers);
		while (true) {
			list.add(registers.objectValue);
			if (offset >= limit) {
				return offset;
			}
			int next = readVarint32(data, offset, registers);
			if (tag != registers.intValue) {
				return offset;
			}
			offset = readMessage(schema, data, next, limit, registers);
		}
	}

	/**
	 * The length varint is followed by value varints up to its end. Example: length 3 followed by
	 * 01 02 03 adds 1, 2 and 3. A varint that runs past the end throws.
	 */
	public static int readPackedInt32s(byte[] data, int i, WireList list, DecodeRegisters registers) throws WireFormatException {
		WireIntList intList = (WireIntList) list;
		int offset = readVarint32(data, i, registers);
		int valA = registers.intValue + offset;
		while (offset < valA) {
			offset = readVarint32(data, offset, registers);
			intList.addInt(registers.intValue);
		}
		if (offset != valA) {
			throw WireFormatException.truncatedMessage();
		}
		return offset;
	}

	public static int readString(byte[] data, int i, DecodeRegisters registers) throws WireFormatException {
		int offset = readVarint32(data, i, registers);
		int valA = registers.intValue;
		if (valA < 0) {
			throw WireFormatException.negativeSize();
		}
		if (valA == 0) {
			registers.objectValue = "";
			return offset;
		}
		// The Charset constructor of String replaces malformed UTF-8 sequences and does not throw.
		registers.objectValue = new String(data, offset, valA, WireCharsets.UTF_8);
		return offset + valA;
	}

	public static int readBytes(byte[] data, int i, DecodeRegisters registers) throws WireFormatException {
		int offset = readVarint32(data, i, registers);
		int valA = registers.intValue;
		if (valA < 0) {
			throw WireFormatException.negativeSize();
		}
		// The length is checked against the whole array, not a limit.
		if (valA > data.length - offset) {
			throw WireFormatException.truncatedMessage();
		}
		if (valA == 0) {
			// Empty fields share ImmutableBytes.EMPTY; other lengths get a copy.
			registers.objectValue = ImmutableBytes.EMPTY;
			return offset;
		}
		registers.objectValue = ImmutableBytes.copyFrom(data, offset, valA);
		return offset + valA;
	}

	public static int parseUnknownField(int tag, byte[] data, int offset, int limit, UnknownFieldStore unknownFields, DecodeRegisters registers) throws WireFormatException {
		// A tag is the field number shifted left by 3, with the wire type in its low three bits.
		// Field number 0 is rejected. Wire types 0, 1, 2, 3 and 5 are stored; 4, 6 and 7 throw
		// invalidTag.
		if (tag >>> 3 != 0) {
			int wireType = tag & 7;
			if (wireType == 0) {
				int end = readVarint64(data, offset, registers);
				unknownFields.put(tag, registers.longValue);
				return end;
			}
			if (wireType != 1) {
				if (wireType != 2) {
					if (wireType != 3) {
						if (wireType != 5) {
							throw WireFormatException.invalidTag();
						}
						unknownFields.put(tag, readFixed32(data, offset));
						return offset + 4;
					}
					// Start group: read nested fields up to the matching end-group tag.
					int endGroupTag = (tag & -8) | 4;
					// The end tag has the same field number with wire type 4. For example, start
					// tag 11 (field 1, type 3) is closed by 12.
					int groupTag = 0;
					UnknownFieldStore groupFields = UnknownFieldStore.create();
					while (true) {
						if (offset >= limit) {
							break;
						}
						offset = readVarint32(data, offset, registers);
						groupTag = registers.intValue;
						if (groupTag == endGroupTag) {
							break;
						}
						// Nested groups recurse here and are collected into their own store.
						offset = parseUnknownField(groupTag, data, offset, limit, groupFields, registers);
					}
					// The loop also stops at limit, but only a matching end tag is accepted.
					if (offset <= limit && groupTag == endGroupTag) {
						unknownFields.put(tag, groupFields);
						return offset;
					}
					throw WireFormatException.parseFailure();
				}
				int start = readVarint32(data, offset, registers);
				int length = registers.intValue;
				if (length < 0) {
					throw WireFormatException.negativeSize();
				}
				if (length <= data.length - start) {
					unknownFields.put(tag, length == 0 ? ImmutableBytes.EMPTY : ImmutableBytes.copyFrom(data, start, length));
					return start + length;
				}
				throw WireFormatException.truncatedMessage();
			}
			// Wire type 1 is a fixed 8-byte value.
			unknownFields.put(tag, readFixed64(data, offset));
			return offset + 8;
		}
		throw WireFormatException.invalidTag();
	}

	public static int readVarint64(byte[] data, int i, DecodeRegisters registers) {
		int next = i + 1;
		// Unlike the 32-bit reader, this keeps seven bits from every byte and places no cap on how
		// many continuation bytes it reads. Example: 0x96 then 0x01 give 22 | (1 << 7) = 150.
		long value = data[i];
		if (value < 0) {
			int offset = next + 1;
			byte b = data[next];
			long result = (value & 127) | ((long) (b & Byte.MAX_VALUE) << 7);
			int shift = 7;
			while (b < 0) {
				shift += 7;
				b = data[offset];
				result |= (long) (b & Byte.MAX_VALUE) << shift;
				offset++;
			}
			registers.longValue = result;
			return offset;
		}
		registers.longValue = value;
		return next;
	}

	/**
	 * This handles unpacked repeated varints the way readRepeatedMessage handles messages. It
	 * stops at limit or at the first different tag and returns the offset of that tag.
	 */
	public static int readRepeatedVarint32(int tag, byte[] data, int offset, int limit, WireList list, DecodeRegisters registers) {
		WireIntList intList = (WireIntList) list;
		offset = readVarint32(data, offset, registers);
		while (true) {
			intList.addInt(registers.intValue);
			if (offset >= limit) {
				return offset;
			}
			int next = readVarint32(data, offset, registers);
			if (tag != registers.intValue) {
				return offset;
			}
			offset = readVarint32(data, next, registers);
		}
	}

	public static long readFixed64(byte[] data, int i) {
		// Little-endian over data[i] to data[i + 7]; callers advance the offset by 8.
		return (data[i + 6] & 255L) << 48 | (data[i] & 255L) | (data[i + 1] & 255L) << 8 | (data[i + 2] & 255L) << 16 | (data[i + 3] & 255L) << 24 | (data[i + 4] & 255L) << 32 | (data[i + 5] & 255L) << 40 | (255L & data[i + 7]) << 56;
	}
}
