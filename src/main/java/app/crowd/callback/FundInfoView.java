/*
 * Receives fund info through showFundInfo, plus whatever RefreshCallback adds.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.FundInfoBean;

public interface FundInfoView extends RefreshCallback {
    void showFundInfo(FundInfoBean data);
}
