/*
 * Builds a title bar in code: initView adds the back icon, the right image and the centred title,
 * and readAttributes then fills in the title and image from XML. onClick turns clicks on the two
 * icons into onLeftClick or onRightClick on the listener. The listener's default methods pass each
 * click down a chain of alternative names until a screen's override takes it.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belledor.xyboke.R;

/**
 * Title bar with a back icon on the left, a centred title and an image on the right. Clicks on the
 * two sides go to the TopBarClickListener given to setClickListener. The title and the right image
 * are the layout's title and rightImage or the ones a screen sets; without an image, the empty
 * ImageView has no width and nothing shows there.
 */
public class TopBarView extends RelativeLayout implements View.OnClickListener {

    /**
     * initView creates the three children once, and they are kept for the bar's life. setTitle and
     * setRightView write to them, and the getters hand them out.
     */
    public ImageView backView;
    public TextView titleView;
    public ImageView rightView;
    public TopBarClickListener listener;

    public TopBarView(Context context) {
        // A bar built in code gets no title or image until setTitle or setRightView is called.
        super(context);
        initView(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, because readAttributes writes into the views it creates.
        initView(context);
        readAttributes(context, attrs);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        readAttributes(context, attrs);
    }

    /** A layout's title and rightImage show until the screen's code sets others. */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
        // The image id is read before recycle, after which the TypedArray must not be used. A
        // value of 0 means the attribute is absent, and the right ImageView then keeps no
        // drawable.
        int image = a.getResourceId(R.styleable.TopBarView_rightImage, 0);
        // A missing title attribute yields null, which leaves the title empty.
        titleView.setText(a.getText(R.styleable.TopBarView_title));
        a.recycle();
        if (image != 0) {
            setRightView(image);
        }
    }

    /**
     * Final because the constructors call it. A background from the layout is kept; without one
     * the bar is white.
     */
    public final void initView(Context context) {
        int padding = dp(12);
        setMinimumHeight(dp(48));
        // The super constructor has already applied any background from the layout, so only a bar
        // without one is painted white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        backView = new ImageView(context);
        backView.setImageResource(R.mipmap.back);
        // The 12 dp padding widens the back icon's touch area beyond the image itself.
        backView.setPadding(padding, padding, padding, padding);
        backView.setOnClickListener(this);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);

        rightView = new ImageView(context);
        // CENTER_INSIDE only shrinks an image larger than the view; a smaller image shows at its
        // own size.
        rightView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightView.setOnClickListener(this);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        // The back icon is spaced by padding, but the right image is spaced by a margin, so its
        // clickable area is just the image.
        rightParams.rightMargin = padding;
        addView(rightView, rightParams);

        // The side margins keep a long title clear of both icons, and centred on the bar.
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        // A title wider than the space between the margins is cut with an end ellipsis instead of
        // wrapping and making the bar taller.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // With 56 dp on each side, a 360 dp wide bar leaves the title at most 248 dp.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleView, titleParams);
    }

    private int dp(float value) {
        // Converts dp to px, rounded to the nearest pixel. For example, density 2.75 turns 12 dp
        // into 33 px and 48 dp into 132 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setClickListener(TopBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given drawable on the right and makes the right part visible.
     */
    public void setRightView(int drawableRes) {
        // A later call replaces the earlier image.
        rightView.setImageResource(drawableRes);
        rightView.setVisibility(VISIBLE);
    }

    /**
     * A screen that sets its own click listener here replaces the call to onLeftClick.
     */
    public View getBackView() {
        return backView;
    }

    public ImageView getRightView() {
        return rightView;
    }

    @Override
    public void onClick(View v) {
        // Clicks with no listener set are ignored.
        if (listener == null) {
            return;
        }
        // Compares by identity against the two icons. Only the icons carry this click listener, so
        // clicks on the title or background never reach here.
        if (v == backView) {
            listener.onLeftClick();
        } else if (v == rightView) {
            listener.onRightClick();
        }
    }

    /**
     * The bar calls only onLeftClick and onRightClick. The screens implement these two under
     * several other names, so every method here has a default and each default hands over to the
     * next name on its side: the first name in this order that a screen overrides receives the
     * click, and the names at the end of each side (onClose, onRefresh, onRetry and the like) are
     * reached only by screens that override none of the names before them.
     */
    public interface TopBarClickListener {

        /** The back icon was clicked. */
        default void onLeftClick() {
            onBackClick();
        }

        default void onBackClick() {
            onBackClicked();
        }

        default void onBackClicked() {
            onBack();
        }

        default void onBack() {
            onTopBarLeftClick();
        }

        default void onTopBarLeftClick() {
            onTopBarBack();
        }

        default void onTopBarBack() {
            closePage();
        }

        default void closePage() {
            closeActivity();
        }

        default void closeActivity() {
            closeView();
        }

        default void closeView() {
            onFinishRequested();
        }

        default void onFinishRequested() {
            submitSelection();
        }

        default void submitSelection() {
            onClose();
        }

        /**
         * End of the left chain: a listener that overrides none of the left names makes the back
         * icon do nothing. For example, a screen that overrides only onBack gets every back click
         * there, and closePage onward run only if its onBack calls them.
         */
        default void onClose() {
        }

        /** The right image was clicked. */
        default void onRightClick() {
            onRightClicked();
        }

        default void onRightClicked() {
            onTopBarRightClick();
        }

        default void onTopBarRightClick() {
            onTopBarRightClicked();
        }

        default void onTopBarRightClicked() {
            onTopBarMenuClick();
        }

        default void onTopBarMenuClick() {
            onTopBarAction();
        }

        default void onTopBarAction() {
            openTaskExplain();
        }

        default void openTaskExplain() {
            onChatClicked();
        }

        default void onChatClicked() {
            onClearClicked();
        }

        default void onClearClicked() {
            onDeleteClicked();
        }

        default void onDeleteClicked() {
            onConfirmClick();
        }

        default void onConfirmClick() {
            confirmSelection();
        }

        default void confirmSelection() {
            onRetry3();
        }

        default void onRetry3() {
            onRetry2();
        }

        default void onRetry2() {
            onDataLoaded();
        }

        default void onDataLoaded() {
            onNoDataAvailable();
        }

        default void onNoDataAvailable() {
            onRefresh();
        }

        default void onRefresh() {
            onRetry();
        }

        /**
         * End of the right chain, so a right click that no override handles is dropped.
         */
        default void onRetry() {
        }
    }
}
