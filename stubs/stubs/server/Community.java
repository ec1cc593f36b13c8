/*
 * Stand-in for the community part of the app's server (content/..., core/api/ad, notices,
 * app release, configuration, OBS settings): posts, replies, likes, favourites, follows, shares, user
 * pages, events and sign-ups, ads and banners, upgrade check. Part of StubServer; data in memory.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.obj;

public class Community {
    /** Post types: 1 user posts, 2 official news, 4 events (postList's "type" picks them). */
    static final int USER_POST = 1, EVENT = 4;
    /** The newest app version; the upgrade check offers it to older apps. */
    public static String latestVersion = "1.0.0";

    final StubServer server;
    final List<JsonObject> posts = new CopyOnWriteArrayList<>();
    final List<JsonObject> replies = new CopyOnWriteArrayList<>();
    final List<JsonObject> applies = new CopyOnWriteArrayList<>();
    final List<JsonObject> notices = new CopyOnWriteArrayList<>();
    final List<JsonObject> ads = new CopyOnWriteArrayList<>();
    final Set<String> likes = ConcurrentHashMap.newKeySet();
    final Set<String> favourites = ConcurrentHashMap.newKeySet();
    final Map<String, Set<String>> following = new ConcurrentHashMap<>();

    Community(StubServer server) {
        this.server = server;
        JsonObject official = server.accounts.newUser("");
        for (String key : new String[]{"userName", "name", "nickName"}) official.addProperty(key, "官方");
        official.addProperty("official", true);
        addPost(official, 2, "新车上市", "全新车型今日上市。", List.of());
        JsonObject event = addPost(official, EVENT, "车主自驾游", "周末车主自驾游，欢迎报名。", List.of());
        // the app reads an event's times with new Date(String), which takes this form
        java.text.SimpleDateFormat when = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        event.addProperty("activityStartTime", when.format(new java.util.Date(StubServer.now() + 7 * 86400000L)));
        event.addProperty("activityEndTime", when.format(new java.util.Date(StubServer.now() + 8 * 86400000L)));
        event.addProperty("activityState", 1);
        event.addProperty("applyState", 0);
        for (int key = 1; key <= 3; key++) {
            ads.add(obj("id", String.valueOf(StubServer.IDS.incrementAndGet()), "key", key, "title", "活动" + key, "image", server.picture("ad-" + key + ".png", 0x3BBECC),
                    "link", posts.get(0).get("postId").getAsString(), "type", 1));
        }
    }

    /** A copy of the record whose field naming a file of this server holds its full address. */
    JsonObject withAddress(JsonObject record, String field) {
        JsonObject copy = record.deepCopy();
        String path = copy.get(field).getAsString();
        if (path.startsWith("/")) copy.addProperty(field, server.baseUrl() + path);
        return copy;
    }

    JsonObject addPost(JsonObject author, int type, String title, String content, List<String> images) {
        String id = String.valueOf(StubServer.IDS.incrementAndGet());
        JsonArray imgs = new JsonArray();
        images.forEach(imgs::add);
        JsonObject p = obj("postId", id, "id", id, "type", type, "title", title, "content", content, "imgs", imgs,
                "majorImg", imgs.size() > 0 ? imgs.get(0) : "", "authorId", author.get("userId"), "author", obj("userId", author.get("userId"),
                "name", author.get("userName"), "avatarUrl", author.get("avatar"), "userClass", 0, "vehicleOwner", author.get("vehicleOwner")),
                "likeCount", 0, "replyCount", 0, "favoriteCount", 0, "shareCount", 0, "readCount", 0, "applyCount", 0,
                "createdTime", StubServer.now(), "updateTime", StubServer.now());
        posts.add(0, p);
        return p;
    }

    void register() {
        server.on("POST", "content/post/api/v1/postList/query", false, r -> {
            int type = r.num("type", 0);
            return view(r, StubServer.pageAfter(filter(p -> type <= 0 || p.get("type").getAsInt() == type), "postId",
                    r.str("lastPostId"), r.num("size", 10)));
        });
        server.on("POST", "content/post/api/v1/postDetail/([^/]+)/query", false, r -> view(r, post(r.group(1))));
        server.on("POST", "content/app/post/api/v1/post/create", true, r -> {
            List<String> images = new ArrayList<>();
            JsonElement imgs = r.body.has("images") ? r.body.get("images") : r.body.get("imgUrls");
            if (imgs != null && imgs.isJsonArray()) imgs.getAsJsonArray().forEach(e -> images.add(e.isJsonPrimitive() ? e.getAsString() : e.toString()));
            JsonObject p = addPost(r.user, r.num("type", USER_POST), r.str("title", ""), r.str("content", ""), images);
            StubServer.merge(p, r.body, "postId", "id", "authorId", "author", "images", "imgs", "type");
            return p;
        });
        server.on("POST", "content/app/post/api/v1/post/([^/]+)/delete", true, r -> {
            JsonObject p = post(r.group(1));
            if (!p.get("authorId").getAsString().equals(r.userId())) throw new StubServer.ApiError(1, "只能删除自己的帖子");
            posts.remove(p);
            return null;
        });
        server.on("POST", "content/post/api/v1/post/([^/]+)/like", true, r -> toggle(r, likes, post(r.group(1)), "likeCount"));
        server.on("POST", "content/post/api/v1/post/([^/]+)/favorite", true, r -> toggle(r, favourites, post(r.group(1)), "favoriteCount"));
        server.on("POST", "content/post/api/v1/post/([^/]+)/share", true, r -> {
            JsonObject p = post(r.group(1));
            bump(p, "shareCount", 1);
            return obj("postId", p.get("postId"), "shareCount", p.get("shareCount"), "title", p.get("title"),
                    "url", server.baseUrl() + "/share/post/" + p.get("postId").getAsString());
        });
        server.on("POST", "content/post/api/v1/favoritePostList/query", true, r -> {
            String uid = r.str("authorId", r.userId());
            return view(r, StubServer.pageAfter(filter(p -> favourites.contains(uid + ":" + p.get("postId").getAsString())),
                    "postId", r.str("lastPostId"), r.num("size", 10)));
        });
        server.on("POST", "content/app/post/api/v1/homePage(App|Official)PostList/query", true, r -> {
            String author = r.str("authorId", "");
            int type = r.num("officialType", 0);
            return view(r, StubServer.pageAfter(filter(p -> p.get("authorId").getAsString().equals(author)
                    && (type <= 0 || p.get("type").getAsInt() == type)), "postId", r.str("lastPostId"), r.num("size", 20)));
        });
        server.on("POST", "content/reply/api/v1/replyList/query", false, r -> {
            String postId = r.str("postId", "");
            List<JsonObject> list = replies.stream().filter(x -> x.get("postId").getAsString().equals(postId)).collect(Collectors.toList());
            List<JsonObject> children = new ArrayList<>();
            for (JsonElement e : view(r, StubServer.pageAfter(list, "replyId", r.str("lastReplyId"), r.num("size", 20))).getAsJsonArray()) {
                children.add(obj("replyId", e.getAsJsonObject().get("replyId"), "data", e));
            }
            return obj("children", children);
        });
        server.on("POST", "content/reply/api/v1/reply/create", true, r -> {
            JsonObject p = post(r.str("postId", ""));
            String id = String.valueOf(StubServer.IDS.incrementAndGet());
            JsonObject reply = obj("replyId", id, "id", id, "postId", p.get("postId"), "content", r.str("content", ""),
                    "userId", r.userId(), "author", obj("userId", r.userId(), "name", r.user.get("userName"), "avatarUrl", r.user.get("avatar")),
                    "likeCount", 0, "createTime", StubServer.now());
            replies.add(reply);
            bump(p, "replyCount", 1);
            tell(p.get("authorId").getAsString(), r, "回复了你的帖子：" + r.str("content", ""));
            return reply;
        });
        server.on("POST", "content/reply/api/v1/reply/([^/]+)/like", true, r -> {
            JsonObject reply = replies.stream().filter(x -> x.get("replyId").getAsString().equals(r.group(1))).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(1, "评论不存在"));
            return toggle(r, likes, reply, "likeCount");
        });
        server.on("POST", "content/user/api/v1/user/([^/]+)/follow", true, r -> {
            String target = r.group(1);
            if (target.equals(r.userId())) throw new StubServer.ApiError(1, "不能关注自己");
            Set<String> mine = following.computeIfAbsent(r.userId(), k -> ConcurrentHashMap.newKeySet());
            boolean now = mine.add(target) || !mine.remove(target);
            if (now) tell(target, r, "关注了你");
            return now ? 1 : 0;
        });
        server.on("POST", "content/user/api/v1/userHomePageInfo/query", true, r -> {
            String uid = r.str("userId", r.userId());
            JsonObject user = server.accounts.usersById.get(uid);
            if (user == null) throw new StubServer.ApiError(1, "用户不存在");
            JsonObject home = obj("user", user, "follow", follows(r.userId(), uid) ? 1 : 0, "followCount", following.getOrDefault(uid, Set.of()).size(),
                    "fansCount", fans(uid).size(), "postCount", filter(p -> p.get("authorId").getAsString().equals(uid)).size());
            return home;
        });
        server.on("POST", "content/user/api/v1/userImgs/query", true, r -> {
            String uid = r.str("userId", r.userId());
            List<JsonObject> imgs = new ArrayList<>();
            for (JsonObject p : filter(p -> p.get("authorId").getAsString().equals(uid))) {
                for (JsonElement img : p.getAsJsonArray("imgs")) {
                    imgs.add(obj("imgId", p.get("postId").getAsString() + "-" + imgs.size(), "url", img, "postId", p.get("postId")));
                }
            }
            return StubServer.pageAfter(imgs, "imgId", r.str("lastImgId"), r.num("size", 100));
        });
        server.on("POST", "content/user/api/v1/user(Fans|Follow)List/query", true, r -> {
            String uid = r.str("userId", r.userId());
            Set<String> ids = r.group(1).equals("Fans") ? fans(uid) : following.getOrDefault(uid, Set.of());
            List<JsonObject> users = new ArrayList<>();
            for (String id : ids) {
                JsonObject u = server.accounts.usersById.get(id);
                if (u != null) users.add(obj("relatedUserId", id, "userId", id, "userName", u.get("userName"),
                        "avatar", u.get("avatar"), "follow", follows(r.userId(), id)));
            }
            return StubServer.pageAfter(users, "relatedUserId", r.str("lastRelatedUserId"), r.num("size", 20));
        });
        server.on("POST", "content/activityRecruit/api/v1/activityApply", true, r -> {
            String eventId = r.str("activityId", r.str("postId", ""));
            JsonObject event = post(eventId);
            for (JsonObject a : applies) {
                if (a.get("activityId").getAsString().equals(eventId) && a.get("applicantId").getAsString().equals(r.userId())) {
                    throw new StubServer.ApiError(1, "已报名");
                }
            }
            JsonObject apply = StubServer.add(applies, r, "applyId", "activityId", eventId, "applicantId", r.userId(), "title", event.get("title"));
            bump(event, "applyCount", 1);
            return apply;
        });
        server.on("POST", "content/activityRecruit/api/v1/activityApplyRecord/query", true, r -> {
            String uid = r.str("applicantId", r.userId());
            List<JsonObject> mine = applies.stream().filter(a -> a.get("applicantId").getAsString().equals(uid)).collect(Collectors.toList());
            return StubServer.pageAfter(mine, "applyId", r.str("lastPostId"), r.num("size", 10));
        });
        server.on("GET", "core/api/ad", false, r -> {
            String key = r.query.getOrDefault("key", r.query.getOrDefault("", ""));
            List<JsonObject> list = ads.stream().filter(a -> key.isEmpty() || a.get("key").getAsString().equals(key))
                    .map(a -> withAddress(a, "image")).collect(Collectors.toList());
            return StubServer.page(list, r.num("pageNum", 1), r.num("pageSize", 10));
        });
        server.on("GET", "core/api/app-release/checkUpdate", false, r -> {
            String ua = r.headers.getOrDefault("user-agent", "");
            String version = ua.startsWith("version=") ? ua.substring(8).split(" ")[0] : "";
            boolean newer = compareVersions(latestVersion, version) > 0;
            return obj("appVersion", latestVersion, "needUpdate", newer ? 1 : 0, "updateType", 1, "appSystem", 1,
                    "allowLowestVersion", "1.0.0", "fileUrl", server.baseUrl() + "/download/app-" + latestVersion + ".apk",
                    "fileSize", "0", "versionRemark", "修复已知问题", "versionStatus", newer, "browserDownload", false,
                    "versionId", 1, "createdTime", StubServer.now());
        });
        server.on("GET", "core/api/configuration/list", false, r ->
                obj("insurance", obj("promptTitle", "提示", "promptContent", "请确认保险信息")));
        server.on("GET", "core/api/sts", false, r -> server.obsConfig());
        server.on("GET", "core/api/(v2/)?notice-msg(/list/[^/]+|/unread-count)?", true, r -> "/unread-count".equals(r.groups[1])
                ? obj("count", mine(r).stream().filter(n -> !n.get("read").getAsBoolean()).count())
                : StubServer.page(mine(r), r.num("pageNum", 1), r.num("pageSize", 10)));
        server.on("*", "core/api/notice-msg/(read-msg/|read-all/)?([^/]*)", true, r -> {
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

    /** Adds the caller's own flags (liked, favourite, following the author) to posts or replies. */
    JsonElement view(StubServer.Req r, JsonElement items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items.isJsonArray() ? items.getAsJsonArray() : arr(List.of(items.getAsJsonObject()))) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String id = o.has("replyId") ? o.get("replyId").getAsString() : o.get("postId").getAsString();
            String author = o.has("authorId") ? o.get("authorId").getAsString() : o.get("userId").getAsString();
            o.addProperty("like", r.user != null && likes.contains(r.userId() + ":" + id) ? 1 : 0);
            o.addProperty("favorite", r.user != null && favourites.contains(r.userId() + ":" + id) ? 1 : 0);
            o.addProperty("follow", follows(r.userId(), author) ? 1 : 0);
            out.add(o);
        }
        return items.isJsonArray() ? out : out.get(0);
    }

    Object toggle(StubServer.Req r, Set<String> set, JsonObject item, String counter) {
        String id = item.has("replyId") ? item.get("replyId").getAsString() : item.get("postId").getAsString();
        boolean on = set.add(r.userId() + ":" + id) || !set.remove(r.userId() + ":" + id);
        bump(item, counter, on ? 1 : -1);
        return on ? 1 : 0;
    }

    static void bump(JsonObject o, String counter, int by) {
        o.addProperty(counter, Math.max(o.get(counter).getAsInt() + by, 0));
    }

    public boolean follows(String userId, String target) {
        return userId != null && following.getOrDefault(userId, Set.of()).contains(target);
    }

    Set<String> fans(String uid) {
        return following.entrySet().stream().filter(e -> e.getValue().contains(uid)).map(Map.Entry::getKey).collect(Collectors.toSet());
    }

    /** A notice to a user about what the caller did (a reply to their post, a follow). */
    void tell(String toUser, StubServer.Req from, String text) {
        if (toUser.equals(from.userId())) return;
        String id = String.valueOf(StubServer.IDS.incrementAndGet());
        notices.add(0, obj("id", id, "userId", toUser, "type", "1", "title", from.user.get("userName").getAsString() + text,
                "content", text, "fromUserId", from.userId(), "read", false, "createTime", StubServer.now()));
    }

    List<JsonObject> mine(StubServer.Req r) {
        return notices.stream().filter(n -> n.get("userId").getAsString().equals(r.userId())).collect(Collectors.toList());
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    static int part(String[] v, int i) {
        try {
            return i < v.length ? Integer.parseInt(v[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
