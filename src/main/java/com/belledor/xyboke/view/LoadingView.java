/*
 * Overlays a load status by showing one of three inflated panels (loading, empty or error), or by
 * hiding the whole view once the state is done. updateState records the current State and sets the
 * visibilities. A click anywhere on the view calls the retry listener, but only while the state is
 * error. setEmptyView swaps in custom content for the empty panel.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belledor.xyboke.R;

public class LoadingView extends FrameLayout implements View.OnClickListener {

    public LinearLayout empty;
    public LinearLayout loading;
    public LinearLayout error;
    public LoadingRetryListener listener;
    public State state;

    public enum State {
        ing, error, done, empty;
    }

    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this. Inflating with this view as root makes the three panels its
     * children. The view starts in State.ing, so it is visible with the loading panel showing
     * right after creation.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_loading_view, this);
        empty = findViewById(R.id.empty);
        loading = findViewById(R.id.loading);
        error = findViewById(R.id.error);
        setOnClickListener(this);
        updateState(State.ing);
    }

    /**
     * State.done only hides the whole view and leaves the panels as they were. That is why each of
     * the other states sets all three panels explicitly, as well as making the view visible again.
     */
    public void updateState(State state) {
        this.state = state;
        switch (this.state) {
            case ing:
                setVisibility(VISIBLE);
                loading.setVisibility(VISIBLE);
                empty.setVisibility(GONE);
                error.setVisibility(GONE);
                break;
            case empty:
                setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                empty.setVisibility(VISIBLE);
                error.setVisibility(GONE);
                break;
            case error:
                setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                empty.setVisibility(GONE);
                error.setVisibility(VISIBLE);
                break;
            case done:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks in any state other than error, or with no listener set, do nothing.
        if (listener != null && state == State.error) {
            listener.onRetry();
        }
    }

    public void setEmptyView(View view) {
        // Existing children of the empty panel are removed first, so each call replaces the
        // content rather than appending to it.
        empty.removeAllViews();
        empty.addView(view);
    }

    public void setOnRetryListener(LoadingRetryListener listener) {
        this.listener = listener;
    }

    public interface LoadingRetryListener {
        void onRetry();
    }
}
