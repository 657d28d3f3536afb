/*
 * Receives only the body list of a TitleListBean rather than the whole bean.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.TitleListBean;

import java.util.List;

public interface TitleListCallback extends ErrorView {

    void onTitleList(List<TitleListBean.BodyBean> body);
}
