package datamanager.model.login;

/**
 * Company and customer ids read from a V1 login token. Both are null until set.
 */
public class CustomerInfoModel {
    public String companyId;
    public String customerId;
}
