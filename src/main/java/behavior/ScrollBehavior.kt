package behavior

import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Behaviour of a header that a fling moves: scroller drives the fling, setHeaderOffset moves the
 * header.
 */
open class ScrollBehavior : CoordinatorLayout.Behavior<View>() {
    @JvmField
    var scroller: OverScroller? = null

    // Moves the header so that its top sits at newOffset; returns how far it moved.
    open fun setHeaderOffset(parent: CoordinatorLayout, header: View, newOffset: Int): Int {
        val delta = newOffset - header.top
        ViewCompat.offsetTopAndBottom(header, delta)
        return delta
    }
}
