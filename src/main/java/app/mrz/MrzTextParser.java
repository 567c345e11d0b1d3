/*
 * Turns OCR text of a machine-readable zone into an MrzInfo with corrected fields. It strips
 * spaces and keeps at most three lines. It then picks fixed field offsets by the first line's
 * length. The document number is repaired with the corrector's letter-to-digit map, and both dates
 * with MrzCorrector.fixDateDigits. correctionTables must hold an MrzCorrector built with a mode
 * other than 3 so both maps exist; the no-argument constructor leaves it null, so it has to be set
 * before parse.
 */
package app.mrz;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import android.text.TextUtils;
import kotlin.text.StringsKt;

public final class MrzTextParser {

    public Object correctionTables;

    public MrzTextParser(Object correctionTables) {
        this.correctionTables = correctionTables;
    }
    public final MrzInfo parse(String ocrText) {
        Intrinsics.checkNotNullParameter(ocrText, "ocrText");
        String value = ocrText.replace(" ", "");

        // Text without line breaks is split into lines by the known total MRZ lengths.
        if (value.indexOf('\n') < 0) {
            int length = value.length();
            // Chunk size depends on the total length: 72 gives two lines of 36, 88 gives two lines
            // of 44 and 90 gives three lines of 30. Any other length stays one line.
            int chunkSize = length != 72 ? length != 88 ? length != 90 ? 0 : 30 : 44 : 36;
            if (chunkSize > 0) {
                value = TextUtils.join("\n", StringsKt.chunked(value, chunkSize));
            }
        }

        // The -1 limit keeps trailing empty strings, and only the first three lines are kept. At
        // least two lines are required, or get(1) below throws.
        List<String> lines = CollectionsKt.take(java.util.Arrays.asList(value.split("\n", -1)), 3);

        MrzInfo mrzInfo;
        if (28 <= lines.get(0).length() && lines.get(0).length() < 33) {
            List<String> threeLines = CollectionsKt.take(lines, 3);
            String line1 = threeLines.get(0);
            String line2 = threeLines.get(1);
            threeLines.get(2);
            String documentNumber = line1.substring(5, 14);
            Intrinsics.checkNotNullExpressionValue(documentNumber, "substring(...)");
            String expiryDate = line2.substring(8, 14);
            Intrinsics.checkNotNullExpressionValue(expiryDate, "substring(...)");
            String birthDate = line2.substring(0, 6);
            Intrinsics.checkNotNullExpressionValue(birthDate, "substring(...)");
            mrzInfo = new MrzInfo(documentNumber, expiryDate, birthDate);
        } else if (35 <= lines.get(0).length() && lines.get(0).length() < 38) {
            List<String> twoLines = CollectionsKt.take(lines, 2);
            String line1 = twoLines.get(0);
            String line2 = twoLines.get(1);
            String documentNumber = line2.substring(0, 9);
            Intrinsics.checkNotNullExpressionValue(documentNumber, "substring(...)");
            String expiryDate = line2.substring(21, 27);
            Intrinsics.checkNotNullExpressionValue(expiryDate, "substring(...)");
            String birthDate = line2.substring(13, 19);
            Intrinsics.checkNotNullExpressionValue(birthDate, "substring(...)");
            mrzInfo = new MrzInfo(documentNumber, expiryDate,  birthDate);
        } else {
            // Any other first-line length uses the same line-2 offsets but also removes everything
            // outside A-Z and 0-9. For example, "AB123456<" becomes "AB123456", so these fields
            // may come out shorter than the slice.
            List<String> twoLines = CollectionsKt.take(lines, 2);
            String line1 = twoLines.get(0);
            String line2 = twoLines.get(1);

            String docNumber = line2.substring(0, 9);
            Intrinsics.checkNotNullExpressionValue(docNumber, "substring(...)");
            Pattern compile = Pattern.compile("[^A-Z0-9]");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            String documentNumber = compile.matcher(docNumber).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(documentNumber, "replaceAll(...)");

            String expDate = line2.substring(21, 27);
            Intrinsics.checkNotNullExpressionValue(expDate, "substring(...)");
            Pattern compile2 = Pattern.compile("[^A-Z0-9]");
            Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
            String expiryDate = compile2.matcher(expDate).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(expiryDate, "replaceAll(...)");

            String bDate = line2.substring(13, 19);
            Intrinsics.checkNotNullExpressionValue(bDate, "substring(...)");
            Pattern compile3 = Pattern.compile("[^A-Z0-9]");
            Intrinsics.checkNotNullExpressionValue(compile3, "compile(...)");
            String birthDate = compile3.matcher(bDate).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(birthDate, "replaceAll(...)");

            mrzInfo = new MrzInfo(documentNumber, expiryDate, birthDate);
        }

        MrzCorrector corrector = (MrzCorrector) this.correctionTables;
        corrector.getClass();
        // Throws ClassCastException if correctionTables is not an MrzCorrector; only the
        // letter-to-digit map is needed for the first pass.
        Map letterToDigit = (Map) corrector.letterToDigit;

        String correctedDocNumber = null;
        String input = mrzInfo.documentNumber;
        if (input == null) {
            correctedDocNumber = input;
        } else {
                // Every character found in the map is replaced and the others are kept: "AB1O2S7"
                // becomes "4810257".
                ArrayList<Character> mappedArr = new ArrayList<>(input.length());
                for (int i = 0; i < input.length(); i++) {
                    char current = input.charAt(i);
                    Character mapped = (Character) letterToDigit.get(current);
                    mappedArr.add(mapped != null ? mapped : Character.valueOf(current));
                }
                correctedDocNumber = TextUtils.join("", mappedArr);
        }

        // Tests the raw number for a leading 'A', since the first pass has already turned it into
        // '4'. The number is rebuilt as 'A', then characters 1-2 mapped to digits, then character
        // 3 mapped through digitToLetter, then the rest mapped to digits. "4810257" becomes
        // "A81O257". At least four characters are needed here.
        if (correctedDocNumber != null && input != null && StringsKt.startsWith(input, "A", false)) {
            String segment = correctedDocNumber.substring(1, 3);
            Intrinsics.checkNotNullExpressionValue(segment, "substring(...)");
            ArrayList<Character> segMapped = new ArrayList<>(segment.length());
            for (int i = 0; i < segment.length(); i++) {
                char current = segment.charAt(i);
                Character mapped = (Character) letterToDigit.get(current);
                segMapped.add(mapped != null ? mapped : current);
            }
            String processedSegmentStr = TextUtils.join("", segMapped);

            char currentChar3 = correctedDocNumber.charAt(3);
            Character letterMapped = (Character) ((Map) corrector.digitToLetter).get(currentChar3);

            char unparsedChar3 = letterMapped != null ? letterMapped : currentChar3;

            String remainingStr = correctedDocNumber.substring(4);
            Intrinsics.checkNotNullExpressionValue(remainingStr, "substring(...)");

            ArrayList<Character> remainingMapped = new ArrayList<>(remainingStr.length());
            for (int i = 0; i < remainingStr.length(); i++) {
                char current = remainingStr.charAt(i);
                Character cMapped = (Character) letterToDigit.get(current);
                remainingMapped.add(cMapped != null ? cMapped : current);
            }
            String remainingStrMapped = TextUtils.join("", remainingMapped);

            correctedDocNumber = "A" + processedSegmentStr + unparsedChar3 + remainingStrMapped;
        }

        String fixedBirthDate = mrzInfo.birthDate;
        if (fixedBirthDate != null) {
            // The birth date gets only the month and day repair.
            fixedBirthDate = MrzCorrector.fixDateDigits(fixedBirthDate);
        }

        String fixedExpiryDate = mrzInfo.expiryDate;
        if (fixedExpiryDate != null) {
            String correctedDate = MrzCorrector.fixDateDigits(fixedExpiryDate);

            char firstChar = correctedDate.charAt(0);
            // After the month and day repair, a leading year digit of 4-9 in the expiry date is
            // forced to '1'. For example, "751231" passes fixDateDigits unchanged and becomes
            // "151231".
            if ("456789".indexOf(firstChar) >= 0) {
                firstChar = '1';
            }

            String firstDigit = String.valueOf(firstChar);

            String remainingDate = correctedDate.substring(1);
            Intrinsics.checkNotNullExpressionValue(remainingDate, "substring(...)");
            
            fixedExpiryDate = firstDigit + remainingDate;
        }


        return new MrzInfo(correctedDocNumber, fixedExpiryDate, fixedBirthDate);
    }

    /**
     * Leaves correctionTables null, so it must be assigned before parse is called.
     */
    public MrzTextParser() {}
}
