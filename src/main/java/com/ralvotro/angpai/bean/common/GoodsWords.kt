/*
 * Carries the product search filters (keywords, sort, category, label and coupon flags, and list
 * filters for manufacturer, specification and dosage form) plus paging and title fields, and is
 * Serializable so it can be passed whole. The list filters can be read as comma-joined strings,
 * and their set methods replace them with a single value. saveInitValue snapshots most filter
 * fields into oldWords, reset copies them back, and initOldData drops the snapshot. reset needs
 * saveInitValue to have run first, and again after any initOldData, or the !! on oldWords throws.
 */
package com.ralvotro.angpai.bean.common

import com.fuiou.pay.lib.bank.activity.a_2
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.internal.g_2

class GoodsWords: Serializable {


    @JvmField var columnType: Int = 0
    @JvmField var searchType: Int = 0
    @JvmField var keyWords: String? = ""
    @JvmField var sortType: Int = 0
    @JvmField var sortOrder: Int = 1
    @JvmField var brandId: String? = null
    /**
     * The three list filters start as empty lists, not null. The set methods below replace their
     * contents rather than appending to them.
     */
    @JvmField var manufacturer: MutableList<String> = ArrayList()
    @JvmField var preferential: Int = 0
    @JvmField var specification: MutableList<String> = ArrayList()
    @JvmField var dosageForm: MutableList<String> = ArrayList()

    var containEphedra: Int = 0
    /**
     * pharmaCategoryId, label, chineseHerb, medicDevCatalogId, clinicCategoryId,
     * newCategoryLabelId and isCoupon start at -1, the other Int filters start at 0 and sortOrder
     * starts at 1. Compare against these defaults, not 0, when checking a field.
     */
    var pharmaCategoryId: Int = -1
    var specialSale: Int = 0
    @JvmField var label: Int = -1
    var chineseHerb: Int = -1
    var categoryLabel: String? = null

    @JvmField var customizedLabel:Int = 0

    var medicDevCatalogId: Int = -1
    @JvmField var clinicCategoryId: Int = -1

    //通过新的分类标签查询商品
    @JvmField var newCategoryLabelId: Int = -1

    //是否是优惠券商品
    @JvmField var isCoupon: Int = -1

    @JvmField var SpecialType: String? = null
    @JvmField var GiftType: String? = null

    var cateParentId: Int = 0
    @JvmField var cateName: String? = ""
    @JvmField var spwName: String? = ""
    var cateLevel: Int = 0

    var pageNumber: Int = 0
    var pageSize: Int = 0
    var title: String? = null
    var oldString: String? = null

    /**
     * Snapshot written by saveInitValue and read by reset. It is null until saveInitValue runs and
     * again after initOldData, and its own oldWords stays null.
     */
    var oldWords: GoodsWords? = null

    /**
     * Appends a comma after every entry, so ["x", "y"] becomes "x,y," before the a_2.h(1, 0, …)
     * step. The two getters below follow the same pattern for their lists.
     */
    fun getManufacturerString(): String {
        var brand = ""
        if (g_2.B(manufacturer)) return ""
        for (i in manufacturer.indices) {
            brand += manufacturer[i] + ","
        }
        brand = a_2.h(1, 0, brand)
        return brand
    }

    fun getSpecificationString(): String {
        var brand = ""
        if (g_2.B(specification)) return ""
        for (i in specification.indices) {
            brand += specification[i] + ","
        }
        brand = a_2.h(1, 0, brand)
        return brand
    }

    fun getDosageFormString(): String {
        var brand = ""
        if (g_2.B(dosageForm)) return ""
        for (i in dosageForm.indices) {
            brand += dosageForm[i] + ","
        }
        brand = a_2.h(1, 0, brand)
        return brand
    }

    /**
     * After setDosageForm("x") the list is exactly ["x"], whatever it held before. The two setters
     * below behave the same for their lists.
     */
    fun setDosageForm(dosage: String){
        dosageForm.clear()
        dosageForm.add(dosage)
    }

    fun setSpecification(specifics: String){
        specification.clear()
        specification.add(specifics)
    }

    fun setManufacturer(mans: String){
        manufacturer.clear()
        manufacturer.add(mans)
    }


