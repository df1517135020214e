package pl.belsazo.popcomics.utils;

import android.os.Parcel;

/**
 * Null-safe boxed values on a Parcel. Integer and Boolean are written as a flag byte (0 for null,
 * 1 for a value) followed by the value, as EpisodeReadingProgress does; the static writeInt
 * writes the same form, so either side can read what the other wrote.
 */
public class ParcelHelper {

    private final Parcel mParcel;

    public ParcelHelper(Parcel parcel) {
        mParcel = parcel;
    }

    public static void writeInt(Parcel parcel, Integer value) {
        if (value == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(value);
        }
    }

    public void writeInt(Integer value) {
        writeInt(mParcel, value);
    }

    public Integer readInt() {
        return mParcel.readByte() == 0 ? null : mParcel.readInt();
    }

    public void writeBool(Boolean value) {
        if (value == null) {
            mParcel.writeByte((byte) 0);
        } else {
            mParcel.writeByte((byte) 1);
            mParcel.writeByte((byte) (value ? 1 : 0));
        }
    }

    public Boolean readBool() {
        return mParcel.readByte() == 0 ? null : mParcel.readByte() != 0;
    }

    public void writeString(String value) {
        mParcel.writeString(value);
    }

    public String readString() {
        return mParcel.readString();
    }

    public void writeValue(Object value) {
        mParcel.writeValue(value);
    }

    public Object readValue(ClassLoader classLoader) {
        return mParcel.readValue(classLoader);
    }
}
