/*
 * Shows text in which up to two substrings become bold, colored and clickable, and each substring
 * sends its taps to its own callback. Both constructors read the highlight color and the three
 * texts from XML attributes. initAttributes then calls setHighlightText when the full text and at
 * least one substring are present. setHighlightText finds each substring, puts a ClickableSpan, a
 * ForegroundColorSpan and a bold StyleSpan over its range, turns on LinkMovementMethod and
 * replaces the view's text. Callers can also call setHighlightText directly at runtime.
 */
package com.android.ps.impl.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import base.ui.res.attr.Styleable

/**
 * Text view that makes two parts of its text clickable and highlighted.
 */
class DiscolorationTextView : AppCompatTextView {
    /**
     * Read from the highlightColor attribute, with white as the default. If the resolved value is
     * 0, initAttributes applies no highlight.
     */
    private var highlightColor = 0
    private var firstText: String? = null
    private var secondText: String? = null
    private var fullText: String? = null
    /**
     * Runs when the first substring is tapped. The span reads this property at tap time, so
     * assigning it after setHighlightText still takes effect.
     */
    var userClickCallback: () -> Unit = {}
    /**
     * Runs when the second substring is tapped, and is read at tap time in the same way.
     */
    var privateClickCallback: () -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initAttributes(attrs)
    }

    fun initAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // The styled attributes must be recycled once they are read, which happens below.
            val array = context.obtainStyledAttributes(attrs, Styleable.DiscolorationTextView)
            this.highlightColor = array.getColor(Styleable.DiscolorationTextView_highlightColor, Color.WHITE)
            this.firstText = array.getString(Styleable.DiscolorationTextView_firstText)
            this.secondText = array.getString(Styleable.DiscolorationTextView_secondText)
            this.fullText = array.getString(Styleable.DiscolorationTextView_fullText)
            array.recycle()
        }
        // `&&` binds tighter than `||`. So this returns when fullText is empty, or when both
        // substrings are empty; one substring alone is enough to continue.
        if (TextUtils.isEmpty(this.fullText) || TextUtils.isEmpty(this.firstText) && TextUtils.isEmpty(
                this.secondText
            )
        ) {
            return
        }

        if (highlightColor != 0) {
            setHighlightText(fullText, firstText, secondText, highlightColor)
        }
    }

    fun setHighlightText(
        text: String?,
        firstText: String?,
        secondText: String?,
        color: Int
    ) {
        val spannableString = SpannableStringBuilder(text)
        // A highlight text that is missing, or not found in the text, gets no spans.
        val firstStart = if (firstText.isNullOrEmpty()) -1 else text!!.indexOf(firstText)
        // In that example firstEnd is 5 + 5 = 10. When the substring is not found, firstStart is
        // -1, so every setSpan below checks start >= 0 first.
        val firstEnd = firstStart + firstText.orEmpty().length
        val secondStart = if (secondText.isNullOrEmpty()) -1 else text!!.indexOf(secondText)
        val secondEnd = secondStart + secondText.orEmpty().length
        // The link color with no underline is set here; the highlight color comes from a separate
        // span added below.
        if (firstStart >= 0) spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                userClickCallback.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(ds.linkColor)
                ds.setUnderlineText(false)
            }
        }, firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (secondStart >= 0) spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                privateClickCallback.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(ds.linkColor)
                ds.setUnderlineText(false)
            }
        }, secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView does not send touches to ClickableSpans, so taps
        // would do nothing.
        movementMethod = LinkMovementMethod.getInstance()

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the
        // span.
        if (firstStart >= 0 && !TextUtils.isEmpty(firstText)) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                firstStart,
                firstEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (secondStart >= 0 && !TextUtils.isEmpty(secondText)) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                secondStart,
                secondEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The bold style covers exactly the same range as the click and color spans.
        if (firstStart >= 0) spannableString.setSpan(StyleSpan(Typeface.BOLD), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (secondStart >= 0) spannableString.setSpan(StyleSpan(Typeface.BOLD), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This replaces any earlier text along with all of its spans.
        setText(spannableString)
    }

}
