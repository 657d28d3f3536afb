/*
 * Shows the tracking steps of one order. onCreate reads the order ID from the intent, puts it in a
 * request filter and asks the presenter for the logistics. The presenter reports back through
 * showLogistics, which hands the track list to showTracks to fill the vertical step view. The top
 * bar's back button closes the screen.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.presenter.OrderLogisticsPresenter;
import app.crowd.callback.LogisticsView;
import app.util.CommonUtils;

import com.baoyachi.stepview.VerticalStepView;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.LogisticsInformationData;
import com.belledor.xyboke.bean.LogisticsTrackBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class MallLogisticsInformationActivity extends BaseActivity implements TopBarView.TopBarClickListener, LogisticsView {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.step_view)
    public VerticalStepView stepView;
    @BindView(R.id.mViewSwitcher)
    public LinearLayout mViewSwitcher;

    public OrderLogisticsPresenter orderLogisticsInformationPresenter;

    /**
     * Request filter whose ID is set to the order number before the query.
     */
    public RequestFilter filter = new RequestFilter();

    @Override
    public void showLogistics(LogisticsInformationData bean) {
        // Tracks are drawn only for a zero return code with a body and a non-null track list; any
        // other result leaves the step view as it was.
        if (bean.getReturncode() == 0) {
            LogisticsInformationData.BodyBean body = bean.getBody();
            if (body != null) {
                if (body != null) {
                    List<LogisticsTrackBean> list = body.getLogistics().getTracks();
                    if (list != null) {
                        showTracks(list);
                    }
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    public final void showTracks(List<LogisticsTrackBean> list) {
        List<String> tracks = new ArrayList<>();
        // Each step's text joins the track's context, date and time with tabs, in list order.
        for (int i = 0; i < list.size(); i++) {
            tracks.add(list.get(i).getContext() + "\t" + list.get(i).getDate() + "\t" + list.get(i).getTime());
        }
        // The completing position is set to the track count, for example 4 for four tracks, and
        // the line colours, text colours and icons come from app resources.
        stepView.setStepsViewIndicatorComplectingPosition(tracks.size())
                .setTextSize(11)
                .reverseDraw(true)
                .setStepViewTexts(tracks)
                .setLinePaddingProportion(1.00f)
                .setStepsViewIndicatorCompletedLineColor(this.getResources().getColor(R.color.color429FFD))
                .setStepsViewIndicatorUnCompletedLineColor(this.getResources().getColor(R.color.color6B6B6B))
                .setStepViewComplectedTextColor(this.getResources().getColor(R.color.color0A))
                .setStepViewUnComplectedTextColor(this.getResources().getColor(R.color.colorADADAD))
                .setStepsViewIndicatorCompleteIcon(this.getResources().getDrawable(R.mipmap.company_authentication_icon))
                .setStepsViewIndicatorDefaultIcon(this.getResources().getDrawable(R.mipmap.mall_order_default_icon))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(BaseActivity.activeInstance, R.drawable.attention));
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_view_layout);
        ButterKnife.bind(this);
        topbar.setClickListener(this);
        // The order number comes from the orderID extra; if it is null or empty, a toast is shown
        // and no presenter is created, so no query is made.
        String orderNumber = getIntent().getStringExtra("orderID");
        if (TextUtils.isEmpty(orderNumber)) {
            CommonUtils.showLongToast(this, "订单号为空");
            return;
        }
        filter.setId(orderNumber);
        // The activity is passed as the callback view, so results arrive in showLogistics or
        // showError, and showError ignores them.
        orderLogisticsInformationPresenter = new OrderLogisticsPresenter(this, this);
        orderLogisticsInformationPresenter.queryLogistics(uid, token, filter);
    }
}
