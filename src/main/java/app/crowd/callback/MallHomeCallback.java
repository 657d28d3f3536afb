/*
 * Receives the mall home screen's results: home data, the main section, seckill data and its list,
 * and product data. SeckillData arrives through two methods, onSeckill and onSeckillList, so an
 * implementer must treat the two deliveries separately.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MallHomeData;
import com.belledor.xyboke.bean.MallHomeMainBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.SeckillData;

public interface MallHomeCallback extends ErrorView {

	void onMallHome(MallHomeData data);

	void onMallHomeMain(MallHomeMainBean data);

	void onSeckill(SeckillData data);

	void onMallProduct(MallProductData data);

	void onSeckillList(SeckillData data);
}
