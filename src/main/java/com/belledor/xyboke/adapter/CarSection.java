/*
 * Wraps cart product beans as section list entries, where header entries also carry the store they
 * head.
 */
package com.belledor.xyboke.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.belledor.xyboke.bean.CarProductBean;
import com.belledor.xyboke.bean.MallStoreBean;

public class CarSection extends SectionEntity<CarProductBean> {

    public MallStoreBean storeBean;

    /**
     * Header entries get their title text and their store here.
     */
    public CarSection(boolean isHeader, String header, MallStoreBean bean) {
        super(isHeader, header);
        storeBean = bean;
    }

    /**
     * Item entries carry a product and leave storeBean null.
     */
    public CarSection(CarProductBean t) {
        super(t);
    }

    public MallStoreBean getStoreBean() {
        return storeBean;
    }

    public void setStoreBean(MallStoreBean storeBean) {
        this.storeBean = storeBean;
    }
}
