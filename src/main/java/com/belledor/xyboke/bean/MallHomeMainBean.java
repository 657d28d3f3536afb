/*
 * Gathers the lists that make up one home view: SeckillListBean items, ads, categories and
 * banners. Nothing here fills, checks or links them.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class MallHomeMainBean {
    /**
     * Uses the same SeckillListBean list type as MallHomeData.BodyBean.list, so that list can be
     * assigned here directly.
     */
    public List<SeckillListBean> list;
    public List<ADBean> adBeans;

    public List<ADBean> getAdBeans() {
        return adBeans;
    }

    public void setAdBeans(List<ADBean> adBeans) {
        this.adBeans = adBeans;
    }

    public List<CategoryBean> categoryDataList;
    public List<BannerBean> bannerData;

    public List<SeckillListBean> getList() {
        return list;
    }

    public void setList(List<SeckillListBean> list) {
        this.list = list;
    }

    public List<CategoryBean> getCategoryDataList() {
        return categoryDataList;
    }

    public void setCategoryDataList(List<CategoryBean> categoryDataList) {
        this.categoryDataList = categoryDataList;
    }

    public List<BannerBean> getBannerData() {
        return bannerData;
    }

    public void setBannerData(List<BannerBean> bannerData) {
        this.bannerData = bannerData;
    }
}
