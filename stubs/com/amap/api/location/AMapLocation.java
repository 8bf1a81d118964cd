// Stand-in for the AMap location SDK (a device and a map server, not rebuilt): a fix with its address.
package com.amap.api.location;

import android.location.Location;

/**
 * In this stub the address fields stay null until a setter fills them, while the AMap SDK fills
 * them itself.
 */
public class AMapLocation extends Location {
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
