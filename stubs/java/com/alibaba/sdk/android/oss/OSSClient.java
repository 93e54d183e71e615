package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Aliyun OSS's client (the storage service can't be had here): an upload is an HTTP PUT
 * of the file to {endpoint}/{bucket}/{key} on a background thread; the endpoint is the stand-in server,
 * which keeps the file.
 */
public class OSSClient {
    private final String endpoint;

    public OSSClient(String endpoint) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public OSSAsyncTask asyncPutObject(final PutObjectRequest request,
                                       final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        final OSSAsyncTask task = new OSSAsyncTask();
        task.thread = new Thread(new Runnable() {
            public void run() {
                try {
                    PutObjectResult result = put(request, task);
                    if (!task.isCanceled()) callback.onSuccess(request, result);
                } catch (ServiceException se) {
                    if (!task.isCanceled()) callback.onFailure(request, null, se);
                } catch (Exception ex) {
                    if (!task.isCanceled()) callback.onFailure(request, new ClientException(String.valueOf(ex.getMessage()), ex), null);
                }
            }
        }, "oss-put");
        task.thread.start();
        return task;
    }

    @SuppressWarnings("unchecked")
    private PutObjectResult put(PutObjectRequest request, OSSAsyncTask task) throws Exception {
        File file = new File(request.getUploadFilePath());
        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint + "/" + request.getBucketName() + "/"
                + request.getObjectKey()).openConnection();
        conn.setRequestMethod("PUT");
        conn.setDoOutput(true);
        conn.setFixedLengthStreamingMode(file.length());
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        InputStream in = new FileInputStream(file);
        OutputStream out = conn.getOutputStream();
        byte[] buf = new byte[8192];
        long sent = 0;
        int n;
        OSSProgressCallback progress = request.getProgressCallback();
        while ((n = in.read(buf)) > 0 && !task.isCanceled()) {
            out.write(buf, 0, n);
            sent += n;
            if (progress != null) progress.onProgress(request, sent, file.length());
        }
        in.close();
        out.close();
        int code = conn.getResponseCode();
        String etag = conn.getHeaderField("ETag");
        conn.disconnect();
        if (code / 100 != 2) {
            throw new ServiceException(code, "upload failed", "HTTP" + code, "", endpoint, "");
        }
        return new PutObjectResult(code, etag, "");
    }
}
