/*
 * Stand-in for the community part of the app's server (content/..., core/api/ad, notices,
 * app release, configuration, OBS settings): posts, replies, likes, favourites, follows, shares, user
 * pages, events and sign-ups, ads and banners, upgrade check. Part of StubServer; data in memory.
 * Replies have the shapes of the app's beans (FindList, PostInfo, ExeInfo, ReplyList, UserPostBean,
 * UserImages, FollowList, ShareBean); times the app reads with new Date(String) are "yyyy/MM/dd HH:mm:ss".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.obj;

public class Community {
    /** postList's "type": 1 the recommended feed (every post but events), 3 news, 4 events, 5 users' posts, 6 videos. */
    static final int RECOMMENDED = 1, NEWS = 3, EVENT = 4, USER_POST = 5;
    /** userClass of an official account (the app opens NewSystemUserActivity for it). */
    static final int OFFICIAL = 3;
    /** The newest app version; the upgrade check offers it to older apps. */
    public static String latestVersion = "1.0.0";

    final StubServer server;
    public final List<JsonObject> posts = new CopyOnWriteArrayList<>();
    public final List<JsonObject> replies = new CopyOnWriteArrayList<>();
    public final List<JsonObject> applies = new CopyOnWriteArrayList<>();
    final List<JsonObject> notices = new CopyOnWriteArrayList<>();
    final List<JsonObject> ads = new CopyOnWriteArrayList<>();
    /** "userId:postId" or "userId:replyId" of each like and favourite. */
    public final Set<String> likes = ConcurrentHashMap.newKeySet();
    public final Set<String> favourites = ConcurrentHashMap.newKeySet();
    /** Whom each user follows. */
    public final Map<String, Set<String>> following = new ConcurrentHashMap<>();
    final JsonObject official;

    Community(StubServer server) {
        this.server = server;
        official = server.accounts.newUser("");
        for (String key : new String[]{"userName", "name", "nickName"}) official.addProperty(key, "官方");
        official.addProperty("userClass", OFFICIAL);
        addPost(official.get("userId").getAsString(), NEWS, "新车上市", "全新车型今日上市。", List.of(server.picture("news-1.png", 0x3BBECC)));
        JsonObject event = addPost(official.get("userId").getAsString(), EVENT, "车主自驾游", "周末车主自驾游，欢迎报名。", List.of(server.picture("event-1.png", 0xCC8B3B)));
        event.addProperty("activityStartTime", time(StubServer.now() + 7 * 86400000L));
        event.addProperty("activityEndTime", time(StubServer.now() + 8 * 86400000L));
        event.addProperty("activityState", 1);
        // the sign-up form: ExerciseDetailsActivity fills name (1) from input, phone (3) from the user, car type (6) from a sheet
        event.add("activityFormElements", arr(List.of(obj("id", 1, "name", "姓名"), obj("id", 3, "name", "手机号"), obj("id", 6, "name", "车型"))));
        for (int key = 1; key <= 3; key++) {
            // Each ad links to posts.get(0), which is the event, because addPost puts every new
            // post at the front.
            ads.add(obj("id", String.valueOf(StubServer.IDS.incrementAndGet()), "key", key, "title", "活动" + key, "image", server.picture("ad-" + key + ".png", 0x3BBECC),
                    "link", posts.get(0).get("postId").getAsString(), "type", 1));
        }
    }

    /** A time as the app reads it (new Date(String)). */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(millis));
    }

    /** A copy of the record whose field naming a file of this server holds its full address. */
    JsonObject withAddress(JsonObject record, String field) {
        JsonObject copy = record.deepCopy();
        String path = copy.get(field).getAsString();
        // Only paths starting with "/" name this server's files and get the base address; full
        // URLs pass through unchanged.
        if (path.startsWith("/")) copy.addProperty(field, server.baseUrl() + path);
        return copy;
    }

    /** Stores a post: its text, its pictures' addresses and its counts; views add the author and the caller's flags. */
    public JsonObject addPost(String authorId, int type, String title, String text, List<String> images) {
        String id = String.valueOf(StubServer.IDS.incrementAndGet());
        JsonArray imgs = new JsonArray();
        images.forEach(imgs::add);
        JsonObject p = obj("postId", id, "type", type, "title", title, "text", text, "imgs", imgs, "authorId", authorId,
                "checked", 1, "likeCount", 0, "replyCount", 0, "favoriteCount", 0, "shareCount", 0, "readCount", 0, "applicantCount", 0,
                "createTime", time(StubServer.now()), "updateTime", StubServer.now());
        posts.add(0, p);
        return p;
    }

    String address(JsonElement path) {
        return path.getAsString().startsWith("/") ? server.baseUrl() + path.getAsString() : path.getAsString();
    }

    /** A user as posts, replies and user pages show them (UserPostBean.DataBean.UserBean), with whether the caller follows them. */
    JsonObject author(String uid, String viewer) {
        // A user removed by writeOff still shows, as a placeholder named 已注销 with no avatar.
        JsonObject u = server.accounts.usersById.getOrDefault(uid, obj("userId", uid, "userName", "已注销", "avatar", "", "city", ""));
        String city = u.has("city") ? u.get("city").getAsString() : "";
        return obj("userId", uid, "name", u.get("userName"), "avatarUrl", u.get("avatar"), "index", uid, "follow", follows(viewer, uid) ? 1 : 0,
                "vehicleOwner", u.has("vehicleOwner") && u.get("vehicleOwner").getAsBoolean(), "city", city.isEmpty() ? null : city,
                "userClass", u.has("userClass") ? u.get("userClass").getAsInt() : 0);
    }

    /** A post as the lists show it (FindList, ExerciseList, FavoriteList), with the caller's like, favourite, follow and sign-up. */
    JsonObject listView(StubServer.Req r, JsonObject p) {
        String id = p.get("postId").getAsString();
        String uid = r.userId();
        JsonArray imgs = new JsonArray();
        for (JsonElement img : p.getAsJsonArray("imgs")) imgs.add(obj("url", address(img)));
        JsonObject v = obj("postId", id, "type", p.get("type"), "title", p.get("title"), "desc", p.get("text"), "imgs", imgs,
                "majorImg", imgs.size() > 0 ? imgs.get(0).getAsJsonObject().get("url") : "", "author", author(p.get("authorId").getAsString(), uid),
                "createTime", p.get("createTime"), "updateTime", p.get("updateTime"), "checked", p.get("checked"),
                "readCount", p.get("readCount"), "replyCount", p.get("replyCount"), "likeCount", p.get("likeCount"),
                "like", likes.contains(uid + ":" + id) ? 1 : 0, "favorite", favourites.contains(uid + ":" + id) ? 1 : 0,
                "follow", follows(uid, p.get("authorId").getAsString()) ? 1 : 0);
        if (p.get("type").getAsInt() == EVENT) {
            StubServer.merge(v, obj("activityStartTime", p.get("activityStartTime"), "activityEndTime", p.get("activityEndTime"),
                    "activityState", p.get("activityState"), "applicantCount", p.get("applicantCount"), "apply", applied(uid, id) ? 1 : 0));
        }
        return v;
    }

    /** A post as the detail screens show it (PostInfo, ExeInfo): its body as text and picture blocks, an event's empty sign-up form. */
    JsonObject detailView(StubServer.Req r, JsonObject p) {
        JsonObject v = listView(r, p);
        List<JsonObject> blocks = new ArrayList<>();
        blocks.add(obj("type", "text", "content", p.get("text"), "width", 0, "height", 0));
        // Every picture block claims 360×640 whatever the image's real size.
        for (JsonElement img : v.getAsJsonArray("imgs")) blocks.add(obj("type", "img", "content", img.getAsJsonObject().get("url"), "width", 360, "height", 640));
        v.add("content", arr(blocks));
        if (p.has("activityFormElements")) v.add("activityFormElements", p.get("activityFormElements").deepCopy());
        return v;
    }

    List<JsonElement> listViews(StubServer.Req r, JsonArray page) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : page) out.add(listView(r, e.getAsJsonObject()));
        return out;
    }

    /** A reply as ReplyList's child: {replyId, data}. */
    JsonObject replyView(StubServer.Req r, JsonObject x) {
        String id = x.get("replyId").getAsString();
        return obj("replyId", x.get("replyId"), "data", obj("replyId", x.get("replyId"), "updateTime", x.get("updateTime"),
                "author", author(x.get("userId").getAsString(), r.userId()), "content", x.get("content"), "likeCount", x.get("likeCount"),
                "createTime", x.get("createTime"), "like", likes.contains(r.userId() + ":" + id) ? 1 : 0));
    }

    boolean applied(String uid, String eventId) {
        return applies.stream().anyMatch(a -> a.get("activityId").getAsString().equals(eventId) && a.get("applicantId").getAsString().equals(uid));
    }

    List<JsonObject> byAuthor(String uid) {
        return filter(p -> p.get("authorId").getAsString().equals(uid));
    }

    /** The addresses of a user's pictures, newest first. */
    List<JsonObject> images(String uid) {
        List<JsonObject> imgs = new ArrayList<>();
        for (JsonObject p : byAuthor(uid)) for (JsonElement img : p.getAsJsonArray("imgs")) imgs.add(obj("url", address(img)));
        return imgs;
    }

    void register() {
        // the events' vehicle types (ExerciseCarType: names) are the names of the server's car types (CarMakeType: vehicleName)
        server.on("POST", "vehicle/app/activityRecruit/api/v1/activityVehicleTypeList/query", false, r -> {
            StubServer.Req types = new StubServer.Req();
            types.method = "POST";
            types.path = "vehicle/app/testDrive/api/v1/carTypeList";
            List<JsonElement> names = new ArrayList<>();
            server.dispatch(types).getAsJsonArray("data").forEach(t -> names.add(t.getAsJsonObject().get("vehicleName")));
            return names;
        });
        server.on("POST", "content/post/api/v1/postList/query", false, r -> {
            int type = r.num("type", RECOMMENDED);
            // Type 1 lists every post except events; any other type lists only posts of that exact
            // type, e.g. 4 only events.
            return listViews(r, StubServer.pageAfter(filter(p -> type == RECOMMENDED ? p.get("type").getAsInt() != EVENT : p.get("type").getAsInt() == type),
                    "postId", r.str("lastPostId"), r.num("size", 10)));
        });
        server.on("POST", "content/post/api/v1/postDetail/([^/]+)/query", false, r -> {
            JsonObject p = post(r.group(1));
            bump(p, "readCount", 1);
            return detailView(r, p);
        });
        server.on("POST", "content/app/post/api/v1/post/create", true, r -> {
            List<String> images = new ArrayList<>();
            if (r.body.has("imgs") && r.body.get("imgs").isJsonArray()) r.body.getAsJsonArray("imgs").forEach(e -> images.add(e.getAsString()));
            if (r.str("title", "").isEmpty() || r.str("content", "").isEmpty()) throw new StubServer.ApiError(1, "标题和正文不能为空");
            // the app reads the answer as BaseBean (data: an int): the new post's id
            return Long.parseLong(addPost(r.userId(), USER_POST, r.str("title"), r.str("content"), images).get("postId").getAsString());
        });
        server.on("POST", "content/app/post/api/v1/post/([^/]+)/delete", true, r -> {
            JsonObject p = post(r.group(1));
            if (!p.get("authorId").getAsString().equals(r.userId())) throw new StubServer.ApiError(1, "只能删除自己的帖子");
            posts.remove(p);
            // Each reply's postId was copied from the post's own element, so equals compares the
            // same string.
            replies.removeIf(x -> x.get("postId").equals(p.get("postId")));
            return null;
        });
        server.on("POST", "content/post/api/v1/post/([^/]+)/like", true, r -> toggle(r, likes, post(r.group(1)), "postId", "likeCount"));
        server.on("POST", "content/post/api/v1/post/([^/]+)/favorite", true, r -> toggle(r, favourites, post(r.group(1)), "postId", "favoriteCount"));
        server.on("POST", "content/post/api/v1/post/([^/]+)/share", true, r -> {
            JsonObject p = post(r.group(1));
            bump(p, "shareCount", 1);
            JsonArray imgs = p.getAsJsonArray("imgs");
            return obj("link", server.baseUrl() + "/share/post/" + p.get("postId").getAsString(), "title", p.get("title"),
                    "img", imgs.size() > 0 ? address(imgs.get(0)) : "");
        });
        server.on("POST", "content/post/api/v1/favoritePostList/query", true, r -> {
            String uid = r.str("authorId", r.userId());
            return listViews(r, StubServer.pageAfter(filter(p -> favourites.contains(uid + ":" + p.get("postId").getAsString())),
                    "postId", r.str("lastPostId"), r.num("size", 10)));
        });
        server.on("POST", "content/app/post/api/v1/homePageAppPostList/query", true, r ->
                listViews(r, StubServer.pageAfter(byAuthor(r.str("authorId", "")), "postId", r.str("lastPostId"), r.num("size", 20))));
        // an official account's page: officialType 1 its posts, 2 its events
        server.on("POST", "content/app/post/api/v1/homePageOfficialPostList/query", true, r -> {
            boolean events = r.num("officialType", 1) == 2;
            return listViews(r, StubServer.pageAfter(byAuthor(r.str("authorId", "")).stream().filter(p -> (p.get("type").getAsInt() == EVENT) == events)
                    .collect(Collectors.toList()), "postId", r.str("lastPostId"), r.num("size", 20)));
        });
        server.on("POST", "content/reply/api/v1/replyList/query", false, r -> {
            String postId = r.str("postId", "");
            List<JsonObject> list = replies.stream().filter(x -> x.get("postId").getAsString().equals(postId)).collect(Collectors.toList());
            List<JsonObject> children = new ArrayList<>();
            for (JsonElement e : StubServer.pageAfter(list, "replyId", r.str("lastReplyId"), r.num("size", 20))) children.add(replyView(r, e.getAsJsonObject()));
            return obj("children", children);
        });
        server.on("POST", "content/reply/api/v1/reply/create", true, r -> {
            JsonObject p = post(r.str("postId", ""));
            if (r.str("content", "").isEmpty()) throw new StubServer.ApiError(1, "评论不能为空");
            String id = String.valueOf(StubServer.IDS.incrementAndGet());
            JsonObject reply = obj("replyId", id, "postId", p.get("postId"), "content", r.str("content"), "userId", r.userId(),
                    "likeCount", 0, "createTime", time(StubServer.now()), "updateTime", StubServer.now());
            replies.add(0, reply);
            bump(p, "replyCount", 1);
            tell(p.get("authorId").getAsString(), r, "回复了你的帖子：" + r.str("content", ""));
            return replyView(r, reply).get("data");
        });
        server.on("POST", "content/reply/api/v1/reply/([^/]+)/like", true, r -> {
            JsonObject reply = replies.stream().filter(x -> x.get("replyId").getAsString().equals(r.group(1))).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(1, "评论不存在"));
            return toggle(r, likes, reply, "replyId", "likeCount");
        });
        server.on("POST", "content/user/api/v1/user/([^/]+)/follow", true, r -> {
            String target = r.group(1);
            if (target.equals(r.userId())) throw new StubServer.ApiError(1, "不能关注自己");
            if (!server.accounts.usersById.containsKey(target)) throw new StubServer.ApiError(1, "用户不存在");
            Set<String> mine = following.computeIfAbsent(r.userId(), k -> ConcurrentHashMap.newKeySet());
            // Same flip as toggle: true means the target is now followed.
            boolean now = mine.add(target) || !mine.remove(target);
            if (now) tell(target, r, "关注了你");
            return now ? 1 : 0;
        });
        server.on("POST", "content/user/api/v1/userHomePageInfo/query", true, r -> {
            String uid = r.str("userId", r.userId());
            JsonObject user = server.accounts.usersById.get(uid);
            if (user == null) throw new StubServer.ApiError(1, "用户不存在");
            List<JsonObject> own = byAuthor(uid);
            // Days count from a numeric createTime, rounded down plus one, so a user made today
            // has 1 join day; otherwise from now.
            long joined = user.get("createTime").isJsonPrimitive() && user.get("createTime").getAsJsonPrimitive().isNumber() ? user.get("createTime").getAsLong() : StubServer.now();
            return obj("user", author(uid, r.userId()), "userImgs", obj("imgs", images(uid).stream().limit(9).collect(Collectors.toList())),
                    "postCount", own.size(), "followCount", following.getOrDefault(uid, Set.of()).size(), "fansCount", fans(uid).size(),
                    "likedCount", own.stream().mapToInt(p -> p.get("likeCount").getAsInt()).sum(),
                    "applyActivityCount", applies.stream().filter(a -> a.get("applicantId").getAsString().equals(uid)).count(),
                    "joinDays", (StubServer.now() - joined) / 86400000L + 1);
        });
        server.on("POST", "content/user/api/v1/userImgs/query", true, r -> {
            List<JsonObject> imgs = images(r.str("userId", r.userId()));
            return obj("imgCount", imgs.size(), "imgs", imgs.stream().limit(r.num("size", 100)).collect(Collectors.toList()));
        });
        server.on("POST", "content/user/api/v1/user(Fans|Follow)List/query", true, r -> {
            String uid = r.str("userId", r.userId());
            Set<String> ids = r.group(1).equals("Fans") ? fans(uid) : following.getOrDefault(uid, Set.of());
            List<JsonObject> users = new ArrayList<>();
            // Sorting by id fixes the order in which pageAfter walks the list.
            for (String id : ids.stream().sorted().collect(Collectors.toList())) {
                JsonObject a = author(id, r.userId());
                users.add(obj("userId", id, "name", a.get("name"), "avatarUrl", a.get("avatarUrl"), "vehicleOwner", a.get("vehicleOwner"), "follow", a.get("follow")));
            }
            return StubServer.pageAfter(users, "userId", r.str("lastRelatedUserId"), r.num("size", 20));
        });
        server.on("POST", "content/activityRecruit/api/v1/activityApply", true, r -> {
            JsonObject event = post(r.str("postId", ""));
            String eventId = event.get("postId").getAsString();
            // Sign-up needs an event whose activityState is 1; the constructor sets the seeded
            // event to 1.
            if (event.get("type").getAsInt() != EVENT || event.get("activityState").getAsInt() != 1) throw new StubServer.ApiError(1, "活动不在报名中");
            if (applied(r.userId(), eventId)) throw new StubServer.ApiError(1, "已报名");
            JsonElement form = r.body.has("data") ? r.body.get("data") : new JsonArray();
            applies.add(0, obj("applyId", String.valueOf(StubServer.IDS.incrementAndGet()), "activityId", eventId, "applicantId", r.userId(),
                    "form", form, "createTime", time(StubServer.now())));
            bump(event, "applicantCount", 1);
            return null;
        });
        // the events a user signed up for, as the event list shows them (cursor: the last event's postId)
        server.on("POST", "content/activityRecruit/api/v1/activityApplyRecord/query", true, r -> {
            String uid = r.str("applicantId", r.userId());
            List<JsonObject> events = applies.stream().filter(a -> a.get("applicantId").getAsString().equals(uid))
                    .map(a -> post(a.get("activityId").getAsString())).collect(Collectors.toList());
            return listViews(r, StubServer.pageAfter(events, "postId", r.str("lastPostId"), r.num("size", 10)));
        });
        server.on("GET", "core/api/ad", false, r -> {
            // Falls back to a parameter with an empty name; with neither, every ad is listed.
            String key = r.query.getOrDefault("key", r.query.getOrDefault("", ""));
            List<JsonObject> list = ads.stream().filter(a -> key.isEmpty() || a.get("key").getAsString().equals(key))
                    .map(a -> withAddress(a, "image")).collect(Collectors.toList());
            return StubServer.page(list, r.num("pageNum", 1), r.num("pageSize", 10));
        });
        server.on("GET", "core/api/app-release/checkUpdate", false, r -> {
            String ua = r.headers.getOrDefault("user-agent", "");
            // The version is the text after "version=" up to the first space, e.g. "version=1.2.3
            // x" gives 1.2.3; any other agent gives "", which compares as 0, so an update is
            // offered.
            String version = ua.startsWith("version=") ? ua.substring(8).split(" ")[0] : "";
            boolean newer = compareVersions(latestVersion, version) > 0;
            byte[] apk = ("EV " + latestVersion).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // Stores the apk bytes under the name fileUrl points to, so the download resolves.
            server.files.put("app-" + latestVersion + ".apk", apk);
            return obj("appVersion", latestVersion, "needUpdate", newer ? 1 : 0, "updateType", 1, "appSystem", 1,
                    "allowLowestVersion", "1.0.0", "fileUrl", server.baseUrl() + "/files/app-" + latestVersion + ".apk",
                    "fileSize", apk.length + "B", "versionRemark", "修复已知问题", "versionStatus", newer, "browserDownload", false,
                    "versionId", 1, "createdTime", StubServer.now());
        });
        server.on("GET", "core/api/configuration/list", false, r ->
                obj("insurance", obj("promptTitle", "提示", "promptContent", "请确认保险信息")));
        // the OBS settings travel in "content", AES/ECB-encrypted (Base64) with the app's release key (ConfigRepository.decryptConfig)
        server.on("GET", "core/api/sts", false, r -> {
            long expiration = StubServer.now() + 3600_000;
            JsonObject settings = obj("endpoint", server.baseUrl() + "/obs", "bucketName", "ev", "accessKey", "stub", "secretKey", "stub",
                    "securityToken", "stub", "statusCode", 200, "expiration", expiration);
            return obj("content", encrypt("PLACEHOLDER_AES_KEY_TWO_00000000", settings.toString()), "statusCode", 200, "expiration", expiration);
        });
        // With /unread-count the answer is the number of unread notices; any other path, list or
        // bare, pages the caller's notices.
        server.on("GET", "core/api/(v2/)?notice-msg(/list/[^/]+|/unread-count)?", true, r -> "/unread-count".equals(r.groups[1])
                ? obj("count", mine(r).stream().filter(n -> !n.get("read").getAsBoolean()).count())
                : StubServer.page(mine(r), r.num("pageNum", 1), r.num("pageSize", 10)));
        server.on("*", "core/api/notice-msg/(read-msg/|read-all/)?([^/]*)", true, r -> {
            // read-msg marks only the notice with the matching id and read-all marks all of the
            // caller's; with neither prefix the matching notice is returned unchanged.
            List<JsonObject> hit = mine(r).stream().filter(n -> r.groups[0] != null && r.groups[0].startsWith("read-all")
                    || n.get("id").getAsString().equals(r.group(2))).collect(Collectors.toList());
            if (r.groups[0] != null) hit.forEach(n -> n.addProperty("read", true));
            return r.groups[0] != null ? null : hit.stream().findFirst().orElseThrow(() -> new StubServer.ApiError(1, "消息不存在"));
        });
    }

    JsonObject post(String id) {
        for (JsonObject p : posts) {
            if (p.get("postId").getAsString().equals(id)) return p;
        }
        throw new StubServer.ApiError(1, "帖子不存在");
    }

    List<JsonObject> filter(java.util.function.Predicate<JsonObject> test) {
        return posts.stream().filter(test).collect(Collectors.toList());
    }

    /** Turns the caller's like or favourite of a post or reply on or off; answers 1 when it is now on. */
    Object toggle(StubServer.Req r, Set<String> set, JsonObject item, String idKey, String counter) {
        String key = r.userId() + ":" + item.get(idKey).getAsString();
        // add succeeds when the key was absent, giving true; otherwise remove runs and its true is
        // negated to false, so one call flips the state.
        boolean on = set.add(key) || !set.remove(key);
        bump(item, counter, on ? 1 : -1);
        return on ? 1 : 0;
    }

    static void bump(JsonObject o, String counter, int by) {
        // Counters never drop below 0, e.g. unliking at 0 stays 0.
        o.addProperty(counter, Math.max(o.get(counter).getAsInt() + by, 0));
    }

    public boolean follows(String userId, String target) {
        return userId != null && following.getOrDefault(userId, Set.of()).contains(target);
    }

    Set<String> fans(String uid) {
        // Fans are found by scanning every user's follow set.
        return following.entrySet().stream().filter(e -> e.getValue().contains(uid)).map(Map.Entry::getKey).collect(Collectors.toSet());
    }

    /** A notice to a user about what the caller did (a reply to their post, a follow). */
    void tell(String toUser, StubServer.Req from, String text) {
        // No notice when users act on their own posts.
        if (toUser.equals(from.userId())) return;
        String id = String.valueOf(StubServer.IDS.incrementAndGet());
        notices.add(0, obj("id", id, "userId", toUser, "type", "1", "title", from.user.get("userName").getAsString() + text,
                "content", text, "fromUserId", from.userId(), "read", false, "createTime", StubServer.now()));
    }

    List<JsonObject> mine(StubServer.Req r) {
        return notices.stream().filter(n -> n.get("userId").getAsString().equals(r.userId())).collect(Collectors.toList());
    }

    static String encrypt(String key, String text) {
        try {
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key.getBytes(), "AES"));
            return java.util.Base64.getEncoder().encodeToString(aes.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, e.g. "1.2" equals "1.2.0", and parts compare as numbers,
            // so "1.10" beats "1.9".
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    static int part(String[] v, int i) {
        try {
            // Non-digits are stripped first; a part with none, such as "beta", fails parseInt on
            // the empty string and counts as 0.
            return i < v.length ? Integer.parseInt(v[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
