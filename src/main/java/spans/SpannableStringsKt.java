package spans;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import bc.l_2;

import cc.f0_2;
import cc.r_2;

import ic.d_2;

import java.util.Iterator;
import java.util.List;

import jc.f_2;
import jc.m_2;

import kc.k_2;
import kc.o_2;
import kc.q_2;

public final class SpannableStringsKt
{
    /**
     * Spans the whole text, from 0 to its length.
     */
    public static final CharSequence applySpan(CharSequence $this$applySpan, Object span, int flags)
    {
        r_2.e($this$applySpan, "<this>");
        return applySpanRange($this$applySpan, span, 0, $this$applySpan.length(), flags);
    }

    // Default-argument bridge: bit 2 of the mask selects the default flags (33).
    public static CharSequence applySpan(CharSequence charSequence, Object span, int flags, int mask, Object object)
    {
        if ((mask & 2) != 0) {
            flags = 33;
        }
        return applySpan(charSequence, span, flags);
    }

    /**
     * Adds text to the end of this sequence, with span set over all of the added text.
     */
    public static final CharSequence appendSpan(CharSequence $this$appendSpan, CharSequence text, Object span, int flags)
    {
        r_2.e($this$appendSpan, "<this>");
        r_2.e(text, "text");
        CharSequence spannable = applySpan(text, span, flags);
        // A SpannableStringBuilder receiver is appended to in place and returned itself.
        if ($this$appendSpan instanceof SpannableStringBuilder)
        {
            SpannableStringBuilder builder2 = ((SpannableStringBuilder) $this$appendSpan).append((CharSequence) spannable);
            r_2.d(builder2, "append(spannable)");
            return builder2;
        }
        // Any other receiver is copied into a new builder, so it is left unchanged.
        SpannableStringBuilder builder3 = new SpannableStringBuilder((CharSequence) $this$appendSpan).append((CharSequence) spannable);
        r_2.d(builder3, "SpannableStringBuilder(this).append(spannable)");
        return builder3;
    }

    public static CharSequence appendSpan(CharSequence charSequence, CharSequence text, Object object, int flags, int mask, Object object2)
    {
        // Bit 4 of the mask selects the default flags (33).
        if ((mask & 4) != 0) {
            flags = 33;
        }
        return appendSpan(charSequence, text, object, flags);
    }

