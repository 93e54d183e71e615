/*
 * Callback contract for a login screen: get-code and login taps, plus enabling the login and code
 * controls.
 */
package com.yx.widget;

public interface LoginViewCallback {
    void onGetCodeClick();

    void onLoginClick();

    void setLoginEnabled(boolean hasFocus);

    void setCodeEnabled(boolean hasFocus);
}
