package app.device;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.bean.base.PopAddBean;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.ShopUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * View, colour and goods display helpers shared by the lists and pages.
 */
public final class DeviceUtils {

    /** The drawable tinted with a colour such as "#FF5722"; an empty colour leaves it as it is. */
    public static Drawable getTintedDrawable(Context context, int resId, String color) {
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        if (!TextUtils.isEmpty(color)) {
            drawable.setTint(Color.parseColor(color));
        }
        return drawable;
    }

    /** The app's theme colour as "#RRGGBB". */
    public static String themeColorHex() {
        return String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(MyApp.appContext, R.color.C1));
    }

    public static Drawable createLeftRightGradient(String startColor, String endColor) {
        return gradient(GradientDrawable.Orientation.LEFT_RIGHT, startColor, endColor);
    }

    public static Drawable createTopBottomGradient(String startColor, String endColor) {
        return gradient(GradientDrawable.Orientation.TOP_BOTTOM, startColor, endColor);
    }

    private static Drawable gradient(GradientDrawable.Orientation orientation, String startColor, String endColor) {
        return new GradientDrawable(orientation, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
    }

    /** Shows the view for a flag of 1, hides it otherwise. */
    public static void setVisibleIf(View view, int flag) {
        view.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    }

    /** Goods with a limit-buy message may not be bought (禁售). */
    public static boolean hasGoodsLimitBuyMessage(Goods bean) {
        return !TextUtils.isEmpty(bean.limit_buy_message);
    }

    public static boolean hasPopLimitBuyMessage(PopAddBean bean) {
        return !TextUtils.isEmpty(bean.limit_buy_message);
    }

    public static void bindGoodsName(Goods bean, TextView view) {
        view.setText(bean == null ? "" : bean.getName());
    }

    /** The retail price, struck through, while it is above the selling price. */
    public static void bindPriceText(Goods bean, TextView view) {
        double price = TextUtils.isEmpty(bean.getSellingPrice()) ? 0 : Double.parseDouble(bean.getSellingPrice());
        double retail = bean.getRetailPrice();
        if (price > 0.009 && retail > price) {
            view.setText(PriceFormatter.formatPrice(retail));
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** 限购 and 剩余 labels, each shown only when the goods has one. */
    public static void bindPromotionLabels(Goods bean, TextView limitView, TextView stockView) {
        limitView.setText("限购" + ShopUtils.trimNumber(bean.maximum));
        setVisibleIf(limitView, bean.maximum > 0 ? 1 : 0);
        stockView.setText("剩余" + ShopUtils.trimNumber(bean.quantity));
        setVisibleIf(stockView, bean.quantity > 0 ? 1 : 0);
    }

    /** The expiry turns red once the goods' expiration date (yyyy-MM-dd) has passed. */
    public static void bindExpirationStatus(Goods bean, TextView view) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        boolean expired = !TextUtils.isEmpty(bean.getExpirationDate()) && bean.getExpirationDate().compareTo(today) < 0;
        view.setTextColor(ContextCompat.getColor(view.getContext(), expired ? R.color.C8 : R.color.C3));
    }

    /** A discounted price, in the order of the price checks: under review, 禁售, then the price. */
    public static void bindDiscountPrice(boolean priceEnable, String limitBuyMessage, double price, TextView view) {
        if (!priceEnable) {
            view.setText("审核中");
        } else if (!TextUtils.isEmpty(limitBuyMessage)) {
            view.setText("禁售");
        } else {
            view.setText(PriceFormatter.formatPrice(price));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void logThrowable(Throwable e) {
        LogUtils.e(e);
    }

    /** For RoundingMode.UNNECESSARY: fails when the value had to be rounded. */
    public static void checkRoundingNecessary(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
