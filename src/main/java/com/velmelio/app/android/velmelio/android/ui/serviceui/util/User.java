package com.velmelio.app.android.velmelio.android.ui.serviceui.util;

/**
 * What the server said of the signed-in user in this run (JsonUitl.userStatus fills it), and the
 * supply listing options the user has bought.
 */
public class User {

    public static boolean Login = false;

    public static String userId = "";

    public static Integer userType = 0;

    public static boolean isTop = false;

    public static boolean isExtension = false;

    public static void clear() {
        Login = false;
        userId = "";
        userType = 0;
        isTop = false;
        isExtension = false;
    }
}
