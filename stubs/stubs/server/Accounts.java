/*
 * Stand-in for the account part of the app's server (crm/comm, crm/user, crm/reward): SMS codes,
 * register, log in by password, code or WeChat, profile, password, logout, check-in and points.
 * Part of StubServer; users and tokens live in memory.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static stubs.server.StubServer.obj;

public class Accounts {
    /** How long an access token stays valid. */
    public static long tokenLifetimeMillis = 7L * 24 * 3600 * 1000;
    /** Login failures (ResponseCallback shows no toast for 2101: the caller asks to register). */
    static final int NOT_REGISTERED = 2101, WRONG_PASSWORD = 2102, WRONG_CODE = 2103, TAKEN = 2104;

    final StubServer server;
    final Map<String, JsonObject> usersById = new ConcurrentHashMap<>();
    final Map<String, String> passwords = new ConcurrentHashMap<>();
    final Map<String, String> weixin = new ConcurrentHashMap<>();
    /**
     * Token to {userId, expiry millis as a decimal string}; expire writes "0" there, so
     * userForToken removes the token on its next lookup.
     */
    final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    /**
     * One code per phone: a new sendCode replaces the old one, and checkCode does not remove it,
     * so the same code passes again.
     */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> points = new ConcurrentHashMap<>();
    final AtomicLong ids = new AtomicLong(10000);
    final Random random = new Random();

    Accounts(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("POST", "crm/comm/(v2/)?sendAuthCode(ByPhone)?", false, r -> {
            if (r.str("phoneNum", "").isEmpty()) throw new StubServer.ApiError(1, "请输入手机号");
            sendCode(r.str("phoneNum"));
            return null;
        });
        server.on("POST", "crm/comm/commitAuthCode", true, r -> {
            checkCode(r.str("phoneNum"), r.str("authCode"));
            return null;
        });
        server.on("POST", "crm/user/(v2/)?signinByPhone|crm/user/register", false, r -> {
            String phone = r.str("phoneNum", "");
            checkCode(phone, r.str("authCode"));
            if (byPhone(phone) != null) throw new StubServer.ApiError(TAKEN, "该手机号已注册");
            JsonObject user = newUser(phone);
            passwords.put(phone, r.str("password", ""));
            return login(user);
        });
        server.on("POST", "crm/user/login", false, r -> {
            JsonObject user = byPhone(r.str("account", r.str("phoneNum", "")));
            if (user == null) throw new StubServer.ApiError(NOT_REGISTERED, "用户未注册");
            if (!r.str("password", "").equals(passwords.get(phone(user)))) {
                throw new StubServer.ApiError(WRONG_PASSWORD, "账号或密码错误");
            }
            return login(user);
        });
        server.on("POST", "crm/user/loginByPhone", false, r -> {
            String phone = r.str("phoneNum", "");
            checkCode(phone, r.str("authCode"));
            JsonObject user = byPhone(phone);
            if (user == null) throw new StubServer.ApiError(NOT_REGISTERED, "用户未注册");
            return login(user);
        });
        server.on("POST", "crm/user/forgetPassword", false, r -> {
            String phone = r.str("phoneNum", "");
            checkCode(phone, r.str("authCode"));
            if (byPhone(phone) == null) throw new StubServer.ApiError(NOT_REGISTERED, "用户未注册");
            passwords.put(phone, r.str("password", ""));
            return null;
        });
        server.on("POST", "crm/user/loginWithWeixin", false, r -> {
            String userId = weixin.get(r.str("weixinCode", ""));
            if (userId == null) throw new StubServer.ApiError(NOT_REGISTERED, "微信未绑定手机号");
            return login(usersById.get(userId));
        });
        server.on("POST", "crm/user/bindWeixin", false, r -> {
            String phone = r.str("phoneNum", "");
            checkCode(phone, r.str("authCode"));
            JsonObject user = byPhone(phone);
            if (user == null) {
                user = newUser(phone);
                // A phone first seen here gets an empty password, so password login then matches
                // only an empty or missing password until it is changed.
                passwords.put(phone, "");
            }
            weixin.put(r.str("weixinCode", ""), user.get("userId").getAsString());
            return login(user);
        });
        server.on("POST", "crm/user/setJPushId", true, r -> {
            r.user.addProperty("jpushId", r.str("jpushId", ""));
            return null;
        });
        server.on("*", "crm/user/profile/([^/]+)", true, r -> {
            JsonObject user = usersById.get(r.group(1));
            if (user == null) throw new StubServer.ApiError(NOT_REGISTERED, "用户不存在");
            JsonObject view = user.deepCopy();
            view.addProperty("follow", server.community.follows(r.userId(), r.group(1)));
            return view;
        });
        server.on("POST", "crm/user/update", true, r -> {
            JsonObject before = r.user.deepCopy();
            StubServer.merge(r.user, r.body, "userId", "phoneNum", "password", "totalPoints");
            for (String[] same : new String[][]{{"userName", "name", "nickName"}, {"avatar", "avatarUrl"}}) {
                for (String key : same) {
                    // the app sends its whole profile: the name it changed is the one that differs from what was stored
                    if (r.body.has(key) && !r.body.get(key).equals(before.get(key))) for (String other : same) r.user.add(other, r.body.get(key));
                }
            }
            return r.user;
        });
        server.on("GET", "crm/user/tspToken", true, r -> {
            // the vehicle service's token: a token of its own, owner when the user has bound a car
            boolean owner = !server.vehicles.mine(r.userId()).isEmpty();
            return obj("tspUserId", r.userId(), "tspToken", issue(r.user), "tspOwner", owner, "expireIn", tokenLifetimeMillis / 1000);
        });
        server.on("POST", "crm/user/changePassword", true, r -> {
            if (!r.str("oldPassword", "").equals(passwords.get(phone(r.user)))) {
                throw new StubServer.ApiError(WRONG_PASSWORD, "原密码错误");
            }
            passwords.put(phone(r.user), r.str("newPassword", ""));
            return null;
        });
        server.on("POST", "crm/user/logout(/[^/]*)?", true, r -> {
            tokens.remove(StubServer.bearer(r));
            return null;
        });
        server.on("POST", "crm/user/writeOff", true, r -> {
            // Drops every token the user holds before removing the account.
            tokens.values().removeIf(t -> t[0].equals(r.userId()));
            usersById.remove(r.userId());
            return null;
        });
        server.on("POST", "crm/user/checkin", true, r -> {
            String today = LocalDate.now().toString();
            // Check-in is once per local calendar day: the stored ISO date string is compared with
            // today's, and new users hold "".
            if (today.equals(r.user.get("checkinDate").getAsString())) {
                throw new StubServer.ApiError(1, "今天已签到");
            }
            r.user.addProperty("checkinDate", today);
            r.user.addProperty("checkin", true);
            addPoints(r.userId(), 5, "签到");
            return 5; // the points it earned (the app reads data as an int)
        });
        server.on("*", "crm/reward/(getUserPointsHistory|points.*)", true, r -> {
            JsonObject page = StubServer.page(points.getOrDefault(r.userId(), new ArrayList<>()), Math.max(r.num("page", 1), 1), r.num("size", 10));
            return obj("pointsHistoryList", page.get("list"), "total", page.get("total"), "totalPoints", r.user.get("totalPoints"),
                    "checkin", LocalDate.now().toString().equals(r.user.get("checkinDate").getAsString()));
        });
    }

    JsonObject newUser(String phone) {
        String id = String.valueOf(ids.incrementAndGet());
        // The name takes the last four digits, e.g. "13800001234" gives 用户1234; a shorter phone is
        // used whole, and an empty one gives just 用户.
        String name = "用户" + phone.substring(Math.max(phone.length() - 4, 0));
        JsonObject user = obj("userId", id, "phoneNum", phone, "userName", name, "nickName", name, "name", name,
                "avatar", "", "avatarUrl", "", "gender", 0, "birth", "", "province", "", "city", "", "district", "",
                "signature", "", "totalPoints", 0, "checkin", false, "checkinDate", "", "vehicleOwner", false,
                "defaultVin", "", "createTime", StubServer.now());
        usersById.put(id, user);
        return user;
    }

    /** A new access token for the user. */
    String issue(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new String[]{user.get("userId").getAsString(), String.valueOf(StubServer.now() + tokenLifetimeMillis)});
        return token;
    }

    JsonObject login(JsonObject user) {
        String token = issue(user);
        user.addProperty("checkin", LocalDate.now().toString().equals(user.get("checkinDate").getAsString()));
        // the online customer-service page (My → 在线客服) for this user
        user.addProperty("imHtmlUrl", server.baseUrl() + "/im/chat?userId=" + user.get("userId").getAsString());
        JsonObject tokenBean = obj("accessToken", token, "refreshToken", UUID.randomUUID().toString(),
                "expiresIn", tokenLifetimeMillis / 1000, "tokenType", "Bearer");
        return obj("token", tokenBean, "user", user);
    }

    /** The user of a valid token, or null for an empty, unknown or expired one. */
    public JsonObject userForToken(String token) {
        String[] t = token == null ? null : tokens.get(token);
        if (t == null) return null;
        if (Long.parseLong(t[1]) < StubServer.now()) {
            tokens.remove(token);
            return null;
        }
        return usersById.get(t[0]);
    }

    /** An account as registering makes it (for runs that start logged in). */
    public JsonObject addAccount(String phone, String password) {
        JsonObject user = newUser(phone);
        passwords.put(phone, password);
        return user;
    }

    /** Ends a token's life now (as a lapse of time would). */
    public void expire(String token) {
        String[] t = tokens.get(token);
        if (t != null) t[1] = "0";
    }

    /** The code last sent to a phone (what the SMS would have carried). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    JsonObject byPhone(String phone) {
        for (JsonObject u : usersById.values()) {
            if (phone(u).equals(phone)) return u;
        }
        return null;
    }

    static String phone(JsonObject user) {
        return user.get("phoneNum").getAsString();
    }

    /** A new SMS code for the phone, which the next check takes. */
    void sendCode(String phone) {
        // %06d pads to six digits, e.g. 4271 becomes 004271.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new StubServer.ApiError(WRONG_CODE, "验证码错误");
    }

    void addPoints(String userId, int n, String why) {
        // The user must exist; the history entry goes first, so page 1 of the points history shows
        // the latest change.
        JsonObject user = usersById.get(userId);
        user.addProperty("totalPoints", user.get("totalPoints").getAsInt() + n);
        points.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, obj("deltaPoints", n, "cause", why, "createTimestamp", Shop.DATE.format(new java.util.Date())));
    }
}
