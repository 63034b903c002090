package toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.core.content.ContextCompat;

import com.gardevan.live.view.replay.ExoVideoView;

import app.util.AppUtils;

/**
 * Text and view helpers shared by the lists, the cart and the live pages.
 */
public final class StringUtils {

    // The one player view that the live list moves from page to page.
    public static ExoVideoView videoView;

    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    public static String nonNullString(String text) {
        return text == null ? "" : text;
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * name in nameColor, then tag in tagColor, then the icon (when iconRes is not 0) drawn
     * iconSizeDp square.
     */
    public static SpannableStringBuilder formatStyledText(Context context, String name, String tag, int nameColor,
                                                          int tagColor, int iconRes, int iconSizeDp) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(safeText(name), new ForegroundColorSpan(nameColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(safeText(tag), new ForegroundColorSpan(tagColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (iconRes != 0) {
            Drawable icon = ContextCompat.getDrawable(context, iconRes);
            int size = AppUtils.pxFromDp(context, iconSizeDp);
            icon.setBounds(0, 0, size, size);
            sb.append(" ", new ImageSpan(icon), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    // The part up to the first full-width colon (e.g. "温馨提示：") is set in bold.
    public static CharSequence toStyledText(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, text.indexOf('：') + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Shows tagView, drawn as an image, in front of text in textView.
     */
    public static void setTextWithTag(Context context, TextView textView, String text, View tagView) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tagView.measure(unspecified, unspecified);
        tagView.layout(0, 0, tagView.getMeasuredWidth(), tagView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, tagView.getMeasuredWidth()),
                Math.max(1, tagView.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        tagView.draw(new Canvas(bitmap));
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("tag", new ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(safeText(text));
        textView.setText(sb);
    }

    // curveType is one of CurveFit's types; each row of values is the point at the same time.
    public static CurveFit createCurveFit(int curveType, double[] time, double[][] values) {
        return CurveFit.get(curveType, time, values);
    }
}
