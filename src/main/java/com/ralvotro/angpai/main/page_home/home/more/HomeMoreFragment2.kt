package com.ralvotro.angpai.main.page_home.home.more

import com.ralvotro.angpai.bean.common.GoodsWords

/**
 * Goods list of a home nav tab (诊所专区 and the like): the GoodsWords filter comes ready under
 * "HomeNav".
 */
class HomeMoreFragment2 : HomeMoreFragment() {
    override fun goodsWords(): GoodsWords {
        return arguments?.getSerializable("HomeNav") as GoodsWords? ?: GoodsWords()
    }
}
