/*
 * Data holder for one qualification type. It carries the type's id, name, count, a required flag,
 * a template link and title, and the attached pictures, whose edit flags follow this item's
 * isEdit.
 */
package com.ralvotro.angpai.bean.min_bean.qual

import kotlin.jvm.internal.g_2

class QualItemBean {
    @JvmField
    var qualifyTypeId: Int = 0
    @JvmField
    var qualifyTypeName: String? = null
    var qualifyTypeNumber: Int = 0
    @JvmField
    var qualifyTypeMust: Int = 0

    var qualifyTemplateUrl: String? = null
    var qualifyTemplateTitle: String? = null

    @JvmField
    var qualifyPicture: MutableList<PictureItem>? = null

    // Propagates the edit state to every picture
    var isEdit = false
        set(value) {
            // The flag is stored before the g_2.B check, so it keeps the new value even when that
            // check returns early and no picture is updated.
            field = value
            if (g_2.B(qualifyPicture)) return
            for (index in 0 until qualifyPicture!!.size) {
                qualifyPicture!![index].isEdit = value
            }
        }
}
