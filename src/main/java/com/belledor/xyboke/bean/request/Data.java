/*
 * Holds a flat set of optional values for one request payload. Each field is public and has a
 * getter and setter that only read or write it. There is no validation, no defaults and no link
 * between fields, so a caller fills whatever subset a request needs and the rest stay null. Nested
 * beans, arrays and lists are kept by reference: a change made through a getter's result, or to an
 * object passed into a setter, shows up in this instance. Apart from the two overloads for
 * serialNumber, no method depends on another or on any call order.
 */
package com.belledor.xyboke.bean.request;

import com.belledor.xyboke.bean.DayLimit;
import com.belledor.xyboke.bean.ExpressBean;
import com.belledor.xyboke.bean.Galleries;
import com.belledor.xyboke.bean.ImageBean;
import com.belledor.xyboke.bean.MallBuyBean;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.TimeLimit;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every reference field
 * starts as null. There is no equals, hashCode or toString override, so two instances holding
 * identical values are unequal under equals and hash by identity.
 */
public class Data {

    /**
     * The fields are public as well as wrapped by accessors, so writing a field directly has
     * exactly the same effect as calling its setter; no setter does more than assign.
     */
    public String nickName;
    public String avatarUrl;
    public String actionType;
    public String amount;
    public String seckillId;
    public String productId;
    public String reviewStatus;
    /**
     * Boxed Long rather than long, so "not set" is null instead of 0. It has two setters, and its
     * getter unboxes.
     */
    public Long serialNumber;
    public String id;
    public String goodsId;
    public String skuId;
    /**
     * Kept as text with no parsing, so a value such as "10.5" stays a String and any arithmetic
     * needs the caller to parse it first. By contrast, leastCost and reduceCost below are Double.
     */
    public String price;
    public String money;
    public String phone;

    public String reason;
    public String reasonId;

    /**
     * Typed Object, so any value can be stored here; code reading getAddress must test the runtime
     * type before casting, or a wrong cast throws ClassCastException.
     */
    public Object address;
    public String addressId;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    public String district;
    public String districtId;
    public String postalCode;

    public String orderId;
    /**
     * A boxed Boolean has three states: null means never set, distinct from an explicit false.
     */
    public Boolean received;

    public String description;
    public String shippingStatus;
    public String name;
    public String categoryId;
    public String brief;
    public String text;
    /**
     * The field is named getLimit, so bean naming gives its accessor the doubled name getGetLimit.
     * Tools that map properties by accessor name see the property as "getLimit".
     */
    public Integer getLimit;
    public Integer useLimit;
    public Integer buyLimit;
    /**
     * Double rather than String, so these two carry binary floating-point values; a value like 0.1
     * is not held exactly.
     */
    public Double leastCost;
    public Double reduceCost;
    /**
     * The two times are independent boxed Longs. Nothing checks that beginTime is before endTime,
     * and either may be null.
     */
    public Long beginTime;
    public Long endTime;
    public String validDate;
    /**
     * The array is stored and returned as the same reference, so setting an element through
     * getCoupons()[0] = "x" changes this object's contents.
     */
    public String[] coupons;
    public Boolean freeCoupon;
    public Boolean expiredRefund;
    public Boolean anyTimeRefund;
    public Boolean appointment;
    public String[] gallery;
    public String[] voucher;
    public String videoPic;
    public String videoUrl;
    public Integer videoPicWidth;
    public Integer videoPicHeight;
    public String notice;
    public String subCategoryId;
    public String costPrice;
    public String marketPrice;
    public String storeId;
    public String storeUserId;
    public String status;
    /**
     * Both are typed Object, so a number, string or nested structure may sit here. Readers must
     * check the type before casting.
     */
    public Object discount;
    public Object number;
    public Integer quantity;
    /**
     * A nested bean held by reference; changes made to the ExpressBean after setExpress are
     * visible through this instance.
     */
    public ExpressBean express;
    public String licenseName;
    public String licenseNo;
    public String licenseUrl;
    public String juridicalName;
    public String juridicalObverseUrl;
    public String juridicalReverseUrl;
    public String logoUrl;

