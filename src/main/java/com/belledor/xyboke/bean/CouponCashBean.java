/*
 * Holds one record that mixes goods data (ids, names, prices, stock counts and display flags) with
 * coupon data (worth, leastCost, reduceCost, beginTime and endTime, buy and use limits, refund
 * flags), plus nested store, category, profit, dayLimit and timeLimits objects. Every getter and
 * setter shown reads or assigns its public field directly, with no checks or copying. To travel in
 * a Parcel the class implements Parcelable. writeToParcel flattens the fields in a fixed sequence,
 * and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same sequence, so the two lists have to be edited together. The six Object-typed fields take no
 * part in that exchange.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The public fields are the only storage, so a value assigned directly is the same one a getter
 * later returns and the one writeToParcel sends.
 */
public class CouponCashBean implements Parcelable {

    public String id;
    /**
     * createTime and updateTime are longs and go through writeLong and readLong, while publishTime
     * and offTime further down are Strings and go through writeString and readString.
     */
    public long createTime;
    public long updateTime;
    public String storeId;
    public String supplierId;
    public String categoryId;
    public String subCategoryId;
    public String brandId;
    public String code;
    public String model;
    public String serialNumber;
    public String name;
    public String title;
    public String brief;
    public String description;
    public String imageUrl;
    /**
     * attributes, specs, specGroups, skus, galleries and evaluationStatistics are typed Object and
     * are neither written by writeToParcel nor read by the Parcel constructor. A bean rebuilt from
     * a Parcel therefore has all six null, even when the source bean had them set.
     */
    public Object attributes;
    public Object specs;
    public Object specGroups;
    public Object skus;
    public Object galleries;
    /**
     * keywords travels through writeStringList and createStringArrayList. A null list comes back
     * null, and an empty list comes back as a new empty ArrayList.
     */
    public List<String> keywords;
    public Object evaluationStatistics;
    /**
     * The price fields are doubles and take 8 bytes each in the Parcel, while worth, leastCost and
     * reduceCost further down are floats and take 4. Changing any field's type means changing its
     * write call and its read call together.
     */
    public double price;
    public double costPrice;
    public double marketPrice;
    public double vipPrice;
    public double supplierPrice;
    public double discount;
    public boolean freeFreight;
    public double freightAmount;
    public double giveIntegral;
    public int exchangeIntegral;
    public String status;
    public String reviewStatus;
    public int quantity;
    public int warnQuantity;
    public int sale;
    public double initialSale;
    public int collect;
    public int minNumber;
    public int maxNumber;
    public String unit;
    public String weight;
    public String actionType;
    public String saleType;
    public boolean virtual;
    public boolean returnable;
    public boolean recommend;
    public boolean best;
    public boolean newest;
    public boolean promote;
    public boolean hot;
    public int share;
    public int click;
    public int evaluation;
    public int order;
    public String sellerNote;
    public String attributeTemplateId;
    public String creator;
    public String updater;
    /**
     * store, category, profit and dayLimit are written with writeParcelable, which records the
     * concrete class name ahead of the object's own data or writes a null marker. Each may
     * therefore be null, and each class needs a working CREATOR for the read side.
     */
    public MallStoreBean store;
    public CategoryBean category;
    public String subCategory;
    public String type;
    public String notice;
    public String appliesScope;
    public String consumed;
    public boolean superposition;
    public float worth;
    public long beginTime;
    public long endTime;
    public boolean enable;
    public float leastCost;
    public float reduceCost;
    public int buyLimit;
    public int useLimit;
    public boolean appointment;
    public boolean expiredRefund;
    public boolean anyTimeRefund;
    public DayLimit dayLimit;
    /**
     * timeLimits uses writeTypedList, which writes the list size and then each element's own data
     * without a class name. Every element is rebuilt as a TimeLimit through TimeLimit.CREATOR.
     */
    public List<TimeLimit> timeLimits;
    public Profit profit;
    public String publishTime;
    public String offTime;

    /**
     * The accessors from here on return or assign the field with no validation, defaults or
     * copying. Because every field is also public, callers can skip them and get the same effect.
     */
    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getOffTime() {
        return offTime;
    }

    public void setOffTime(String offTime) {
        this.offTime = offTime;
    }

    /**
     * getProfit returns the held Profit instance itself, so changes made through that reference
     * alter this bean and what the next writeToParcel sends.
     */
    public Profit getProfit() {
        return profit;
    }

