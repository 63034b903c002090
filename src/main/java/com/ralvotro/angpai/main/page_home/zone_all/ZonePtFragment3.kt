/*
 * Builds the tab pages of ZonePtFragment from the top list response. Each entry becomes a
 * ZonePtItemFragment whose arguments carry the entry under "titleList", and the entry's title
 * becomes the tab name. The tab adapter then receives the same list, so tab i and page i share
 * entry i. A non-200 code or a failure leaves everything unchanged, and no loading view is hidden
 * here.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import pager.HomePagerAdapter
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.zone.ZPtTopListBean
import kotlin.jvm.internal.g_2

class ZonePtFragment3(private val zoneFragment: ZonePtFragment):RequestBack<ResponseData<List<ZPtTopListBean>>>(){

    override fun onFailed(err: ERR?) {

    }

    override fun onStart() {

    }

    override fun onSuccess(data: ResponseData<List<ZPtTopListBean>>) {

        val success = (data.code == 200)
        if (success) {
            zoneFragment.topList = data.content
            // Only the first entry is marked as clicked, so the first tab starts out selected.
            if (!g_2.B(zoneFragment.topList)) zoneFragment.topList[0].isClick = true
            zoneFragment.fragments.clear()

            zoneFragment.titleNames.clear()
            for (i in zoneFragment.topList.indices) {
                zoneFragment.titleNames.add(zoneFragment.topList[i].title)
                // When the query keyword is non-empty, it is copied onto the first entry alone
                // before that entry's fragment is built, so only the first page starts with it.
                // queryBean must be set before this response arrives.
                if (i==0){
                    val k = zoneFragment.queryBean!!.keyword
                    if (!TextUtils.isEmpty(k)){
                        zoneFragment.topList[i].keyword = k
                    }
                }
                val fragment: Fragment
                val bean = zoneFragment.topList[i]
                val args = Bundle()
                args.putSerializable("titleList", bean)
                fragment = ZonePtItemFragment()
                fragment.arguments = args

                zoneFragment.fragments.add(fragment)
            }

            zoneFragment.pagerAdapter = HomePagerAdapter(zoneFragment.childFragmentManager, zoneFragment.fragments, zoneFragment.titleNames )
            zoneFragment.pager.adapter = zoneFragment.pagerAdapter

            zoneFragment.tabAdapter.setNewData(zoneFragment.topList)
        }


    }
}