    /**
     * Copies the filter fields into a fresh GoodsWords, and the three lists go through g_2.q
     * instead of being assigned directly. sortType, sortOrder, cateParentId, spwName, cateLevel,
     * pageNumber, pageSize, title and oldString are not copied, so reset leaves them unchanged.
     */
    fun saveInitValue() {
        oldWords = GoodsWords()
        oldWords?.apply {
            columnType = this@GoodsWords.columnType
            searchType = this@GoodsWords.searchType
            keyWords = this@GoodsWords.keyWords
            brandId = this@GoodsWords.brandId
            manufacturer = g_2.q(this@GoodsWords.manufacturer)

            preferential = this@GoodsWords.preferential
            specification = g_2.q(this@GoodsWords.specification)
            dosageForm = g_2.q(this@GoodsWords.dosageForm)

            containEphedra = this@GoodsWords.containEphedra
            pharmaCategoryId = this@GoodsWords.pharmaCategoryId
            newCategoryLabelId = this@GoodsWords.newCategoryLabelId

            specialSale = this@GoodsWords.specialSale
            label = this@GoodsWords.label
            chineseHerb = this@GoodsWords.chineseHerb
            categoryLabel = this@GoodsWords.categoryLabel

            cateName = this@GoodsWords.cateName
            customizedLabel = this@GoodsWords.customizedLabel

            medicDevCatalogId = this@GoodsWords.medicDevCatalogId
            clinicCategoryId = this@GoodsWords.clinicCategoryId
            isCoupon = this@GoodsWords.isCoupon
            SpecialType = this@GoodsWords.SpecialType
            GiftType = this@GoodsWords.GiftType
        }
    }

    /**
     * Writes the snapshot back field by field, covering exactly the fields saveInitValue copied.
     * oldWords is not cleared, so reset can run again later to return to the same saved values.
     */
    fun reset() {
        oldWords!!.apply {
            this@GoodsWords.columnType = this.columnType
            this@GoodsWords.searchType = this.searchType
            this@GoodsWords.keyWords = this.keyWords
            this@GoodsWords.brandId = this.brandId
            this@GoodsWords.manufacturer = g_2.q(this.manufacturer)

            this@GoodsWords.preferential = this.preferential
            this@GoodsWords.specification = g_2.q(this.specification)
            this@GoodsWords.dosageForm = g_2.q(this.dosageForm)

            this@GoodsWords.containEphedra = this.containEphedra
            this@GoodsWords.pharmaCategoryId = this.pharmaCategoryId
            this@GoodsWords.newCategoryLabelId = this.newCategoryLabelId

            this@GoodsWords.specialSale = this.specialSale
            this@GoodsWords.label = this.label
            this@GoodsWords.chineseHerb = this.chineseHerb
            this@GoodsWords.categoryLabel = this.categoryLabel

            this@GoodsWords.cateName = this.cateName
            this@GoodsWords.customizedLabel = this.customizedLabel

            this@GoodsWords.medicDevCatalogId = this.medicDevCatalogId
            this@GoodsWords.clinicCategoryId = this.clinicCategoryId

            this@GoodsWords.isCoupon = this.isCoupon
            this@GoodsWords.SpecialType = this.SpecialType
            this@GoodsWords.GiftType = this.GiftType
        }
    }

    /**
     * After this, reset throws until saveInitValue runs again.
     */
    fun initOldData(){
        oldWords = null
    }

    /**
     * Includes sortType and sortOrder, which the snapshot skips. It leaves out cateParentId,
     * cateName, spwName, cateLevel, the paging fields, title, oldString and oldWords.
     */
    override fun toString(): String {
        return "GoodsWords{" +
                "columnType=" + columnType +
                ", searchType=" + searchType +
                ", keyWords='" + keyWords + '\'' +
                ", sortType=" + sortType +
                ", sortOrder=" + sortOrder +
                ", brandId='" + brandId + '\'' +
                ", manufacturer=" + manufacturer +
                ", preferential=" + preferential +
                ", specification=" + specification +
                ", dosageForm=" + dosageForm +
                ", containEphedra=" + containEphedra +
                ", pharmaCategoryId=" + pharmaCategoryId +
                ", specialSale=" + specialSale +
                ", label=" + label +
                ", chineseHerb=" + chineseHerb +
                ", categoryLabel='" + categoryLabel + '\'' +
                ", customizedLabel=" + customizedLabel +
                ", medicDevCatalogId=" + medicDevCatalogId +
                ", clinicCategoryId=" + clinicCategoryId +
                ", newCategoryLabelId=" + newCategoryLabelId +
                ", isCoupon=" + isCoupon +
                ", SpecialType='" + SpecialType + '\'' +
                ", GiftType='" + GiftType + '\'' +
                '}'
    }


}
