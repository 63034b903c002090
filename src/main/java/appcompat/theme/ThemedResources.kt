package appcompat.theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.content.res.AppCompatResources as KeyboardUtils
import androidx.appcompat.widget.TintTypedArray

/**
 * Resolves attribute values from typed arrays, preferring resources loaded by id before falling
 * back to the plain typed-array value.
 */
object ThemedResources {

    /** Resolves a color attribute, preferring a [ColorStateList] loaded from its resource id. */
    @JvmStatic
    fun resolveColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
        // With no value there is no id to load by, so the typed array's own result is returned.
        if (!array.hasValue(index)) return array.getColorStateList(index)
        val resourceId = array.getResourceId(index, 0)
        // An id of 0 means the value is not a resource reference, such as an inline color, so only
        // the typed array can supply it.
        if (resourceId == 0) return array.getColorStateList(index)
        // If loading by id yields null, the plain typed-array value is used.
        return AppCompatResources.getColorStateList(context, resourceId) ?: array.getColorStateList(index)
    }

    /** Variant of [resolveColorStateList] reading from a [TintTypedArray]. */
    @JvmStatic
    fun resolveAppCompatColorStateList(context: Context, obtainStyledAttributes: TintTypedArray, index: Int): ColorStateList? {
        // Same three-step fallback as resolveColorStateList, with getColorStateList(index) as the fallback.
        val array = obtainStyledAttributes.wrappedTypeArray
        if (!array.hasValue(index)) return obtainStyledAttributes.getColorStateList(index)
        val resourceId = array.getResourceId(index, 0)
        if (resourceId == 0) return obtainStyledAttributes.getColorStateList(index)
        return AppCompatResources.getColorStateList(context, resourceId) ?: obtainStyledAttributes.getColorStateList(index)
    }

    /**
     * Resolves a dimension-pixel-size attribute, expanding a `?attr` reference (a dimension held in
     * another attribute) through the theme before falling back to the plain typed-array value.
     */
    @JvmStatic
    fun resolveDimensionPixelSize(
        context: Context,
        array: TypedArray,
        index: Int,
        defaultValue: Int,
    ): Int {
        val value = TypedValue()
        // TYPE_ATTRIBUTE means the value is an unresolved ?attr whose id is in value.data. Reading
        // it directly as a dimension throws UnsupportedOperationException, so it is resolved
        // against the current theme.
        return if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            val themeArray = context.theme.obtainStyledAttributes(intArrayOf(value.data))
            val size = themeArray.getDimensionPixelSize(0, defaultValue)
            // The theme array must not be used after recycle, so the size is read first.
            themeArray.recycle()
            size
        } else {
            array.getDimensionPixelSize(index, defaultValue)
        }
    }

    /** Resolves a drawable attribute, preferring a drawable loaded from its resource id. */
    @JvmStatic
    fun resolveDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
        if (!array.hasValue(index)) return array.getDrawable(index)
        val resourceId = array.getResourceId(index, 0)
        if (resourceId == 0) return array.getDrawable(index)
        // Same fallback order as resolveColorStateList.
        return KeyboardUtils.getDrawable(context, resourceId) ?: array.getDrawable(index)
    }

    /**
     * Whether system text is rendered at a large font scale (>= 1.3x).
     */
    @JvmStatic
    fun isLargeFont(context: Context): Boolean =
        context.resources.configuration.fontScale >= 1.3f
}
