/*
 * Plain data holder whose fields @JvmField exposes to Java as public fields; setEdit keeps isEdit
 * on the item and on each PictureYwyItem in qualifyPicture in step, unless the g_2.B check on the
 * list returns first.
 */
package com.ralvotro.angpai.bean.ywy.qual_ywy

import kotlin.jvm.internal.g_2

class QualYwyItemBean {
    @JvmField
    var qualifyTypeNumber = 0
    @JvmField
    var qualifyTemplateTitle: String? = null
    @JvmField
    var qualifyTypeName: String? = null
    @JvmField
    var qualifyTypeId = 0

    @JvmField
    var qualifyTypeMust = 0
    @JvmField
    var qualifyTemplateUrl: String? = null
    @JvmField
    var qualifyPicture: List<PictureYwyItem>? = null
    @JvmField
    var isEdit = false

    // Also propagates the edit state to every picture item
    fun setEdit(edit: Boolean) {
        isEdit = edit
        if (g_2.B(qualifyPicture)) return
        for (i in qualifyPicture!!.indices) {
            qualifyPicture!![i].isEdit = edit
        }
    }
}
