/*
 * Collects optional filter criteria as public fields, most of them strings plus flags,
 * coordinates, a keyword array and a Data object, each with a getter and setter. Every field is a
 * reference type, so any criterion left unset reads as null, which lets a caller tell an absent
 * filter from false or 0. number and serialNumber each have two setters, one taking a primitive
 * and one a boxed value, both writing the same field.
 */
package com.belledor.xyboke.bean.requestBean;

import com.belledor.xyboke.bean.request.Data;

public class RequestFilter {

    public String keyword;
    /**
     * The array is stored and returned as the same reference, so later changes to it by the caller
     * show through getKeywords.
     */
    public String[] keywords;
    public String id;
    public String parentId;
    public String categoryId;                  // 产品目录
    public String code;
    public String productId;
    public String productType;
    public String parameterId;
    public String subCategoryId;
    public String userId;
    public String storeId;
    public String status;
    public String type;
    public String startTime;
    public String endTime;
    /**
     * Boolean wrappers with three states: null when not set, otherwise true or false; unboxing a
     * null one into boolean throws NullPointerException.
     */
    public Boolean enable;
    public Data data;
    public Boolean freeCoupon;
    public Boolean best;
    /**
     * longitude and latitude are boxed Doubles set independently; nothing checks their range or
     * that both are present.
     */
    public Double longitude;
    public Double latitude;
    public String position;
    public Integer number;
    public Long serialNumber;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getParameterId() {
        return parameterId;
    }

    public void setParameterId(String parameterId) {
        this.parameterId = parameterId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Boolean getFreeCoupon() {
        return freeCoupon;
    }

    public void setFreeCoupon(Boolean freeCoupon) {
        this.freeCoupon = freeCoupon;
    }

    public Boolean getBest() {
        return best;
    }

    public void setBest(Boolean best) {
        this.best = best;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Null while number is unset.
     */
    public Integer getNumber() {
        return number;
    }

    /**
     * Chosen for an int argument: setNumber(5) picks this overload because an exact primitive
     * match wins over boxing, and it then autoboxes 5 into number.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Null while serialNumber is unset.
     */
    public Long getSerialNumber() {
        return serialNumber;
    }

    /**
     * Chosen for a long argument, e.g. setSerialNumber(7L); an int argument such as 7 also widens
     * to long and comes here, since widening is tried before boxing.
     */
    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Takes null as well, so setNumber(null) resolves here and returns number to its unset state;
     * the int overload cannot accept null.
     */
    public void setNumber(Integer number) {
        this.number = number;
    }

    /**
     * Same as the long overload but accepts null, which clears serialNumber back to unset.
     */
    public void setSerialNumber(Long serialNumber) {
        this.serialNumber = serialNumber;
    }
}
