/*
 * Declares MediaSourceHolder as a subclass of g_2 with no members of its own.
 */
package media.source

import kotlin.jvm.internal.g_2

class MediaSourceHolder : g_2()
