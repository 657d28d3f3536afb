/*
 * Data holder for an address that crosses component boundaries as a Parcelable. writeToParcel and
 * the Parcel constructor move the fourteen string fields in one fixed order, and CREATOR rebuilds
 * an instance through that constructor. Most fields have a getter and a setter. id and location
 * have only getters, so apart from unparcelling they can be filled only by code that sets fields
 * directly.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address, also used as the address of a store. Ids and coordinates are kept as text;
 * type is "DEFAULT" for the default address. Parcelable because it is passed in Intents and inside
 * MallStoreBean.
 */
public class Address implements Parcelable {

    /**
     * Parcelable requires this. The platform uses it to rebuild single instances and arrays of
     * Address from a Parcel.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    private String id;
    private String name;
    private String phone;
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String district;
    private String districtId;
    private String address;
    private String location;
    private String latitude;
    private String longitude;
    private String type;

    /**
     * No-argument constructor for building an address field by field with the setters.
     */
    public Address() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later value into the wrong field. For
     * example, dropping phone here would put the province into phone.
     */
    protected Address(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.provinceId = in.readString();
        this.city = in.readString();
        this.cityId = in.readString();
        this.district = in.readString();
        this.districtId = in.readString();
        this.address = in.readString();
        this.location = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.type = in.readString();
    }

    /**
     * id has no setter, so it keeps whatever value it was filled or unparcelled with.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * location has no setter; it is carried through parcelling but can only be read here.
     */
    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written as a string, nulls included. This order is the contract with the
        // Parcel constructor, so any new field must be added at the same position in both places.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.provinceId);
        dest.writeString(this.city);
        dest.writeString(this.cityId);
        dest.writeString(this.district);
        dest.writeString(this.districtId);
        dest.writeString(this.address);
        dest.writeString(this.location);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.type);
    }
}
