/*
 * Holds one mall product record as plain public fields with getters and setters, and moves it
 * between Android components through the Parcelable contract. writeToParcel flattens the fields
 * into a Parcel in one fixed sequence, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. Nested product parts such as profit, category, sku and the
 * attribute, spec, SKU and gallery lists travel as Parcelable objects of their own. The fields
 * selected, checkShow and evaluationStatistics are never written, so they are left out of any copy
 * rebuilt from a Parcel.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MallGoodsBean implements Parcelable {

    /**
     * Android finds this static field by its exact name CREATOR when it rebuilds a MallGoodsBean
     * from a Parcel or unpacks an array of them, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MallGoodsBean> CREATOR = new Parcelable.Creator<MallGoodsBean>() {
        @Override
        public MallGoodsBean createFromParcel(Parcel in) {
            // Hands the whole Parcel to the reading constructor, which consumes the values in the
            // order writeToParcel wrote them.
            return new MallGoodsBean(in);
        }

        @Override
        public MallGoodsBean[] newArray(int size) {
            // Only allocates an array of the requested length with every slot null; the framework
            // fills the slots itself.
            return new MallGoodsBean[size];
        }
    };

    /**
     * id :
     * createTime : 0
     * updateTime : 0
     * storeId :
     * supplierId :
     * categoryId :
     * subCategoryId :
     * brandId :
     * code :
     * model :
     * serialNumber : 0
     * name :
     * title :
     * brief :
     * description :
     * imageUrl :
     * keywords : []
     * price : 0
     * costPrice : 0
     * marketPrice : 0
     * vipPrice : 0
     * supplierPrice : 0
     * discount : 0
     * freeFreight : true
     * freightAmount : 0
     * giveIntegral : string
     * exchangeIntegral : 0
     * status : pending
     * reviewStatus : pending
     * quantity : 0
     * warnQuantity : 0
     * sale : 0
     * initialSale : 0
     * collect : 0
     * minNumber : 0
     * maxNumber : 0
     * unit :
     * weight : 0
     * actionType : string
     * saleType : 单选，多选，拼团，秒杀，门票（原价、门票）
     * virtual : true
     * returnable : true
     * recommend : true
     * best : true
     * newest : true
     * promote : true
     * hot : true
     * share : 0
     * click : 0
     * evaluation : 0
     * order : 0
     * sellerNote :
     * attributeTemplateId : string
     * profit : {}
     * attributes : []
     * specs : []
     * specGroups : []
     * skus : []
     * galleries : []
     * publishTime : 0
     * offTime : 0
     * creator :
     * updater :
     * store :
     * category : {}
     * subCategory :
     * activityId :
     * activityProductId :
     * type :
     * skuId :
     * sku : {}
     * refundNumber : 0
     * number : 0
     * comment : true
     * productType :
     * goodsId :
     */
    public boolean selected;
    /**
     * Neither selected nor checkShow appears in the key list above or in the parcel, so both are
     * false on a bean rebuilt from a Parcel, whatever they were on the sender's side.
     */
    public boolean checkShow;
    public String id;
    public long createTime;
    public long updateTime;
    public String storeId;
    public String supplierId;
    public String categoryId;
    public String subCategoryId;
    public String brandId;
    public String code;
    public String model;
    public long serialNumber;
    public String name;
    public String title;
    public String brief;
    public String description;
    public String imageUrl;
    /**
     * Travels as a string list: null stays null and an empty list comes back empty, because
     * writeStringList and createStringArrayList keep those two cases apart.
     */
    public List<String> keywords;
    /**
     * price, costPrice and marketPrice are doubles, while vipPrice and supplierPrice below are
     * ints, so the two groups use readDouble/writeDouble and readInt/writeInt in the parcel.
     */
    public double price;
    public double costPrice;
    public double marketPrice;
    public int vipPrice;
    public int supplierPrice;
    public int discount;
    /**
     * Booleans such as freeFreight have no direct Parcel call here; each is stored as one byte, 1
     * for true and 0 for false.
     */
    public boolean freeFreight;
    public int freightAmount;
    public String giveIntegral;
    public int exchangeIntegral;
    public String status;
    public String reviewStatus;
    public int quantity;
    public int warnQuantity;
    public int sale;
    public int initialSale;
    public int collect;
    public int minNumber;
    public int maxNumber;
    public String unit;
    public int weight;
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
    /**
     * profit, category and sku are single nested objects written with writeParcelable, which
     * records their class name too, so each can be null or a subclass and still be read back.
     */
    public Profit profit;
    /**
     * These five lists are written with writeTypedList and read with their element type's CREATOR,
     * so each element type must be Parcelable and must expose a CREATOR.
     */
    public List<Attributes> attributes;
    public List<Specs> specs;
    public List<SpecGroup> specGroups;
    public List<SKUBean> skus;
    public List<Galleries> galleries;
    public long publishTime;
    public long offTime;
    public String creator;
    public String updater;
    public String store;
    public CategoryBean category;
    public String subCategory;
    public String activityId;
    public String activityProductId;
    public String type;
    public String skuId;
    /**
     * sku holds one chosen SKUBean while skus holds the full list; the two are parceled
     * separately, so changing one does not update the other.
     */
    public SKUBean sku;
    public int refundNumber;
    public int number;
    public boolean comment;
    public String productType;
    public String goodsId;

    /**
     * Reads every parceled field in exactly the order writeToParcel writes them; Parcel values
     * have no names, so adding, removing or reordering a field on one side only would shift every
     * later value onto the wrong field. For example, dropping the keywords read would make price
     * pick up the bytes meant for keywords and every field after it would be wrong.
     */
    public MallGoodsBean(Parcel in) {
        // readString returns null when null was written, so any string field here may be null
        // after unparceling.
        id = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        storeId = in.readString();
        supplierId = in.readString();
        categoryId = in.readString();
        subCategoryId = in.readString();
        brandId = in.readString();
        code = in.readString();
        model = in.readString();
        serialNumber = in.readLong();
        name = in.readString();
        title = in.readString();
        brief = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        // Builds a new ArrayList from the string list written by writeStringList; it returns null
        // when a null list was written.
        keywords = in.createStringArrayList();
        price = in.readDouble();
        costPrice = in.readDouble();
        marketPrice = in.readDouble();
        vipPrice = in.readInt();
        supplierPrice = in.readInt();
        discount = in.readInt();
        // Any non-zero byte counts as true, so the 1 written for true and the 0 written for false
        // map back to the same boolean.
        freeFreight = in.readByte() != 0;
        freightAmount = in.readInt();
        giveIntegral = in.readString();
        exchangeIntegral = in.readInt();
        status = in.readString();
        reviewStatus = in.readString();
        quantity = in.readInt();
        warnQuantity = in.readInt();
        sale = in.readInt();
        initialSale = in.readInt();
        collect = in.readInt();
        minNumber = in.readInt();
        maxNumber = in.readInt();
        unit = in.readString();
        weight = in.readInt();
        actionType = in.readString();
        saleType = in.readString();
        virtual = in.readByte() != 0;
        returnable = in.readByte() != 0;
        recommend = in.readByte() != 0;
        best = in.readByte() != 0;
        newest = in.readByte() != 0;
        promote = in.readByte() != 0;
        hot = in.readByte() != 0;
        share = in.readInt();
        click = in.readInt();
        evaluation = in.readInt();
        order = in.readInt();
        sellerNote = in.readString();
        attributeTemplateId = in.readString();
        // The class loader of Profit is passed so the Parcel can load the class whose name
        // writeParcelable stored; a null profit that was written comes back as null.
        profit = in.readParcelable(Profit.class.getClassLoader());
        // createTypedArrayList uses Attributes.CREATOR to build each element and returns null when
        // writeTypedList was given a null list.
        attributes = in.createTypedArrayList(Attributes.CREATOR);
        specs = in.createTypedArrayList(Specs.CREATOR);
        specGroups = in.createTypedArrayList(SpecGroup.CREATOR);
        skus = in.createTypedArrayList(SKUBean.CREATOR);
        galleries = in.createTypedArrayList(Galleries.CREATOR);
        publishTime = in.readLong();
        offTime = in.readLong();
        creator = in.readString();
        updater = in.readString();
        store = in.readString();
        category = in.readParcelable(CategoryBean.class.getClassLoader());
        subCategory = in.readString();
        activityId = in.readString();
        activityProductId = in.readString();
        type = in.readString();
        skuId = in.readString();
        // Unlike the skus list read above through SKUBean.CREATOR, this single sku is read through
        // readParcelable, matching the writeParcelable call on the writing side.
        sku = in.readParcelable(SKUBean.class.getClassLoader());
        refundNumber = in.readInt();
        number = in.readInt();
        comment = in.readByte() != 0;
        productType = in.readString();
        // goodsId is the last value read and must stay the last value written, so the Parcel
        // position ends exactly after this bean.
        goodsId = in.readString();
    }

    /**
     * Leaves every field at its Java default (null, 0 or false), so a bean built here has null
     * lists and nested objects until setters or direct field writes fill them.
     */
    public MallGoodsBean() {

    }

    public String getActionType() {
        return actionType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityProductId() {
        return activityProductId;
    }

    public String getAttributeTemplateId() {
        return attributeTemplateId;
    }

    /**
     * List getters like this one return the stored reference itself, not a copy, so a caller who
     * changes the returned list changes this bean's data.
     */
    public List<Attributes> getAttributes() {
        return attributes;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrief() {
        return brief;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getClick() {
        return click;
    }

    public String getCode() {
        return code;
    }

    public int getCollect() {
        return collect;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscount() {
        return discount;
    }

    public int getEvaluation() {
        return evaluation;
    }

    /**
     * Returns an untyped Object that is not parceled, so a bean passed through a Parcel always
     * gives null here.
     */
    public Object getEvaluationStatistics() {
        return evaluationStatistics;
    }

    public int getExchangeIntegral() {
        return exchangeIntegral;
    }

    public int getFreightAmount() {
        return freightAmount;
    }

    public List<Galleries> getGalleries() {
        return galleries;
    }

    public String getGiveIntegral() {
        return giveIntegral;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getInitialSale() {
        return initialSale;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public long getOffTime() {
        return offTime;
    }

    public int getOrder() {
        return order;
    }

    public double getPrice() {
        return price;
    }

    public Profit getProfit() {
        return profit;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public int getSale() {
        return sale;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getSellerNote() {
        return sellerNote;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public int getShare() {
        return share;
    }

    public List<SKUBean> getSkus() {
        return skus;
    }

    public List<SpecGroup> getSpecGroups() {
        return specGroups;
    }

    public List<Specs> getSpecs() {
        return specs;
    }

    public String getStatus() {
        return status;
    }

    public String getStore() {
        return store;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public int getSupplierPrice() {
        return supplierPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdater() {
        return updater;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public int getWarnQuantity() {
        return warnQuantity;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isBest() {
        return best;
    }

    public boolean isFreeFreight() {
        return freeFreight;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isNewest() {
        return newest;
    }

    public boolean isPromote() {
        return promote;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityProductId(String activityProductId) {
        this.activityProductId = activityProductId;
    }

    public void setAttributeTemplateId(String attributeTemplateId) {
        this.attributeTemplateId = attributeTemplateId;
    }

    /**
     * List setters store the given reference without copying, so later changes the caller makes to
     * that list show up in this bean.
     */
    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluationStatistics(Object evaluationStatistics) {
        this.evaluationStatistics = evaluationStatistics;
    }

    public void setExchangeIntegral(int exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public void setFreeFreight(boolean freeFreight) {
        this.freeFreight = freeFreight;
    }

    public void setFreightAmount(int freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setGalleries(List<Galleries> galleries) {
        this.galleries = galleries;
    }

    public void setGiveIntegral(String giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInitialSale(int initialSale) {
        this.initialSale = initialSale;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewest(boolean newest) {
        this.newest = newest;
    }

    public void setOffTime(long offTime) {
        this.offTime = offTime;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProfit(Profit profit) {
        this.profit = profit;
    }

    public void setPromote(boolean promote) {
        this.promote = promote;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setReturnable(boolean returnable) {
        this.returnable = returnable;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setSellerNote(String sellerNote) {
        this.sellerNote = sellerNote;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setSkus(List<SKUBean> skus) {
        this.skus = skus;
    }

    public void setSpecGroups(List<SpecGroup> specGroups) {
        this.specGroups = specGroups;
    }

    public void setSpecs(List<Specs> specs) {
        this.specs = specs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierPrice(int supplierPrice) {
        this.supplierPrice = supplierPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public void setWarnQuantity(int warnQuantity) {
        this.warnQuantity = warnQuantity;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public SKUBean getSku() {
        return sku;
    }

    public void setSku(SKUBean sku) {
        this.sku = sku;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(int refundNumber) {
        this.refundNumber = refundNumber;
    }

    /**
     * selected is only changed through this pair of methods or by direct field access; nothing
     * else in this class reads it.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCheckShow() {
        return checkShow;
    }

    public void setCheckShow(boolean checkShow) {
        this.checkShow = checkShow;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    /**
     * Declared as plain Object and left out of both writeToParcel and the Parcel constructor, so
     * its value never crosses a Parcel boundary.
     */
    public Object evaluationStatistics;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(storeId);
        dest.writeString(supplierId);
        dest.writeString(categoryId);
        dest.writeString(subCategoryId);
        dest.writeString(brandId);
        dest.writeString(code);
        dest.writeString(model);
        dest.writeLong(serialNumber);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(brief);
        dest.writeString(description);
        dest.writeString(imageUrl);
        // Writes a length followed by each string, or -1 for a null list, which is how
        // createStringArrayList tells null from empty.
        dest.writeStringList(keywords);
        dest.writeDouble(price);
        dest.writeDouble(costPrice);
        dest.writeDouble(marketPrice);
        dest.writeInt(vipPrice);
        dest.writeInt(supplierPrice);
        dest.writeInt(discount);
        // Each boolean becomes a single byte, 1 or 0, matching the readByte() != 0 checks in the
        // constructor.
        dest.writeByte((byte) (freeFreight ? 1 : 0));
        dest.writeInt(freightAmount);
        dest.writeString(giveIntegral);
        dest.writeInt(exchangeIntegral);
        dest.writeString(status);
        dest.writeString(reviewStatus);
        dest.writeInt(quantity);
        dest.writeInt(warnQuantity);
        dest.writeInt(sale);
        dest.writeInt(initialSale);
        dest.writeInt(collect);
        dest.writeInt(minNumber);
        dest.writeInt(maxNumber);
        dest.writeString(unit);
        dest.writeInt(weight);
        dest.writeString(actionType);
        dest.writeString(saleType);
        dest.writeByte((byte) (virtual ? 1 : 0));
        dest.writeByte((byte) (returnable ? 1 : 0));
        dest.writeByte((byte) (recommend ? 1 : 0));
        dest.writeByte((byte) (best ? 1 : 0));
        dest.writeByte((byte) (newest ? 1 : 0));
        dest.writeByte((byte) (promote ? 1 : 0));
        dest.writeByte((byte) (hot ? 1 : 0));
        dest.writeInt(share);
        dest.writeInt(click);
        dest.writeInt(evaluation);
        dest.writeInt(order);
        dest.writeString(sellerNote);
        dest.writeString(attributeTemplateId);
        // writeParcelable records the object's class name before its contents, or a null marker
        // when profit is null, and passes flags on to the nested object's own writeToParcel.
        dest.writeParcelable(profit, flags);
        // writeTypedList writes the list length (-1 for null) and then each element's contents
        // without a class name, which is why the reader needs Attributes.CREATOR.
        dest.writeTypedList(attributes);
        dest.writeTypedList(specs);
        dest.writeTypedList(specGroups);
        dest.writeTypedList(skus);
        dest.writeTypedList(galleries);
        dest.writeLong(publishTime);
        dest.writeLong(offTime);
        dest.writeString(creator);
        dest.writeString(updater);
        dest.writeString(store);
        dest.writeParcelable(category, flags);
        dest.writeString(subCategory);
        dest.writeString(activityId);
        dest.writeString(activityProductId);
        dest.writeString(type);
        dest.writeString(skuId);
        dest.writeParcelable(sku, flags);
        dest.writeInt(refundNumber);
        dest.writeInt(number);
        // The comment flag is the last boolean and is written as one byte just before the two
        // trailing strings.
        dest.writeByte((byte) (comment ? 1 : 0));
        dest.writeString(productType);
        // Last value in the parcel layout; the constructor's final read of goodsId depends on it
        // staying last.
        dest.writeString(goodsId);
    }

}
