/*
 * Collects callback implementations for several libraries in one class: a Glide-backed image
 * engine with request pause and resume, a window-insets padding listener, a payment result logger,
 * a sandbox-copy URI transformer, a permission result toast, a default refresh header, empty tab
 * listeners and a subtitle parser factory that accepts no formats. The shared instance from
 * getInstance carries type 0, and the public constructor lets callers build instances with other
 * type values, which only payResultCallBack reads. A group of short methods wraps MediaCodecList
 * queries or returns fixed extractor values. The static deleteEmojiAtCursor uses no instance
 * state; it removes whole emoji spans around a collapsed cursor.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.ImageView;

import android.view.inputmethod.InputConnection;

import androidx.core.view.WindowInsetsCompat;
import androidx.emoji2.text.EmojiSpan;
import androidx.media3.common.Format;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.text.SubtitleParser;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fuiou.pay.sdk.FUPayCallBack;
import com.google.android.material.internal.ViewUtils;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.ralvotro.angpai.R;

import toast.ToastUtils;

import java.util.List;

public final class AppEngineCallbacks implements ImageEngine, ViewUtils.OnApplyWindowInsetsListener,
        FUPayCallBack, UriToFileTransformEngine, RequestCallback,
        DefaultRefreshHeaderCreator,
        OnTabSelectListener,
        SubtitleParser.Factory {

    /**
     * Creates the shared instance lazily with type 0. The second null check inside the lock stops
     * two threads that both saw null from each creating an instance.
     */
    public static AppEngineCallbacks getInstance() {
        if (instance == null) {
            synchronized (AppEngineCallbacks.class) {
                if (instance == null) {
                    instance = new AppEngineCallbacks(0);
                }
            }
        }
        return instance;
    }

    /**
     * Fixed at construction and read only by payResultCallBack.
     */
    public final int type;
    /**
     * Holds the getInstance result; it is public and non-final, so other code can read or assign
     * it directly.
     */
    public static AppEngineCallbacks instance;

    public AppEngineCallbacks(int type) {
        this.type = type;
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        // Only the overall flag is checked, so any denial shows the missing-permission toast, and
        // the granted and denied lists are not inspected.
        if (!allGranted) {
            ToastUtils.showToast("缺少相关权限");
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Sets the layout's primary colors from two color resources before building the header, so
        // the colors apply to the layout this header is created for.
        layout.setPrimaryColorsId(R.color.C6, R.color.C2);
        return new ClassicsHeader(context);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // Adds system-window insets to the padding captured before the insets arrived. The bottom
        // inset is always added, while left and right are mapped to start and end by layout
        // direction.
        padding.bottom += insets.getSystemWindowInsetBottom();
        boolean isRtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int leftInset = insets.getSystemWindowInsetLeft();
        int rightInset = insets.getSystemWindowInsetRight();
        // 按布局方向把左右边距加到起始/结束内边距上
        padding.start += isRtl ? rightInset : leftInset;
        // Example in RTL with left inset 10 and right inset 20: start grows by 20 and end grows by
        // 10.
        padding.end += isRtl ? leftInset : rightInset;
        // Relative padding keeps the start/end mapping correct in both directions; top stays as
        // captured.
        v.setPaddingRelative(
                padding.start, padding.top, padding.end, padding.bottom);
        // The insets are returned unchanged rather than consumed, so they still propagate to child
        // views.
        return insets;
    }

    @Override
    public void pauseRequests(Context context) {
        // Glide.with(context) resolves the request manager for that context, so pause and resume
        // act on the same manager when given the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * 支付结果回调
     *
     * @param isSuc ：支付状态
     * @param code  ：返回状态码
     * @param msg   ：返回消息结果
     */
    @Override
    public void payResultCallBack(boolean isSuc, String code, String msg) {
        // The 4/6 branch and the default branch log the same three fields to the error log, so the
        // outcome is the same for every type.
        switch (type) {
            case 4:
            case 6: {
                LogUtils.e("isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg);
                break;
            }
            default: {
                LogUtils.e("isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg);
                break;
            }
        }
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Original size stops Glide from scaling the image down to the view's size. The url first
        // passes through ImageLoader.toGlideModel.
        Glide.with(context).load(ImageLoader.toGlideModel(url))
                .override(Target.SIZE_ORIGINAL).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url,
                          int maxWidth, int maxHeight) {
        // A non-positive bound falls back to original size for that dimension only; for example,
        // maxWidth 300 and maxHeight 0 give override(300, SIZE_ORIGINAL).
        Glide.with(context).load(ImageLoader.toGlideModel(url))
                .override(maxWidth > 0 ? maxWidth : Target.SIZE_ORIGINAL,
                        maxHeight > 0 ? maxHeight : Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells crop to fill and show the default empty drawable until the load completes.
        Glide.with(context).load(ImageLoader.toGlideModel(url)).centerCrop()
                .placeholder(R.drawable.deft_empty_default).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Uses the same crop and placeholder as the grid images.
        Glide.with(context).load(ImageLoader.toGlideModel(url)).centerCrop().
                placeholder(R.drawable.deft_empty_default).into(imageView);
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // The copy runs on the calling thread, and its result is reported together with the source
        // path. A null listener means the result is simply dropped.
        String result = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
        if (call != null) {
            call.onCallback(srcPath, result);
        }
    }

    /**
     * Tab selection and reselection both need no handling here.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public SubtitleParser create(Format format) {
        // Unreachable through normal use because supportsFormat rejects every format; a direct
        // call throws.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean supportsFormat(Format format) {
        return false;
    }

    @Override
    public int getCueReplacementBehavior(Format format) {
        return 1;
    }

    /**
     * Pairs with a(index), where a valid index runs from 0 to g() - 1.
     */
    public int g() {
        return MediaCodecList.getCodecCount();
    }

    public MediaCodecInfo a(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    /**
     * Returns false whatever the MIME type or capabilities.
     */
    public boolean f(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    public boolean d(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // True only for the secure-playback feature name combined with video/avc.
        return "secure-playback".equals(name) && "video/avc".equals(mimeType);
    }

    public boolean k() {
        return false;
    }

    public SeekMap e() {
        // Reports the stream as unseekable; the constant passed is the SeekMap.Unseekable duration
        // argument.
        return new SeekMap.Unseekable(-9223372036854775807L);
    }

    /**
     * Position updates are ignored.
     */
    public void i(long position) {

    }

    public long h(ExtractorInput input) {
        // Returns -1 without reading from the input.
        return -1L;
    }

    public long c(long timeUs) {
        // Identity mapping: the microsecond time comes back unchanged.
        return timeUs;
    }

    /**
     * Deletes the text around a collapsed cursor, widened so that every EmojiSpan touching the
     * range is removed whole. It returns true only when at least one EmojiSpan intersects the
     * range. It returns false for null content, negative counts, a missing or ranged selection, a
     * broken surrogate pair in code-point mode, or a range that holds no span.
     */
    public static boolean deleteEmojiAtCursor(InputConnection ic, Editable content, int beforeCount, int afterCount, boolean inCodePoints) {
        if (content != null && beforeCount >= 0 && afterCount >= 0) {
            int selStart = Selection.getSelectionStart(content);
            int selEnd = Selection.getSelectionEnd(content);
            if (selStart != -1 && selEnd != -1) {
                // Only a plain cursor qualifies; a ranged selection is left alone.
                if (selStart != selEnd) {
                    return false;
                } else {
                    int start;
                    int end;
                    // Code-point mode walks one char at a time so that a surrogate pair counts as
                    // one step, and -1 marks an invalid range.
                    if (inCodePoints) {
                        // 从光标向前回退 beforeCount 个码点
                        int remaining = Math.max(beforeCount, 0);
                        int length = content.length();
                        start = selStart;
                        if (start >= 0 && length >= start && remaining >= 0) {
                            // Walking backward, a low surrogate comes first, so the char before it
                            // must be its high surrogate.
                            boolean waitingHighSurrogate = false;
                            while (remaining != 0) {
                                --start;
                                if (start < 0) {
                                    // Running off the start stops at 0 unless it happened in the
                                    // middle of a pair, which is invalid. Example: text "ab",
                                    // cursor 2, beforeCount 5 gives start 0.
                                    start = waitingHighSurrogate ? -1 : 0;
                                    break;
                                }

                                char current = content.charAt(start);
                                if (waitingHighSurrogate) {
                                    if (!Character.isHighSurrogate(current)) {
                                        start = -1;
                                        break;
                                    }

                                    --remaining;
                                    waitingHighSurrogate = false;
                                } else if (!Character.isSurrogate(current)) {
                                    --remaining;
                                } else if (Character.isHighSurrogate(current)) {
                                    start = -1;
                                    break;
                                } else {
                                    waitingHighSurrogate = true;
                                }
                            }
                        } else {
                            start = -1;
                        }

                        // 从光标向后前进 afterCount 个码点
                        remaining = Math.max(afterCount, 0);
                        int capacity = content.length();
                        end = selEnd;
                        if (end >= 0 && capacity >= end && remaining >= 0) {
                            // The forward walk mirrors the backward one: a high surrogate must be
                            // followed by a low one, and end lands just past the last counted code
                            // point.
                            boolean waitingLowSurrogate = false;
                            while (remaining != 0) {
                                if (end >= capacity) {
                                    // Reaching the end clamps to the text length unless a pair was
                                    // left open.
                                    end = waitingLowSurrogate ? -1 : capacity;
                                    break;
                                }

                                char current = content.charAt(end);
                                if (waitingLowSurrogate) {
                                    if (!Character.isLowSurrogate(current)) {
                                        end = -1;
                                        break;
                                    }

                                    --remaining;
                                    ++end;
                                    waitingLowSurrogate = false;
                                } else if (!Character.isSurrogate(current)) {
                                    --remaining;
                                    ++end;
                                } else if (Character.isLowSurrogate(current)) {
                                    end = -1;
                                    break;
                                } else {
                                    ++end;
                                    waitingLowSurrogate = true;
                                }
                            }
                        } else {
                            end = -1;
                        }

                        if (start == -1 || end == -1) {
                            return false;
                        }
                    } else {
                        // Char mode clamps instead of failing. With 4 chars, cursor 3, beforeCount
                        // 5 and afterCount 2 give start 0 and end 4.
                        start = Math.max(selStart - beforeCount, 0);
                        end = Math.min(selEnd + afterCount, content.length());
                    }

                    // getSpans returns every span that intersects the range, so a span that
                    // overlaps only partly is still found.
                    EmojiSpan[] spans = content.getSpans(start, end, EmojiSpan.class);
                    if (spans != null && spans.length > 0) {
                        for (EmojiSpan span : spans) {
                            int spanStart = content.getSpanStart(span);
                            int spanEnd = content.getSpanEnd(span);
                            // Each span stretches the range to its own bounds; for example, range
                            // 5..6 with a span at 3..7 becomes 3..7.
                            start = Math.min(spanStart, start);
                            end = Math.max(spanEnd, end);
                        }

                        // Clamping keeps the delete inside the current text.
                        start = Math.max(start, 0);
                        end = Math.min(end, content.length());
                        // The delete goes to the Editable directly, bracketed by a batch edit on
                        // the input connection so the editor sees one change.
                        ic.beginBatchEdit();
                        content.delete(start, end);
                        ic.endBatchEdit();
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
