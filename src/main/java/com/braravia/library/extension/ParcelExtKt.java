/*
 * Static helpers that write and read values and lists to an Android Parcel in a fixed layout, plus
 * one Bundle helper. Each list writer puts the element count as an int, then each element. The
 * matching reader reads that count and then that many elements, so a reader must run at the same
 * position and in the same order as its writer. Nullable values (parcelables, dates, string maps)
 * are prefixed with an int flag: 1 for present, 0 for absent. Booleans and shorts travel as ints,
 * and a char travels as a one-character string.
 */
package com.braravia.library.extension;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ParcelExtKt {
    public static final <T extends Parcelable> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // The flag int written by writeNullableParcelable decides the result: 0 returns null
        // without reading further, and any non-zero value lets the creator read the object that
        // follows.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public static final void writeBoolean(Parcel parcel, boolean value) {
        // Stored as int 1 or 0; readBoolean treats any non-zero int as true.
        parcel.writeInt(value ? 1 : 0);
    }

    public static final boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static final void writeBooleanList(Parcel parcel, List<Boolean> list) {
        // The count goes first so readBooleanList knows how many ints to read; an empty list
        // writes just 0.
        parcel.writeInt(list.size());
        for (Boolean booleanValue : list) {
            writeBoolean(parcel, booleanValue.booleanValue());
        }
    }

    public static final List<Boolean> readBooleanList(Parcel parcel) {
        int readInt = parcel.readInt();
        List arrayList = new ArrayList();
        // A count of 0 gives an empty ArrayList, never null.
        for (int i = 0; i < readInt; i++) {
            arrayList.add(Boolean.valueOf(readBoolean(parcel)));
        }
        return arrayList;
    }

    public static final void writeByteList(Parcel parcel, List<Byte> list) {
        parcel.writeInt(list.size());
        for (Number byteValue : list) {
            parcel.writeByte(byteValue.byteValue());
        }
    }

    public static final List<Byte> readByteList(Parcel parcel) {
        int readInt = parcel.readInt();
        List arrayList = new ArrayList();
        for (int i = 0; i < readInt; i++) {
            arrayList.add(Byte.valueOf(parcel.readByte()));
        }
        return arrayList;
    }

    public static final void writeChar(Parcel parcel, char c) {
        // The char becomes a one-character string, so readChar must read it back with readString
        // rather than a fixed-size read.
        parcel.writeString(String.valueOf(c));
    }

    public static final char readChar(Parcel parcel) {
        String readString = parcel.readString();
        // A null string from the parcel makes this check throw before single() is reached.
        Intrinsics.checkExpressionValueIsNotNull((Object) readString, "readString()");
        // single() returns the only character and throws if the string is empty or has more than
        // one character, so a string not written by writeChar fails here.
        return StringsKt.single(readString);
    }

    public static final void writeCharList(Parcel parcel, List<Character> list) {
        parcel.writeInt(list.size());
        for (Character charValue : list) {
            writeChar(parcel, charValue.charValue());
        }
    }

    public static final List<Character> readCharList(Parcel parcel) {
        int readInt = parcel.readInt();
        List arrayList = new ArrayList();
        for (int i = 0; i < readInt; i++) {
            arrayList.add(Character.valueOf(readChar(parcel)));
        }
        return arrayList;
    }

    public static final void writeDoubleList(Parcel parcel, List<Double> list) {
        parcel.writeInt(list.size());
        for (Number doubleValue : list) {
            parcel.writeDouble(doubleValue.doubleValue());
        }
    }

    public static final List<Double> readDoubleList(Parcel parcel) {
        int readInt = parcel.readInt();
        List arrayList = new ArrayList();
        for (int i = 0; i < readInt; i++) {
            arrayList.add(Double.valueOf(parcel.readDouble()));
        }
        return arrayList;
    }

    public static final void writeFloatList(Parcel parcel, List<Float> list) {
        parcel.writeInt(list.size());
        for (Number floatValue : list) {
            parcel.writeFloat(floatValue.floatValue());
        }
    }

    public static final List<Float> readFloatList(Parcel parcel) {
        int readInt = parcel.readInt();
        List arrayList = new ArrayList();
        for (int i = 0; i < readInt; i++) {
            arrayList.add(Float.valueOf(parcel.readFloat()));
        }
        return arrayList;
    }

    public static final void writeIntList(Parcel parcel, List<Integer> list) {
        parcel.writeInt(list.size());
        for (Number intValue : list) {
            parcel.writeInt(intValue.intValue());
        }
    }

    public static final List<Integer> readIntList(Parcel parcel) {
        int readInt = parcel.readInt();
        List arrayList = new ArrayList();
        for (int i = 0; i < readInt; i++) {
            arrayList.add(Integer.valueOf(parcel.readInt()));
        }
        return arrayList;
    }

    public static final void writeLongList(Parcel parcel, List<Long> list) {
        parcel.writeInt(list.size());
        for (Number longValue : list) {
            parcel.writeLong(longValue.longValue());
        }
    }

    public static final List<Long> readLongList(Parcel parcel) {
        int readInt = parcel.readInt();
        List arrayList = new ArrayList();
        for (int i = 0; i < readInt; i++) {
            arrayList.add(Long.valueOf(parcel.readLong()));
        }
        return arrayList;
    }

    public static final <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T t, int i) {
        // Mirror of readNullableParcelable: flag 1 then the object's own fields, or flag 0 alone
        // for null. The value i is passed on unchanged as the flags argument of writeToParcel.
        if (t != null) {
            parcel.writeInt(1);
            t.writeToParcel(parcel, i);
            return;
        }
        parcel.writeInt(0);
    }

    public static final void writeShort(Parcel parcel, short s) {
        // The short widens to an int, and readShort casts it back, so -5 round-trips as -5.
        parcel.writeInt(s);
    }

    public static final short readShort(Parcel parcel) {
        // The cast keeps only the low 16 bits, so an int of 70000 in this slot would read back as
        // 4464.
        return (short) parcel.readInt();
    }

    public static final void writeShortList(Parcel parcel, List<Short> list) {
        parcel.writeInt(list.size());
        for (Number shortValue : list) {
            writeShort(parcel, shortValue.shortValue());
        }
    }

    public static final List<Short> readShortList(Parcel parcel) {
        int readInt = parcel.readInt();
        List arrayList = new ArrayList();
        for (int i = 0; i < readInt; i++) {
            arrayList.add(Short.valueOf(readShort(parcel)));
        }
        return arrayList;
    }

    /**
     * Expects the count-then-items layout of the other list writers; an entry is null where a null
     * string was written.
     */
    public static final List<String> readStringList(Parcel parcel) {
        int readInt = parcel.readInt();
        List arrayList = new ArrayList();
        for (int i = 0; i < readInt; i++) {
            arrayList.add(parcel.readString());
        }
        return arrayList;
    }

    public static final void writeStringMap(Parcel parcel, Map<String, String> map) {
        // The leading 1 is the presence flag that readStringMap checks before the size; the map
        // passed here is never null, so this method never writes 0.
        parcel.writeInt(1);
        parcel.writeInt(map.size());
        // Each entry is written as a key string followed by a value string, in the map's iteration
        // order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            parcel.writeString(key);
            parcel.writeString(value);
        }
    }

    public static final HashMap<String, String> readStringMap(Parcel parcel) {
        // Flag 0 means no map was written, so null is returned and nothing more is read.
        if (parcel.readInt() == 0) {
            return null;
        }
        int readInt = parcel.readInt();
        // Sized from the stored count: a count of 3 reads 3 key/value pairs. If a key repeats, put
        // keeps the later value.
        HashMap<String, String> hashMap = new HashMap(readInt);
        for (int i = 0; i < readInt; i++) {
            String key = parcel.readString();
            String value = parcel.readString();
            // Keys and values must not be null
            Intrinsics.checkExpressionValueIsNotNull((Object) key, "key");
            Intrinsics.checkExpressionValueIsNotNull((Object) value, "value");
            hashMap.put(key, value);
        }
        return hashMap;
    }

    public static final void writeStringMapList(Parcel parcel, List<? extends Map<String, String>> list) {
        // Outer presence flag, then the list size, then each map with its own flag and size. A
        // list of two maps writes 1, 2, then 1, size and pairs, twice.
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        for (Map map : list) {
            ParcelExtKt.writeStringMap(parcel, map);
        }
    }

    public static final ArrayList<Map<String, String>> readStringMapList(Parcel parcel) {
        // Flag 0 returns a null list without reading a size.
        if (parcel.readInt() == 0) {
            return null;
        }
        ArrayList<Map<String, String>> arrayList = new ArrayList();
        int readInt = parcel.readInt();
        for (int i = 0; i < readInt; i++) {
            // A map read as null does not end the loop; its slot is filled from MapsKt.emptyMap() and the
            // count still advances.
            Map map = ParcelExtKt.readStringMap(parcel);
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            arrayList.add(map);
        }
        return arrayList;
    }

    public static final <T extends Parcelable> void putParcelableList(Bundle bundle, String key, List<? extends T> list) {
        List items;
        // A null list is stored as an empty ArrayList, so readers of the Bundle find an empty list
        // under that key rather than nothing.
        if (list == null) {
            items = CollectionsKt.emptyList();
        } else {
            items = list;
        }
        // The list is copied into a new ArrayList because putParcelableArrayList only accepts an
        // ArrayList.
        bundle.putParcelableArrayList(key, new ArrayList(items));
    }

    public static final <T extends Enum<T>> void writeEnum(Parcel parcel, T t) {
        // Null is written as -1 and any constant as its ordinal, so the third constant is written
        // as 2. The stored number therefore depends on the declaration order of the enum's
        // constants.
        parcel.writeInt(t != null ? t.ordinal() : -1);
    }

    public static final void writeDate(Parcel parcel, Date date) {
        // Flag 1 followed by the milliseconds from getTime(), or flag 0 alone for null.
        if (date != null) {
            parcel.writeInt(1);
            parcel.writeLong(date.getTime());
            return;
        }
        parcel.writeInt(0);
    }

    public static final Date readDate(Parcel parcel) {
        // The long is read only when the flag is non-zero, so a null date uses up just one int.
        return parcel.readInt() != 0 ? new Date(parcel.readLong()) : null;
    }
}
