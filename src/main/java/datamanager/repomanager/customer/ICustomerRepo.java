package datamanager.repomanager.customer;

import datamanager.model.customer.CustomerNewInfo;
import datamanager.model.customer.ReqCreateCustomer;
import datamanager.model.customer.ResCustomerDetail;
import datamanager.model.customer.UpdatedCustomer;

import okhttp3.ResponseBody;

import si.l_2;

/**
 * getCustomerStatus and updateCustomerInfo take no token, unlike the other two methods.
 */
public interface  ICustomerRepo {
    l_2<ResCustomerDetail> createCustomerReq(ReqCreateCustomer mCreateCustomerReq, String companyId, String token);

    l_2<ResCustomerDetail> getCustomerDetail(String customer_id,String companyId, String token);

    l_2<ResponseBody> getCustomerStatus(String customer_identifier, String customerInvoiceNumber);

    l_2<UpdatedCustomer> updateCustomerInfo(CustomerNewInfo mCustomerInfo, String customerID, String companyID);

}
