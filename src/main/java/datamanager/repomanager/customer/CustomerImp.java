/*
 * Wraps four customer API calls: create, fetch details, fetch status and update. Each method asks
 * NetworkManager's client for a Single, applies the app schedulers through SchedulerHelper, then
 * adds the RetryAPI retry handler and the ApiErrorHelper parser, in that order. The methods keep
 * no state of their own, so one instance can serve all calls.
 */
package datamanager.repomanager.customer;

import datamanager.model.customer.CustomerNewInfo;
import datamanager.model.customer.ReqCreateCustomer;
import datamanager.model.customer.ResCustomerDetail;
import datamanager.model.customer.UpdatedCustomer;
import datamanager.repomanager.autocrop.SchedulerHelper;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import okhttp3.ResponseBody;

import io.reactivex.Single;

public class CustomerImp implements ICustomerRepo {
    @Override
    public Single<ResCustomerDetail> createCustomerReq(ReqCreateCustomer mCreateCustomerReq, String companyId, String token) {
        Single<ResCustomerDetail> observable = NetworkManager.getApiClient()
                .createCustomerReq(mCreateCustomerReq,companyId,token);

        // Order matters: retryWhen resubscribes everything above it, and onErrorResumeNext, placed
        // after it, only sees an error once the retry handler gives up.
        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResCustomerDetail>().getErrorParser());    }

    @Override
    public Single<ResCustomerDetail> getCustomerDetail(String customerID,String companyId, String token) {
        Single<ResCustomerDetail> observable = NetworkManager.getApiClient()
                .getCustomerDetail(customerID,companyId,token);

        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResCustomerDetail>().getErrorParser());
    }

    /**
     * Unlike the other calls, it sends no company id or token and returns the raw ResponseBody,
     * which the caller parses itself.
     */
    @Override
    public Single<ResponseBody> getCustomerStatus(String customer_identifier, String customerInvoiceNumber) {
        Single<ResponseBody> observable = NetworkManager.getApiClient()
                .getCustomerStatus(customer_identifier,customerInvoiceNumber);

        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResponseBody>().getErrorParser());
    }

    /**
     * Takes customerID and companyID but no token; the new info is passed through unchanged.
     */
    @Override
    public Single<UpdatedCustomer> updateCustomerInfo(CustomerNewInfo mCustomerInfo,String customerID,String companyID) {
        Single<UpdatedCustomer> observable = NetworkManager.getApiClient()
                .updateCustomerInfo(mCustomerInfo,customerID,companyID);

        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<UpdatedCustomer>().getErrorParser());
    }

}
