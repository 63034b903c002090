/*
 * Shows a clickable row only when there are other accounts. setData stores the goods detail and
 * requests an account list, and the reply decides visibility. The view starts hidden in iniView.
 * It stays hidden on a request error, or when the list is empty after the current user's own entry
 * is removed. The filtered list is kept in shopList, and clicks on the row go to a listener that
 * receives this view.
 */
package com.ralvotro.angpai.module.goods.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.GoodsDetail
import com.ralvotro.angpai.bean.min_bean.AccountData
import com.ralvotro.angpai.bean.min_bean.AccountItem
import app.util2.AppUtils

class GDelShopLyoutView : BaseXViewGroup {
    lateinit var layout: LinearLayout
    @JvmField var shopList: List<AccountItem>? = null
    lateinit var goodsDetail:GoodsDetail
    constructor(context: Context):super(context){}
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs){}
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    override fun getLayoutId()= R.layout.view_shop_lyout

    override fun iniView() {
        super.iniView()
        layout=findViewById(R.id.shoply_lyout)
        visibility=View.GONE
    }

    override fun initListener() {
        super.initListener()
        layout.setOnClickListener(
            GDelShopOpenListener(
                this
            )
        )
    }

    fun setData(goodsDetail: GoodsDetail){
       this.goodsDetail=goodsDetail
        getHttp()
    }

    /**
     * Each call sends a new request, and the last reply to arrive sets shopList and visibility.
     */
    private fun  getHttp(){
        OKHttp.get("https://www.market.example/api/user/common/multipleList",object :StringCallBack<HttpRoot<AccountData>>(context){
            override fun onError(response: Response<HttpRoot<AccountData>>?) {
                super.onError(response)
                visibility=View.GONE
            }
            override fun onSuccessPerfect(response: Response<HttpRoot<AccountData>>) {
                var httpRoot = response.body()
                val accountData = httpRoot.content

                if(accountData!=null&&!accountData.list.isNullOrEmpty()){
                    // The current user's id comes from the contact info when it is present;
                    // otherwise a fallback value is compared.
                    var userId= if(AppUtils.getUserBean().contact_info!=null) AppUtils.getUserBean().contact_info.id else ""
                    // Removes only the first entry whose id equals the user's id; the break stops
                    // the index loop right after the removal shifts the list. Example: [self, B]
                    // becomes [B] and the row shows, while [self] becomes empty and the row hides.
                    for (i in 0 until accountData.list.size){
                        var item = accountData.list[i] as AccountItem?

                        if(item!=null&&TextUtils.equals(userId,item.id)){
                            accountData.list.removeAt(i)
                            break
                        }
                    }
                }

                // The list is cast unchecked to MutableList<AccountItem>, so a wrong element type
                // only fails when an element is read.
                shopList=if(accountData!=null) accountData.list as MutableList<AccountItem>? else null

                if(shopList.isNullOrEmpty()){
                    visibility=View.GONE
                }else{
                    visibility=View.VISIBLE
                }
            }

            override fun onFinish() {
            }

        })
    }

}
