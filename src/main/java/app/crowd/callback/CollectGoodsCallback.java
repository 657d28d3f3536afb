/*
 * Receives collected-goods data and inherits onRefresh2 through RefreshCallback.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.CollectGoodsData;

public interface CollectGoodsCallback extends RefreshCallback {

    void onCollectGoods(CollectGoodsData data);
}
