/*
 * Builds popups on BasePopupWindow by placing a subclass layout inside a shared frame from
 * R.layout.simple_xpop. The type constant sets the frame's size, the popup gravity, and the
 * slide-in and slide-out animations. onViewCreated inflates the content and then runs the hooks
 * initCreate, initView, initListener, initData in that order. Constructors without a type leave
 * type at 0, which matches no constant: the frame keeps its layout params, no gravity is set, and
 * both animation methods return null unless isShowTopAnima is true. Back handling and outside-tap
 * dismissal share the isDimss flag.
 */
package com.ralvotro.angpai.base.xxbase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.OnAppListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public abstract class BaseXPopup extends BasePopupWindow {


    public static final int BASE_POP_BUTTOM = 1;
    public static final int BASE_POP_CENTER = 2;
    public static final int BASE_POP_TOP = 3;

    public static final int BASE_POP_RIGHT = 4;

    //内容
    private FrameLayout simple_xlayout;

    public abstract int getLayoutId();

    private OnAppListener.OnViewChangeListener listener;

    /**
     * Holds the constructor's context cast to Activity, so a context that is not an Activity
     * throws ClassCastException during construction.
     */
    public Activity context;

    /**
     * Set by setAutoHide, and read by onBackPressed to decide who handles the back key.
     */
    private boolean isDimss = true;

    /**
     * 重写以生成窗口数据
     */
    public void iniCreateData(Object... params) {
    }

    /**
     * 重写以确定是否显式顶部动画
     */
    public boolean isShowTopAnima() {
        return false;
    }

    public BaseXPopup(Context context) {
        super(context);
        this.context = (Activity) context;

        // A host that implements the callback interface becomes the default listener, and
        // setOnViewChangeListener can replace it later.
        if (context instanceof OnAppListener.OnViewChangeListener) {
            listener = (OnAppListener.OnViewChangeListener) context;
        }

        setContentView(R.layout.simple_xpop);
    }

    public BaseXPopup(Context context, Object... data) {
        super(context);
        this.context = (Activity) context;
        // iniCreateData runs while the base constructor is still executing, so the subclass's own
        // constructor body has not run yet. It also runs before the listener is assigned and
        // before setContentView.
        iniCreateData(data);

        if (context instanceof OnAppListener.OnViewChangeListener) {
            listener = (OnAppListener.OnViewChangeListener) context;
        }

        setContentView(R.layout.simple_xpop);
    }

    /**
     * 窗口类型,动画不一样
     * BASE_POP_BUTTOM = 1;
     * BASE_POP_CENTER = 2;
     * BASE_POP_TOP = 3;
     * BASE_POP_RIGHT = 4;
     */
    private int type;

    public BaseXPopup(Context context, int type) {
        super(context);
        this.context = (Activity) context;

        if (context instanceof OnAppListener.OnViewChangeListener) {
            listener = (OnAppListener.OnViewChangeListener) context;
        }
        this.type = type;
        setContentView(R.layout.simple_xpop);
    }

    public BaseXPopup(Context context, boolean isChangeGravity, int type, Object... data) {
        super(context);
        this.context = (Activity) context;
        iniCreateData(data);

        if (context instanceof OnAppListener.OnViewChangeListener) {
            listener = (OnAppListener.OnViewChangeListener) context;
        }
        if (isChangeGravity) {
            // The gravity mode is switched before the content is set when isChangeGravity is true.
            // Otherwise the library's default mode stays.
            setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE);
        }
        this.type = type;
        setContentView(R.layout.simple_xpop);
    }

    public BaseXPopup(Context context, int type, Object... data) {
        super(context);
        this.context = (Activity) context;
        iniCreateData(data);
        if (context instanceof OnAppListener.OnViewChangeListener) {
            listener = (OnAppListener.OnViewChangeListener) context;
        }
        this.type = type;
        setContentView(R.layout.simple_xpop);
    }

    /**
     * 用某view获取焦点并强制软键盘弹出
     */
    public void setKeyBoard(View view) {
        setKeyboardAdaptive(true);//键盘自适应弹出
        // The numeric mode is passed as given to the library together with the anchor view. The
        // no-argument overload passes a different value and no view.
        setKeyboardAdaptionMode(view, 589824);
    }

    /**
     * 键盘自适应弹出
     */
    public void setKeyBoard() {
        setKeyboardAdaptive(true);//键盘自适应弹出
        setKeyboardAdaptionMode(655360);
    }


    /**
     * 设置回调监听
     */
    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    public void show(View view) {
        showPopupWindow(view);
    }

    public void show() {
        showPopupWindow();
    }

    public void hide() {
        dismiss();
    }


    /**
     * 清除view背景于透明
     */
    public void clearBackground() {
        // Blur is turned off as well as the color, and color 0 is fully transparent in ARGB.
        setBlurBackgroundEnable(false);
        setBackgroundColor(0);
    }


    @Override
    public void onViewCreated(View contentView) {
        // The frame comes from the shared shell, and the subclass layout is inflated into it
        // below.
        simple_xlayout = (FrameLayout) findViewById(R.id.simple_xlayout);
        // Bottom, center and top popups get a full-width, wrap-height frame. Right popups get a
        // wrap-width, full-height frame. Any other type keeps the params from the shell layout.
        if (type == BASE_POP_BUTTOM || type == BASE_POP_CENTER || type == BASE_POP_TOP) {
            simple_xlayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else if(type == BASE_POP_RIGHT){
            simple_xlayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // -1 marks a subclass with no content layout and stops creation before inflation is tried.
        if (getLayoutId() == -1) {
            throw new NullPointerException("---------------------------没有找到内容层---------------------------");
        }

        // Passing the frame as root attaches the inflated layout to it directly.
        View.inflate(getContext(), getLayoutId(), simple_xlayout);

        if (type == BASE_POP_BUTTOM) {
            setPopupGravity(Gravity.BOTTOM);
        }
        if (type == BASE_POP_CENTER) {
            setPopupGravity(Gravity.CENTER);
        }
        if (type == BASE_POP_TOP) {
            setPopupGravity(Gravity.TOP);
        }
        if (type == BASE_POP_RIGHT) {
            setPopupGravity(Gravity.RIGHT);
        }
        //遮罩
        setOverlayMask(true);
        // The overlay mode value is handed to the library unchanged.
        setOverlayNavigationBarMode(536870912);

        // Hooks run after the content exists, so initView can look up the subclass's views.
        initCreate();

        initView();

        initListener();

        initData();
    }

    /**
     * 在创建时的时候会执行的方法
     */
    public void initCreate() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 初始化监听
     */
    public void initListener() {
    }

    /**
     * 初始化布局控件
     */
    public void initView() {
    }

    /**
     * 是否需要点击外面消失,默认消失
     */
    public void setAutoHide(boolean b) {
        this.isDimss = b;
        // The flag and the library's outside-tap setting are kept in step, so one call controls
        // both tap-outside and back-key behaviour.
        setOutSideDismiss(b);
    }

    /**
     * 点击后消失
     */
    public void setHide(int id) {
        // The id must exist in the popup's content, because the lookup result is used without a
        // null check.
        this.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean onBackPressed() {

        // With auto-hide off, the back key is passed to the host activity and false is returned in
        // place of the library's default handling.
        if (!isDimss) {
            //交给页面处理返回
            getContext().onBackPressed();
            return false;
        }

        return super.onBackPressed();
    }


    @Override
    public void dismiss() {
        //过滤掉点击之后还能保持焦点的控件获取到焦点
        View focus = getContentView().findFocus();
        if (focus != null) {
            //关闭软键盘-----不然底下的页面会顶上来
            InputMethodManager im = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            // Focus is cleared after the keyboard is hidden, so the field does not keep focus once
            // the popup is gone.
            focus.clearFocus();
        }

        super.dismiss();
    }

    public OnAppListener.OnViewChangeListener getListener() {
        // When no listener is set, a fresh no-op listener is returned, so callers can call
        // onCallback without checking for null.
        return listener == null ? new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int isView, Object... data) {
            }
        } : listener;
    }

    /**
     * 设置弹窗自适应大小
     *
     * @param width 倍数
     */
    public void setWidthSize(View view, double width) {
        // The width is a fraction of the display width read through MyApp.instance. For example,
        // 0.8 on a 1080-pixel-wide display gives (int)864.0 = 864. The view must already have
        // layout params.
        @SuppressLint("WrongConstant") int screenWidth = (int) (width * ((WindowManager) MyApp.instance.getSystemService("window")).getDefaultDisplay().getWidth());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth;
        view.setLayoutParams(params);
    }

    //自定义
    @Override
    public Animation onCreateShowAnimation() {
        // The top animation takes priority over type. Bottom and right popups slide from their
        // edge to rest, and every other type returns null so the library chooses.
        if (isShowTopAnima()) {
            AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
            builder.withTranslation(TranslationConfig.FROM_TOP);
            return builder.toShow();
        } else {
            if (type == BASE_POP_BUTTOM) {
                AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
                TranslationConfig config = new TranslationConfig();
                config.from(Direction.BOTTOM);
                config.to(Direction.IDLE);
                builder.withTranslation(config);
                return builder.toShow();
            }else if(type ==BASE_POP_RIGHT){
                AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
                TranslationConfig config = new TranslationConfig();
                config.from(Direction.RIGHT);
                config.to(Direction.IDLE);
                builder.withTranslation(config);
                return builder.toShow();
            }
        }
        return null;
    }

    //自定义
    @Override
    public Animation onCreateDismissAnimation() {
        // The exit animations mirror the entry ones: top goes back up, bottom slides down, right
        // slides right, and any other type returns null.
        if (isShowTopAnima()) {
            AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
            builder.withTranslation(TranslationConfig.TO_TOP);
            return builder.toDismiss();
        } else {
            if (type == BASE_POP_BUTTOM) {
                AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
                TranslationConfig config = new TranslationConfig();
                config.from(Direction.IDLE);
                config.to(Direction.BOTTOM);
                builder.withTranslation(config);
                return builder.toDismiss();
            }else if(type ==BASE_POP_RIGHT){
                AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
                TranslationConfig config = new TranslationConfig();
                config.from(Direction.IDLE);
                config.to(Direction.RIGHT);
                builder.withTranslation(config);
                return builder.toDismiss();
            }
        }
        return null;
    }
}
