/*
 * Base class for POST requests sent through xUtils on behalf of an ActivityHost. A request call
 * stores the url and params, then sends them; onStart shows a progress dialog when this is
 * enabled. On success the body is parsed as JSON into a ResponseBean through the overridable
 * parseResponse and passed to handleResult. On failure the cause is mapped to a message. Both
 * paths report to the callback with the request code, show a toast on error and call cancel.
 * cancel clears the requesting flag, dismisses the dialog and cancels the handler, so a success
 * that arrives afterwards is ignored.
 */
package com.ralsania.mode.network;

import android.content.DialogInterface;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.callback.OnOrderAcceptedListener;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetworkRequest {
    protected ActivityHost owner;
    protected HttpHandler httpHandler;
    protected OnOrderAcceptedListener callback;
    protected int requestCode;
    /**
     * Every constructor overwrites this default with its showDialog argument.
     */
    boolean showDialog = true;
    private HttpUtils httpUtils;
    private String defaultErrorMsg;
    /**
     * Only set when showDialog is true; otherwise it stays null.
     */
    private String dialogTitle;
    private String url;
    private RequestParams params;
    /**
     * Names of response headers to copy into a "head" object on success; null or empty means none
     * are copied.
     */
    private ArrayList<String> headerNames;
    /**
     * Both timeouts are in seconds and are converted to milliseconds in sendRequest.
     */
    private int connectTimeoutSeconds = 10;
    private int readTimeoutSeconds = 30;
    /**
     * Passed to showProgress as the dialog's cancelable setting; defaults to false.
     */
    boolean cancelable;
    /**
     * True from sendRequest until cancel; onResponse does nothing while it is false.
     */
    boolean requesting;

    /**
     * When the user cancels the progress dialog, the whole request is cancelled.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            cancel();
        }
    };

    public NetworkRequest(ActivityHost owner, OnOrderAcceptedListener callback,
                          int dialogTitleId, int defaultErrorMessageId, int requestCode) {
        this(owner, callback, dialogTitleId, defaultErrorMessageId, requestCode, true);
    }

    public NetworkRequest(ActivityHost owner, OnOrderAcceptedListener callback,
                          int dialogTitleId, int defaultErrorMessageId, int requestCode,
                          boolean showDialog) {
        // The resource ids are resolved to strings through the owner before the main constructor
        // runs.
        this(owner, callback, owner.getString(dialogTitleId), owner.getString(defaultErrorMessageId),
                requestCode, showDialog);
    }

    public NetworkRequest(ActivityHost owner, OnOrderAcceptedListener callback,
                          String dialogTitle, String defaultErrorMessage, int requestCode, boolean showDialog) {
        this.owner = owner;
        if (showDialog) {
            this.dialogTitle = dialogTitle;
        }
        this.defaultErrorMsg = defaultErrorMessage;
        this.callback = callback;
        this.requestCode = requestCode;
        this.showDialog = showDialog;
    }

    public static String unescapeUnicode(String unicodeStr) {
        int start = 0;
        StringBuffer unicodeInputBuffer = new StringBuffer(unicodeStr.length());
        while (start < unicodeStr.length()) {
            char aChar = unicodeStr.charAt(start++);
            if (aChar == '\\') {
                aChar = unicodeStr.charAt(start++);
                if (aChar == 'u') {
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = unicodeStr.charAt(start++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Each hex digit shifts the value left by four bits before the
                                // digit is added.
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }

                    }
                    unicodeInputBuffer.append((char) value);
                } else {
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    unicodeInputBuffer.append(aChar);
                }
            } else {
                unicodeInputBuffer.append(aChar);
            }
        }

        return unicodeInputBuffer.toString();
    }

    private void sendRequest() {
        requesting = true;
        // A new HttpUtils is made for each send; the returned handler is kept so cancel can stop
        // this request.
        httpUtils = ImageUtils.createHttpUtils(connectTimeoutSeconds * 1000, readTimeoutSeconds * 1000);

        this.httpHandler = httpUtils.send(HttpRequest.HttpMethod.POST,
                url, params, new RequestCallBack<String>() {

                    public void onFailure(HttpException arg0, String arg1) {
                        // Nothing happens, and the callback is not called, when the owner is null
                        // or no longer active.
                        if (NetworkRequest.this.owner != null && NetworkRequest.this.owner.isActive()) {
                            String msg = NetworkRequest.this.defaultErrorMsg;
                            Throwable cause = arg0.getCause();
                            Logger.d("\n\n=======================接口访问结果=======================");
                            Logger.d("url：\n" + url);
                            Logger.d("参数：");
                            // Multipart bodies are not logged; any other body is read in full and
                            // logged one "&"-separated parameter per line.
                            if (params.getEntity() != null && !(params.getEntity() instanceof MultipartEntity)) {
                                StringBuffer paramsStr = new StringBuffer();
                                byte[] buf = new byte[1024];
                                InputStream is;
                                try {
                                    is = params.getEntity().getContent();
                                    int readlength = 0;
                                    while ((readlength = is.read(buf)) != -1) {
                                        paramsStr.append(new String(buf, 0, readlength));
                                    }
                                    String[] arr = paramsStr.toString().split("&");
                                    if (arr != null) {
                                        for (int i = 0; i < arr.length; i++) {
                                            String param = arr[i];
                                            Logger.d(indent(1) + param);
                                        }
                                    }
                                } catch (IOException e) {
                                }
                            }
                            Logger.d("headers:" + params.getHeaders().toString());
                            Logger.d("结果：");
                            Logger.d("onFaulure,message:" + arg0.getMessage() + ",arg1:" + arg1);
                            Logger.d("=======================接口访问=======================\n\n ");
                            // Host-connect failures and socket timeouts both map to
                            // net_connect_fail, and connect timeouts map to net_socket_timeout;
                            // any other cause keeps the default error message.
                            if (cause != null) {
                                if (cause instanceof HttpHostConnectException) {
                                    msg = NetworkRequest.this.owner.getString(AppResourceIds.StringIds.net_connect_fail);
                                } else if (cause instanceof ConnectTimeoutException) {
                                    msg = NetworkRequest.this.owner.getString(AppResourceIds.StringIds.net_socket_timeout);
                                } else if (cause instanceof SocketTimeoutException) {
                                    msg = NetworkRequest.this.owner.getString(AppResourceIds.StringIds.net_connect_fail);
                                }
                            }
                            // The request is cancelled before the toast and the callback, so
                            // requesting is already false when the caller hears of the failure.
                            cancel();
                            if (msg != null && msg.trim().length() > 0
                                    && NetworkRequest.this.owner != null && NetworkRequest.this.owner.isActive()) {
                                NetworkRequest.this.owner.showToast(msg);
                                Logger.d("调用showToast:" + msg);
                            }
                            // Failures always reach the callback with success set to false and a
                            // ResponseBean built from the chosen message.
                            NetworkRequest.this.callback.onResponse(requestCode, new ResponseBean(msg, ""), false);
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog appears only when it is enabled and the owner is
                        // still active.
                        if (showDialog && owner.isActive()) {
                            owner.showProgress(dialogTitle, cancelable, cancelListener);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        onResponse(arg0);
                    }
                });
    }

    /**
     * Returns that many tab characters; 0 gives an empty string.
     */
    private static String indent(int number) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < number; ++i) {
            result.append("\t");
        }
        return result.toString();
    }

    /**
     * Adds a newline after each comma and each opening bracket, and puts each closing bracket on
     * its own line, tracking the depth in number. Example: {"a":1,"b":[2]} becomes five-plus
     * lines: "{", then tab "a":1, then tab "b":[, then two tabs 2, then tab ], then }.
     */
    public static String formatJson(String json) {
        StringBuffer result = new StringBuffer();
        int number = 0;
        for (int i = 0; i < json.length(); ++i) {
            char key = json.charAt(i);
            // indent every new line while inside a nested block
            if (number > 0 && result.charAt(result.length() - 1) == '\n') {
                result.append(indent(number));
            }
            switch (key) {
                case ',':
                    result.append(key + "\n");
                    break;
                case '[':
                case '{':
                    result.append(key + "\n");
                    number++;
                    break;
                case ']':
                case '}':
                    result.append("\n");
                    number--;
                    result.append(indent(number));
                    result.append(key);
                    break;
                default:
                    result.append(key);
                    break;
            }
        }
        return result.toString();
    }

    protected ResponseBean parseResponse(JSONObject json) throws JSONException {
        // A missing respCode, respMsg or isSuccess key throws JSONException, which onResponse
        // catches, leaving its default error response.
        return new ResponseBean(json.getString("respCode"), json
                .getString("respMsg"), json.getBoolean("isSuccess"), json);
    }

    /**
     * 接口访问回调
     */
    protected void onResponse(ResponseInfo<String> t) {
        // A result that arrives after cancel has cleared requesting is dropped without any logging
        // or callback.
        if (requesting) {
            // This default carries the default error message and is what is handled if the body is
            // null or fails to parse.
            ResponseBean response = new ResponseBean(defaultErrorMsg);
            String result = t.result;
            Logger.d("\n\n=======================接口访问结果=======================");
            Logger.d("url：\n" + url);
            Logger.d("参数：");
            if (params.getEntity() != null && !(params.getEntity() instanceof MultipartEntity)) {
                StringBuffer paramsStr = new StringBuffer();
                byte[] buf = new byte[1024];
                InputStream is;
                try {
                    is = params.getEntity().getContent();
                    int readlength = 0;
                    while ((readlength = is.read(buf)) != -1) {
                        paramsStr.append(new String(buf, 0, readlength));
                    }
                    String[] arr = paramsStr.toString().split("&");
                    if (arr != null) {
                        for (int i = 0; i < arr.length; i++) {
                            String param = arr[i];
                            Logger.d(indent(1) + param);
                        }
                    }
                } catch (IOException e) {
                }
            }

            Logger.d("结果：");
            try {
                // A malformed escape makes unescapeUnicode throw, and then the raw body is logged
                // instead.
                Logger.d(indent(0) + formatJson(unescapeUnicode(result)));
            } catch (RuntimeException e) {
                Logger.d(indent(0) + result);
            }
            Logger.d("=======================接口访问=======================\n\n ");
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    response = parseResponse(object);
                    // The selected response headers are added to the parsed object under "head"
                    // after parseResponse has already run; headers that are absent are skipped.
                    JSONObject head = new JSONObject();
                    if (headerNames != null && !headerNames.isEmpty()) {
                        Iterator<String> it = headerNames.iterator();
                        while (it.hasNext()) {
                            String key = it.next();
                            Header header = t.getFirstHeader(key);
                            if (header != null) {
                                head.put(key, header.getValue());
                            }
                        }
                    }
                    object.put("head", head);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            handleResult(response);

        }
    }

    /**
     * A failed response shows its message as a toast, then the callback receives it and the
     * request is cancelled, in that order.
     */
    public void handleResult(ResponseBean response) {
        boolean isSuccess = response.isSuccess();
        if (!isSuccess) {
            owner.showToast(response.getMessage());
            Logger.d("调用showToast:" + response.getMessage());
        }
        callback.onResponse(requestCode, response, isSuccess);
        cancel();
    }

    public void request(String url, RequestParams params) {
        // Reuses the request code given at construction.
        requestWithCode(url, params, requestCode);
    }

    public void requestWithCode(String url, RequestParams params, int requestCode) {
        this.url = url;
        this.params = params;
        this.requestCode = requestCode;
        sendRequest();
    }

    /**
     * The request code set by an earlier call or by the constructor is kept.
     */
    public void requestWithHeaders(String url, RequestParams params, ArrayList<String> headerNames) {
        this.url = url;
        this.params = params;
        this.headerNames = headerNames;
        sendRequest();
    }

    public void cancel() {
        // Clearing the flag first makes onResponse ignore any result that is still in flight.
        requesting = false;
        owner.dismissProgress();
        httpHandler.cancel();
    }
}
