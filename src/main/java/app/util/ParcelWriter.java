/*
 * Static helpers plus two instance behaviours selected by mode. Each Parcel writer skips a null
 * value. Otherwise it calls beginHeader, writes the payload and calls finishHeader, which goes
 * back and fills in the byte length. The array and list writers also give each element a presence
 * int, which is later overwritten with that element's length. The array helpers return new arrays
 * with slots inserted or removed, and the duration helpers encode a value and unit into one long.
 * formatMessage does lenient "%s" substitution, readValue reads a value through D4_2.b, and trim
 * shortens stack traces that contain repeated cycles.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.G4_2;

import common.ArrayCopy;
import common.DurationConverter;

import diagnostics.StackTraceTrimmer;

import app.resolver.Resolver;

import formatting.Messages;

import java.util.HashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import time.DurationCompanion;
import time.DurationConstants;
import kotlin.time.DurationUnit;

// Parcel field writers, array and duration helpers; also serves as a flag resolver and stack trace trimmer.
public class ParcelWriter implements StackTraceTrimmer, Resolver {
    public static final int MODE_NONE = 0;
    public static final int MODE_SHORT = 0;
    public static final int MODE_LONG = 0;

    public static java.util.concurrent.CopyOnWriteArrayList sharedList;

    /**
     * Only readValue branches on mode: 10 takes one path and every other value the other.
     */
    public final int mode;

    public ParcelWriter(int mode) {
        this.mode = mode;
    }

    /**
     * Returns a new array two longer than currentList, with obj1 at index and obj2 at index + 1;
     * the ArrayCopy calls fill the other slots from currentList.
     */
    public static final Object[] insertPair(Object[] currentList, int index, Object obj1, Object obj2) {
        Object[] newList = new Object[currentList.length + 2];
        ArrayCopy.copyWithDefaults(0, index, 6, currentList, newList);
        ArrayCopy.copy(index + 2, index, currentList.length, currentList, newList);
        newList[index] = obj1;
        newList[index + 1] = obj2;
        return newList;
    }

    /**
     * The result is two shorter, so currentList needs at least two elements or the allocation
     * throws NegativeArraySizeException.
     */
    public static final Object[] removeTwo(int index, Object[] currentList) {
        Object[] newList = new Object[currentList.length - 2];
        ArrayCopy.copyWithDefaults(0, index, 6, currentList, newList);
        ArrayCopy.copy(index, index + 2, currentList.length, currentList, newList);
        return newList;
    }

    /**
     * The result is one shorter, so an empty currentList throws NegativeArraySizeException.
     */
    public static final Object[] removeOne(int index, Object[] currentList) {
        Object[] newList = new Object[currentList.length - 1];
        ArrayCopy.copyWithDefaults(0, index, 6, currentList, newList);
        ArrayCopy.copy(index, index + 1, currentList.length, currentList, newList);
        return newList;
    }

    /**
     * Zero and negative values throw IllegalArgumentException, with the number placed in the
     * message by Messages.withNumber.
     */
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            String message = Messages.withNumber(parallelism, "Expected positive parallelism level, but got ");
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final int extractBits(int value, int offset) {
        // The mask 31 keeps five bits: extractBits(108, 2) shifts 0b1101100 to 0b11011 and returns
        // 27; a negative value shifts arithmetically before masking.
        return (value >> offset) & 31;
    }

    public static final long toDuration(int value, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // For units up to seconds, an int converted to nanoseconds stays far below the encoding
        // limit, so it is shifted left directly with low bit 0. Larger units go through the
        // range-checked path.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            long j = DurationConverter.convert(value, unit, DurationUnit.NANOSECONDS) << 1;
            int i = DurationConstants.initFlag;
            int i1 = DurationCompanion.initFlag;
            return j;
        }
        return toDurationSafe(value, unit);
    }

    // Values that fit as nanoseconds are stored shifted left; larger ones as milliseconds with the low bit set.
    public static final long toDurationSafe(long j, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        DurationUnit durationUnit = DurationUnit.NANOSECONDS;
        // The bound is the nanosecond limit expressed in the caller's unit, so values within plus
        // or minus the bound convert to nanoseconds without overflow. One second becomes
        // 1,000,000,000 ns, which shifts to 2,000,000,000.
        long convertDurationUnitOverflow = DurationConverter.convert(4611686018426999999L, durationUnit, unit);
        if (-convertDurationUnitOverflow <= j && j <= convertDurationUnitOverflow) {
            long j2 = DurationConverter.convert(j, unit, durationUnit) << 1;
            int i = DurationConstants.initFlag;
            int i1 = DurationCompanion.initFlag;
            return j2;
        }
        DurationUnit targetUnit = DurationUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // Values outside that range are converted to milliseconds and clamped so the left shift
        // cannot overflow. The added 1 sets the low bit that marks the millisecond form.
        long j3 = (RangesKt.coerceIn(targetUnit.timeUnit.convert(j, unit.timeUnit), -4611686018427387903L, 4611686018427387903L) << 1) + 1;
        int i2 = DurationConstants.initFlag;
        int i3 = DurationCompanion.initFlag;
        return j3;
    }
    /**
     * The Bundle, binder, Parcelable and String writers follow the same pattern: skip null, write
     * a header, write the payload, then patch the length.
     */
    public static void writeBundle(android.os.Parcel parcel, int id, android.os.Bundle bundle) {
        if (bundle == null) return;
        int sizePos = beginHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, sizePos);
    }

    public static void writeBinder(android.os.Parcel parcel, int id, android.os.IBinder binder) {
        if (binder == null) return;
        int sizePos = beginHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, sizePos);
    }

    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable parcelable, int flags) {
        if (parcelable == null) return;
        int sizePos = beginHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, sizePos);
    }

    public static void writeString(android.os.Parcel parcel, int id, String str) {
        if (str == null) return;
        int sizePos = beginHeader(parcel, id);
        parcel.writeString(str);
        finishHeader(parcel, sizePos);
    }

    public static void writeParcelableArray(android.os.Parcel parcel, int id, android.os.Parcelable[] array, int flags) {
        if (array == null) return;
        int sizePos = beginHeader(parcel, id);
        int length = array.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            android.os.Parcelable item = array[i];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                // For a non-null element, 1 is written as a placeholder and the element follows.
                // The placeholder is then overwritten with the element's byte length, and the
                // position moves back to the end. A null element is written as a single 0.
                int itemSizePos = parcel.dataPosition();
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                item.writeToParcel(parcel, flags);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(itemSizePos);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        finishHeader(parcel, sizePos);
    }

    /**
     * Elements are cast to Parcelable, so any other type throws ClassCastException. Every element
     * is written with flags 0 whatever the caller passes.
     */
    public static void writeParcelableList(android.os.Parcel parcel, int id, java.util.List list) {
        if (list == null) return;
        int sizePos = beginHeader(parcel, id);
        int count = list.size();
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            android.os.Parcelable item = (android.os.Parcelable) list.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                int itemSizePos = parcel.dataPosition();
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                item.writeToParcel(parcel, 0);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(itemSizePos);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        finishHeader(parcel, sizePos);
    }

    public static int beginHeader(android.os.Parcel parcel, int id) {
        // Writes the id with the upper 16 bits all set, then a zero placeholder for the length.
        // The returned position, just past the placeholder, is the one finishHeader needs.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(android.os.Parcel parcel, int startPos) {
        int endPos = parcel.dataPosition();
        // An int takes four bytes, so startPos - 4 is the placeholder. After the length is
        // written, the position returns to the end so later writes append.
        parcel.setDataPosition(startPos - 4);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }

    public static void writeHeaderWithValue(android.os.Parcel parcel, int id, int value) {
        // Packs value into the upper 16 bits and id into the lower bits with no separate length
        // int. An id wider than 16 bits would mix with value.
        parcel.writeInt(id | (value << 16));
    }
    // Lenient "%s" formatting; arguments left over are appended in brackets.
    public static String formatMessage(String template, Object... args) {
        // The first pass overwrites each slot of args with its string form, so an array passed by
        // the caller is modified. A toString that throws is logged at WARNING, and the slot gets a
        // marker naming the class, identity hash and exception.
        int i = 0;
        while (true) {
            int length = args.length;
            if (i >= length) break;
            Object arg = args[i];
            String strValue;
            if (arg == null) {
                strValue = "null";
            } else {
                try {
                    strValue = args[i].toString();
                } catch (Exception e) {
                    String objectToString = args[i].getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(args[i]));
                    java.util.logging.Logger.getLogger("com.google.common.base.Strings").logp(java.util.logging.Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    strValue = "<" + objectToString + " threw " + e.getClass().getName() + '>';
                }
            }
            args[i] = strValue;
            i++;
        }
        // Reserves about 16 characters per argument on top of the template.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int templateStart = 0;
        int i2 = 0;
        int length2;
        while (true) {
            length2 = args.length;
            if (i2 >= length2) break;
            // Each "%s" takes the next argument in order. Substitution stops when the arguments
            // run out or no placeholder remains, and any leftover "%s" stays literal.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) break;
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i2]);
            templateStart = placeholderStart + 2;
            i2++;
        }
        builder.append(template, templateStart, template.length());
        // Leftover arguments are appended in brackets. For example, "a %s b" with arguments 1, 2,
        // 3 gives "a 1 b [2, 3]".
        if (i2 < length2) {
            builder.append(" [");
            builder.append(args[i2]);
            for (int i3 = i2 + 1; i3 < args.length; i3++) {
                builder.append(", ");
                builder.append(args[i3]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
    @Override
    public Object readValue() {
        // Both branches read through D4_2.b: mode 10 returns the result of G() cast to int, and
        // every other mode returns x().
        switch (this.mode) {
            case 10:
                return (int) ((G4_2) D4_2.b.get()).G();
            default:
                return ((G4_2) D4_2.b.get()).x();
        }
    }
    // Collapses repeated frame cycles, keeping only a limited number of repetitions.
    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // seenPositions maps each frame to the index where it last started an iteration; frames
        // skipped inside a repeated cycle are not recorded.
        Map seenPositions = new HashMap();
        StackTraceElement[] trimmedStack = new StackTraceElement[stackTrace.length];
        int trimmedLength = 0;
        int lastRepeated = 1;
        for (int i = 0; i < stackTrace.length; i++) {
            int position = i;
            StackTraceElement element = stackTrace[i];
            Integer firstSeen = (Integer) seenPositions.get(element);
            // A frame seen before at first starts a candidate cycle of length i - first. It is
            // treated as new if checking that cycle would run past the array end.
            if (firstSeen == null || i + (i - firstSeen.intValue()) > stackTrace.length) {
                trimmedStack[trimmedLength] = stackTrace[i];
                trimmedLength++;
                lastRepeated = 1;
            } else {
                int first = firstSeen.intValue();
                int repeatLength = i - first;
                int checkIndex = 0;
                // Compares the frames from first with those from i. The first mismatch keeps only
                // the current frame and resets the repeat count.
                while (true) {
                    if (checkIndex >= repeatLength) {
                        int remainingRepeats = i - firstSeen.intValue();
                        // A matched cycle is copied while lastRepeated is below 10, and later
                        // repeats in the same run are dropped. Either way i jumps past the cycle.
                        // For example, [A, B, A, B, C] keeps all five frames.
                        if (lastRepeated < 10) {
                            System.arraycopy(stackTrace, i, trimmedStack, trimmedLength, remainingRepeats);
                            trimmedLength += remainingRepeats;
                            lastRepeated++;
                        }
                        i += remainingRepeats - 1;
                        break;
                    } else if (!stackTrace[firstSeen.intValue() + checkIndex].equals(stackTrace[i + checkIndex])) {
                        trimmedStack[trimmedLength] = stackTrace[i];
                        trimmedLength++;
                        lastRepeated = 1;
                        break;
                    } else {
                        checkIndex++;
                    }
                }
            }
            seenPositions.put(element, Integer.valueOf(position));
        }
        StackTraceElement[] exactTrimmedStack = new StackTraceElement[trimmedLength];
        System.arraycopy(trimmedStack, 0, exactTrimmedStack, 0, trimmedLength);
        // Returns the original array when nothing was dropped, and the exact-length copy
        // otherwise.
        if (trimmedLength < stackTrace.length) {
            return exactTrimmedStack;
        }
        return stackTrace;
    }
}
