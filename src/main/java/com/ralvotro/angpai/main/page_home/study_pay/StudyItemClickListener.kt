/*
 * Starts StudyPayActivity from the host StudyActivity for the tapped course row.
 */
package com.ralvotro.angpai.main.page_home.study_pay

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.bean.study_bean.StudyBean

/**
 * A course tapped: opens its playback screen.
 */
class StudyItemClickListener(private val activity: StudyActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(activity, StudyPayActivity::class.java)
        // The item at the tapped position is passed under the "StudyBean" key, so the adapter's
        // data must hold StudyBean items or the cast fails.
        intent.putExtra("StudyBean", adapter!!.data[position] as StudyBean)
        activity.startActivity(intent)
    }
}