    // Sets each span on [start, end), replacing an existing span of the same class that covers a different range.
    public static final CharSequence applySpanRange(CharSequence $this$applySpanRange, Object what, int start, int end, int flags)
    {
        r_2.e($this$applySpanRange, "<this>");
        // A null span leaves the text untouched.
        if (what == null) {
            return $this$applySpanRange;
        }
        Spannable str = null;
        // Spannable input is changed in place and returned; any other input is copied into a new
        // builder.
        if ($this$applySpanRange instanceof Spannable)
        {
            str = (Spannable) $this$applySpanRange;
        }
        else
        {
            str = new SpannableStringBuilder((CharSequence) $this$applySpanRange);
        }

        int spanEnd;
        int spanStart;
        // Arrays and lists apply each non-null element by the same rule; nulls are skipped.
        if (what instanceof Object[])
        {
            Object[] items = (Object[]) what;
            int index = 0;
            int count = items.length;
            for (; index < count; ++index)
            {
                Object it = items[index];
                if (it == null) continue;
                // Only spans of the element's own class that overlap [start, end) are looked at.
                Object[] spans = str.getSpans(start, end, it.getClass());
                r_2.d(spans, "str.getSpans(start, end, it::class.java)");
                Object existing = ob.m_2.D(spans, 0);
                if (existing == null)
                {
                    str.setSpan(it, start, end, flags);
                }
                else
                {
                    spanStart = str.getSpanStart(existing);
                    spanEnd = str.getSpanEnd(existing);
                    // A same-class span already covering exactly [start, end) is kept and the new
                    // one is not set, so repeated calls do not stack spans.
                    if (spanStart != start || spanEnd != end)
                    {
                        // A same-class span with a different range is removed before the new one
                        // is set.
                        str.removeSpan(existing);
                        str.setSpan(it, start, end, flags);
                    }
                }
            }
        }
        else if (what instanceof List)
        {
            // Same rule as for array elements.
            Iterator<?> iterator = ((Iterable<?>) what).iterator();
            while (iterator.hasNext())
            {
                Object element = iterator.next();
                if (element == null) continue;
                Object[] spans = str.getSpans(start, end, element.getClass());
                r_2.d(spans, "str.getSpans(start, end, it::class.java)");
                Object existing = ob.m_2.D(spans, 0);
                if (existing == null)
                {
                    str.setSpan(element, start, end, flags);
                }
                else
                {
                    spanStart = str.getSpanStart(existing);
                    spanEnd = str.getSpanEnd(existing);
                    if (spanStart != start || spanEnd != end)
                    {
                        str.removeSpan(existing);
                        str.setSpan(element, start, end, flags);
                    }
                }
            }
        }
        else
        {
            Object[] spans = str.getSpans(start, end, what.getClass());
            r_2.d(spans, "str.getSpans(start, end, what::class.java)");
            Object existing = ob.m_2.D(spans, 0);
            if (existing == null)
            {
                str.setSpan(what, start, end, flags);
            }
            else
            {
                spanStart = str.getSpanStart(existing);
                spanEnd = str.getSpanEnd(existing);
                if (spanStart != start || spanEnd != end)
                {
                    str.removeSpan(existing);
                    str.setSpan(what, start, end, flags);
                }
            }
        }
        // Returns the input itself if it was Spannable, otherwise the new builder.
        return str;
    }

    // Default-argument bridge: bit 8 of the mask selects the default flags (33).
    public static CharSequence applySpan(CharSequence charSequence, Object what, int start, int end, int flags, int mask, Object object)
    {
        if ((mask & 8) != 0) {
            flags = 33;
        }
        return applySpanRange(charSequence, what, start, end, flags);
    }

