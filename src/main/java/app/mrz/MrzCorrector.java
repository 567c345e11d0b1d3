/*
 * Holds character correction tables that repair OCR misreads in machine-readable-zone fields, plus
 * a static routine that repairs dates. The two Object fields change meaning with mode. The int
 * constructor with any mode other than 3 fills them with a digit-to-letter map and a
 * letter-to-digit map. Mode 3 leaves them null and makes equals, hashCode and toString treat them
 * as a value pair. The two-argument constructor sets mode 1 and stores a tracker and a driver id
 * in them. MrzTextParser casts its table object to this class and reads both maps, so it needs an
 * instance built with a mode other than 3.
 */
package app.mrz;

import app.analytics.EventTracker;
import app.driver.JwtDriverId;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;


import kotlin.Pair;

import java.util.HashMap;



import kotlin.text.StringsKt;

public final class MrzCorrector {

    public final int mode;
    public Object digitToLetter;
    public Object letterToDigit;


    /**
     * Expects a YYMMDD string of at least six characters; a shorter one throws
     * StringIndexOutOfBoundsException. The first two characters are kept as given. A month tens of
     * 2-9, C, O or Q becomes '0'. Month ones is zeroed only when month tens stays non-zero and is
     * one of Z, 3-9, C, O, Q. Day tens of 4-9, C, O or Q becomes '0'. Day ones becomes '0' only
     * after a day tens of '3'. Example: "851345" has month tens '1', so month ones '3' becomes '0'
     * and day tens '4' becomes '0', giving "851005".
     */
    public static String fixDateDigits(String date) {
        char monthTens = date.charAt(2);
        char fixedMonthTens = "23456789COQ".indexOf(monthTens) >= 0 ? '0' : monthTens;
        char monthOnes = date.charAt(3);
        if (fixedMonthTens != '0' && "Z3456789COQ".indexOf(monthOnes) >= 0) {
            monthOnes = '0';
        }
        char dayTens = date.charAt(4);
        if ("456789COQ".indexOf(dayTens) >= 0) {
            dayTens = '0';
        }
        char dayOnes = date.charAt(5);
        if (dayTens == '3' && "23456789COQ".indexOf(dayOnes) >= 0) {
            dayOnes = '0';
        }
        String substring = date.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring + fixedMonthTens + monthOnes + dayTens + dayOnes;
    }


    // In mode 3 the two fields act as a plain pair.
    @Override
    public boolean equals(Object obj) {
        // Outside mode 3, equality is Object identity. In mode 3, another MrzCorrector must also
        // be in mode 3 and hold equal fields. An androidx Pair matches when its first equals
        // digitToLetter and its second equals letterToDigit.
        switch (this.mode) {
            case 3: {
                boolean result = false;
                if (obj instanceof MrzCorrector && ((MrzCorrector) obj).mode == 3) {
                    MrzCorrector other = (MrzCorrector) obj;
                    return java.util.Objects.equals(other.digitToLetter, this.digitToLetter)
                            && java.util.Objects.equals(other.letterToDigit, this.letterToDigit);
                }
                if (obj instanceof androidx.core.util.Pair) {
                    androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
                    Object first = pair.first;
                    Object ownFirst = this.digitToLetter;
                    if (first == ownFirst || first != null && first.equals(ownFirst)) {
                        Object ownSecond = this.letterToDigit;
                        Object second = pair.second;
                        if (second == ownSecond || second != null && second.equals(ownSecond)) {
                            result = true;
                        }
                    }
                }
                return result;
            }
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.mode) {
            case 3: {
                Object first = this.digitToLetter;
                // XORs the two field hashes, counting null as 0, so two null fields hash to 0;
                // this agrees with the pair-style equals.
                int hash = first == null ? 0 : first.hashCode();
                Object second = this.letterToDigit;
                return hash ^ (second != null ? second.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 3:
                // Prints the two fields separated by a space, with no field names.
                return "Pair{" + this.digitToLetter + " " + this.letterToDigit + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Reuses the table fields to hold the tracker and driver id, and both must be non-null. Mode 1
     * keeps identity-based equals, hashCode and toString.
     */
    public MrzCorrector(EventTracker analytics, JwtDriverId driverId) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(driverId, "driverId");
        this.digitToLetter = analytics;
        this.letterToDigit = driverId;
    }

    public MrzCorrector(int mode) {
        this.mode = mode;
        switch (mode) {
            case 3:
                break;
            default:
                // Used only for the fourth character of document numbers that start with 'A'; both
                // '1' and '7' map to 'I'.
                this.digitToLetter = MapsKt.mapOf(
                        new Pair('0', 'O'),
                        new Pair('1', 'I'),
                        new Pair('2', 'Z'),
                        new Pair('4', 'A'),
                        new Pair('5', 'S'),
                        new Pair('7', 'I'),
                        new Pair('8', 'B')
                );
                // Applied to every document-number character; 'O', 'C' and 'Q' all collapse to
                // '0', while 'G' gives '6'.
                this.letterToDigit = MapsKt.mapOf(
                        new Pair('O', '0'),
                        new Pair('I', '1'),
                        new Pair('Z', '2'),
                        new Pair('A', '4'),
                        new Pair('S', '5'),
                        new Pair('G', '6'),
                        new Pair('B', '8'),
                        new Pair('C', '0'),
                        new Pair('Q', '0')
                );
                break;
        }
    }
}
