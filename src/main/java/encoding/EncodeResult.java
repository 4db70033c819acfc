/*
 * Wraps one int that packs two 16-bit counts, characters in the high half and bytes in the low
 * half. The static helpers work on the raw int, and the instance methods box and unbox it. equals,
 * hashCode and toString all pass through the static forms, so two values are equal only when their
 * packed ints match.
 */
package encoding;

import h30.i0_2;

@y30.b_2
public final class EncodeResult {
	public final int value;

	public static final EncodeResult box_impl(int $value) {
		return new EncodeResult($value);
	}

	public static final boolean equals_impl0(int p0, int p1) {
		return p0 == p1;
	}

	public static String toString_impl(int $value) {
		return "EncodeResult(value=" + $value + ")";
	}

	public static int constructor_impl(int value) {
		return value;
	}

	// The high 16 bits hold the characters, the low 16 bits the bytes
	public static int constructor_impl_2(short characters, short bytes) {
		// Masking each short with 0xffff stops sign extension, so bytes (short)-1 becomes 0xffff
		// and does not spill into the characters half; characters 3 and bytes 5 pack to 196613.
		return constructor_impl((characters & 0xffff) << 16 | bytes & 0xffff);
	}

	public static final short component1_Mh2AYeg(int $value) {
		return getCharacters_Mh2AYeg($value);
	}

	public static final short component2_Mh2AYeg(int $value) {
		return getBytes_Mh2AYeg($value);
	}

	public static final short getBytes_Mh2AYeg(int $value) {
		return i0_2.constructor_impl((short) ($value & 0xffff));
	}

	public static final short getCharacters_Mh2AYeg(int $value) {
		// The unsigned shift brings the high half down with no sign bits, so 196613 gives back 3.
		return i0_2.constructor_impl((short) ($value >>> 16));
	}

	public static boolean equals_impl(int $value, Object other) {
		if (!(other instanceof EncodeResult)) {
			return false;
		}
		return $value == ((EncodeResult) other).unbox_impl();
	}

	@Override
	public boolean equals(Object other) {
		return EncodeResult.equals_impl(value, other);
	}

	public final int getValue() {
		return value;
	}

	public static int hashCode_impl(int $value) {
		// The packed int is itself the hash, which matches equals comparing packed ints.
		return $value;
	}

	@Override
	public int hashCode() {
		return EncodeResult.hashCode_impl(value);
	}

	@Override
	public String toString() {
		return EncodeResult.toString_impl(value);
	}

	public final int unbox_impl() {
		return value;
	}

	public EncodeResult(int value) {
		this.value = value;
	}
}
