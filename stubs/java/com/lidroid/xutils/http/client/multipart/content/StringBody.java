// Stand-in for xUtils 2's StringBody: a text part of a MultipartEntity, sent as UTF-8 text/plain.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.UnsupportedEncodingException;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;

public class StringBody extends org.apache.http.entity.mime.content.StringBody implements ContentBody {

    public StringBody(String text) throws UnsupportedEncodingException {
        super(checked(text), ContentType.create("text/plain", Consts.UTF_8));
    }

    private static String checked(String text) {
        if (text == null) {
            throw new IllegalArgumentException("Text may not be null");
        }
        return text;
    }
}
