/*
 * Looks up an initial letter for Chinese text through charset conversion and a two-character code
 * table, and maps the system language to a numeric index. getInitial depends on convertCharset,
 * which re-reads a string's bytes from one charset as another. When a charset name is rejected,
 * convertCharset prints the error and returns the input unchanged. A code computed from the first
 * two converted characters selects an interval of gbBoundaries, and that index picks the entry in
 * initials; codes outside the table's range fall back to the first character.
 */
package adapter;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class PinyinHelper {

    public final static PinyinHelper instance = new PinyinHelper();

    /**
     * GB2312编码之中文拼音（声母）首字母查询表
     */
    public static final int[] gbBoundaries = new int[]{};
    public static final String[] initials = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    public final String convertCharset(String text, String fromCharset, String toCharset) {
        try {
            // keeps the checked catch below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            Charset from = Charset.forName(fromCharset);
            Intrinsics.checkNotNullExpressionValue(from, "forName(...)");
            byte[] bytes = text.getBytes(from);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            Charset to = Charset.forName(toCharset);
            Intrinsics.checkNotNullExpressionValue(to, "forName(...)");
            return new String(bytes, to);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            String message = "" + e.getMessage();
            System.out.println((Object) message);
            return text;
        }
    }

    public final String getInitial(String chinese) {
        String pinyinString;
        Intrinsics.checkNotNullParameter(chinese, "chinese");
        // Whitespace-only input counts as blank and yields an empty string.
        if (StringsKt.trim(chinese).toString().length() == 0) {
            return "";
        }
        String converted = convertCharset(chinese, "", "ISO8859-1");
        // A result of zero or one character is returned as is, since the code needs two
        // characters.
        if (converted.length() <= 1) {
            return converted;
        }
        pinyinString = converted;
        // Each character is offset by 160 and combined as row*100 + column; characters 176 and 161
        // give 16*100 + 1 = 1601, inside the lookup range.
        int row = (converted.charAt(0) - 160) * 100;
        char second = converted.charAt(1);
        int code = row + (second - 160);
        if (1600 <= code && code < 5590) {
            int index = 0;
            while (true) {
                // At most 23 intervals are scanned, and the check reads boundaries[index + 1], so
                // the table is read up to its 24th entry for 23 initials.
                if (index >= 23) {
                    break;
                }
                int[] boundaries = gbBoundaries;
                // Intervals are half-open, so a code equal to a boundary belongs to the interval
                // that starts there; if none matches, the converted string is returned.
                if (code >= boundaries[index] && code < boundaries[index + 1]) {
                    pinyinString = initials[index];
                    break;
                }
                index++;
            }
        } else {
            String first = convertCharset(converted, "ISO8859-1", "").substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(first, "substring(...)");
            return first;
        }
        return pinyinString;
    }

    public final int getLanguageIndex() {
        Locale locale = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage();
        // With no language set, a non-empty country gives 2; otherwise the result is 0.
        if (Intrinsics.areEqual(locale.getLanguage(), "")) {
            return !Intrinsics.areEqual(locale.getCountry(), "") ? 2 : 0;
        }
        String language = locale.getLanguage();
        if (language != null) {
            switch (language) {
                case "ar":
                    return 9;
                case "my":
                    return 25;
                // "in" and "iw" are legacy codes that Java's Locale can report; "id" or "he" would
                // fall through to 1.
                case "in":
                    return 24;
                case "bg":
                    return 26;
                case "it":
                    return 10;
                case "ko":
                    return 4;
                case "de":
                    return 7;
                case "pt":
                    return 13;
                case "fr":
                    return 6;
                case "pl":
                    return 11;
                case "ru":
                    return 8;
                case "sk":
                    return 23;
                case "tr":
                    return 14;
                case "cs":
                    return 22;
                case "es":
                    return 18;
                case "vi":
                    return 20;
                case "uk":
                    return 27;
                case "fa":
                    return 16;
                case "hi":
                    return 19;
                case "ms":
                    return 21;
                case "nl":
                    return 15;
                case "el":
                    return 12;
                case "iw":
                    return 17;
                case "th":
                    return 5;
                case "ja":
                    return 3;
            }
        }
        // Any unlisted language, or a null one, maps to 1.
        return 1;
    }
}
