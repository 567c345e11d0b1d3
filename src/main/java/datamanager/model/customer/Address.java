package datamanager.model.customer;

import H9.b_2;

/**
 * All four fields start as null and stay so until a setter runs.
 */
public class Address {

    @b_2("address")
    private String address;

    @b_2("city")
    private String city;

    /**
     * Boxed Integer, so an unset confidence stays null; unboxing it into an int throws
     * NullPointerException.
     */
    @b_2("confidence")
    private Integer confidence;

    @b_2("province")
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
