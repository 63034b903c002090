/*
 * Provides stateless top-level wrappers over standard String and CharSequence operations: prefix
 * and suffix tests, substring cuts around delimiters, index searches, trimming, padding, region
 * matching, replacing and splitting. Several fix one argument to a literal, and a few take a mask
 * whose bit 2 restores a default start index.
 */
@file:JvmMultifileClass
@file:JvmName("StringsKt")

package kotlin.text

fun A(text: String): Boolean {
    return text.startsWith('-')
}

fun B(text: String, prefix: String): Boolean {
    return text.startsWith(prefix)
}

/**
 * With no '$' the whole text is returned. "a$b$c" gives "b$c".
 */
fun C(text: String): String {
    return text.substringAfter('$')
}

fun D(text: String, delimiter: String): String {
    return text.substringAfter(delimiter)
}

/**
 * E("File.java") gives "java" and E("Makefile") gives "". F instead returns the whole text when
 * there is no dot.
 */
fun E(text: String): String {
    return text.substringAfterLast('.', "")
}

fun F(text: String): String {
    return text.substringAfterLast('.')
}

/**
 * Returns the whole text when there is no '!'.
 */
fun G(text: String): String {
    return text.substringBefore('!')
}

fun H(text: String): String {
    return text.substringBefore("#")
}

/**
 * Cuts at the last ".", so "a.b.c" gives "a.b".
 */
fun I(text: String): String {
    return text.substringBeforeLast(".")
}

/**
 * The cast selects the CharSequence overload of trim, which is why the result is typed
 * CharSequence.
 */
fun J(text: String): CharSequence {
    return (text as CharSequence).trim()
}

/**
 * Uses the default "|" margin prefix and drops a blank first or last line.
 */
fun K(text: String): String {
    return text.trimMargin()
}

fun a(sequence: CharSequence, char: Char): Boolean {
    return sequence.contains(char)
}

fun b(text: String, other: String): Boolean {
    return text.contains(other)
}

/**
 * An empty string gives an empty result rather than throwing.
 */
fun c(text: String): String {
    return text.drop(1)
}

/**
 * The check ignores case, so "Foo.CLASS" matches.
 */
fun d(text: String): Boolean {
    return text.endsWith(".class", ignoreCase = true)
}

fun e(text: String, char: Char): Boolean {
    return text.endsWith(char)
}

fun f(text: String, suffix: String): Boolean {
    return text.endsWith(suffix)
}

/**
 * Handles null: two nulls are equal, and one null against a non-null is not.
 */
fun g(first: String?, second: String?): Boolean {
    return first.equals(second, ignoreCase = true)
}

/**
 * Returns -1 for an empty string.
 */
fun h(text: String): Int {
    return text.lastIndex
}

// Bit 2 of defaultMask makes the search start at the beginning.
fun i(sequence: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int {
    return sequence.indexOf(char, if (defaultMask and 2 != 0) 0 else startIndex)
}

// Bit 2 of defaultMask makes the search start at the beginning.
fun j(text: String, startIndex: Int, defaultMask: Int, other: String): Int {
    // Returns -1 when other is not found.
    return text.indexOf(other, if (defaultMask and 2 != 0) 0 else startIndex)
}

/**
 * Throws NoSuchElementException on an empty string.
 */
fun k(text: String): Char {
    return text.last()
}

// Bit 2 of defaultMask makes the search start at the last index.
fun l(text: String, char: Char, startIndex: Int, defaultMask: Int): Int {
    return text.lastIndexOf(char, if (defaultMask and 2 != 0) text.lastIndex else startIndex)
}

fun m(text: String, other: String): Int {
    return text.lastIndexOf(other)
}

/**
 * n(3, "7") gives "007". Text that already has at least length characters is returned unchanged.
 */
fun n(length: Int, text: String): String {
    return text.padStart(length, '0')
}

/**
 * Compares text with "Infinity", ignoring case. o(1, 8, "-infinity") is true, and a range past
 * either string's end gives false.
 */
fun o(thisOffset: Int, length: Int, text: String): Boolean {
    return text.regionMatches(thisOffset, "Infinity", 0, length, ignoreCase = true)
}

fun p(text: String, thisOffset: Int, otherOffset: Int, other: String, length: Int): Boolean {
    return text.regionMatches(thisOffset, other, otherOffset, length)
}

fun q(text: String, prefix: String): String {
    return text.removePrefix(prefix)
}

/**
 * Only a trailing "Client" is removed, so "HttpClient" gives "Http". Other text is unchanged.
 */
fun r(text: String): String {
    return text.removeSuffix("Client")
}

/**
 * Strips the quotes only when text both starts and ends with a quote and has at least two
 * characters. A lone quote is unchanged.
 */
fun s(text: String): String {
    return text.removeSurrounding("\"")
}

/**
 * A negative count throws IllegalArgumentException, and zero gives an empty string.
 */
fun t(text: String, count: Int): String {
    return text.repeat(count)
}

fun u(oldChar: Char, text: String, newChar: Char): String {
    return text.replace(oldChar, newChar)
}

fun v(text: String, oldValue: String, newValue: String): String {
    return text.replace(oldValue, newValue)
}

/**
 * Empty pieces are kept: "a,,b" split on ',' gives "a", "" and "b".
 */
fun w(text: String, delimiters: CharArray): List<String> {
    return text.split(*delimiters)
}

/**
 * x and z both test the prefix at startIndex; x ignores case and z does not.
 */
fun x(startIndex: Int, text: String, prefix: String): Boolean {
    return text.startsWith(prefix, startIndex, ignoreCase = true)
}

fun y(text: String, prefix: String): Boolean {
    return text.startsWith(prefix, ignoreCase = true)
}

fun z(startIndex: Int, text: String, prefix: String): Boolean {
    return text.startsWith(prefix, startIndex)
}
