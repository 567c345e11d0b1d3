package datamanager.repomanager.xmldownload;

import okhttp3.ResponseBody;

import si.l_2;

/**
 * Fetches the XML files as a raw response body, unparsed.
 */
public interface IXmlDownloadRepo {

    /**
     * This is the function which get the response data of server call
     * @return data
     */
    l_2<ResponseBody> createXmlDownloadRequest(
            String apiKey,
            String locale
    );
}
