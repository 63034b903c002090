/*
 * Edits the user's invoice details. initCreate sets up a picture list that holds only the add
 * slot, plus its adapter. initView binds the inputs and a three-column grid, and initListener
 * sends the save and more views to InvoiceSubmitClickListener with codes 0 and 1 and grid taps to
 * InvoiceEditChildClickListener. initData then loads the saved invoices. imageList and
 * imageAdapter are also changed by InvoiceImageCallback, and each change is followed by
 * notifyDataSetChanged.
 */
package com.ralvotro.angpai.main.page_min.invoice_manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.bean.invo_bean.InvoBean;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;
import com.ralvotro.angpai.main.page_min.demand.ImageGridAdapter;
import com.ralvotro.angpai.main.page_min.invoice_manage.view.InvoStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票信息: the user's invoice title, tax number, bank details and (type 2) the general-taxpayer
 * certificate; the saved one is loaded first.
 */
public class InvoiceEditActivity extends BaseXActivity {
    public static final int DEFAULT_VALUE = 0;
    public InvoStateView invoiceTypeView;
    public EditText titleInput;
    public EditText taxNumberInput;
    public EditText bankInput;
    public EditText accountInput;
    public EditText addressInput;
    public EditText phoneInput;
    public EditText remarkInput;
    public LinearLayout detailLayout;
    public ArrayList<XImgsBean> imageList;
    public ImageGridAdapter imageAdapter;
    /**
     * Null until a saved invoice loads; it stays null for a user who has none.
     */
    public InvoBean currentInvoice;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("发票信息");
        imageList = new ArrayList<>();
        // The add slot alone, until a saved or uploaded certificate replaces it.
        imageList.add(new XImgsBean(true));
        imageAdapter = new ImageGridAdapter(imageList);
    }

    @Override
    public final void initView() {
        super.initView();
        invoiceTypeView = findViewById(R.id.pages_invo_state);
        titleInput = findViewById(R.id.pages_invo_title);
        taxNumberInput = findViewById(R.id.pages_invo_tax);
        bankInput = findViewById(R.id.pages_invo_bank);
        accountInput = findViewById(R.id.pages_invo_account);
        addressInput = findViewById(R.id.pages_invo_address);
        phoneInput = findViewById(R.id.pages_invo_phone);
        remarkInput = findViewById(R.id.pages_invo_remark);
        detailLayout = findViewById(R.id.pages_invo_detail);
        RecyclerView recycler = findViewById(R.id.pages_invo_re);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(imageAdapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        findViewById(R.id.pages_invo_save).setOnClickListener(new InvoiceSubmitClickListener(this, 0));
        findViewById(R.id.pages_invo_more).setOnClickListener(new InvoiceSubmitClickListener(this, 1));
        imageAdapter.setOnItemChildClickListener(new InvoiceEditChildClickListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // Code 1001 with a non-empty list fills the form; code 1002 hides the loading view.
        PublicHttp.getInstance().getInvoPop(this, (code, args) -> {
            // args[0] is checked for null and emptiness before the first entry is taken, so a user
            // with no saved invoice keeps the blank form; later entries are never shown.
            if (code == 1001 && args[0] != null && !((List<InvoBean>) args[0]).isEmpty()) {
                showInvoice(((List<InvoBean>) args[0]).get(0));
            } else if (code == 1002) {
                hideLoadingView();
            }
        });
    }

    public void showInvoice(InvoBean invoice) {
        currentInvoice = invoice;
        invoiceTypeView.setState(invoice.type);
        titleInput.setText(invoice.customer_name);
        taxNumberInput.setText(invoice.taxpayer_identity_number);
        bankInput.setText(invoice.open_bank);
        accountInput.setText(invoice.account_number);
        addressInput.setText(invoice.address);
        phoneInput.setText(invoice.phone);
        remarkInput.setText(invoice.remarks);
        // A null or empty img_url keeps the add slot. Otherwise the whole list becomes that one
        // picture, with no add slot, so the grid holds a single certificate.
        if (!TextUtils.isEmpty(invoice.img_url)) {
            imageList.clear();
            imageList.add(new XImgsBean(invoice.img_url));
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the bank details and the certificate.
     */
    public void showDetailLayout(boolean show) {
        // GONE rather than INVISIBLE, so the hidden section takes up no space in the layout.
        detailLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_invoice_edit;
    }
}