    public void setProfit(Profit profit) {
        this.profit = profit;
    }

    public String getSellerNote() {
        return sellerNote;
    }

    public void setSellerNote(String sellerNote) {
        this.sellerNote = sellerNote;
    }

    /**
     * These accessors accept and return any Object, but whatever is stored through them is dropped
     * when the bean goes through a Parcel.
     */
    public Object getAttributes() {
        return attributes;
    }

    public void setAttributes(Object attributes) {
        this.attributes = attributes;
    }

    public Object getSpecs() {
        return specs;
    }

    public void setSpecs(Object specs) {
        this.specs = specs;
    }

    public Object getSpecGroups() {
        return specGroups;
    }

    public void setSpecGroups(Object specGroups) {
        this.specGroups = specGroups;
    }

    public Object getSkus() {
        return skus;
    }

    public void setSkus(Object skus) {
        this.skus = skus;
    }

    public Object getGalleries() {
        return galleries;
    }

    public void setGalleries(Object galleries) {
        this.galleries = galleries;
    }

    public Object getEvaluationStatistics() {
        return evaluationStatistics;
    }

    public void setEvaluationStatistics(Object evaluationStatistics) {
        this.evaluationStatistics = evaluationStatistics;
    }

    public MallStoreBean getStore() {
        return store;
    }

