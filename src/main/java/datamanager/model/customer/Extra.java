package datamanager.model.customer;

import com.google.gson.annotations.SerializedName;

/**
 * Extra data of a customer. The values are untyped; readers must check each value's type.
 */
public class Extra {
    @SerializedName("nvi_data_formatted")
    private Object nviDataFormatted;
    @SerializedName("nvi_data_raw")
    private Object nviDataRaw;
    @SerializedName("parameters")
    private Object parameters;
    @SerializedName("stream")
    private Object stream;

    public Object getNviDataFormatted() {
        return nviDataFormatted;
    }

    public Object getNviDataRaw() {
        return nviDataRaw;
    }

    public Object getParameters() {
        return parameters;
    }

    public Object getStream() {
        return stream;
    }
}
