package sandbox;

import android.content.Context;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fuiou.pay.sdk.FUPayCallBack;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import app.util2.AppUtils;

/**
 * Small callbacks needing no owner, by kind: 3 the Fuiou pay result (logged; the page polls the
 * order state), 4 and 7 the picker's copy of a picked file into the app sandbox, 10 a tap on the
 * lucky-wheel winners marquee, which opens the prize records.
 */
public final class SandboxFileEngine implements UriToFileTransformEngine, FUPayCallBack, OnItemClickListener {
    public final int kind;

    public SandboxFileEngine(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType,
                                          OnKeyValueResultCallbackListener call) {
        String result = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
        if (call != null) {
            call.onCallback(srcPath, result);
        }
    }

    @Override
    public void payResultCallBack(boolean isSuc, String code, String msg) {
        LogUtils.e("isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg);
    }

    @Override
    public void onItemClick(View view, Object data) {
        AppUtils.jumpByType(view.getContext(), 5, "/giftRecords");
    }
}
