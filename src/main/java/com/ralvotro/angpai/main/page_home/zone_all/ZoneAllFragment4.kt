/*
 * Handles the zone menu response for ZoneAllFragment by rebuilding its title strip and pager, in
 * the same way as loadZoneTitles in ZoneAllActivity. It writes titles, fragments, titleNames and
 * pagerAdapter on the fragment, so the fragment's lists, pager and title adapter must already
 * exist. The loading view is hidden whether the request succeeds or fails. A non-200 code only
 * shows the server message.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import pager.HomePagerAdapter
import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.apkfuns.logutils.LogUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import kotlin.jvm.internal.g_2
import toast.ToastUtils

class ZoneAllFragment4(private val zoneFragment: ZoneAllFragment,private val color: String?): RequestBack<ResponseData<List<ZoneTitleBean>>>() {
    override fun onStart() {

    }

    override fun onSuccess(data: ResponseData<List<ZoneTitleBean>>) {
        zoneFragment.hideLoadingView()
        val success = data.code == 200
        if (success) {
            if (g_2.B(data.content)) {
                ToastUtils.show("促销专区暂无数据")
                // When g_2.B reports true for the content, the host activity is finished. The cast
                // is wrapped in try so that a context that is null or is not an Activity is only
                // logged.
                try {
                    val context = zoneFragment.context
                    (context as Activity).finish()
                }catch (e: Exception){
                    LogUtils.e(e)
                }
                return
            }
            zoneFragment.titles=data.content

            zoneFragment.fragments.clear()
            zoneFragment.titleNames.clear()
            // Each title gets this callback's color when that color is non-empty, and the
            // fragment's apartBean sonId when that is non-zero. Tab names and fragments are added
            // in the same order as the titles, so their indices line up.
            for (i in zoneFragment.titles.indices) {
                if (!TextUtils.isEmpty(color)) zoneFragment.titles[i].color = color
                if (zoneFragment.apartBean.sonId != 0) {
                    zoneFragment.titles[i].sonId = zoneFragment.apartBean.sonId
                }
                zoneFragment.titleNames.add(zoneFragment.titles[i].name)

                val fragment: Fragment
                val bean = zoneFragment.titles[i]
                val url = bean.url
                fragment = when (url) {
                    "mzZone" -> ZoneMZGoodsFragment.newInstance(bean)
                    "specialZone" -> ZoneTJGoodsFragment.newInstance(bean)
                    "groupZone" -> ZonePtFragment.newInstance(bean)
                    "combZone" -> ZoneComRootFragment.newInstance(bean)
                    "useCoupon" -> UseCouponFragment.newInstance(bean)
                    else -> ZoneGoodsFragment.newInstance(bean)
                }
                zoneFragment.fragments.add(fragment)
            }
            // childFragmentManager is used because the pages are nested inside this fragment
            // rather than placed directly in the activity.
            zoneFragment.pagerAdapter = HomePagerAdapter(zoneFragment.childFragmentManager, zoneFragment.fragments, zoneFragment.titleNames )
            zoneFragment.pager.adapter = zoneFragment.pagerAdapter

            zoneFragment.zoneTitleAdapter.setNewData(zoneFragment.titles)
            // The scroll is posted so it runs after this callback returns and the pager holds its
            // new adapter.
            zoneFragment.pager.post(
                ScrollToSelectedRunnable(
                    zoneFragment, 1
                )
            )
        }else ToastUtils.show(data.message)

    }

    override fun onFailed(err: ERR?) {
        zoneFragment.hideLoadingView()
    }
}
