/*
 * Checks applySpanRange and the replace helpers under Robolectric. A span of a class already
 * present is moved rather than added again. Replacement callbacks may return text, which replaces
 * the match, or a span object, which keeps the match and covers it.
 */
package spans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import kotlin.text.Regex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpannableStringsKtTest {

    @Test
    public void sameClassSpanIsNotStackedAndMovesToTheNewRange() {
        SpannableStringBuilder text = new SpannableStringBuilder("hello world");
        UnderlineSpan first = new UnderlineSpan();
        assertSame(text, SpannableStringsKt.applySpanRange(text, first, 0, 5, 33));
        SpannableStringsKt.applySpanRange(text, new UnderlineSpan(), 0, 5, 33);
        assertEquals(1, text.getSpans(0, text.length(), UnderlineSpan.class).length);
        assertSame(first, text.getSpans(0, text.length(), UnderlineSpan.class)[0]);

        // Giving the class a new range moves its single span instead of adding a second one, so
        // 0..5 becomes 0..3.
        SpannableStringsKt.applySpanRange(text, new UnderlineSpan(), 0, 3, 33);
        UnderlineSpan[] spans = text.getSpans(0, text.length(), UnderlineSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, text.getSpanEnd(spans[0]));
    }

    @Test
    public void textReplacementsShiftLaterMatchesAndSpansCoverTheirMatch() {
        CharSequence out = SpannableStringsKt.replaceRegex("a1 b22 c3", new Regex("[0-9]+"), false, 0,
                match -> match.getValue().equals("22") ? new ForegroundColorSpan(0xFFFF0000) : "<" + match.getValue() + ">");
        // Worked shift: "1" becomes "<1>", which is two characters longer, so "22" moves from 4..6
        // to 6..8 and the span must be placed there rather than at its original offsets.
        assertEquals("a<1> b22 c<3>", out.toString());
        Spanned spanned = (Spanned) out;
        ForegroundColorSpan[] spans = spanned.getSpans(0, out.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("22", out.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void groupsExpandOnlyWhenAsked() {
        Regex pair = new Regex("(\\w+)=(\\w+)");
        // With the flag true, $2 and $1 stand for the regex groups: "k=v" gives group 1 "k" and
        // group 2 "v", so the result is "v:k".
        assertEquals("v:k", SpannableStringsKt.replaceRegex("k=v", pair, true, 0, m -> "$2:$1").toString());
        // a literal search never expands "$n" and can ignore case
        assertEquals("[$0]", SpannableStringsKt.replaceLiteral("ABC", "abc", true, 0, m -> "[$0]").toString());
    }
}
