/*
 * Provides stateless top-level wrappers over standard collection operations: adding, searching,
 * dropping, joining, taking the minimum, removing, filtering, sorting and zipping. Some mutate
 * their argument in place (a, b, c, m, n), and the rest return new values.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsKt")

package kotlin.collections

import java.io.IOException
import java.util.EnumSet
import okio.ByteString

fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun c(list: MutableList<Any?>, elements: Array<Any?>) {
    list.addAll(elements)
}

/**
 * The list must be sorted ascending. A miss returns minus the insertion point minus one, so a
 * value that belongs at index 2 gives -3.
 */
fun d(list: List<ByteString>, element: ByteString): Int {
    return list.binarySearch(element)
}

/**
 * Returns a Collection's size, and 10 for any other iterable.
 */
fun e(iterable: Iterable<*>): Int {
    return iterable.collectionSizeOrDefault(10)
}

/**
 * A negative count throws IllegalArgumentException. A count past the end returns an empty list.
 */
fun f(count: Int, list: List<Any?>): List<Any?> {
    return list.drop(count)
}

fun g(list: List<Any?>): List<Any?> {
    return list.dropLast(1)
}

/**
 * An empty collection gives 0..-1, which is an empty range.
 */
fun h(collection: Collection<*>): IntRange {
    return collection.indices
}

fun i(list: List<Any?>, builder: StringBuilder, separator: String): Appendable {
    return list.joinTo(builder, separator)
}

// Each set bit of defaultMask makes the matching argument fall back to its default value.
fun j(collection: Collection<Any?>, separator: String, prefix: String, postfix: String, transform: ((Any?) -> CharSequence)?, defaultMask: Int): String {
    // A limit of -1 means no truncation, so "..." is never appended. With mask 7, [a, b] joins as
    // "a, b".
    return collection.joinToString(
        if (defaultMask and 1 != 0) ", " else separator,
        if (defaultMask and 2 != 0) "" else prefix,
        if (defaultMask and 4 != 0) "" else postfix,
        -1,
        "...",
        transform
    )
}

/**
 * Returns null for an empty list.
 */
fun <T : Comparable<T>> k(list: ArrayList<T>): T? {
    return list.minOrNull()
}

/**
 * Returns a new list with exception appended and leaves list unchanged.
 */
fun l(list: List<IOException>, exception: IOException): List<IOException> {
    return list.plus(exception)
}

/**
 * Does nothing on an empty list instead of throwing, and the removed element is discarded.
 */
fun m(list: ArrayList<Any?>) {
    list.removeLastOrNull()
}

/**
 * Removes in place every element for which predicate returns false.
 */
fun <T : Enum<T>> n(set: EnumSet<T>, predicate: (T) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Throws NoSuchElementException when the collection is empty and IllegalArgumentException when it
 * has more than one element.
 */
fun o(collection: Collection<Any?>): Any? {
    return collection.single()
}

fun p(list: List<Any?>, comparator: Comparator<Any?>): List<Any?> {
    return list.sortedWith(comparator)
}

/**
 * Pairing stops at the shorter input, so sizes 3 and 2 give 2 pairs.
 */
fun q(list: List<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
    return list.zip(other)
}
