/*
 * Shows the detail page of one announcement. initCreate reads the HomeBanner passed in the intent.
 * initView configures a WebView and shows the banner name as the title. initData fetches the
 * announcement body by banner.adId, and on success showContent wraps it in a styled HTML page. A
 * loading view stays up until the request finishes either way.
 */
package com.ralvotro.angpai.main.page_home.home.quee;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.bean.home_bean.QueeDelBean;

/**
 * 公告详情
 * */
public class HomeQueeActivity extends BaseXActivity {

    public TextView titleText;

    public HomeBanner banner;
    public WebView webView;

    @Override
    public void initCreate(Bundle bundle) {
        super.initCreate(bundle);

        setTitleText("公告详情");
        isTitleVisible(true);
        isTopVisible(true);

        // The extra is keyed by the simple class name "HomeBanner". initData dereferences banner
        // without a check, so the intent must carry it.
        banner = (HomeBanner) getIntent().getSerializableExtra(HomeBanner.class.getSimpleName());
    }

    @Override
    public void initData() {
        super.initData();

        showLoadingView();

        // The request callbacks call showContent, which writes into webView, so initView must have
        // set webView before a response arrives.
        CommonApi.buildAdContent(banner.adId).submit(new RequestBack<ResponseData<QueeDelBean>>(){

            @Override
            public void onSuccess(ResponseData<QueeDelBean> content) {
                hideLoadingView();
                // The body is shown only when the response code is 200 and the content is present.
                // Otherwise, and on failure, the page stays blank after the loading view hides.
                if(content!=null && content.getCode()==200 && content.getContent()!=null)
                    showContent(content.getContent().content);
            }

            @Override
            public void onFailed(ERR error) {
                hideLoadingView();
            }

            @Override
            public void onStart() { }
        });

    }

    @Override
    public void initView() {
        super.initView();

        titleText = (TextView) findViewById(R.id.quee_title);

        webView = (WebView) findViewById(R.id.quee_html);
        //设置WebView属性，能够执行Javascript脚本
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled so that scripts in the announcement HTML can run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Text is drawn at 105 percent. The wide viewport together with overview mode fits the
        // page to the screen width, and single-column layout reflows text to that width.
        settings.setTextZoom(105);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setHorizontalScrollBarEnabled(false);

        // 启用硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        if( banner!=null )
            titleText.setText(banner.name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_quee;
    }



    /**
     * A null content returns without loading anything, so the WebView stays empty.
     */
    private void showContent(String content){

        if( content == null ) return;

        // The fragment is inserted unchanged into the body. The CSS caps images, tables and text
        // blocks at 100 percent width and forces line breaking, so wide content does not scroll
        // horizontally.
        String styledHtml =
                "<html><head>" +
                        // 强制宽度自适应，禁止缩放
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                        // 设置全局字体样式，文字大小适中，行间距舒适
                        "<style type=\"text/css\">" +
                        " body {" +
                        "  word-wrap:break-word; " +
                        "  font-size: 14px !important; " +
                        "  color: #333333 !important; " +
                        "  line-height: 1.6 !important; " +
                        "  padding: 12px !important; " +
                        "  margin: 0; " +
                        "}" +
                        " img {" +
                        "  max-width:100% !important; " +  // 图片不超宽度
                        "  height:auto !important; " +      // 高度等比缩放
                        "  display: block; " +
                        "  margin: 10px auto; " +           // 图片上下留白，居中
                        "}" +
                        " table {" +
                        "  width: 100% !important; " +      // 表格防止溢出
                        "  border-collapse: collapse; " +
                        "}" +
                        " p, span, div {" +
                        "  max-width: 100% !important; " +  // 所有文本块自适应
                        "  word-break: break-all !important; " +
                        "} " +
                        "</style>" +
                        "</head><body>" + content + "</body></html>";

        // 加载数据
        webView.loadDataWithBaseURL(null, styledHtml, "text/html", "UTF-8", null);
    }

}
