/*
 * Holds a contract document reply: Gson fills documentUrl from document_url and encodedDocument
 * from encoded_document, and DContractImp returns this type for company-form and physical-contract
 * requests.
 */
package datamanager.model.digitalcontract;

import com.google.gson.annotations.SerializedName;

public class CompanyForm {
    @SerializedName("document_url")
    private String documentUrl = null;
    @SerializedName("encoded_document")
    private String encodedDocument = null;


    public String getDocumentUrl() {
        return documentUrl;
    }
    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public String getEncodedDocument() {
        return encodedDocument;
    }
    public void setEncodedDocument(String encodedDocument) {
        this.encodedDocument = encodedDocument;
    }

}