    /**
     * Held by reference like the other lists. A null list and an empty list are both possible and
     * are not told apart here.
     */
    public List<TimeLimit> timeLimits;
    public DayLimit dayLimit;
    public String code;
    /**
     * The generic field name "list" gives the accessors getList and setList; its element type is
     * MallBuyBean.
     */
    public List<MallBuyBean> list;
    public String area;
    public String areaId;
    public String nationalCode;
    /**
     * A list of plain String ids, kept as passed. Duplicates and null entries are stored without
     * checks.
     */
    public List<String> ids;
    public String worth;
    public List<ImageBean> imgList;
    public List<MallGoodsBean> goodsList;
    public List<Galleries> galleries;
    public String barcode;
    /**
     * Typed Object like address, discount and number, so code reading it must check the runtime
     * type before casting.
     */
    public Object type;
    public String qrcode;
    public String labelId;
    public List<String> imgs;
    public String scanCommission;
    public String title;
    public String imageUrl;
    public String paymentModel;

    public String wechat;

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAmount() {
        return amount;
    }

    public String getSeckillId() {
        return seckillId;
    }

    public String getProductId() {
        return productId;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    /**
     * Declared to return primitive long while the field is a boxed Long, so the return unboxes. If
     * serialNumber is still null, this call throws NullPointerException, unlike the other getters,
     * which pass null through.
     */
    public long getSerialNumber() {
        return serialNumber;
    }

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getPrice() {
        return price;
    }

    public String getMoney() {
        return money;
    }

    public String getPhone() {
        return phone;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonId() {
        return reasonId;
    }

    public Object getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public Boolean getReceived() {
        return received;
    }

    public String getDescription() {
        return description;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getBrief() {
        return brief;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the boxed Integer unchanged, so a caller assigning it to an int must handle null
     * first or hit a NullPointerException on unboxing.
     */
    public Integer getGetLimit() {
        return getLimit;
    }

    public Integer getUseLimit() {
        return useLimit;
    }

    public Integer getBuyLimit() {
        return buyLimit;
    }

    public Double getLeastCost() {
        return leastCost;
    }

    public Double getReduceCost() {
        return reduceCost;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getValidDate() {
        return validDate;
    }

    /**
     * Returns the stored array itself, not a copy, so callers share it with this object.
     */
    public String[] getCoupons() {
        return coupons;
    }

    public Boolean getFreeCoupon() {
        return freeCoupon;
    }

    public Boolean getExpiredRefund() {
        return expiredRefund;
    }

    public Boolean getAnyTimeRefund() {
        return anyTimeRefund;
    }

    public Boolean getAppointment() {
        return appointment;
    }

    public String[] getGallery() {
        return gallery;
    }

    public String[] getVoucher() {
        return voucher;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Integer getVideoPicWidth() {
        return videoPicWidth;
    }

    public Integer getVideoPicHeight() {
        return videoPicHeight;
    }

    public String getNotice() {
        return notice;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreUserId() {
        return storeUserId;
    }

    public String getStatus() {
        return status;
    }

    public Object getDiscount() {
        return discount;
    }

    public Object getNumber() {
        return number;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getJuridicalName() {
        return juridicalName;
    }

    public String getJuridicalObverseUrl() {
        return juridicalObverseUrl;
    }

    public String getJuridicalReverseUrl() {
        return juridicalReverseUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<TimeLimit> getTimeLimits() {
        return timeLimits;
    }

    public DayLimit getDayLimit() {
        return dayLimit;
    }

    public String getCode() {
        return code;
    }

    public List<MallBuyBean> getList() {
        return list;
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public List<String> getIds() {
        return ids;
    }

    public String getWorth() {
        return worth;
    }

    public List<ImageBean> getImgList() {
        return imgList;
    }

    public List<MallGoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<Galleries> getGalleries() {
        return galleries;
    }

    public String getBarcode() {
        return barcode;
    }

    public Object getType() {
        return type;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getLabelId() {
        return labelId;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getScanCommission() {
        return scanCommission;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPaymentModel() {
        return paymentModel;
    }

    public String getWechat() {
        return wechat;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSeckillId(String seckillId) {
        this.seckillId = seckillId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * Boxes the primitive into the Long field. For setSerialNumber(5) the int literal widens to
     * long, so this overload is chosen; Long would need boxing to Integer, which does not match
     * Long.
     */
    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Chosen for a Long argument or a null literal, since null cannot convert to long. Setting
     * null here makes a later getSerialNumber call throw NullPointerException.
     */
    public void setSerialNumber(Long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    /**
     * Accepts any object with no type check, so whatever is stored comes back unchanged from
     * getAddress.
     */
    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReceived(Boolean received) {
        this.received = received;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShippingStatus(String shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGetLimit(Integer getLimit) {
        this.getLimit = getLimit;
    }

    public void setUseLimit(Integer useLimit) {
        this.useLimit = useLimit;
    }

    public void setBuyLimit(Integer buyLimit) {
        this.buyLimit = buyLimit;
    }

    public void setLeastCost(Double leastCost) {
        this.leastCost = leastCost;
    }

    public void setReduceCost(Double reduceCost) {
        this.reduceCost = reduceCost;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * Keeps the caller's array reference; a later change to that array by the caller also changes
     * what getCoupons returns.
     */
    public void setCoupons(String[] coupons) {
        this.coupons = coupons;
    }

    public void setFreeCoupon(Boolean freeCoupon) {
        this.freeCoupon = freeCoupon;
    }

    public void setExpiredRefund(Boolean expiredRefund) {
        this.expiredRefund = expiredRefund;
    }

    public void setAnyTimeRefund(Boolean anyTimeRefund) {
        this.anyTimeRefund = anyTimeRefund;
    }

    public void setAppointment(Boolean appointment) {
        this.appointment = appointment;
    }

    public void setGallery(String[] gallery) {
        this.gallery = gallery;
    }

    public void setVoucher(String[] voucher) {
        this.voucher = voucher;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoPicWidth(Integer videoPicWidth) {
        this.videoPicWidth = videoPicWidth;
    }

    public void setVideoPicHeight(Integer videoPicHeight) {
        this.videoPicHeight = videoPicHeight;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreUserId(String storeUserId) {
        this.storeUserId = storeUserId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setJuridicalName(String juridicalName) {
        this.juridicalName = juridicalName;
    }

    public void setJuridicalObverseUrl(String juridicalObverseUrl) {
        this.juridicalObverseUrl = juridicalObverseUrl;
    }

    public void setJuridicalReverseUrl(String juridicalReverseUrl) {
        this.juridicalReverseUrl = juridicalReverseUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setTimeLimits(List<TimeLimit> timeLimits) {
        this.timeLimits = timeLimits;
    }

    public void setDayLimit(DayLimit dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the caller's list itself, so adding MallBuyBean items to it afterwards also changes
     * this object's list.
     */
    public void setList(List<MallBuyBean> list) {
        this.list = list;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    /**
     * Stores the given reference, so passing an immutable list makes later add or remove calls
     * through getIds throw UnsupportedOperationException.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public void setImgList(List<ImageBean> imgList) {
        this.imgList = imgList;
    }

    public void setGoodsList(List<MallGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGalleries(List<Galleries> galleries) {
        this.galleries = galleries;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Any object is accepted. A later getType reader must use instanceof before casting; a
     * mismatched cast throws ClassCastException.
     */
    public void setType(Object type) {
        this.type = type;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setScanCommission(String scanCommission) {
        this.scanCommission = scanCommission;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPaymentModel(String paymentModel) {
        this.paymentModel = paymentModel;
    }

    /**
     * As with the other String setters, there is no trimming or format check, so an empty string
     * is stored as is and stays distinct from null.
     */
    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
