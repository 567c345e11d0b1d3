/*
 * Holds a postal address as Gson reads it: street text, city, province and a confidence value,
 * each with a plain getter and setter that do no checks.
 */
package datamanager.model.customer;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    /**
     * Boxed Integer, so it stays null when the JSON has no confidence key instead of becoming 0.
     */
    @SerializedName("confidence")
    private Integer confidence;

    @SerializedName("province")
    private String province;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public Integer getConfidence() {
        return confidence;
    }

    public String getProvince() {
        return province;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfidence(Integer confidence) {
        this.confidence = confidence;
    }

    public void setProvince(String province) {
        this.province = province;
    }

}
