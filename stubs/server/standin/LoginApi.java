package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the courier platform's HTTP API: the endpoints of starting and logging in. Tenant
 * activation, the role look-up, courier and manager login and logout, the SMS code, the forgotten
 * password and registration. Each endpoint is one method, put in the server's map in the
 * constructor.
 */
class LoginApi {
    /** businessType of /vcode/send: register, forgotten password, change of phone. */
    static final String SMS_REGISTER = "11";
    static final String SMS_RESET = "12";
    static final String SMS_NEW_PHONE = "13";

    private final Store store;

    LoginApi(CourierServer server, Store store) {
        this.store = store;
        server.open("/login/index", this::activate);
        server.open("/user/loginBegin", this::loginBegin);
        server.open("/user/userLogin", this::courierLogin);
        server.open("/user/managerLogin", this::managerLogin);
        server.open("/user/layout", this::logout);
        server.open("/user/managerLayout", this::logout);
        server.open("/vcode/send", this::sendCode);
        server.open("/user/fpwd", this::resetPassword);
        server.open("/substationLnglat/searchAllSub", this::stations);
        server.open("/user/regist", this::register);
    }

    /** Tenant activation (LaunchActivity): verCode → uid, urlList{login,index}. */
    Reply activate(Call c) {
        Store.Tenant t = store.tenantByCode(c.need("verCode"));
        if (t == null) return Reply.fail("校验码错误");
        return Reply.ok().put("uid", t.uid).put("companyName", t.name).put("urlList", urlList(t));
    }

    /** Which login the account takes (LoginActivity): role COURIER, MANAGER or SYNTHESIZE (both). */
    Reply loginBegin(Call c) {
        Store.User u = checkAccount(c);
        String role = u.is(Store.COURIER) && u.is(Store.MANAGER) ? "SYNTHESIZE"
                : u.is(Store.MANAGER) ? "MANAGER" : "COURIER";
        return Reply.ok().put("role", role);
    }

    /**
     * Courier login: a new session (header and field sessionNo), respNo, the courier object (with the
     * company's phone as contact), and
     * with allRequire=1 the company settings (payTypes, calcruleV/C, timeList, goodsType,
     * defaultType, require, isMessage, lgcOrderNoList, lgcZidanNumList, validateSignCode...).
     */
    Reply courierLogin(Call c) {
        Store.User u = checkAccount(c);
        if (!u.is(Store.COURIER)) return Reply.fail("该账号不是快递员账号");
        Store.Tenant t = store.tenantByUid(c.param("uid"));
        Reply r = login(c, u, Store.COURIER);
        Map<String, Object> courier = Json.obj(
                "courierNo", u.number,
                "realName", u.name,
                "phone", u.phone,
                "headImage", u.headImage,
                "idCard", u.idCard,
                "queueName", "courier_" + u.number,
                "exchange", u.number,
                "lgcName", t.name,
                "contact", t.contact,
                "stationNo", u.stationNo,
                "stationName", stationName(u.stationNo));
        courier.putAll(clockIn(u));
        courier.putAll(u.extra);
        r.put("courier", courier);
        if ("1".equals(c.param("allRequire"))) r.putAll(t.settings);
        return r.put("urlList", urlList(t));
    }

    /**
     * The courier's clock-in and today's figures, by the rules of /user/signStatus, /user/signCheck
     * and /user/info: signStatus Y while a clock-in is open (N otherwise), signOutStatus Y once the
     * last clock-in is closed, signTimes the number of clock-ins, takeTimes, sendTimes and sumMoney
     * of today's orders.
     */
    private Map<String, Object> clockIn(Store.User u) {
        List<Store.Record> signs = MeApi.signs(store, u);
        boolean closed = !signs.isEmpty() && signs.get(signs.size() - 1).fields.containsKey("signOutTime");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String[] figures = MeApi.figures(MeApi.ordersIn(store, u.phone, today, today));
        return Json.obj("signStatus", MeApi.openSign(store, u) != null ? "Y" : "N", "signOutStatus", closed ? "Y" : "N",
                "signTimes", String.valueOf(signs.size()), "takeTimes", figures[0], "sendTimes", figures[1], "sumMoney", figures[2]);
    }

    /** Manager login: a new session, respNo, the manager object, lgcOrderNoList and lgcZidanNumList. */
    Reply managerLogin(Call c) {
        Store.User u = checkAccount(c);
        if (!u.is(Store.MANAGER)) return Reply.fail("该账号不是仓管员账号");
        Store.Tenant t = store.tenantByUid(c.param("uid"));
        Reply r = login(c, u, Store.MANAGER);
        Map<String, Object> manager = Json.obj(
                "number", u.number,
                "realName", u.name,
                "phone", u.phone,
                "lgcName", t.name,
                "stationNo", u.stationNo,
                "stationName", stationName(u.stationNo));
        manager.putAll(u.extra);
        r.put("manager", manager);
        if ("1".equals(c.param("allRequire"))) {
            r.putAll(t.settings);
        } else {
            r.put("lgcOrderNoList", t.settings.get("lgcOrderNoList"));
            r.put("lgcZidanNumList", t.settings.get("lgcZidanNumList"));
        }
        return r.put("urlList", urlList(t));
    }

