package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.MpFish.ObreVia.R;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import java.util.List;

import config.AppSettings;

import mediation.AdapterListener;

import prefs.PreferenceKey;
import prefs.PreferenceKeys;
import prefs.ValueFactory;

/**
 * Helpers that write header-prefixed fields into a parcel.
 */
public class ParcelWriter implements ValueWriter, ValueFactory {

    public static final int[] MAP_ATTRS = {
            R.attr.ambientEnabled,
            R.attr.backgroundColor,
            R.attr.cameraBearing,
            R.attr.cameraMaxZoomPreference,
            R.attr.cameraMinZoomPreference,
            R.attr.cameraTargetLat,
            R.attr.cameraTargetLng,
            R.attr.cameraTilt,
            R.attr.cameraZoom,
            R.attr.latLngBoundsNorthEastLatitude,
            R.attr.latLngBoundsNorthEastLongitude,
            R.attr.latLngBoundsSouthWestLatitude,
            R.attr.latLngBoundsSouthWestLongitude,
            R.attr.liteMode,
            R.attr.mapId,
            R.attr.mapType,
            R.attr.uiCompass,
            R.attr.uiMapToolbar,
            R.attr.uiRotateGestures,
            R.attr.uiScrollGestures,
            R.attr.uiScrollGesturesDuringRotateOrZoom,
            R.attr.uiTiltGestures,
            R.attr.uiZoomControls,
            R.attr.uiZoomGestures,
            R.attr.useViewLifecycle,
            R.attr.zOrderOnTop};

    public static final ValueFactory CREATOR = new ParcelWriter();

    /**
     * Writes a Bundle as the field {@code position}. A null Bundle writes only an empty field
     * header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the value to.
     * @param bundle The Bundle to write.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeBundle(Parcel out, int position, Bundle bundle, boolean mandatory) {
        // A header int holds the field id in its low 16 bits and a size in its high 16 bits. The
        // id must therefore be below 65536, or it spills into the size.
        if (bundle == null) {
            if (mandatory) {
                // A size of 0 lets a reader see the field as present but empty.
                out.writeInt(position | (0));
            }
            return;
        }
        int pos = beginObjectHeader(out, position);
        out.writeBundle(bundle);
        finishObjectHeader(out, pos);
    }

    /**
     * Writes a byte array as the field {@code position}. A null array writes only an empty field
     * header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the value to.
     * @param position Field id.
     * @param bs The byte array to write.
     * @param mandatory Whether a null value still writes an empty header.
     */

