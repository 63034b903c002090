/*
 * Steps the popup quantity down by one for type 0, or up by one for any other type, clamped at the
 * bundle's minimum and maximum. The result is written back to the popup's number field with
 * trailing zeros trimmed.
 */
package com.ralvotro.angpai.main.page_home.combination;

import android.view.View;

import com.ralvotro.angpai.tools.ShopUtils;

import toast.ToastUtils;

public final class QuantityClickListener implements View.OnClickListener {

  public final int type;
  public final ComAddPop pop;

  public QuantityClickListener(ComAddPop pop,int type) {

    this.type=type;
    this.pop=pop;
  }

  @Override
  public void onClick(View v) {
    switch (type){
      case 0:{
        // For example, with minimum 2, num 3 becomes 2, while num 2 stays 2 and shows the minimum
        // toast.
        if (pop.bean.num > pop.bean.minimum) {
          pop.bean.num = pop.bean.num - 1;
          pop.num.setText(ShopUtils.trimTrailingZeros(pop.bean.num + ""));
        } else {
          pop.bean.num = pop.bean.minimum;
          pop.num.setText(ShopUtils.trimTrailingZeros(pop.bean.num + ""));
          ToastUtils.showToast("最少购买" + pop.bean.minimum + "份");
        }
        break;
      }
      default:{
        // For example, with maximum 5, num 4 becomes 5, while num 5 stays 5 and shows the maximum
        // toast.
        if (pop.bean.num >= pop.bean.maximum) {
          pop.bean.num = pop.bean.maximum;
          ToastUtils.showToast("最多购买" + pop.bean.maximum + "份");
        } else {
          pop.bean.num = 1 + pop.bean.num;
        }
        pop.num.setText(ShopUtils.trimTrailingZeros(pop.bean.num + ""));
      }
    }
  }
}
