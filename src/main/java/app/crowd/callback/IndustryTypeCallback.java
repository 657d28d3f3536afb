/*
 * Receives industry type data, alongside the members inherited from ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.IndustryTypeData;

public interface IndustryTypeCallback extends ErrorView {

    void onIndustryType(IndustryTypeData data);
}
