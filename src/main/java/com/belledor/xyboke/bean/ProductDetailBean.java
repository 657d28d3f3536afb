/*
 * Combines an Address, a MallGoodsBean and a MallStoreBean into one product detail;
 * ProductDetailData carries it as body.
 */
package com.belledor.xyboke.bean;

public class ProductDetailBean {

    /**
     * goods : {"title":"0","snapinfo":"0","did":31,"icon":"0","clasid":[3,3],"status":0,"dealprice":"0","photo4":"0","photo3":"0","photo2":"0","photo1":"0","time":1525767738,"mailinfo":"0","id":2,"sid":123,"logistics":1}
     */

    public Address address;
    /**
     * The sample above shows only goods, so address and store may be null, and each needs a check
     * before its fields are read.
     */
    public MallGoodsBean goods;
    public MallStoreBean store;

    public Address getAddress() {
        return address;
    }

    public MallGoodsBean getGoods() {
        return goods;
    }

    public MallStoreBean getStore() {
        return store;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setGoods(MallGoodsBean goods) {
        this.goods = goods;
    }

    public void setStore(MallStoreBean store) {
        this.store = store;
    }
}
