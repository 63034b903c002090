/*
 * Counts down by posting a Runnable to itself once a second. Each tick works out the remaining
 * time from the wall clock instead of decrementing a counter. setCountdown parses the end time,
 * shows or hides the given view and restarts the chain. onDetachedFromWindow stops the chain.
 */
package com.ralvotro.angpai.main.page_min.min_new.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralvotro.angpai.base.OnAppListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Counts down, as HH:mm:ss, to an order's cancel time ("yyyy-MM-dd HH:mm:ss"); at zero it hides
 * the countdown view and tells the listener (action 0).
 */
class MinnTimeView : AppCompatTextView {
    var listener: OnAppListener.OnViewChangeListener? = null
    var countdownView: View? = null
    /**
     * End time in epoch millis; 0 when the time is missing or cannot be parsed, which counts as
     * already past.
     */
    var endTime = 0L
    private val tick = Runnable { tick() }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnViewChangeListener(listener: OnAppListener.OnViewChangeListener) {
        this.listener = listener
    }

    fun setCountdown(countdownView: View, cancelTime: String?) {
        this.countdownView = countdownView
        endTime = try {
            // A null cancelTime throws at !! and lands in the catch, the same as a bad format.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(cancelTime!!)!!.time
        } catch (e: Exception) {
            0L
        }
        countdownView.visibility = if (endTime > System.currentTimeMillis()) View.VISIBLE else View.GONE
        // Removing first stops repeated setCountdown calls from running two tick chains, which
        // would update twice a second.
        removeCallbacks(tick)
        post(tick)
    }

    private fun tick() {
        // Clamped at 0, so a past end shows 00:00:00; 3725 seconds left formats as 01:02:05.
        val secs = Math.max(0, (endTime - System.currentTimeMillis()) / 1000)
        text = String.format(Locale.CHINA, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60)
        if (secs > 0) {
            postDelayed(tick, 1000)
        } else if (countdownView?.visibility == View.VISIBLE) {
            countdownView?.visibility = View.GONE
            listener?.onCallback(0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
    }
}
