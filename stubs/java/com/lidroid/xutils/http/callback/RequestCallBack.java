// Stand-in for xUtils 2's RequestCallBack: what HttpUtils.send/download report to. All methods are
// called on the Android main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** Called once before the request goes out. */
    public void onStart() {
    }

    /** Progress of a download: total bytes (-1 if unknown) and bytes received so far. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
