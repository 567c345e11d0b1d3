package datamanager.repomanager.xmldownload;

import okhttp3.ResponseBody;

import io.reactivex.Single;

/**
 * Fetches the XML files as a raw response body, unparsed.
 */
public interface IXmlDownloadRepo {

    /**
     * This is the function which get the response data of server call
     * @return data
     */
    Single<ResponseBody> createXmlDownloadRequest(
            String apiKey,
            String locale
    );
}
