/*
 * Downloads the file behind a tapped popup entry into the app cache and hands the result to
 * DownloadCallback. A loading view is shown while the download runs, and the popup is closed.
 */
package com.ralvotro.angpai.main.page_min.information;

import android.content.Context;
import android.support.v4.media.session.PathHelper;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.loading.LoadingView;
import com.ralvotro.angpai.bean.min_bean.InfoPopBean;
import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;
import com.ralvotro.angpai.tools.FileDownloader;
import com.ralvotro.angpai.tools.ShareHelper;

import java.io.File;

public final class PdfOpenListener implements BaseQuickAdapter.OnItemClickListener {
    public final InfoPop pop;

    public PdfOpenListener(InfoPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        InfoPop pop = this.pop;
        // The position indexes pop.items, the list the adapter shows.
        InfoPopBean infoPopBean = (InfoPopBean) pop.items.get(i);
        if (!TextUtils.isEmpty(infoPopBean.url)) {
            Context context = pop.getContext();
            String url = infoPopBean.url;
            String name = infoPopBean.name;
            if (!TextUtils.isEmpty(url)) {
                // Kept in ShareHelper's static field rather than a local, so the view outlives
                // this method.
                ShareHelper.loadingView = new LoadingView(context);
                ShareHelper.loadingView.show();
                // download the file to <cache>/pdf/<name>.pdf
                StringBuilder sb = new StringBuilder();
                sb.append(context.getCacheDir().getPath());
                String separator = File.separator;
                // Only the last element of the name is used, so a name of a/b gives
                // <cache>/pdf/b.pdf; the .pdf suffix is added even if the name already ends with
                // it.
                PathHelper.append(sb, separator, "pdf", separator, fileName(name));
                String path = sb.append(".pdf").toString();
                FileDownloader.getInstance().get2(url, path, new DownloadCallback(context, path));
            }
            // The popup hides whenever the entry has a URL; an entry without one leaves the popup
            // open and does nothing.
            pop.hide();
        }
    }

    /**
     * Returns the last path element of the name, so "x/y" becomes "y"; a null name stays null.
     */
    private static String fileName(String name) {
        return name == null ? null : new File(name).getName();
    }
}
