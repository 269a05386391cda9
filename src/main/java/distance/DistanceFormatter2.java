package distance;

import java.util.Arrays;

import common.IdentityConverter;
import common.Invokable;
import common.UnitConverter;
import common.ValueConsumer;
import common.ZeroConverter;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceFormatter2 implements ValueConsumer {

	public static DistanceFormatter2 instance;

	public static final UnitConverter unitConverter = new UnitConverter(1);

	public static final DistanceFormatter2 defaultInstance = new DistanceFormatter2();

	public static final IdentityConverter identityConverter = new IdentityConverter(2);

	public static final ZeroConverter zeroConverter = new ZeroConverter(0);

	/**
	 * Each case divides by its own factor. For example, tokenB 2 with 2500 gives 2.5 and "2.50",
	 * and with 500 it gives 0.5 and "0.50000000".
	 */
	public static final String formatLength(int tokenB, double distanceInMeters) {
		String pattern;
		Object[] args;
		// The converted value picks the pattern: small values get more decimals.
		switch (tokenB) {
			case 0: {
				double converted = distanceInMeters / 1E6d;
				// Results below 1 get eight decimals so small values stay visible, and larger ones
				// get grouping and two decimals in the default locale.
				String str = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str, Arrays.copyOf(args, 1));
				break;
			}
			case 1: {
				double converted = distanceInMeters / 1.609E6d;
				String str2 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str2, Arrays.copyOf(args, 1));
				break;
			}
			case 2: {
				double converted = distanceInMeters / (double)1000;
				String str3 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str3, Arrays.copyOf(args, 1));
				break;
			}
			case 3: {
				double converted = distanceInMeters / (double)914;
				String str4 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str4, Arrays.copyOf(args, 1));
				break;
			}
			case 4: {
				double converted = distanceInMeters / (double)305;
				String str5 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str5, Arrays.copyOf(args, 1));
				break;
			}
			case 5: {
				double converted = distanceInMeters / 25.4d;
				String str6 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str6, Arrays.copyOf(args, 1));
				break;
			}
			case 6: {
				double converted = distanceInMeters / (double)10;
				String str7 = converted < (double)1 ? "%.8f" : "%,.2f";
				args = new Object[]{converted};
				pattern = String.format(str7, Arrays.copyOf(args, 1));
				break;
			}
			// Any tokenB outside 0..6 formats the input value unchanged.
			default: {
				String str8 = distanceInMeters < 1.0d ? "%.8f" : "%,.2f";
				args = new Object[]{distanceInMeters};
				pattern = String.format(str8, Arrays.copyOf(args, 1));
				break;
			}
		}
		Intrinsics.checkNotNullExpressionValue(pattern, "format(this, *args)");
		return pattern;
	}

	/**
	 * Throws ClassCastException unless obj is an Invokable.
	 */
	@Override
	public void accept(Object obj) {
		((Invokable)obj).invoke();
	}
}