    public static final CharSequence replaceRegex(CharSequence $this$replaceRegex, o_2 regex, boolean expandGroups, int startIndex, l_2<? super k_2, ? extends Object> replacement)
    {
        r_2.e($this$replaceRegex, "<this>");
        r_2.e(regex, "regex");
        r_2.e(replacement, "replacement");
        f_2<k_2> matches = regex.d($this$replaceRegex, startIndex);
        if (m_2.k(matches) == 0) return $this$replaceRegex;
        // Spannable input gets its spans in place, unless a text replacement later forces a copy
        // into a builder.
        Spannable str = $this$replaceRegex instanceof Spannable ? (Spannable) $this$replaceRegex : new SpannableStringBuilder($this$replaceRegex);
        // Total change in length from earlier text replacements, added to later match positions.
        int offset = 0;

        Iterator<k_2> iterator = matches.iterator();

        while (iterator.hasNext())
        {
            k_2 match = iterator.next();
            d_2 range = match.c();
            Object result = replacement.invoke(match);
            // A null result leaves this match's text and spans as they are.
            if (result == null) continue;
            else if (result instanceof List)
            {
                // List and array results set each non-null element as a span over the match; the
                // text is not changed.
                for (Object it : (List<?>) result)
                {
                    if (it == null) continue;
                    // Mask 8 selects the default flags (33); the 0 passed here is ignored.
                    applySpan(str, it, range.d(), range.e() + 1, 0, 8, null);
                }
            }

            else if (result instanceof Object[])
            {
                Object[] items = (Object[]) result;
                int index = 0;
                int len = items.length;

                while (index < len)
                {
                    Object it = items[index];
                    ++index;
                    if (it == null) continue;
                    applySpan(str, it, range.d(), range.e() + 1, 0, 8, null);
                }
            }
            else if (result instanceof CharSequence)
            {
                f0_2<CharSequence> replaceStr = new f0_2<CharSequence>();
                replaceStr.a = (CharSequence) result;
                List<String> list = match.b().a();
                // Without group expansion, or with no groups, the replacement is inserted as
                // given.
                if (expandGroups && !list.isEmpty())
                {
                    Object[] spans = null;
                    if (result instanceof Spanned)
                    {
                        Spanned spanned = (Spanned) result;
                        // Read before substitution, so they can be put back on the new text below.
                        spans = spanned.getSpans(0, spanned.length(), Object.class);
                    }
                    // Substitute "$n" references with the matched group values.
                    int index = 0;
                    for (Object group : list)
                    {
                        int groupIndex = index;
                        index++;
                        if (groupIndex < 0)
                        {
                            ob.q_2.s();
                        }

                        String value = (String) group;
                        o_2 groupPattern = new o_2("\\$" + groupIndex);
                        if (groupPattern.b((CharSequence) replaceStr.a))
                        {
                            replaceStr.a = groupPattern.g((CharSequence) replaceStr.a, value);
                        }
                    }

                    // Re-apply the replacement's original spans to the expanded text.
                    if (spans != null && replaceStr.a != result)
                    {
                        // Only runs when a substitution made a new object; if nothing was
                        // replaced, replaceStr.a is still result and keeps its own spans.
                        for (Object span : spans)
                        {
                            CharSequence current = replaceStr.a;
                            if (current instanceof Spannable)
                            {
                                // The return value is not needed: current is Spannable, so the
                                // span is set on it in place, over its whole length.
                                applySpan(current, span, 0, 2, (Object)null);
                                continue;
                            }

                            SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence) replaceStr.a);
                            applySpan(builder, span, 0, 2, null);
                            replaceStr.a = builder;
                        }
                    }
                }
                int matchLength = match.getValue().length();
                // replace needs a builder, so a Spannable that is not one is copied first.
                if (!(str instanceof SpannableStringBuilder)) str = new SpannableStringBuilder(str);
                ((SpannableStringBuilder) str).replace(range.d() + offset, range.d() + offset + matchLength, (CharSequence) replaceStr.a);
                // If "ab" at 4 is replaced by "xyz", offset grows by 1, so a later match at 10 is
                // replaced at 11.
                offset += ((CharSequence) replaceStr.a).length() - matchLength;
            }
            else
            {
                // Any other result is set as a single span over the match.
                applySpan(str, result, range.d(), range.e() + 1, 0, 8, null);
            }
        }
        return str;
    }

    public static CharSequence replaceRegex(CharSequence charSequence, o_2 regex, boolean expandGroups, int startIndex, l_2 function1, int mask, Object object) {
        // Bit 2 turns group expansion off; bit 4 starts matching at index 0.
        if ((mask & 2) != 0) {
            expandGroups = false;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        return replaceRegex(charSequence, regex, expandGroups, startIndex, function1);
    }

    public static final CharSequence replaceLiteral(CharSequence $this$replaceLiteral, String oldValue, boolean ignoreCase, int startIndex, l_2<? super k_2, ? extends Object> replacement)
    {
        r_2.e($this$replaceLiteral, "<this>");
        r_2.e(oldValue, "oldValue");
        r_2.e(replacement, "replacement");
        o_2 r = null;
        if (ignoreCase) r = new o_2(o_2.b_4.c(oldValue), q_2.IGNORE_CASE);
        else r = new o_2(o_2.b_4.c(oldValue));

        // Group expansion is always off here, so "$n" in a replacement stays literal.
        return replaceRegex($this$replaceLiteral, r, false, startIndex, replacement, 2, null);
    }

    public static CharSequence replaceLiteral(CharSequence charSequence, String string, boolean ignoreCase, int startIndex, l_2 function1, int mask, Object object) {
        // Bit 2 makes matching case-sensitive; bit 4 starts at index 0.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        return replaceLiteral(charSequence, string, ignoreCase, startIndex, function1);
    }

}
