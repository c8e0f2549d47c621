// Stand-in for drake spannable (com.drake.spannable), which no registry serves: CharSequence extensions that set, append and replace text with spans.
@file:JvmName("SpanUtilsKt")

package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** The text with [what] (a span, an array or a list of spans) set over all of it. */
@JvmOverloads
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.applySpans(what, 0, builder.length, flags)
    return builder
}

/** The text followed by [text], which carries [what] (a span, an array or a list of spans). */
@JvmOverloads
fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    builder.applySpans(what, start, builder.length, flags)
    return builder
}

/**
 * Each occurrence of [oldValue] from [startIndex] on is handed to [replacement]: a CharSequence it
 * returns replaces the matched text, a span (array or list of spans) is set over the matched text,
 * null leaves it as it is.
 */
@JvmOverloads
fun CharSequence.replaceSpan(
    oldValue: String,
    ignoreCase: Boolean = false,
    startIndex: Int = 0,
    replacement: MatchResult.() -> Any?,
): CharSequence {
    if (oldValue.isEmpty()) return this
    val regex = if (ignoreCase) Regex(Regex.escape(oldValue), RegexOption.IGNORE_CASE) else Regex(Regex.escape(oldValue))
    val matches = regex.findAll(this, startIndex).toList()
    if (matches.isEmpty()) return this
    val builder = SpannableStringBuilder(this)
    // From the last match back, so the ranges of the earlier ones stay valid after a replacement.
    for (match in matches.asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        when (val value = match.replacement()) {
            null -> Unit
            is CharSequence -> builder.replace(start, end, value)
            else -> builder.applySpans(value, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

private fun SpannableStringBuilder.applySpans(what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is Array<*> -> what.forEach { applySpans(it, start, end, flags) }
        is Iterable<*> -> what.forEach { applySpans(it, start, end, flags) }
        else -> setSpan(what, start, end, flags)
    }
}
