/*
 * Handles the reply for the keywordItems group of HuntNewFragment. Success and failure both add
 * one to requestCount and call refreshList, so the three-reply merge happens even when this
 * request fails.
 */
package com.ralvotro.angpai.module.hunt_list

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.hunt_bean.HuntHintData
import com.ralvotro.angpai.bean.hunt_bean.HuntItemName

class HuntNewFragment4(fragment: HuntNewFragment,key:String) : RequestBack<ResponseData<MutableList<HuntItemName>>>() {
    var fragment: HuntNewFragment? = null
    var key:String=""
    init {
        this.fragment = fragment
        this.key=key
    }
    override fun onStart() {

    }

    override fun onSuccess(data: ResponseData<MutableList<HuntItemName>>) {
        fragment?.requestCount=fragment?.requestCount!!+1

        // Rows are added only for code 200 with content: a header with itemType 1, then one
        // itemType 2 row per result carrying type 2 and the search key. For example, 1 result adds
        // 2 rows, and any other reply adds none.
        if (data.code==200&&!data.content.isNullOrEmpty()){
            var title=HuntHintData()
            title.itemType=1
            title.title="关键词"
            fragment?.keywordItems?.add(title)
            for (i in 0 until data.content.size){
                var neirong=HuntHintData()
                neirong.itemType=2
                neirong.huntKey=key
                neirong.type=2
                neirong.huntMsg=data.content[i]
                fragment?.keywordItems?.add(neirong)

            }        }
        fragment?.refreshList()
    }

    override fun onFailed(err: ERR?) {
        fragment?.requestCount=fragment?.requestCount!!+1
        fragment?.refreshList()
    }
}
