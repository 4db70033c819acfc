/*
 * Carries the arguments for picking a location through a Parcel: which target to fill, a
 * destination index and a start point that may be null, and whether to pop twice. writeToParcel
 * and the Parcel constructor must write and read the four values in the same order. CREATOR lets
 * Android rebuild an instance through that constructor.
 */
package taxi.tap30.passenger.ui.controller;

import android.os.Parcel;
import android.os.Parcelable;

import picklocation.PickLocationTarget;

import entity.Destination;

public final class PickLocationArgs implements Parcelable {
    public final PickLocationTarget target;
    public final Integer destIndex;
    public final Destination startPoint;
    public final boolean popTwice;

    public PickLocationArgs(PickLocationTarget target, Integer destIndex, Destination startPoint, boolean popTwice) {
        this.target = target;
        this.destIndex = destIndex;
        this.startPoint = startPoint;
        this.popTwice = popTwice;
    }

    public final PickLocationTarget getTarget() {
        return target;
    }

    public final Integer getDestIndex() {
        return destIndex;
    }

    public final Destination getStartPoint() {
        return startPoint;
    }

    public final boolean getPopTwice() {
        return popTwice;
    }

    public static final Creator<PickLocationArgs> CREATOR = new Creator<PickLocationArgs>() {
        @Override
        public PickLocationArgs createFromParcel(Parcel source) {
            return new PickLocationArgs(source);
        }

        @Override
        public PickLocationArgs[] newArray(int size) {
            return new PickLocationArgs[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The target is stored as its enum ordinal, so reordering PickLocationTarget's constants
        // changes what a written Parcel reads back as. A null target throws here.
        dest.writeInt(target.ordinal());
        // writeValue records a type tag with the value, so a null destIndex comes back as null.
        dest.writeValue(destIndex);
        dest.writeSerializable(startPoint);
        // The boolean is written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(popTwice ? 1 : 0);
    }

    public PickLocationArgs(Parcel source) {
        this.target = PickLocationTarget.values()[source.readInt()];
        this.destIndex = (Integer) source.readValue(Integer.class.getClassLoader());
        this.startPoint = (Destination) source.readSerializable();
        this.popTwice = (1 == source.readInt());
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
