// Stand-in for xUtils 2's MultipartEntity: a multipart/form-data request body built from
// StringBody / FileBody parts (addPart) and written by httpmime.
package com.lidroid.xutils.http.client.multipart;

@SuppressWarnings("deprecation")
public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {

    public MultipartEntity() {
        super();
    }
}
