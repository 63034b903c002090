/*
 * Fills the course introduction page once, from the StudyBean carried in the "XXTabBean" argument:
 * name, formatted creation time, content text and cover image.
 */
package com.ralvotro.angpai.main.page_home.study_pay.fragment

import android.widget.ImageView
import android.widget.TextView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.base.XXTabBean
import com.ralvotro.angpai.bean.study_bean.StudyBean
import com.ralvotro.angpai.tools.DateUtils
import com.ralvotro.angpai.tools.ImageLoader

/**
 * 简介: the course's name, date, cover and description (the StudyBean in the tab's data).
 */
class IntroFragment : BaseXFragment() {
    override fun getLayoutId(): Int = R.layout.x_home_study_intro

    override fun initView() {
        super.initView()
        // Without the argument, or without a course in its data, the page keeps its layout
        // defaults and nothing below runs.
        val study = (arguments?.getSerializable("XXTabBean") as XXTabBean?)?.data as StudyBean? ?: return
        findViewById<TextView>(R.id.x_home_study_intro_name).text = study.name
        // create_time goes through DateUtils.formatDateTime before display.
        findViewById<TextView>(R.id.x_home_study_intro_time).text = DateUtils.formatDateTime(study.create_time)
        findViewById<TextView>(R.id.x_home_study_intro_content).text = study.content
        ImageLoader.loadGoodsImage(findViewById<ImageView>(R.id.x_home_study_intro_cover), study.cover)
    }
}
