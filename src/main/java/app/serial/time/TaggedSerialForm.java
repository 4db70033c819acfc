/*
 * Writes and reads a compact binary form for date-time, date and zone values, where one tag byte
 * selects the payload codec. Its helpers pack epoch seconds and zone offsets into fewer bytes when
 * they fall on 15-minute steps. Under Java serialization an instance carries the tag and the
 * wrapped value, and readResolve then hands back the value in place of the wrapper. Each write
 * helper's layout is undone only by its matching read helper, so the two must change together.
 */
package app.serial.time;

import org.threeten.bp.ZoneOffset;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

public final class TaggedSerialForm implements Externalizable {
    private static final long serialVersionUID = -8885321777449118786L;

    /**
     * Tag that selects the payload codec: 1, 2 or 3. Any other value makes reading or writing
     * throw.
     */
    public byte type;

    public Object object;

    /**
     * Externalizable needs this public no-argument constructor to create the wrapper before
     * readExternal fills it.
     */
    public TaggedSerialForm() {
    }

    public static Object read(DataInput dataInput) throws IOException, ClassNotFoundException {
        return readInternal(dataInput.readByte(), dataInput);
    }

    // Either three bytes counting 15-minute steps from a fixed base, or 255 followed by the full value.
    public static long readEpochSeconds(DataInput dataInput) throws IOException {
        int unsignedByte = dataInput.readByte() & 255;
        // Example: epoch second 0 is stored as the bytes 77, 148, 0. These give
        // (77<<16)+(148<<8)+0 = 5084160, and 5084160*900 - 4575744000 = 0.
        return unsignedByte == 255 ? dataInput.readLong() : ((unsignedByte << 16) + ((dataInput.readByte() & 255) << 8) + (dataInput.readByte() & 255)) * 900L - 4575744000L;
    }

    public static Object readInternal(byte type, DataInput dataInput) throws IOException, ClassNotFoundException {
        if (type == 1) {
            return DateTimeSerialForm.readFrom(dataInput);
        }
        if (type == 2) {
            return DateSerialForm.readFrom(dataInput);
        }
        if (type != 3) {
            throw new StreamCorruptedException("Unknown serialized type");
        }
        return ZoneSerialForm.readFrom(dataInput);
    }

    // Offsets in whole 15-minute steps take one byte; any other offset is 127 followed by its seconds.
    public static ZoneOffset readOffset(DataInput dataInput) throws IOException {
        byte offsetByte = dataInput.readByte();
        // The byte is read signed, so a negative count such as -4 yields -3600 seconds.
        return offsetByte == 127 ? ZoneOffset.ofTotalSeconds(dataInput.readInt()) : ZoneOffset.ofTotalSeconds(offsetByte * 900);
    }

    public static void writeEpochSeconds(long epochSeconds, DataOutput dataOutput) throws IOException {
        // The compact form holds only multiples of 900 inside this range. The highest stored
        // count, 16655040, has a first byte of 254, so a first byte of 255 never clashes with the
        // long marker.
        if (epochSeconds < -4575744000L || epochSeconds >= 10413792000L || epochSeconds % 900 != 0) {
            dataOutput.writeByte(255);
            dataOutput.writeLong(epochSeconds);
            return;
        }
        int store = (int) ((epochSeconds + 4575744000L) / 900);
        dataOutput.writeByte((store >>> 16) & 255);
        dataOutput.writeByte((store >>> 8) & 255);
        dataOutput.writeByte(store & 255);
    }

    public static void writeInternal(byte type, Object obj, DataOutput dataOutput) throws IOException {
        // The tag goes out before the payload, matching read and readExternal, which both consume
        // the tag first.
        dataOutput.writeByte(type);
        if (type == 1) {
            ((DateTimeSerialForm) obj).writeTo(dataOutput);
            return;
        }
        if (type == 2) {
            ((DateSerialForm) obj).writeTo(dataOutput);
            return;
        }
        if (type != 3) {
            throw new InvalidClassException("Unknown serialized type");
        }
        ((ZoneSerialForm) obj).writeTo(dataOutput);
    }

    public static void writeOffset(ZoneOffset offset, DataOutput dataOutput) throws IOException {
        int totalSeconds = offset.getTotalSeconds();
        // ZoneOffset stays within 18 hours either way, so a whole-step count lies in -72..72, fits
        // a signed byte and never equals the 127 marker. For example, +05:30 is 19800 seconds and
        // is written as the single byte 22.
        int offsetByte = totalSeconds % 900 == 0 ? totalSeconds / 900 : 127;
        dataOutput.writeByte(offsetByte);
        if (offsetByte == 127) {
            dataOutput.writeInt(totalSeconds);
        }
    }

    /**
     * Java serialization calls this after readExternal, so callers receive the decoded value
     * instead of this wrapper.
     */
    private Object readResolve() {
        return this.object;
    }

    @Override // java.io.Externalizable
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        this.type = objectInput.readByte();
        this.object = readInternal(this.type, objectInput);
    }

    @Override // java.io.Externalizable
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        writeInternal(this.type, this.object, objectOutput);
    }

    public TaggedSerialForm(byte type, Object obj) {
        this.type = type;
        this.object = obj;
    }
}
