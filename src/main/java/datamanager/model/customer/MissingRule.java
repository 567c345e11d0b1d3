/*
 * Describes one entry of the missing_rules JSON arrays in the customer responses, with the rule's
 * id, phase, sort order, title and linked document classes. The fields are public and also have
 * plain getters and setters, so a value can be changed either way.
 */
package datamanager.model.customer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissingRule {

    /**
     * Stays null, not empty, when the JSON omits the key, so callers must check for null before
     * iterating.
     */
    @SerializedName("document_classes")
    public List<String> documentClasses = null;

    @SerializedName("id")
    public Integer id;

    @SerializedName("phase")
    public Integer phase;

    @SerializedName("sort_order")
    public Integer sortOrder;

    @SerializedName("title")
    public String title;

    public List<String> getDocumentClasses() {
        return documentClasses;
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

    public String getTitle() {
        return title;
    }

    public void setDocumentClasses(List<String> documentClasses) {
        this.documentClasses = documentClasses;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhase(Integer phase) {
        this.phase = phase;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
