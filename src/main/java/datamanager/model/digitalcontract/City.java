package datamanager.model.digitalcontract;

import com.google.gson.annotations.SerializedName;

/**
 * One city of the digital-contract address lists. Both fields are null unless the response sets them.
 */
public class City {
    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
