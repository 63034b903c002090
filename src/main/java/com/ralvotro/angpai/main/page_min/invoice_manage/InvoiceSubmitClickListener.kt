/*
 * Turns one button's click into an invoice save request or a toggle of the detail section,
 * depending on the type given at construction. For type 0 it reads each input of
 * InvoiceEditActivity, checks the required ones and copies them into an InvoBean. It then shows
 * the loading view and posts the bean as JSON, and InvoiceSubmitCallback handles the reply. Any
 * other type flips detailLayout between shown and hidden through showDetailLayout. Clicks arrive
 * through onNoDoubleClick of SingleClickListener.
 */
package com.ralvotro.angpai.main.page_min.invoice_manage

import android.text.TextUtils
import android.view.View
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.invo_bean.InvoBean
import com.ralvotro.angpai.tools.SingleClickListener
import kotlin.jvm.internal.g_2
import toast.ToastUtils

class InvoiceSubmitClickListener(val invoiceActivity: InvoiceEditActivity, val type: Int) :
    SingleClickListener() {

    override fun onNoDoubleClick(view: View) {
        when (type) {
            0 -> {//保存
                val invoState = invoiceActivity.invoiceTypeView.state
                val invoName = invoiceActivity.titleInput.text.toString()
                val invoNum = invoiceActivity.taxNumberInput.text.toString()
                val bankOpen = invoiceActivity.bankInput.text.toString()
                val bankNum = invoiceActivity.accountInput.text.toString()
                val bankAdd = invoiceActivity.addressInput.text.toString()
                val bankPhone = invoiceActivity.phoneInput.text.toString()
                var bankImg = ""//一般纳税人资格证书
                // Only the first image entry is used. bankImg stays empty when the g_2.B check
                // fails or that entry's path is empty, and the state-2 checks below then reject
                // the save.
                if (!g_2.B(invoiceActivity.imageList) && !TextUtils.isEmpty(invoiceActivity.imageList[0].imgPath)) {
                    bankImg = invoiceActivity.imageList[0].imgPath
                }
                val bankMsg = invoiceActivity.remarkInput.text.toString()
                // Title and tax number are required for every invoice type. Fields are checked in
                // order, and the first empty one shows its toast and stops, so at most one message
                // appears per click.
                if (TextUtils.isEmpty(invoName)) {
                    ToastUtils.show("请输入发票抬头")
                    return
                } else if (TextUtils.isEmpty(invoNum)) {
                    ToastUtils.show("请输入纳税人识别号")
                    return
                }

                // State 2 also requires the bank, account, address, phone and certificate fields.
                // For any other state these fields are sent as typed, even when empty.
                if (invoState == 2) {
                    if (TextUtils.isEmpty(bankOpen)) {
                        ToastUtils.show("请输入开户行")
                        return
                    } else if (TextUtils.isEmpty(bankNum)) {
                        ToastUtils.show("请输入开户行账号")
                        return
                    } else if (TextUtils.isEmpty(bankAdd)) {
                        ToastUtils.show("请输入地址")
                        return
                    } else if (TextUtils.isEmpty(bankPhone)) {
                        ToastUtils.show("请输入电话")
                        return
                    } else if (TextUtils.isEmpty(bankImg)) {
                        ToastUtils.show("请上传一般纳税人资格证书")
                        return
                    }
                }

                // A null currentInvoice and an id of 0 both give id 0. Otherwise the existing id
                // is sent, e.g. an invoice loaded with id 57 is posted with id 57.
                val oidType = if (invoiceActivity.currentInvoice == null || invoiceActivity.currentInvoice.id == 0) {
                    0
                } else {
                    invoiceActivity.currentInvoice.id
                }

                val invoBean = InvoBean()
                invoBean.id = oidType
                invoBean.type = invoState//发票类型
                invoBean.customer_name = invoName//发票抬头名称
                invoBean.taxpayer_identity_number = invoNum//纳税人识别号
                invoBean.open_bank = bankOpen//开户银行
                invoBean.account_number = bankNum//开户银行账号
                invoBean.address = bankAdd//地址
                invoBean.phone = bankPhone//电话
                invoBean.img_url = bankImg//一般纳税人资格证书
                invoBean.remarks = bankMsg//发票说明

                // The loading view is shown before the post, and nothing in this listener hides it
                // again.
                invoiceActivity.showLoadingView()
                OKHttp.post(
                    JSONTools.toJSON(invoBean),
                    "https://www.shop.example/api/user/invoicing",
                    InvoiceSubmitCallback(invoiceActivity, MyApp.appContext)
                )
            }
            else -> {
                // Any visibility other than VISIBLE, including INVISIBLE or GONE, counts as hidden
                // and opens the section.
                if (invoiceActivity.detailLayout.visibility == View.VISIBLE) {
                    invoiceActivity.showDetailLayout(false)
                } else {
                    invoiceActivity.showDetailLayout(true)
                }
            }
        }
    }
}