    /** Logout (courier /user/layout, manager /user/managerLayout): ends the session if there is one. */
    Reply logout(Call c) {
        store.closeSession(c.sessionNo);
        return Reply.ok("已退出");
    }

    /**
     * SMS code (phone, businessType 11 register | 12 reset | 13 new phone). The code is kept in the
     * store (Store.lastCode) as the SMS would bring it to the phone.
     */
    Reply sendCode(Call c) {
        String phone = c.need("phone");
        String type = c.param("businessType", "");
        if (!phone.matches("1\\d{10}")) return Reply.fail("手机号码格式不正确");
        boolean known = store.user(phone) != null;
        if (SMS_RESET.equals(type) && !known) return Reply.fail("该手机号未注册");
        if ((SMS_REGISTER.equals(type) || SMS_NEW_PHONE.equals(type)) && known) return Reply.fail("该手机号已注册");
        store.newCode(phone, type);
        return Reply.ok("验证码已发送");
    }

    /** Forgotten password (phone, nwPassWord, validateCode of a businessType 12 SMS). */
    Reply resetPassword(Call c) {
        String phone = c.need("phone");
        String password = c.need("nwPassWord");
        Store.User u = store.user(phone);
        if (u == null) return Reply.fail("该手机号未注册");
        if (!store.useCode(phone, SMS_RESET, c.param("validateCode"))) return Reply.fail("验证码错误");
        if (password.length() < 6 || password.length() > 16) return Reply.fail("密码长度为6-16位");
        u.password = password;
        return Reply.ok("密码已重置");
    }

    /** Stations a new courier can join (RegisteActivity): subList[{number, name}]. */
    Reply stations(Call c) {
        List<Object> list = new ArrayList<>();
        for (Store.Station s : store.stations()) list.add(Json.obj("number", s.number, "name", s.name));
        return Reply.ok().put("subList", list);
    }

    /**
     * Courier registration (userName, passWord, realName, validateCode of a businessType 11 SMS,
     * idCard, stationId): a courier account of the request's tenant that can then log in.
     */
    Reply register(Call c) {
        String phone = c.need("userName");
        String password = c.need("passWord");
        String name = c.need("realName");
        String idCard = c.need("idCard");
        String stationNo = c.need("stationId");
        if (store.user(phone) != null) return Reply.fail("该手机号已注册");
        if (!store.useCode(phone, SMS_REGISTER, c.param("validateCode"))) return Reply.fail("验证码错误");
        if (store.station(stationNo) == null) return Reply.fail("网点不存在");
        Store.User u = store.addCourier(phone, password, name);
        u.idCard = idCard;
        u.stationNo = stationNo;
        if (store.tenantByUid(c.param("uid")) != null) u.uid = c.param("uid");
        return Reply.ok("注册成功");
    }

    // ---- shared ----

    /** The account named by userName/passWord of the app's tenant (uid); anything else fails. */
    private Store.User checkAccount(Call c) {
        String phone = c.need("userName");
        String password = c.param("passWord", "");
        if (store.tenantByUid(c.param("uid")) == null) {
            throw new Reply.Failure(Reply.fail("公司信息无效，请重新输入校验码"));
        }
        Store.User u = store.user(phone);
        if (u == null) throw new Reply.Failure(Reply.fail("账号不存在"));
        if (!u.password.equals(password)) throw new Reply.Failure(Reply.fail("密码错误"));
        if (u.uid != null && !u.uid.equals(c.param("uid"))) {
            throw new Reply.Failure(Reply.fail("该账号不属于本公司"));
        }
        return u;
    }

    private Reply login(Call c, Store.User u, String role) {
        u.lastAndroidId = c.param("androidId");
        Store.Session s = store.openSession(u, role, c.param("uid"));
        return Reply.ok("登录成功")
                .header("sessionNo", s.sessionNo)
                .put("sessionNo", s.sessionNo)
                .put("respNo", reqNo(c));
    }

    /** The app's request counter as it sent it (the app keeps counting from respNo). */
    private static int reqNo(Call c) {
        try {
            return Integer.parseInt(c.param("reqNo", "1").trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private String stationName(String number) {
        Store.Station s = store.station(number);
        return s == null ? "" : s.name;
    }

    private static Map<String, Object> urlList(Store.Tenant t) {
        Map<String, Object> m = Json.obj();
        if (t.loginLogo != null) {
            m.put("login", t.loginLogo);
            m.put("logo_login", t.loginLogo);
        }
        if (t.indexPage != null) m.put("index", t.indexPage);
        if (t.qrCode != null) m.put("merchant_xd_QRCode", t.qrCode);
        return m;
    }
}
