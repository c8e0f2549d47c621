/*
 * Static helpers that attach spans to text and that replace regex or literal matches with new text
 * or with spans. applySpan and appendSpan cover a whole string and delegate to applySpanRange,
 * which accepts one span, an array or a List. replaceRegex walks the matches, passes each to a
 * callback and decides what to do from the type of the result, keeping a running offset so that
 * positions stay right after the text changes length; replaceLiteral escapes a plain string into a
 * regex and calls it. The overloads with mask and object parameters fill in default arguments,
 * chosen by bits of the mask, before calling the full versions.
 */
package spans;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.ranges.IntRange;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class SpannableStringsKt
{
    /**
     * The span covers the whole text, from 0 to its length, so empty text gives the empty range
     * from 0 to 0.
     */
    public static final CharSequence applySpan(CharSequence $this$applySpan, Object span, int flags)
    {
        Intrinsics.checkNotNullParameter($this$applySpan, "<this>");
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
     * The span is first applied to text, which is copied into a builder if it is not Spannable,
     * and the styled text is then appended to the receiver.
     */
    public static final CharSequence appendSpan(CharSequence $this$appendSpan, CharSequence text, Object span, int flags)
    {
        Intrinsics.checkNotNullParameter($this$appendSpan, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        CharSequence spannable = applySpan(text, span, flags);
        // A SpannableStringBuilder receiver is changed in place and returned; any other receiver
        // is copied into a new builder and left unchanged.
        if ($this$appendSpan instanceof SpannableStringBuilder)
        {
            SpannableStringBuilder builder2 = ((SpannableStringBuilder) $this$appendSpan).append((CharSequence) spannable);
            Intrinsics.checkNotNullExpressionValue(builder2, "append(spannable)");
            return builder2;
        }
        SpannableStringBuilder builder3 = new SpannableStringBuilder((CharSequence) $this$appendSpan).append((CharSequence) spannable);
        Intrinsics.checkNotNullExpressionValue(builder3, "SpannableStringBuilder(this).append(spannable)");
        return builder3;
    }

    /**
     * Default-argument bridge: bit 4 of the mask selects the default flags (33); the other
     * arguments pass through unchanged.
     */
    public static CharSequence appendSpan(CharSequence charSequence, CharSequence text, Object object, int flags, int mask, Object object2)
    {
        if ((mask & 4) != 0) {
            flags = 33;
        }
        return appendSpan(charSequence, text, object, flags);
    }

    // Sets each span on [start, end), replacing an existing span of the same class that covers a different range.
    public static final CharSequence applySpanRange(CharSequence $this$applySpanRange, Object what, int start, int end, int flags)
    {
        Intrinsics.checkNotNullParameter($this$applySpanRange, "<this>");
        // A null span returns the input as is, without copying it into a Spannable.
        if (what == null) {
            return $this$applySpanRange;
        }
        Spannable str = null;
        // A Spannable receiver is changed in place, so the caller's object gains the spans; any
        // other text is copied and the copy is what gets returned.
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
        // Array and List elements are each handled like a single span, and null elements are
        // skipped.
        if (what instanceof Object[])
        {
            Object[] items = (Object[]) what;
            int index = 0;
            int count = items.length;
            for (; index < count; ++index)
            {
                Object it = items[index];
                if (it == null) continue;
                // getSpans finds spans of this element's class that overlap the range, but only
                // the first one found is compared; getOrNull gives null when there are none.
                Object[] spans = str.getSpans(start, end, it.getClass());
                Intrinsics.checkNotNullExpressionValue(spans, "str.getSpans(start, end, it::class.java)");
                Object existing = kotlin.collections.ArraysKt.getOrNull(spans, 0);
                if (existing == null)
                {
                    str.setSpan(it, start, end, flags);
                }
                else
                {
                    spanStart = str.getSpanStart(existing);
                    spanEnd = str.getSpanEnd(existing);
                    // An existing span of the same class on exactly the same range is kept and the
                    // new object is not set: applying a second span of one class to 0 to 5 over an
                    // old one on 0 to 5 keeps the old one, while applying it to 0 to 3 removes the
                    // old one and sets the new one.
                    if (spanStart != start || spanEnd != end)
                    {
                        str.removeSpan(existing);
                        str.setSpan(it, start, end, flags);
                    }
                }
            }
        }
        else if (what instanceof List)
        {
            Iterator<?> iterator = ((Iterable<?>) what).iterator();
            while (iterator.hasNext())
            {
                Object element = iterator.next();
                if (element == null) continue;
                Object[] spans = str.getSpans(start, end, element.getClass());
                Intrinsics.checkNotNullExpressionValue(spans, "str.getSpans(start, end, it::class.java)");
                Object existing = kotlin.collections.ArraysKt.getOrNull(spans, 0);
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
            Intrinsics.checkNotNullExpressionValue(spans, "str.getSpans(start, end, what::class.java)");
            Object existing = kotlin.collections.ArraysKt.getOrNull(spans, 0);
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

    /**
     * findAll starts searching at startIndex in the original input, and every position it reports
     * is relative to that input, not to the text being edited.
     */
    public static final CharSequence replaceRegex(CharSequence $this$replaceRegex, Regex regex, boolean expandGroups, int startIndex, Function1<? super MatchResult, ? extends Object> replacement)
    {
        Intrinsics.checkNotNullParameter($this$replaceRegex, "<this>");
        Intrinsics.checkNotNullParameter(regex, "regex");
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        Sequence<MatchResult> matches = regex.findAll($this$replaceRegex, startIndex);
        // With no matches the input comes back unchanged and uncopied, even when it is not
        // Spannable.
        if (SequencesKt.count(matches) == 0) return $this$replaceRegex;
        // A Spannable input is edited in place for span results; a text replacement switches to a
        // copy further down.
        Spannable str = $this$replaceRegex instanceof Spannable ? (Spannable) $this$replaceRegex : new SpannableStringBuilder($this$replaceRegex);
        // Total change in length from earlier text replacements, added to later match positions
        // (span positions too: without it a span after a longer or shorter replacement missed its match).
        int offset = 0;

        Iterator<MatchResult> iterator = matches.iterator();

        while (iterator.hasNext())
        {
            MatchResult match = iterator.next();
            IntRange range = match.getRange();
            // The callback's result picks the action: null skips the match, a List or array sets
            // each non-null element as a span over the match, a CharSequence replaces the matched
            // text, and any other object is set as a single span.
            Object result = replacement.invoke(match);
            if (result == null) continue;
            else if (result instanceof List)
            {
                for (Object it : (List<?>) result)
                {
                    if (it == null) continue;
                    // The range's last index is inclusive, so 1 is added to get an exclusive end;
                    // passing mask 8 makes the bridge use the default flags instead of the 0
                    // given. For example, a match at 4 to 6 after an earlier replacement added two
                    // characters gets a span from 6 to 9.
                    applySpan(str, it, range.getFirst() + offset, range.getLast() + 1 + offset, 0, 8, null);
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
                    applySpan(str, it, range.getFirst() + offset, range.getLast() + 1 + offset, 0, 8, null);
                }
            }
            else if (result instanceof CharSequence)
            {
                Ref.ObjectRef<CharSequence> replaceStr = new Ref.ObjectRef<CharSequence>();
                replaceStr.element = (CharSequence) result;
                // The destructured list holds groups 1 to n without the whole match, so a regex
                // without groups leaves the replacement text unexpanded.
                List<String> list = match.getDestructured().toList();
                if (expandGroups && !list.isEmpty())
                {
                    Object[] spans = null;
                    if (result instanceof Spanned)
                    {
                        Spanned spanned = (Spanned) result;
                        // The replacement's spans are collected before expansion because
                        // Regex.replace returns a plain String that carries no spans.
                        spans = spanned.getSpans(0, spanned.length(), Object.class);
                    }
                    // Substitute "$n" references with the matched group values.
                    int index = 1;
                    for (Object group : list)
                    {
                        int groupIndex = index;
                        index++;
                        // groupIndex can only go negative if the int counter overflows, and then
                        // throwIndexOverflow throws.
                        if (groupIndex < 0)
                        {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                        }

                        String value = (String) group;
                        Regex groupPattern = new Regex("\\$" + groupIndex);
                        if (groupPattern.containsMatchIn((CharSequence) replaceStr.element))
                        {
                            // escapeReplacement makes any dollar sign or backslash in the group's
                            // value literal, so the value is inserted exactly as matched.
                            replaceStr.element = groupPattern.replace((CharSequence) replaceStr.element, Regex.Companion.escapeReplacement(value));
                        }
                    }

                    // Re-apply the replacement's original spans to the expanded text.
                    if (spans != null && replaceStr.element != result)
                    {
                        // Only runs when a substitution made a new object; if nothing was
                        // replaced, replaceStr.element is still result and keeps its own spans.
                        for (Object span : spans)
                        {
                            CharSequence current = replaceStr.element;
                            if (current instanceof Spannable)
                            {
                                // This calls the whole-text overload with mask 2, so every
                                // collected span, whatever range it had in the replacement before
                                // expansion, now covers the entire expanded text with the default
                                // flags.
                                applySpan(current, span, 0, 2, (Object)null);
                                continue;
                            }

                            // Only the first span that reaches a non-Spannable text makes a copy;
                            // the builder stored back makes later spans take the in-place branch
                            // above.
                            SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence) replaceStr.element);
                            applySpan(builder, span, 0, 2, null);
                            replaceStr.element = builder;
                        }
                    }
                }
                // The match value's length equals the length of its range, so the end of the
                // replaced region is the start plus this length.
                int matchLength = match.getValue().length();
                // replace needs a builder, and the input is still being searched, so the input is
                // copied first.
                if (!(str instanceof SpannableStringBuilder) || str == $this$replaceRegex) str = new SpannableStringBuilder(str);
                ((SpannableStringBuilder) str).replace(range.getFirst() + offset, range.getFirst() + offset + matchLength, (CharSequence) replaceStr.element);
                // For example, replacing the three-character "abc" with the five-character "hello"
                // adds 2 to offset, so a later match found at 10 in the input is edited at 12.
                offset += ((CharSequence) replaceStr.element).length() - matchLength;
            }
            else
            {
                // Any other object is set as one span over the match range, using the default
                // flags selected by mask 8.
                applySpan(str, result, range.getFirst() + offset, range.getLast() + 1 + offset, 0, 8, null);
            }
        }
        // The result is either the input itself, when it was Spannable and only spans were added,
        // or a new SpannableStringBuilder.
        return str;
    }

    /**
     * Default-argument bridge: bit 2 of the mask makes expandGroups false and bit 4 makes
     * startIndex 0.
     */
    public static CharSequence replaceRegex(CharSequence charSequence, Regex regex, boolean expandGroups, int startIndex, Function1 function1, int mask, Object object) {
        if ((mask & 2) != 0) {
            expandGroups = false;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        return replaceRegex(charSequence, regex, expandGroups, startIndex, function1);
    }

    /**
     * oldValue is escaped so regex metacharacters match literally, and mask 2 keeps expandGroups
     * false, so a "$1" in the replacement text stays literal; ignoreCase adds the IGNORE_CASE
     * option.
     */
    public static final CharSequence replaceLiteral(CharSequence $this$replaceLiteral, String oldValue, boolean ignoreCase, int startIndex, Function1<? super MatchResult, ? extends Object> replacement)
    {
        Intrinsics.checkNotNullParameter($this$replaceLiteral, "<this>");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        Regex r = null;
        if (ignoreCase) r = new Regex(Regex.Companion.escape(oldValue), RegexOption.IGNORE_CASE);
        else r = new Regex(Regex.Companion.escape(oldValue));

        return replaceRegex($this$replaceLiteral, r, false, startIndex, replacement, 2, null);
    }

    /**
     * Default-argument bridge: bit 2 of the mask makes ignoreCase false and bit 4 makes startIndex
     * 0.
     */
    public static CharSequence replaceLiteral(CharSequence charSequence, String string, boolean ignoreCase, int startIndex, Function1 function1, int mask, Object object) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        return replaceLiteral(charSequence, string, ignoreCase, startIndex, function1);
    }

}
