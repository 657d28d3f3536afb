/*
 * Receives product collect data plus BindData when a bind is sent and when it is checked.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.ProductCollectData;

public interface ProductCollectCallback extends ErrorView {

	void onProductCollect(ProductCollectData data);

	void onBindSent(BindData data);

	void onBindChecked(BindData data);
}