    public static void writeByteArray(
            Parcel out, int position, byte[] bs, boolean mandatory ) {
        if (bs == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        int pos = beginObjectHeader(out, position);
        out.writeByteArray(bs);
        finishObjectHeader(out, pos);
    }

    /**
     * Writes a Float as the field {@code position} with a four byte size in the header. A null
     * value writes only an empty field header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the value to.
     * @param position Field id.
     * @param val The Float object to write.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeFloat(Parcel out, int position, Float val, boolean mandatory) {
        if (val == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        // 0x00040000 puts a size of 4 in the high half. The four float bytes follow inline, with
        // no separate length int.
        out.writeInt(position | (0x00040000));
        out.writeFloat(val);
    }

    /**
     * Writes an {@code IBinder} as the field {@code position}. A null binder writes only an empty
     * field header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the value to.
     * @param position Field id.
     * @param binder The {@code IBinder} to write.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeBinder(Parcel out, int position, IBinder binder, boolean mandatory) {
        if (binder == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        int pos = beginObjectHeader(out, position);
        out.writeStrongBinder(binder);
        finishObjectHeader(out, pos);
    }

    /**
     * Writes an Integer as the field {@code position} with a four byte size in the header. A null
     * value writes only an empty field header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the value to.
     * @param position Field id.
     * @param val The Integer object to write.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeInteger(Parcel out, int position, Integer val, boolean mandatory) {
        if (val == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        // This uses the same inline form as writeFloat, for the four bytes of an int.
        out.writeInt(position | (0x00040000));
        out.writeInt(val);
    }

    /**
     * Writes a parcelable as the field {@code position}. A null value writes only an empty field
     * header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the parcelable to
     * @param position Field id.
     * @param val The parcelable value to write.
     * @param flags Flags for the {@link Parcelable#writeToParcel(Parcel, int)} call.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeParcelable(
            Parcel out, int position, Parcelable val, int flags, boolean mandatory) {
        if (val == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        int pos = beginObjectHeader(out, position);
        // writeToParcel may write headed fields of its own. Nesting works because each begin and
        // finish pair keeps its own start offset.
        val.writeToParcel(out, flags);
        finishObjectHeader(out, pos);
    }

    /**
     * Writes a String as the field {@code position}. A null String writes only an empty field
     * header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the value to.
     * @param position Field id.
     * @param str The String to write.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeString(Parcel out, int position, String str, boolean mandatory) {
        if (str == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        int pos = beginObjectHeader(out, position);
        out.writeString(str);
        finishObjectHeader(out, pos);
    }

    /**
     * Writes a String[] as the field {@code position}. A null array writes only an empty field
     * header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the value to.
     * @param position Field id.
     * @param strArr The String[] to write.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeStringArray(
            Parcel out, int position, String[] strArr, boolean mandatory) {
        if (strArr == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        int pos = beginObjectHeader(out, position);
        out.writeStringArray(strArr);
        finishObjectHeader(out, pos);
    }

    /**
     * Writes a string list as the field {@code position}. A null list writes only an empty field
     * header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the value to.
     * @param position Field id.
     * @param val The string list value to write.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeStringList(Parcel out, int position, List val, boolean mandatory) {
        if (val == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        int pos = beginObjectHeader(out, position);
        // Every element must be a String.
        out.writeStringList(val);
        finishObjectHeader(out, pos);
    }

    /**
     * Writes a parcelable array as the field {@code position}: the count, then each element
     * length-prefixed, or 0 for a null element. A null array writes only an empty field header,
     * and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the parcelable to
     * @param position Field id.
     * @param val The parcelable array to write.
     * @param flags Flags for the {@link Parcelable#writeToParcel(Parcel, int)} call.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeParcelableArray(
            Parcel out, int position, Parcelable[] val, int flags, boolean mandatory) {
        if (val == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        int pos = beginObjectHeader(out, position);
        final int count = val.length;
        // The count is written even when it is zero, so an empty array still has a one-int body.
        out.writeInt(count);
        for (Parcelable item : val) {
            if (item == null) {
                out.writeInt(0);
                continue;
            }
            writeParcelableInner(out, item, flags);
        }
        finishObjectHeader(out, pos);
    }

    /**
     * Writes a list of Parcelable objects as the field {@code position}: the count, then each
     * element length-prefixed, or 0 for a null element. A null list writes only an empty field
     * header, and only when {@code mandatory} is {@code true}.
     *
     * @param out The parcel to write the value to.
     * @param position Field id.
     * @param list The list of Parcelables to write.
     * @param mandatory Whether a null value still writes an empty header.
     */
    public static void writeParcelableList(
            Parcel out, int position, List list, boolean mandatory) {
        if (list == null) {
            if (mandatory) {
                out.writeInt(position | (0));
            }
            return;
        }
        int pos = beginObjectHeader(out, position);
        final int count = list.size();
        out.writeInt(count);
        for (int i = 0; i < count; i++) {
            // Every element must be a Parcelable, or the cast throws ClassCastException.
            Parcelable item = (Parcelable) list.get(i);
            if (item == null) {
                out.writeInt(0);
                continue;
            }
            // Elements are always written with flags 0, because this method takes no flags.
            writeParcelableInner(out, item, 0);
        }
        finishObjectHeader(out, pos);
    }

    // Writes the field header with a placeholder length and returns where the data starts
    public static int beginObjectHeader(Parcel out, int position) {
        // A size of 0xFFFF in the high half means the real length follows in the next int. That
        // int starts as 0 and is patched by finishObjectHeader.
        out.writeInt(position | (0xFFFF0000));
        out.writeInt(0);
        // The returned offset is where field data starts, just after the length int. Pass it
        // unchanged to finishObjectHeader.
        return out.dataPosition();
    }

    // Fills in the placeholder length written by beginObjectHeader
    public static void finishObjectHeader(Parcel out, int position) {
        int parcelEnd = out.dataPosition();
        // The length int sits 4 bytes before the data start. It counts data only, not the header:
        // data from offset 8 to 28 stores 20.
        out.setDataPosition(position - 4);
        out.writeInt(parcelEnd - position);
        // This restores the end position so later writes append after this field instead of
        // overwriting it.
        out.setDataPosition(parcelEnd);
    }

    // Writes the parcelable preceded by its length in bytes
    public static void writeParcelableInner(Parcel out, Parcelable item, int flags) {
        int entryPos = out.dataPosition();
        // This is a placeholder, overwritten below with the element's byte length. A null element
        // gets a bare 0 from the caller instead.
        out.writeInt(1);
        int startPos = out.dataPosition();
        item.writeToParcel(out, flags);
        int endPos = out.dataPosition();
        out.setDataPosition(entryPos);
        // The length excludes this 4-byte prefix itself.
        out.writeInt(endPos - startPos);
        out.setDataPosition(endPos);
    }

    @Override
    public Object get() {
        PreferenceKey<Long> key = PreferenceKeys.LONG_KEY;
        // The long is narrowed to int, so values outside the int range keep only their low 32
        // bits.
        return (int) AppSettings.INSTANCE.get().longValue();
    }

    public ParcelWriter() {}

    public ParcelWriter(CustomEventAdapter adapter, CustomEventAdapter secondAdapter, AdapterListener listener) {}
}
