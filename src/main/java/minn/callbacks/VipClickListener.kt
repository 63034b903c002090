package minn.callbacks

import android.view.View
import app.util2.AppUtils
import com.ralvotro.angpai.bean.vip_bean.WelfConfig
import com.ralvotro.angpai.tools.SingleClickListener

/**
 * The three VIP buttons of the mine page, by slot: 0 becomes a member, 1 shows the member rights,
 * 2 the member goods.
 */
class VipClickListener(
    private val callback: MinnVipCallback,
    private val button: WelfConfig.Button,
    private val slot: Int
) : SingleClickListener() {

    override fun onNoDoubleClick(v: View) {
        val route = when (slot) {
            0 -> "/newBuymember"
            1 -> "/vipRights"
            else -> "/vipGoodsList"
        }
        AppUtils.jumpByType(callback.vipView.context, 5, route)
    }
}
