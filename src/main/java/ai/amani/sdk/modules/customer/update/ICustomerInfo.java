package ai.amani.sdk.modules.customer.update;

import ai.amani.sdk.interfaces.IUploadCallBack;

/**
 * Customer info update operations interface
 *
 * @see #submitPhoneOTP(String, IUploadCallBack)
 * @see #sendPhoneOTP(IUploadCallBack)
 * @see #sendEmailOTP(IUploadCallBack)
 * @see #submitEmailOTP(String, IUploadCallBack)
 * @see #upload(IUploadCallBack)
 */
public interface ICustomerInfo {

    /**
     * Submits phone verification with phone verification code
     *
     * @param code phone verification code
     * @param callBack async callback for result of request
     */
    void submitPhoneOTP(String code, IUploadCallBack callBack);

    /**
     * Sends phone verification code
     *
     * @param callBack async callback for result of request
     */
    void sendPhoneOTP(IUploadCallBack callBack);

    /**
     * Sends email verification code
     *
     * @param callBack async callback for result of request
     */
    void sendEmailOTP(IUploadCallBack callBack);

    /**
     * Submits email verification with email verification code
     *
     * @param code email verification code
     * @param callBack async callback for result of request
     */
    void submitEmailOTP(String code, IUploadCallBack callBack);

    /**
     * Uploads customer information
     *
     * @param callBack async callback for result of request
     */
    void upload(IUploadCallBack callBack);

}
