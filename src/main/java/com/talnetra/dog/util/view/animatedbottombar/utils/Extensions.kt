/*
 * Helpers for the animated bottom bar: a reflective setter for ValueAnimator's duration scale, dp
 * and sp conversions using system display metrics, and theme attribute lookups; resolveThemeColor
 * passes getThemeAttributeValue's result, either a resource id or raw data, to
 * ContextCompat.getColor.
 */
package com.talnetra.dog.util.view.animatedbottombar.utils

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import java.lang.reflect.Field
import kotlin.math.roundToInt

/**
 * Resolved once on first use; isAccessible is needed because the field is not public.
 */
val ValueAnimator_sDurationScale: Field by lazy {
    ValueAnimator::class.java.getDeclaredField("sDurationScale").apply { isAccessible = true }
}

// Forces the animator duration scale to 1, ignoring any failure
fun ValueAnimator.setFullDurationScale() {
    try {
        ValueAnimator_sDurationScale.setFloat(this, 1.0f)
    } catch (t: Throwable) {}
}

/**
 * Uses the system density rather than a Context's, so 8 dp at density 2.0 becomes 16 px.
 */
fun dpToPx(dp: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density).roundToInt()
}

fun spToPx(sp: Int): Int {
    val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
    return (sp * scaledDensity).roundToInt()
}

@ColorInt
fun Context.resolveThemeColor(@AttrRes attrRes: Int): Int {
    return ContextCompat.getColor(this, this.getThemeAttributeValue(attrRes))
}

//for resolveThemeColor
@AnyRes
fun Context.getThemeAttributeValue(
    @AttrRes attr: Int
): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)

    // A resourceId of 0 means the attribute holds an inline value, so its data is returned
    // instead.
    return if (value.resourceId == 0) value.data else value.resourceId
}

// Reads the color of the given attribute from the style the attribute resolves to
@ColorInt
fun Context.getThemeColor(
    @AttrRes attr: Int
): Int {
    val typedValue = TypedValue().also {
        theme.resolveAttribute(attr, it, true)
    }
    val typedArray = obtainStyledAttributes(
        typedValue.data,
        intArrayOf(attr)
    )
    // Yields -1 when the attribute has no color; recycle must follow so the array is released.
    val color = typedArray.getColor(0, -1)
    typedArray.recycle()
    return color
}
