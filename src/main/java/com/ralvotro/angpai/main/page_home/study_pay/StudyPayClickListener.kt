package com.ralvotro.angpai.main.page_home.study_pay

import android.content.Intent
import android.view.View
import com.ralvotro.angpai.tools.SingleClickListener

/**
 * Clicks of the course player screen: 0 leaves, 1 moves the shared player to the landscape screen,
 * which hands it back through request code 101.
 */
class StudyPayClickListener(private val activity: StudyPayActivity, private val type: Int) :
    SingleClickListener() {

    override fun onNoDoubleClick(v: View) {
        when (type) {
            0 -> activity.onBackPressed()
            else -> activity.startActivityForResult(
                Intent(activity, StudyPlayHorizontalActivity::class.java), 101
            )
        }
    }
}
