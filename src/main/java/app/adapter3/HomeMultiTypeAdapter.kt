/*
 * Binds rows for a quick adapter whose layout and bean type are both fixed when it is built, so
 * every row of one instance is bound the same way. convert switches on viewType and casts each
 * item to the bean that branch expects: 0 fills an activity banner, 1 and 4 draw checked or
 * unchecked selector rows, and 2 and 3 show an image with a name. Any viewType outside 0–3 falls
 * to the default branch, and an item of another class fails its cast during binding.
 */
package app.adapter3

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.ActionClickListener
import app.adapter.MultiTypeBannerAdapter
import app.device.DeviceUtils
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.base.XXTabBean
import com.ralvotro.angpai.bean.home_bean.BannerActBean
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.bean.study_bean.StudyBean
import com.ralvotro.angpai.bean.study_bean.StudyFenjiBean
import com.ralvotro.angpai.bean.study_bean.StudyTabBean
import com.ralvotro.angpai.tools.DateUtils
import com.ralvotro.angpai.tools.ImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

class HomeMultiTypeAdapter : BaseQuickAdapter<Any,BaseViewHolder> {
    /**
     * Shared by all rows; the layout passed in must hold the view ids that the matching convert
     * branch looks up.
     */
    val viewType:Int;
    constructor(layoutResId: Int, viewType:Int,list: List<Any>?) : super(layoutResId, list) {
        this.viewType = viewType;
    }

    // 4 selects the study tab layout (default branch of convert)
    constructor(list: ArrayList<Any>?) : this(R.layout.re_study_title, 4, list);

    override fun convert(helper: BaseViewHolder, t: Any) {
        when(viewType){
            0->{
                val sbean = t as HomeXActTitle
                val slist: List<HomeXGoods> = sbean.list
                val banner = helper.getView<Banner<Any, BannerAdapter<Any, *>>>(R.id.view_actl_banner);

                // Splits the goods into banner pages of three: for example, 7 goods give pages of
                // 3, 3 and 1, and each page is wrapped as one BannerActBean.
                val slsit1 = slist.chunked(3);
                val list: ArrayList<BannerActBean> = ArrayList();
                for (i in slsit1.indices) {
                    list.add(BannerActBean(slsit1.get(i)))
                };

                // A new adapter is set on every bind, so a recycled holder shows the current
                // item's pages.
                banner.setAdapter(MultiTypeBannerAdapter(10,list))
                // The tag marks that the lifecycle observer is already attached, so rebinding a
                // recycled holder doesn't register it twice; context must be a LifecycleOwner or
                // the cast fails.
                if (banner.getTag(R.id.view_actl_banner) == null) {
                    banner.addBannerLifecycleObserver(context as LifecycleOwner?)
                    banner.setTag(R.id.view_actl_banner, true)
                }

                //设置轮播时间
                banner.setLoopTime(5000L)
                helper.getView<View>(R.id.view_actl_right).setOnClickListener(ActionClickListener(
                    26, this, sbean));
                //设置背景色
                helper.getView<View>(R.id.actview_bg).background = DeviceUtils.getTintedDrawable(mContext, R.drawable.icon_radius_c7_act_10dp, sbean.color_backdrop);
                //加载主图
                ImageLoader.loadScaledImage(helper.getView(R.id.reco_banner),sbean.img_backdrop);
            }
            1->{
                val sbean = t as StudyFenjiBean
                // isCheck chooses the icon and the text colour together.
                if (sbean.isCheck) {
                    ImageLoader.loadResourceImage(helper.getView(R.id.stu_fj_img),R.drawable.icon_xuanji_ok)
                    helper.setTextColor(R.id.stu_fj_txt, context.getColor(R.color.C1))
                } else {
                    ImageLoader.loadResourceImage(helper.getView(R.id.stu_fj_img),R.drawable.icon_xuanji_no)
                    helper.setTextColor(R.id.stu_fj_txt, context.getColor(R.color.C4))
                }
                helper.setText(R.id.stu_fj_txt, sbean.name)
                helper.setGone(R.id.stu_fj_time,false)
            }
            2->{
                val sbean = t as StudyBean;
                ImageLoader.loadGoodsImage(helper.getView(R.id.stydy_img),sbean.cover);
                helper.setText(R.id.stydy_name, sbean.name);
                // create_time is shown through DateUtils formatting rather than raw.
                helper.setText(R.id.stydy_time, DateUtils.formatDateTime(sbean.create_time));
            }
            3->{
                val tbean = t as StudyTabBean;
                ImageLoader.loadGoodsImage(helper.getView(R.id.re_tab_img),tbean.icon);
                helper.setText(R.id.re_tab_txt, tbean.name);
            }
            else->{
                val ybean = t as XXTabBean;
                helper.setText(R.id.re_tab_txt, ybean.name);
                helper.setTextColor(R.id.re_tab_txt,context.getColor(if (ybean.isCheck) R.color.C1 else R.color.C2))
                helper.setGone(R.id.re_tab_but ,ybean.isCheck)
                // Each tab is sized to half the screen width, for example 540px on a 1080px
                // screen, so two tabs fill a row; mContext must be an Activity.
                val re =  helper.getView<RelativeLayout>(R.id.re_tab_lyout);
                val screenWidth =  AppUtils.getScreenWidth(mContext as Activity)/2;
                val layoutparams = re.layoutParams
                layoutparams.width = screenWidth
                re.layoutParams = layoutparams
            }
        }
    }

}
