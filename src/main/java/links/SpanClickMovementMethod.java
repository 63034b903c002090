/*
 * Routes taps on URL spans to an in-app web screen. When a touch goes down on a ClickableSpan, the
 * span's text is selected. When it lifts on a URLSpan, CommonWebActivity opens with that URL,
 * launched from a NoticeDetailActivity or a NoticeViewHolder's activity stored in target. If no
 * target is set, URLSpan.onClick runs instead. Touches off every span clear the selection and go
 * on to LinkMovementMethod.
 */
package links;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.media3.exoplayer.q_2;

import com.ralvotro.angpai.main.page_min.msg.detail.NoticeDetailActivity;
import com.ralvotro.angpai.main.page_min.msg.fragment.NoticeViewHolder;
import com.ralvotro.angpai.web.CommonWebActivity;

public final class SpanClickMovementMethod extends LinkMovementMethod {

    public final q_2 target;

    public SpanClickMovementMethod(q_2 target) {
        this.target = target;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // The touch point is moved from view coordinates to layout coordinates by taking off
            // the padding and adding the scroll. Example: x=120 with 16px left padding and scrollX
            // 0 gives a layout x of 104.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // getOffsetForHorizontal returns the nearest character, so a touch past the end of a
            // line still resolves to that line's last offset.
            int off = layout.getOffsetForHorizontal(line, x);
            // Querying the empty range off..off returns the spans that cover that character. Only
            // links[0] is used below.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    ClickableSpan clickableSpan = links[0];
                    if (clickableSpan instanceof URLSpan) {
                        URLSpan span = (URLSpan) clickableSpan;
                        if (target != null) {
                            String url = span.getURL();
                            // When the switch value is 16, the stored object is cast to
                            // NoticeDetailActivity. Any other value casts it to NoticeViewHolder,
                            // and requireActivity throws if that holder's fragment is detached.
                            switch (target.a) {
                                case 16:
                                    NoticeDetailActivity ac = (NoticeDetailActivity) target.b_3;
                                    CommonWebActivity.launchWithUrl(ac, url);
                                    break;
                                default:
                                    NoticeViewHolder viewHolder = (NoticeViewHolder) target.b_3;
                                    CommonWebActivity.launchWithUrl(viewHolder.fragment.requireActivity(), url);
                                    break;
                            }
                            // Returning here skips URLSpan.onClick, so the default link action
                            // does not also fire whenever a target is set.
                            return true;
                        }
                        // Only a URLSpan with no target gets here; on lift, any other
                        // ClickableSpan type gets no onClick.
                        clickableSpan.onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Selecting the span's text on press marks which link the lift will open.
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                }
                // Down and up over a span are consumed, so LinkMovementMethod does not handle them
                // again.
                return true;
            } else {
                // Clears any highlight left by an earlier press when the touch is off every span.
                Selection.removeSelection(buffer);
            }
        }
        // Moves, cancels, and downs or lifts off every span all fall through to
        // LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event);
    }
}
