/*
 * Holds a process-wide build mode, production by default, and switches AppLogger's debug output to
 * match. setState stores production for 1 and development for any other value, then calls
 * applyState, which turns on debug logging only for 0.
 */
package com.yx.core2;

import com.yx.util.AppLogger;

public class ModeController {

    private static final int STATE_DEV = 0;
    private static final int STATE_PRO = 1;

    private static int state = STATE_PRO;

    public static void applyStoredState() {
        int state = getState();
        setState(state);
    }

    public static void setState(int state) {
        if (STATE_PRO == state) {
            ModeController.state = STATE_PRO;
        } else {
            ModeController.state = STATE_DEV;
        }
        applyState(state);
    }

    public static int getState() {
        return state;
    }

    public static void applyState(int state) {
        if (state == STATE_DEV) {
            AppLogger.setDebugEnabled(true);
        } else {
            AppLogger.setDebugEnabled(false);
        }
    }
}
