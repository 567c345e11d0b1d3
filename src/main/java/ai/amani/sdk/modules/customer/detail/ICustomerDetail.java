package ai.amani.sdk.modules.customer.detail;

/**
 * Customer get detail operations interface
 *
 * @see #getCustomerDetail(CustomerDetailObserver)
 */
public interface ICustomerDetail {

    /**
     * Gets customer detail info
     *
     * @param customerDetailObserver observes customer detail response
     */
    void getCustomerDetail(CustomerDetailObserver customerDetailObserver);

}
