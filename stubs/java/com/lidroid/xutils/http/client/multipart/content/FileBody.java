// Stand-in for xUtils 2's FileBody: a file part of a MultipartEntity, sent under the file's name
// with the given MIME type.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;

import org.apache.http.entity.ContentType;

public class FileBody extends org.apache.http.entity.mime.content.FileBody implements ContentBody {

    public FileBody(File file, String mimeType) {
        super(file, ContentType.create(mimeType), file.getName());
    }

    public FileBody(File file) {
        this(file, "application/octet-stream");
    }
}
