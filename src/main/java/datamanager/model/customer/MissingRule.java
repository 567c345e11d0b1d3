package datamanager.model.customer;

import H9.b_2;

import java.util.List;

/**
 * Fields are public as well as having accessors, so they can be changed without going through the
 * setters.
 */
public class MissingRule {

    /**
     * Stays null, not an empty list, until set; callers of getDocumentClasses must check for null
     * before iterating.
     */
    @b_2("document_classes")
    public List<String> documentClasses = null;

    @b_2("id")
    public Integer id;

    @b_2("phase")
    public Integer phase;

    @b_2("sort_order")
    public Integer sortOrder;

    @b_2("title")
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
