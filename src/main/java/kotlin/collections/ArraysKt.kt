/*
 * Provides stateless top-level wrappers over standard array operations. Five functions copy a
 * half-open index range with copyInto, and f does the same while letting mask bits restore default
 * arguments. g and h fill an array with one value, i joins elements between angle brackets, and j
 * returns a sorted copy.
 */
@file:JvmMultifileClass
@file:JvmName("ArraysKt")

package kotlin.collections

import kotlinx.coroutines.internal.Symbol

/**
 * Copies the range startIndex until endIndex. For example, a(2, 1, src, dst, 4) writes src[1],
 * src[2] and src[3] into dst[2], dst[3] and dst[4]. Out-of-range bounds throw.
 */
fun a(destinationOffset: Int, startIndex: Int, source: IntArray, destination: IntArray, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun c(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * With no offset given, copying starts at destination index 0.
 */
fun e(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

// Each set bit of defaultMask makes the matching argument fall back to its default value.
fun f(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int, defaultMask: Int) {
    // Mask 14 sets bits 2, 4 and 8, which copies the whole source to the start of destination. Bit
    // 1 is not checked.
    source.copyInto(
        destination,
        if (defaultMask and 2 != 0) 0 else destinationOffset,
        if (defaultMask and 4 != 0) 0 else startIndex,
        if (defaultMask and 8 != 0) source.size else endIndex
    )
}

fun g(element: Int, array: IntArray) {
    array.fill(element)
}

fun h(array: Array<Any?>, symbol: Symbol) {
    array.fill(symbol)
}

fun i(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // Uses the default ", " separator, so [1, 2] appends "<1, 2>". A null transform falls back to
    // each element's string form.
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

fun j(array: Array<Any?>, comparator: Comparator<Any?>): List<Any?> {
    // Returns a new list from a stable sort and leaves the array unchanged.
    return array.sortedWith(comparator)
}
