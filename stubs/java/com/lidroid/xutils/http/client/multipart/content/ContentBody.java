// Stand-in for xUtils 2's ContentBody: one part of a MultipartEntity (StringBody or FileBody),
// written by httpmime.
package com.lidroid.xutils.http.client.multipart.content;

public interface ContentBody extends org.apache.http.entity.mime.content.ContentBody {
}
