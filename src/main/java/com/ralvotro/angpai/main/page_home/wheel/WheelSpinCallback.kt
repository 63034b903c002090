/*
 * Handles the server reply to a spin request and animates the wheel to the prize. On code 200 it
 * stores the result in the activity's startBean and turns the returned position into a slot
 * offset. It then rotates the pan view from its current angle, through its full rounds, to that
 * slot. The new angle and slot are saved on the pan view, so the next spin starts from there. A
 * non-200 code or a failed request clears the activity's spinning flag, and the loading view is
 * hidden in both outcomes.
 */
package com.ralvotro.angpai.main.page_home.wheel

import android.animation.ObjectAnimator
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.wheel.WheStartBean
import com.ralvotro.angpai.main.page_home.wheel.view.SpinAnimatorListener
import com.ralvotro.angpai.main.page_home.wheel.view.SpinInterpolator
import com.ralvotro.angpai.main.page_home.wheel.view.WheelSurfPanView
import com.ralvotro.angpai.main.page_home.wheel.view.WheelSurfView
import toast.ToastUtils
import wheelanim.SpinUpdateListener

//开始转
class WheelSpinCallback : RequestBack<ResponseData<WheStartBean>> {
    private val wheelActivity: WheelActivity

    constructor(wheelActivity: WheelActivity) {
        this.wheelActivity = wheelActivity
    }

    override fun onSuccess(data: ResponseData<WheStartBean>) {
        this.wheelActivity.hideLoadingView()
        if (data.code == 200) {
            this.wheelActivity.startBean = data.content
            val surfView: WheelSurfView = wheelActivity.surfView
            val offset: Int  =  this.wheelActivity.startBean!!.position

            // Slots are counted from the other end: with awardNum 8 and position 3, angleOffset is
            // 9 - 3 = 6.
            val angleOffset = (this.wheelActivity.awardNum + 1) - offset
            val panView: WheelSurfPanView? = surfView.panView
            if (panView != null) {
                // 在已转整圈的基础上，从上次停止的位置转到目标位置
                val roundAngle = (panView.rounds * 360).toFloat()
                val itemAngle = panView.itemAngle
                val startAngle = panView.currentAngle
                val lastPosition = panView.lastPosition
                // Adds the target slot's angle, the full rounds and the current angle, then
                // subtracts the previous slot's angle. With itemAngle 45, rounds 4, currentAngle
                // 0, lastPosition 0 and angleOffset 6, this gives 5*45 + 1440 = 1665. A later spin
                // to angleOffset 8 from there gives 7*45 + 1440 + 1665 - 5*45 = 3195.
                val angle =
                    ((angleOffset - 1) * itemAngle + roundAngle + startAngle - (if (lastPosition == 0) 0.0f else (lastPosition - 1) * itemAngle))
                        .toInt().toFloat()
                // Number of slots passed, 1665 / 45 = 37 in the example; the animation lasts that
                // count times itemDuration.
                val countAngle = ((angle - startAngle) / itemAngle).toInt()
                val animator: ObjectAnimator = ObjectAnimator.ofFloat(
                    panView, "rotation", startAngle, angle
                )
                // Stored before the animation starts, so the pan view already holds the end angle
                // and slot for the next spin's arithmetic.
                panView.currentAngle = angle
                panView.lastPosition = angleOffset
                animator.duration = (countAngle * panView.itemDuration).toLong()
                animator.addUpdateListener(
                    SpinUpdateListener(
                        panView,
                        5
                    )
                )
                animator.interpolator = SpinInterpolator(floatArrayOf(0.0f))
                animator.addListener(
                    SpinAnimatorListener(
                        panView,
                        angleOffset
                    )
                )
                animator.start()
            }


        } else {
            this.wheelActivity.spinning = false
            ToastUtils.show(data.message)
        }
    }

    override fun onFailed(err: ERR) {
        // Unlike the non-200 branch, a failed request shows no toast; it only clears the flag and
        // hides the loading view.
        this.wheelActivity.spinning = false
        this.wheelActivity.hideLoadingView()
    }

    override fun onStart() {


    }


}
