/*
 * Holds the fields of a message-signing request as public mutable strings; toString shows method,
 * query, payload, url and tid, but never signature or headers.
 */
package signing;

import text.ToStringFinisher;

public final class SignMessageReq
{

    public String method;
    public String query;
    public String payload;
    public String signature;
    public String url;
    public String tid;
    public String[] headers;


    @Override
    public final String toString() {
        return ToStringFinisher.finish(new StringBuilder("SignMessageReq{method='").append(method).append("', query='").append(query)
                .append("', payload='").append(payload).append("', url='").append(url).append("', tid='"), tid, "'}");
    }
}
