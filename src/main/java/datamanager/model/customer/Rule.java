/*
 * Models one entry of the rules arrays in customer responses. Besides the fields that MissingRule
 * also has, it carries an attempt count, a status and a list of errors. Every field except
 * showLoader maps to a JSON key through Gson and has a plain getter and setter.
 */
package datamanager.model.customer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rule {

    /**
     * Boxed, so a missing attempt count is null and not 0.
     */
    @SerializedName("attempt")
    private Integer attempt;

    /**
     * This list and the errors list both stay null when the JSON lacks their keys.
     */
    @SerializedName("document_classes")
    private List<String> documentClasses = null;

    @SerializedName("errors")
    private List<Errors> errors = null;

    @SerializedName("id")
    private Integer id;

    @SerializedName("phase")
    private Integer phase;

    @SerializedName("sort_order")
    private Integer sortOrder;

    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    /**
     * Marked transient and given no SerializedName key, unlike every other field; Java serialization skips
     * it, and it is false on every new object.
     */
    private transient boolean showLoader;

    public Integer getAttempt() {
        return attempt;
    }

    public List<String> getDocumentClasses() {
        return documentClasses;
    }

    public List<Errors> getErrors() {
        return errors;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPhase() {
        return phase;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Gson also skips transient fields by default, so this flag is never read from or written to
     * JSON, and only setShowLoader changes it.
     */
    public boolean isShowLoader() {
        return showLoader;
    }

    public void setAttempt(Integer attempt) {
        this.attempt = attempt;
    }

    public void setDocumentClasses(List<String> documentClasses) {
        this.documentClasses = documentClasses;
    }

    public void setErrors(List<Errors> errors) {
        this.errors = errors;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhase(Integer phase) {
        this.phase = phase;
    }

    /**
     * Changes local state only, and the value is lost whenever the rule is parsed again from JSON.
     */
    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

   
}
