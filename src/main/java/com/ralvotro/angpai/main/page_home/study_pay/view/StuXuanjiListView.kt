/*
 * Lists the episodes of one course in a multi-type adapter. httpRequestData asks for up to 200
 * episodes of the current study's id and passes the result to simpleRequestData. Unless
 * g_2.B(data) is true, it then marks the first episode checked and reports it through listener
 * with code 100.
 */
package com.ralvotro.angpai.main.page_home.study_pay.view

import android.content.Context
import android.util.AttributeSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fuiou.pay.lib.bank.activity.a_2
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.study_bean.StudyBean
import com.ralvotro.angpai.bean.study_bean.StudyFenjiBean
import app.adapter3.HomeMultiTypeAdapter
import kotlin.jvm.internal.g_2

class StuXuanjiListView : BaseLitsViewGroup {


    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    /**
     * Course whose episodes are listed; the owner sets it before loading.
     */
    var study: StudyBean?=null


    override fun setAdapter(): BaseQuickAdapter<*, *> {
        return HomeMultiTypeAdapter(R.layout.re_stu_xuanji, 1, ArrayList())
    }

    override fun httpRequestData(page: Int) {
        if (study==null){
            // Replaces a missing course with a new StudyBean, so study!! below cannot throw and
            // the request uses that bean's id.
            study= StudyBean()
        }
        val map = HashMap<String, Any>()
        a_2.q(1, map, "page", 200, "page_size")
        map["course_id"] = study!!.id
        OKHttp.get(
            map,
            "https://www.app.example/api/study/episode/list",
            object :
                StringCallBack<HttpRoot<XPageData<StudyFenjiBean>>>(MyApp.instance) {
                override fun onSuccessPerfect(response: Response<HttpRoot<XPageData<StudyFenjiBean>>>) {
                    val data=(response.body().content as XPageData<StudyFenjiBean>).data

                    // The list is filled before the first episode is checked and reported, so the
                    // reported item is already in the adapter.
                    this@StuXuanjiListView.simpleRequestData(
                        data,
                        0,
                        0
                    )

                    if (!g_2.B(data)){
                        data[0].isCheck=true
                        //第一个选中
                        listener.onCallback(100, data[0])

                    }
                }

                override fun onFinish() {

                }

            })
    }

}
