/*
 * Declares the customer calls that CustomerImp implements; each returns a Single carrying one
 * reply.
 */
package datamanager.repomanager.customer;

import datamanager.model.customer.CustomerNewInfo;
import datamanager.model.customer.ReqCreateCustomer;
import datamanager.model.customer.ResCustomerDetail;
import datamanager.model.customer.UpdatedCustomer;

import okhttp3.ResponseBody;

import io.reactivex.Single;

public interface  ICustomerRepo {
    Single<ResCustomerDetail> createCustomerReq(ReqCreateCustomer mCreateCustomerReq, String companyId, String token);

    /**
     * customer_id here matches customerID in CustomerImp; Java binds arguments by position, so the
     * names need not agree.
     */
    Single<ResCustomerDetail> getCustomerDetail(String customer_id,String companyId, String token);

    Single<ResponseBody> getCustomerStatus(String customer_identifier, String customerInvoiceNumber);

    Single<UpdatedCustomer> updateCustomerInfo(CustomerNewInfo mCustomerInfo, String customerID, String companyID);

}
