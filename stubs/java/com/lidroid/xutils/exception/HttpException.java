// Stand-in for xUtils 2's HttpException: the error handed to RequestCallBack.onFailure. Its cause is
// the I/O error behind a failed request (HttpHostConnectException when the connection is refused,
// ConnectTimeoutException on a connect timeout, SocketTimeoutException on a read timeout); an HTTP
// error status has no cause and carries the status line as message.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
