// Stand-in for xUtils 2's RequestParams: the headers and body of a request. The body is the entity
// set with setBodyEntity if any (body parameters added besides it are then not sent); otherwise a
// multipart/form-data body when a file parameter was added, else an
// application/x-www-form-urlencoded UTF-8 body of the body parameters.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {

    private final List<HeaderItem> headers = new ArrayList<HeaderItem>();
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();
    private HttpEntity bodyEntity;

    public void addHeader(String name, String value) {
        headers.add(new HeaderItem(new BasicHeader(name, value)));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public List<HeaderItem> getHeaders() {
        return headers;
    }

    /** One added header. Its toString shows the name only, so logging the list shows no values. */
    public static final class HeaderItem {
        public final Header header;

        HeaderItem(Header header) {
            this.header = header;
        }

        @Override
        public String toString() {
            return header.getName();
        }
    }

    /** The request body, built anew from the parameters on each call; null when there is none. */
    public HttpEntity getEntity() {
        if (bodyEntity != null) {
            return bodyEntity;
        }
        if (!fileParams.isEmpty()) {
            MultipartEntity multipart = new MultipartEntity();
            try {
                for (NameValuePair p : bodyParams) {
                    multipart.addPart(p.getName(), new StringBody(p.getValue() == null ? "" : p.getValue()));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            for (Map.Entry<String, File> f : fileParams.entrySet()) {
                multipart.addPart(f.getKey(), new FileBody(f.getValue()));
            }
            return multipart;
        }
        if (!bodyParams.isEmpty()) {
            return new UrlEncodedFormEntity(bodyParams, Consts.UTF_8);
        }
        return null;
    }
}
