/*
 * Shows one order's details. The order number arrives through start, onCreateUI requests the
 * detail, and the response handlers OrderDetailActivity$1, $2 and $4 to $7 write back into this
 * activity's public fields: order, loadingView, orderGoodsFragment, goodsLoaded, maxBalance and
 * loadingDialog. showOrder rebuilds the status banner, logistics rows, amount lines, info rows and
 * button visibility from one OrderCommon, so it can run again after a reload or a local status
 * change. onViewClicked dispatches the buttons, and the activity listens on EventBus between
 * onCreateUI and onDestroy so a matching payment event reloads it.
 */
package com.ralvotro.angpai.module.order;

import app.adapter.ActionClickListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.AppUtils;

import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.loading.LoadingView;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.bean.base.AmountItem;
import com.ralvotro.angpai.bean.base.NameVal;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.bean.common.OrderPay;
import com.ralvotro.angpai.bean.common.WuliuItem;
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener;
import com.ralvotro.angpai.module.order.fragment.OrderGoodsFragment;
import com.ralvotro.angpai.module.order.view.OrderOutView;
import com.ralvotro.angpai.module.order.view.YwyOrderShenpiView;
import com.ralvotro.angpai.module.pay_new.PayOrderLoader;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;
import com.ralvotro.angpai.web.CommonWebActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {

    /**
     * The order id travels as the "orderId" extra; onCreateUI closes the screen at once if it is
     * missing or empty.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.v_load)
    DefaultLoadView loadingView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.ll_price_content)
    LinearLayout llPriceContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_btn_buy)
    TextView tvBtnBuy;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;
    @BindView(R.id.tv_btn_cancel)
    TextView tvBtnCancel;
    @BindView(R.id.tv_btn_open)
    TextView tvBtnOpen;
    @BindView(R.id.order_out_view)
    OrderOutView order_out_view;//退款进度验证 出库验证信息
    @BindView(R.id.order_wuliu_lyout)
    LinearLayout order_wuliu_lyout;//物流列表信息
    @BindView(R.id.ywy_osp_view)
    YwyOrderShenpiView ywy_osp_view;//业务订单审批视图
    @BindView(R.id.tv_btn_otime)
    TextView tv_btn_otime;
    @BindView(R.id.tv_btn_sqsh)
    TextView tv_btn_sqsh;

    /**
     * Created in onCreateUI; OrderDetailActivity$2 replaces its dataList and calls
     * notifyDataChanged when goods arrive.
     */
    public OrderGoodsFragment orderGoodsFragment;

    /**
     * Read from the launching intent and used by every detail and goods request.
     */
    public String orderId;
    /**
     * Null until the first successful detail response; set by showOrder, which is also called
     * again with it after a local cancel.
     */
    public OrderCommon order;

    /**
     * Created lazily on the first buy-again or add-balance tap and then reused; the response
     * handlers dismiss it on both success and failure.
     */
    public LoadingView loadingDialog;

    //可追加余额的最大值
    public double maxBalance = 0;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.unit_zjye_all)
    LinearLayout llZjyeAll;
    @BindView(R.id.unit_zjye_in)
    LinearLayout llZjyeIn;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        tvTitleCenter.setText("订单详情");
        ivBtnMore.setVisibility(View.GONE);

        // The fragment is attached with an empty argument bundle and starts collapsed; its data
        // arrives later from the goods request.
        orderGoodsFragment = new OrderGoodsFragment();
        orderGoodsFragment.setArguments(new Bundle());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_goods, orderGoodsFragment)
                .commit();

        loadingView.setLoadRefresh(new DhbListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
        }

        // A missing or empty id finishes the activity and skips loading; the EventBus registration
        // below still runs and is undone in onDestroy.
        if (TextUtils.isEmpty(orderId)) {
            finish();
        } else {
            // The text "展开" marks the collapsed state, and onViewClicked compares against that
            // exact text to toggle, so the label and the fragment's expanded flag must change
            // together.
            tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_2), null);
            tvBtnOpen.setText("展开");
            orderGoodsFragment.setExpanded(false);

            loadingView.showLoad();
            // false makes the detail handler also request the goods list.
            loadOrderDetail(false);
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads only for a status-0 payment event whose order number matches the shown order, and
     * ignores events while no order has loaded. The reload passes true, so goods are not fetched
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay orderPay) {
        if (orderPay.getStatus() == 0) {
            if (order != null && orderPay.getOrderNumber().equals(order.getOrderNumber())) {
                loadOrderDetail(true);
                return;
            }
        }
    }

    /**
     * The flag reaches OrderDetailActivity$1 as hasGoodsData: false fetches goods after the
     * detail, true does not.
     */
    public final void loadOrderDetail(boolean refresh) {
        CommonApi.buildOrderDetailApi(orderId).submit(new OrderDetailActivity$1(this, refresh));
    }

    /**
     * Set true by OrderDetailActivity$2 once goods load; while it is false, each expand tap
     * submits another goods request.
     */
    public boolean goodsLoaded = false;
    public final void showOrder(OrderCommon order) {
        this.order = order;

        // The field is overwritten even with null, but then nothing is redrawn and the views keep
        // the previous order.
        if (order == null) return;

        tvName.setText(order.getConsignee() + " " + order.getMobile());
        tvAddress.setText(order.getAddress() + "");
        tvOrder.setText(order.getOrderNumber() + "");

        //业务员订单审批详情
        if (AppUtils.isSalesman()) {
            ywy_osp_view.setData(order);
        }

        // The banner depends on payment first, then status. For payment 1, a negative status means
        // cancelled, 0 pending, 1 to 3 awaiting shipment, 4 shipped and 5 completed; 6 or more
        // sets nothing and leaves the earlier text. For example, payment 1 with status 2 shows
        // 订单待出库. Payment values other than 1, 0 and -1 also leave the banner unchanged.
        if(order.getPayment() == 1){
            if (order.getStatus() < 0) {
                tvStatus.setText("订单已取消");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            } else if (order.getStatus() == 0) {
                tvStatus.setText("订单待处理");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            } else if (order.getStatus() < 4) {
                tvStatus.setText("订单待出库");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            } else if (order.getStatus() < 5) {
                tvStatus.setText("订单已出库");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            } else if (order.getStatus() < 6) {
                tvStatus.setText("订单已完成");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            }
        }else if (order.getPayment() == 0){
            if (order.getStatus() < 0) {
                tvStatus.setText("订单已取消");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            } else {
                tvStatus.setText("订单待付款");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            }
        }else if (order.getPayment() == -1){
            // Payment -1 uses colour C11 in both branches; a non-negative status shows refunded.
            if (order.getStatus() < 0) {
                tvStatus.setText("订单已取消");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            } else {
                tvStatus.setText("订单已退款");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            }
        }

        //物流信息
        order_wuliu_lyout.removeAllViews();
        // Rows are rebuilt from scratch on each call. With more than one entry, the titles carry a
        // zero-based index, so two entries give 物流信息0 and 物流信息1; a single entry has no number.
        for (int i = 0; i < order.getLogisticsinfo().size(); i++) {
            WuliuItem item = order.getLogisticsinfo().get(i);
            View item_view = LayoutInflater.from(this).inflate(R.layout.order_detail_wuliu, order_wuliu_lyout, false);
            TextView wl_title = (TextView) item_view.findViewById(R.id.wl_title);
            TextView wl_kd = (TextView) item_view.findViewById(R.id.wl_kd);
            TextView wl_id = (TextView) item_view.findViewById(R.id.wl_id);
            TextView wl_fz = (TextView) item_view.findViewById(R.id.wl_fz);
            LinearLayout wl_id_lyout = (LinearLayout) item_view.findViewById(R.id.wl_id_lyout);
            if (order.getLogisticsinfo().size() > 1) {
                wl_title.setText("物流信息" + i);
            } else {
                wl_title.setText("物流信息");
            }
            wl_kd.setText(item.getDeliveryCompany());
            // The tracking-number row is hidden when the number is null or empty.
            if (TextUtils.isEmpty(item.getDeliverySn())) {
                wl_id_lyout.setVisibility(View.GONE);
            } else {
                wl_id_lyout.setVisibility(View.VISIBLE);
                wl_id.setText(item.getDeliverySn());
            }
            // Each row's listener is built with its own item, so a tap refers to that logistics
            // entry.
            wl_fz.setOnClickListener(new ActionClickListener(10, this, item));
            order_wuliu_lyout.addView(item_view);
        }

        // Each AmountItem holds a label, a sign type (0 none, 1 plus, -1 minus), a value and a hex
        // colour for the value text. The display loop below decides which items appear.
        ArrayList<AmountItem> items = new ArrayList<>();
        items.add(new AmountItem("商品总价", 0, order.getTotalAmount(), "#666666"));
        items.add(new AmountItem("运费", 1, order.getFreightAmount(), "#666666"));
        items.add(new AmountItem("优惠券抵扣", -1, order.getCouponAmount(), "#666666"));
        items.add(new AmountItem("红包抵扣", -1, order.getRedPacketAmount(), "#666666"));
        items.add(new AmountItem("红包抵扣", -1, order.getHongbaoAmount(), "#666666"));
        // Two reductions are summed into one line; for example, 10 and 5 give a single minus line
        // for 15.
        items.add(new AmountItem("满减抵扣", -1,
                order.getDiscountAmount() + order.getSingleReduceAmount(), "#666666"));
        items.add(new AmountItem("金币抵扣", -1, order.getGoldCoinAmount(), "#E62129"));
        items.add(new AmountItem("返利抵扣", -1, order.getRebateMoney(), "#E62129"));
        items.add(new AmountItem("在线支付抵扣", -1, order.getOnlineActivityDiscountMoney(), "#E62129"));
        // The label appends the spendable account balance only when that balance is positive.
        items.add(new AmountItem( order.getSpendableAccount() > 0 ? "余额抵扣(可用" + PriceFormatter.format(order.getSpendableAccount()) + ")" : "余额抵扣", -1, order.getAccountAmount(), "#E62129"));
        items.add(new AmountItem("组合购优惠", -1, order.getCombinationSaleAmount(), "#E62129"));
        items.add(new AmountItem("充值余额", -1, order.getDebitAmount(), "#E62129"));
        items.add(new AmountItem("账期余额", -1, order.getCreditAmount(), "#E62129"));
        items.add(new AmountItem("优惠金额", -1, order.getPreferentialAmount(), "#E62129"));
        //账期支付时显示优惠后金额
        if (order.getPaymentMethod() != 4) {
            // Payment methods other than 4 get both a payable and a paid row. Method 4 gets one
            // row with the payable amount, labelled 优惠后金额.
            items.add(new AmountItem("应付金额", 0, order.getPayableAmount(), "#E62129"));
            items.add(new AmountItem("实付金额", 0, order.getPaidAmount(), "#E62129"));
        } else {
            items.add(new AmountItem("优惠后金额", 0, order.getPayableAmount(), "#E62129"));
        }
        items.add(new AmountItem("出库金额", -1, order.getShipmentMoney(), "#E62129"));

        //商品金额信息
        llPriceContent.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Only positive values are shown, except the payable and paid rows, which appear even
            // at 0. For example, a freight of 0 is skipped, and under method 4 a payable amount of
            // 0 hides the 优惠后金额 row because that label is not exempt.
            if (items.get(i).getValue() > 0 || items.get(i).getName().equals("应付金额") || items.get(i).getName().equals("实付金额")) {
                View child = LayoutInflater.from(this).inflate(R.layout.item_place_amount, llPriceContent, false);
                TextView tvPlaceTitle = child.findViewById(R.id.tv_title);
                TextView tvPlaceValue = child.findViewById(R.id.tv_price);
                tvPlaceValue.setTextColor(Color.parseColor(items.get(i).getColor()));
                tvPlaceTitle.setText(items.get(i).getName());
                // Type 0 gives no prefix, a positive type "+ " and a negative type "- ".
                String type = items.get(i).getType() == 0 ? "" : items.get(i).getType() > 0 ? "+ " : "- ";
                tvPlaceValue.setText(type + PriceFormatter.format(items.get(i).getValue()));
                llPriceContent.addView(child);
            }
        }

        ArrayList<NameVal> nameVals = new ArrayList<>();
        // Payment methods outside 1 to 4 add no payment row.
        switch (order.getPaymentMethod()){
            case 1:
                nameVals.add(new NameVal("支付方式", "在线支付"));
                break;
            case 2:
                nameVals.add(new NameVal("支付方式", "余额支付"));
                break;
            case 3:
                nameVals.add(new NameVal("支付方式", "货到付款"));
                break;
            case 4:
                nameVals.add(new NameVal("支付方式", "账期支付"));
                break;
        }

        // 发票类型
        switch (order.getElectronicInvoice()) {
            // Invoice codes 1 to 4 and -1 map to labels; any other code adds no invoice row.
            case 1: {
                nameVals.add(new NameVal("发票类型", "增值税普通发票"));
                break;
            }
            case 2: {
                nameVals.add(new NameVal("发票类型", "增值税专用发票"));
                break;
            }
            case 3: {
                nameVals.add(new NameVal("发票类型", "增值税电子普通发票"));
                break;
            }
            case 4: {
                nameVals.add(new NameVal("发票类型", "单独开发票"));
                break;
            }
            case -1: {
                nameVals.add(new NameVal("发票类型", "未设置"));
                break;
            }
        }

        nameVals.add(new NameVal("下单时间", order.getCreateTime()));

        // The referral code is shown only when it is present and not "0".
        if (!TextUtils.isEmpty(order.getReferralUserId()) && !"0".equals(order.getReferralUserId())) {
            nameVals.add(new NameVal("推荐码", order.getReferralUserId()));
        }

        // An empty remark or a lone "-" is displayed as 无.
        if (!TextUtils.isEmpty(order.getRemark()) && !"-".equals(order.getRemark())) {
            nameVals.add(new NameVal("备注留言", order.getRemark()));
        } else {
            nameVals.add(new NameVal("备注留言", "无"));
        }

        //订单信息
        llContent.removeAllViews();
        // Info rows are rebuilt in list order: payment, invoice, time, referral, remark.
        for (int i = 0; i < nameVals.size(); i++) {
            View child = LayoutInflater.from(this).inflate(R.layout.item_order_detail_info, llContent, false);
            TextView tvOrderInfoTitle = child.findViewById(R.id.tv_title);
            TextView tvOrderInfoVal = child.findViewById(R.id.tv_val);
            tvOrderInfoTitle.setText(nameVals.get(i).getName());
            tvOrderInfoVal.setText(nameVals.get(i).getValue());
            llContent.addView(child);
        }

        // 退款进度 出库验证信息
        order_out_view.setData(order.getPtRefund());

        // The amount still to pay, taken from the payable amount, is shown only for an unpaid
        // order that is not cancelled.
        if (order.getStatus() > -1 && order.getPayment() == 0) {
            tvPayPrice.setText(PriceFormatter.format(order.getPayableAmount()));
            tvPayTitle.setVisibility(View.VISIBLE);
            tvPayPrice.setVisibility(View.VISIBLE);
        } else {
            tvPayTitle.setVisibility(View.GONE);
            tvPayPrice.setVisibility(View.GONE);
        }

        //当订单状态为待支付时候不显示在买他按钮
        if (order.getPayment() == 0 && order.getStatus() >= 0) {
            // Buy-again is hidden while the order is unpaid and not cancelled, and shown in every
            // other case, including cancelled or refunded orders.
            tvBtnBuy.setVisibility(View.GONE);
        } else {
            tvBtnBuy.setVisibility(View.VISIBLE);
        }

        if (order.getStatus() > 3 && order.getPaymentMethod() != 4) {
            tv_btn_sqsh.setVisibility(View.GONE);
        } else {
            tv_btn_sqsh.setVisibility(View.GONE);
        }

        //待付款且不是货到付款时显示支付按钮
        if (order.getStatus() > -1 && order.getPayment() == 0) {
            // Within the unpaid, non-cancelled case, cash on delivery (method 3) gets no pay
            // button.
            if (order.getPaymentMethod() != 3) {
                tvBtnPay.setVisibility(View.VISIBLE);
            } else {
                tvBtnPay.setVisibility(View.GONE);
            }
        } else {
            tvBtnPay.setVisibility(View.GONE);
        }

        //在线支付待付款,或账期支付且transmission为0时可取消订单
        if (order.getStatus() > -1 && ((order.getPayment() == 0 && order.getPaymentMethod() == 1) || (order.getTransmission() == 0 && order.getPaymentMethod() == 4))) {
            // Cancel appears for a non-cancelled order that is either unpaid with method 1, or
            // method 4 with transmission 0 whatever its payment value.
            tvBtnCancel.setVisibility(View.VISIBLE);
        } else {
            tvBtnCancel.setVisibility(View.GONE);
        }


        if (order.getStatus() >= 3) {
            tv_btn_otime.setVisibility(View.GONE);
        } else {
            tv_btn_otime.setVisibility(View.GONE);
        }

        //重置追加余额
        maxBalance = 0;
        // Every render clears maxBalance and hides both add-balance rows. Only
        // OrderDetailActivity$4 sets them again, so its result must arrive after the latest
        // showOrder to stay visible.
        llZjyeIn.setVisibility(View.GONE);
        llZjyeAll.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_buy, R.id.tv_btn_cancel, R.id.tv_btn_pay, R.id.tv_btn_balance, R.id.tv_btn_balance_all, R.id.tv_btn_open, R.id.tv_btn_order, R.id.tv_btn_otime,R.id.tv_btn_sqsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            //再次购买
            case R.id.tv_btn_buy:
                // Nothing happens until an order has loaded. Salesmen use a different buy-again
                // endpoint, and OrderDetailActivity$5 handles both.
                if (order != null) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingView(this);
                    }
                    loadingDialog.show();
                    (AppUtils.isSalesman() ? CommonApi.buildOrderBuyYwyApi(order.getOrderNumber()) : CommonApi.buildOrderBuyApi(order.getOrderNumber())).submit(new OrderDetailActivity$5(this));
                }
                break;
            case R.id.tv_btn_sqsh:
                CommonWebActivity.launchWithUrl(this, "https://appweb.example/#/sqsh?orderId=" + order.getId());
                break;
            //立即支付
            case R.id.tv_btn_pay:
                if (order != null) {
                    // A later OrderPay event with status 0 and this order number reloads the page
                    // through onMessageWxPay.
                    PayOrderLoader.loadOrderDetailQuiet(this, order.getOrderNumber());
                }
                break;
            //取消订单
            case R.id.tv_btn_cancel:
                // This tap only opens the confirmation popup; the cancel request depends on the
                // confirm listener.
                new XXPopup(this,  "是否确认取消订单", new CancelConfirmListener(this),
                        new AvatarClickListener(12)).show();
                break;
            case R.id.tv_btn_otime:
                String order_num = order.getOrderNumber();
                Intent otime_intent = new Intent(this, OrderXluActivity.class);
                otime_intent.putExtra("orderNo", order_num);
                startActivity(otime_intent);
                break;
            case R.id.tv_btn_open:
                // Goods are requested here while they have not loaded; after a failed fetch, the
                // next tap tries again.
                if (!goodsLoaded) {
                    CommonApi.buildOrderGoodsApi(orderId).submit(new OrderDetailActivity$2(this));
                }

                // The label decides the toggle: 展开 expands and switches the icon and label to the
                // up state, and any other text collapses.
                if ("展开".equals(tvBtnOpen.getText().toString())) {
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_up_2), null);
                    tvBtnOpen.setText("收起");
                    orderGoodsFragment.setExpanded(true);
                } else {
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_2), null);
                    tvBtnOpen.setText("展开");
                    orderGoodsFragment.setExpanded(false);
                }
                break;
            case R.id.tv_btn_order:
                if (order != null) {
                    ShopUtils.copyToClipboard(this, order.getOrderNumber());
                    CmToast.showLong(this, "复制成功");
                }
                break;
            case R.id.tv_btn_balance_all:
                // Fills the input with the smaller of maxBalance and the payable amount. For
                // example, a max of 50 and a payable amount of 30.5 fill 30.5; on a tie maxBalance
                // is used, which is the same number.
                if (maxBalance > order.getPayableAmount())
                    etBalance.setText(PriceFormatter.moneyFormat.format(order.getPayableAmount()));
                else etBalance.setText(PriceFormatter.moneyFormat.format(maxBalance));
                break;
            case R.id.tv_btn_balance:
                //追加余额
                final double aDouble;
                String etVal = com.fuiou.pay.lib.bank.activity.a_2.j(etBalance);
                // The entered amount must pass each check in turn before anything is sent:
                // non-empty, numeric, at most two decimals, positive, not above the payable amount
                // and not above maxBalance.
                if (TextUtils.isEmpty(etVal)) {
                    CmToast.showLong(this, "请输入追加余额");
                    return;
                }
                try {
                    // A non-numeric entry throws here and is reported as an invalid amount.
                    aDouble = Double.parseDouble(etVal);
                } catch (Exception e) {
                    CmToast.showLong(this, "请输入正确的金额");
                    return;
                }
                //最多两位小数
                double cents = aDouble * 100;
                // Multiplying by 100 is inexact, so a tolerance is used. 12.34 may land a tiny
                // fraction away from 1234 and still pass, while 12.345 gives about 1234.5 and is
                // rejected.
                if (Math.abs(cents - Math.round(cents)) > 1e-6) {
                    CmToast.showLong(this, "请输入正确的金额");
                    return;
                }
                if (aDouble <= 0) {
                    CmToast.showLong(this, "请输入正确的金额");
                    return;
                }
                // The payable limit is checked before maxBalance, so when both are exceeded this
                // message is the one shown.
                if (aDouble > order.getPayableAmount()) {
                    CmToast.showLong(this, "追加余额不能超过应付金额");
                    return;
                }
                if (aDouble > maxBalance) {
                    CmToast.showLong(this, "最大追加余额为" + PriceFormatter.moneyFormat.format(maxBalance));
                    return;
                }
                // The same dialog serves buy-again; OrderDetailActivity$7 dismisses it.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingView(OrderDetailActivity.this);
                }
                loadingDialog.show();
                // On success, OrderDetailActivity$7 reloads the detail with refresh true.
                CommonApi.buildOrderBalanceApi(order.getOrderNumber(), aDouble).submit(new OrderDetailActivity$7(this));
                break;
        }
    }
}