    /**
     * The MallStoreBean is stored by reference, so several beans given the same instance share it,
     * and a change made through one is seen by all of them.
     */
    public void setStore(MallStoreBean store) {
        this.store = store;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public String getAppliesScope() {
        return appliesScope;
    }

    public void setAppliesScope(String appliesScope) {
        this.appliesScope = appliesScope;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public void setReturnable(boolean returnable) {
        this.returnable = returnable;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public boolean isNewest() {
        return newest;
    }

    public void setNewest(boolean newest) {
        this.newest = newest;
    }

    public boolean isPromote() {
        return promote;
    }

    public void setPromote(boolean promote) {
        this.promote = promote;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }


    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getConsumed() {
        return consumed;
    }

    public void setConsumed(String consumed) {
        this.consumed = consumed;
    }

    public boolean isSuperposition() {
        return superposition;
    }

    public void setSuperposition(boolean superposition) {
        this.superposition = superposition;
    }

    /**
     * worth, leastCost and reduceCost accessors use float to match their fields and the writeFloat
     * and readFloat calls. Passing a double value needs an explicit cast.
     */
    public float getWorth() {
        return worth;
    }

    public void setWorth(float worth) {
        this.worth = worth;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public float getLeastCost() {
        return leastCost;
    }

    public void setLeastCost(float leastCost) {
        this.leastCost = leastCost;
    }

    public float getReduceCost() {
        return reduceCost;
    }

    public void setReduceCost(float reduceCost) {
        this.reduceCost = reduceCost;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public int getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(int useLimit) {
        this.useLimit = useLimit;
    }

    public boolean isAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }

    public boolean isExpiredRefund() {
        return expiredRefund;
    }

    public void setExpiredRefund(boolean expiredRefund) {
        this.expiredRefund = expiredRefund;
    }

    public boolean isAnyTimeRefund() {
        return anyTimeRefund;
    }

    public void setAnyTimeRefund(boolean anyTimeRefund) {
        this.anyTimeRefund = anyTimeRefund;
    }

    public DayLimit getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(DayLimit dayLimit) {
        this.dayLimit = dayLimit;
    }

    /**
     * getTimeLimits hands out the held list, so adding or removing items through it changes how
     * many TimeLimit entries writeToParcel writes.
     */
    public List<TimeLimit> getTimeLimits() {
        return timeLimits;
    }

    public void setTimeLimits(List<TimeLimit> timeLimits) {
        this.timeLimits = timeLimits;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * getKeywords returns the stored list instance, so edits through the returned list change this
     * bean's keywords as well.
     */
    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getSupplierPrice() {
        return supplierPrice;
    }

    public void setSupplierPrice(double supplierPrice) {
        this.supplierPrice = supplierPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public boolean isFreeFreight() {
        return freeFreight;
    }

    public void setFreeFreight(boolean freeFreight) {
        this.freeFreight = freeFreight;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public double getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(double giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public int getExchangeIntegral() {
        return exchangeIntegral;
    }

    public void setExchangeIntegral(int exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getWarnQuantity() {
        return warnQuantity;
    }

    public void setWarnQuantity(int warnQuantity) {
        this.warnQuantity = warnQuantity;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    /**
     * initialSale is a double while sale beside it is an int. Each goes through its own matching
     * readDouble or readInt, so the two cannot be swapped in the Parcel sequence.
     */
    public double getInitialSale() {
        return initialSale;
    }

    public void setInitialSale(double initialSale) {
        this.initialSale = initialSale;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getAttributeTemplateId() {
        return attributeTemplateId;
    }

    public void setAttributeTemplateId(String attributeTemplateId) {
        this.attributeTemplateId = attributeTemplateId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Returning 0 means the Parcel content is not flagged as holding file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its Java default (null references, 0 for numbers, false for flags)
     * until setters or direct assignment fill them.
     */
    public CouponCashBean() {
    }

    /**
     * The write sequence below is the wire format. The Parcel constructor reads the same fields
     * with the same types in the same order, and inserting, removing or moving a line on one side
     * only makes the later reads pick up the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.storeId);
        dest.writeString(this.supplierId);
        dest.writeString(this.categoryId);
        dest.writeString(this.subCategoryId);
        dest.writeString(this.brandId);
        dest.writeString(this.code);
        dest.writeString(this.model);
        dest.writeString(this.serialNumber);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.brief);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        // writeStringList writes the element count, or -1 for a null list, before the strings,
        // which lets createStringArrayList tell null apart from empty.
        dest.writeStringList(this.keywords);
        dest.writeDouble(this.price);
        dest.writeDouble(this.costPrice);
        dest.writeDouble(this.marketPrice);
        dest.writeDouble(this.vipPrice);
        dest.writeDouble(this.supplierPrice);
        dest.writeDouble(this.discount);
        // Booleans travel as one byte each. For example, freeFreight = true is written as 1 and
        // read back as 1 != 0, giving true, while false is written as 0.
        dest.writeByte(this.freeFreight ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.freightAmount);
        dest.writeDouble(this.giveIntegral);
        dest.writeInt(this.exchangeIntegral);
        dest.writeString(this.status);
        dest.writeString(this.reviewStatus);
        dest.writeInt(this.quantity);
        dest.writeInt(this.warnQuantity);
        dest.writeInt(this.sale);
        dest.writeDouble(this.initialSale);
        dest.writeInt(this.collect);
        dest.writeInt(this.minNumber);
        dest.writeInt(this.maxNumber);
        dest.writeString(this.unit);
        dest.writeString(this.weight);
        dest.writeString(this.actionType);
        dest.writeString(this.saleType);
        dest.writeByte(this.virtual ? (byte) 1 : (byte) 0);
        dest.writeByte(this.returnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.best ? (byte) 1 : (byte) 0);
        dest.writeByte(this.newest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.promote ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hot ? (byte) 1 : (byte) 0);
        dest.writeInt(this.share);
        dest.writeInt(this.click);
        dest.writeInt(this.evaluation);
        dest.writeInt(this.order);
        dest.writeString(this.sellerNote);
        dest.writeString(this.attributeTemplateId);
        // profit is written here, between attributeTemplateId and publishTime, and the constructor
        // reads it at the same position.
        dest.writeParcelable(this.profit, flags);
        dest.writeString(this.publishTime);
        dest.writeString(this.offTime);
        // creator and updater are declared much earlier in the class but written here. Parcel
        // order follows these calls rather than declaration order, and the constructor matches it.
        dest.writeString(this.creator);
        dest.writeString(this.updater);
        // store and category each carry their class name plus their own data, or a null marker
        // when the field is null.
        dest.writeParcelable(this.store, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.subCategory);
        dest.writeString(this.type);
        dest.writeString(this.notice);
        dest.writeString(this.appliesScope);
        dest.writeString(this.consumed);
        dest.writeByte(this.superposition ? (byte) 1 : (byte) 0);
        // worth, leastCost and reduceCost are written as 4-byte floats. Reading them with
        // readDouble would consume 8 bytes and shift beginTime and every value after it.
        dest.writeFloat(this.worth);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.leastCost);
        dest.writeFloat(this.reduceCost);
        dest.writeInt(this.buyLimit);
        dest.writeInt(this.useLimit);
        dest.writeByte(this.appointment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expiredRefund ? (byte) 1 : (byte) 0);
        dest.writeByte(this.anyTimeRefund ? (byte) 1 : (byte) 0);
        // dayLimit is written as a nested Parcelable and may be null.
        dest.writeParcelable(this.dayLimit, flags);
        // timeLimits is written last. Any new field appended after it must also be read after
        // createTypedArrayList in the constructor.
        dest.writeTypedList(this.timeLimits);
    }

    /**
     * Rebuilds a bean from data produced by writeToParcel, reading each value back in the
     * identical sequence. It gives correct results only for Parcels whose layout matches this
     * class's writeToParcel.
     */
    public CouponCashBean(Parcel in) {
        this.id = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.storeId = in.readString();
        this.supplierId = in.readString();
        this.categoryId = in.readString();
        this.subCategoryId = in.readString();
        this.brandId = in.readString();
        this.code = in.readString();
        this.model = in.readString();
        this.serialNumber = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.brief = in.readString();
        this.description = in.readString();
        this.imageUrl = in.readString();
        // Returns null when a null list was written (count -1), otherwise a new ArrayList holding
        // the strings.
        this.keywords = in.createStringArrayList();
        this.price = in.readDouble();
        this.costPrice = in.readDouble();
        this.marketPrice = in.readDouble();
        this.vipPrice = in.readDouble();
        this.supplierPrice = in.readDouble();
        this.discount = in.readDouble();
        // Any non-zero byte is taken as true, so 1 written for true reads back as true, and 0
        // reads back as false.
        this.freeFreight = in.readByte() != 0;
        this.freightAmount = in.readDouble();
        this.giveIntegral = in.readDouble();
        this.exchangeIntegral = in.readInt();
        this.status = in.readString();
        this.reviewStatus = in.readString();
        this.quantity = in.readInt();
        this.warnQuantity = in.readInt();
        this.sale = in.readInt();
        this.initialSale = in.readDouble();
        this.collect = in.readInt();
        this.minNumber = in.readInt();
        this.maxNumber = in.readInt();
        this.unit = in.readString();
        this.weight = in.readString();
        this.actionType = in.readString();
        this.saleType = in.readString();
        this.virtual = in.readByte() != 0;
        this.returnable = in.readByte() != 0;
        this.recommend = in.readByte() != 0;
        this.best = in.readByte() != 0;
        this.newest = in.readByte() != 0;
        this.promote = in.readByte() != 0;
        this.hot = in.readByte() != 0;
        this.share = in.readInt();
        this.click = in.readInt();
        this.evaluation = in.readInt();
        this.order = in.readInt();
        this.sellerNote = in.readString();
        this.attributeTemplateId = in.readString();
        // readParcelable needs a class loader to instantiate the class named in the Parcel.
        // Profit's own loader is the one that holds the app's bean classes.
        this.profit = in.readParcelable(Profit.class.getClassLoader());
        this.publishTime = in.readString();
        this.offTime = in.readString();
        this.creator = in.readString();
        this.updater = in.readString();
        // store and category are read in the same order they were written, each with its own
        // class's loader.
        this.store = in.readParcelable(MallStoreBean.class.getClassLoader());
        this.category = in.readParcelable(CategoryBean.class.getClassLoader());
        this.subCategory = in.readString();
        this.type = in.readString();
        this.notice = in.readString();
        this.appliesScope = in.readString();
        this.consumed = in.readString();
        this.superposition = in.readByte() != 0;
        // Read as a float to match writeFloat, so that the following readLong for beginTime starts
        // at the right offset.
        this.worth = in.readFloat();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.enable = in.readByte() != 0;
        this.leastCost = in.readFloat();
        this.reduceCost = in.readFloat();
        this.buyLimit = in.readInt();
        this.useLimit = in.readInt();
        this.appointment = in.readByte() != 0;
        this.expiredRefund = in.readByte() != 0;
        this.anyTimeRefund = in.readByte() != 0;
        // Returns null when a null dayLimit was written.
        this.dayLimit = in.readParcelable(DayLimit.class.getClassLoader());
        // Each element is built with TimeLimit.CREATOR. A size of -1 written for a null list gives
        // null here.
        this.timeLimits = in.createTypedArrayList(TimeLimit.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, including
     * for readParcelable and typed lists in other classes. Renaming it or making it non-static
     * stops CouponCashBean from being read.
     */
    public static final Parcelable.Creator<CouponCashBean> CREATOR = new Parcelable.Creator<CouponCashBean>() {
        @Override
        public CouponCashBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which performs the whole ordered read.
            return new CouponCashBean(source);
        }

        @Override
        public CouponCashBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Parcel fills the slots
            // afterwards when reading arrays of this type.
            return new CouponCashBean[size];
        }
    };
}
