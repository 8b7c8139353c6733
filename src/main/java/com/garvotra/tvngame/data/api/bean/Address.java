/*
 * Turns the "addressList" array of a getAddressList JSON answer into Address objects and joins an
 * address's parts for display. resolveAddressList is the only place the fields are set, so every
 * Address comes from one element of that array.
 */
package com.garvotra.tvngame.data.api.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A delivery address of the user, as the getAddressList answer lists them under "addressList".
 */
public class Address {
    private String fullName;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String addressDetail;

    /**
     * The addresses of a getAddressList answer; empty when it lists none.
     */
    public static List<Address> resolveAddressList(JSONObject body) {
        List<Address> list = new ArrayList<>();
        JSONArray array = body.optJSONArray("addressList");
        // The null check sits in the loop condition, so an answer without "addressList" skips the
        // loop and returns an empty list, never null.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            Address address = new Address();
            // optString gives "" for a missing key, so an absent part becomes an empty string
            // rather than null.
            address.fullName = o.optString("fullName");
            address.mobile = o.optString("mobile");
            address.province = o.optString("province");
            address.city = o.optString("city");
            address.area = o.optString("area");
            address.addressDetail = o.optString("addressDetail");
            list.add(address);
        }
        return list;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    /** Province, city, area and detail in one line, as the receiver's address is saved. */
    public String getFullAddress() {
        // Parts are joined with no separator: province "A", city "B", area "C" and detail "D" give
        // "ABCD". Missing parts are "", so they drop out instead of printing "null".
        return province + city + area + addressDetail;
    }
}
