/*
 * Part of the server stand-in (see DecorateServer): the paths of the community feed, comments, likes and publishing.
 * Posts, comments and likes are kept in memory, seeded from seed-friends.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

class FriendsPaths {

    static final String[] HOUSE_TYPES = {"", "一居室", "二居室", "三居室", "开间"};
    /** The names of ConstructionStageEnum, by id 1-11. */
    static final String[] STAGES = {"", "量房", "交底", "待开工", "拆改", "水电施工", "木工施工", "瓦工施工", "油漆施工",
            "主材安装", "竣工", "入住"};

    /** Someone who posts, comments or likes: an app user or a seeded author. */
    static class Person {
        int userId;
        String name;
        String headImagePath;
    }

    static class Comment {
        int id;
        Person author;
        String content;
        long time;
        Comment parent;
    }

    static class Post {
        int id;
        Person author;
        String shareContent;
        int houseType;
        int decorationStage;
        String communityName;
        double latitude;
        double longitude;
        long time;
        final List<String[]> images = new ArrayList<>();
        /** Likers, newest first. */
        final List<Person> likes = new ArrayList<>();
        /** Comments, newest first. */
        final List<Comment> comments = new ArrayList<>();
    }

    /** Posts, newest first. */
    static final List<Post> posts = new ArrayList<>();
    static final Map<Integer, Person> seedPeople = new LinkedHashMap<>();
    /** The uploaded pictures by their path. */
    static final Map<String, byte[]> pictures = new LinkedHashMap<>();

    static void register(DecorateServer s) {
        synchronized (posts) {
            posts.clear();
            seedPeople.clear();
            seed(s);
        }

        // type 1: newest first; type 2: most liked first
        s.on("user/share/construction/list", call -> {
            DecorateServer.User caller = call.userOrNull();
            int callerId = caller == null ? 0 : caller.userId;
            List<Post> list;
            synchronized (posts) {
                list = new ArrayList<>(posts);
            }
            if (call.intParam("type", 1) == 2) {
                list.sort(Comparator.comparingInt((Post p) -> p.likes.size()).reversed().thenComparingLong(p -> -p.time));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Post p : list) {
                rows.add(row(p, callerId));
            }
            return DecorateServer.map("now", System.currentTimeMillis(),
                    "pageInfo", page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 5)));
        });

        s.on("user/share/construction/like", call -> {
            DecorateServer.User user = call.user();
            Post post = post(call.intParam("constructionId", 0));
            synchronized (posts) {
                for (Person liker : post.likes) {
                    if (liker.userId == user.userId) {
                        post.likes.remove(liker);
                        return DecorateServer.map("isDelete", "1");
                    }
                }
                post.likes.add(0, person(user));
                return DecorateServer.map("isDelete", "0");
            }
        });

        s.on("user/share/construction/delete", call -> {
            DecorateServer.User user = call.user();
            Post post = post(call.intParam("constructionId", 0));
            if (post.author.userId != user.userId) {
                throw new DecorateServer.Failure("10031", "只能删除自己的分享");
            }
            synchronized (posts) {
                posts.remove(post);
            }
            s.log("post " + post.id + " deleted by " + user.userId);
            return null;
        });

        s.on("user/share/construction/add", call -> {
            DecorateServer.User user = call.user();
            String content = call.param("shareContent");
            if (content == null || content.trim().isEmpty()) {
                throw new DecorateServer.Failure("10032", "请输入内容");
            }
            JsonArray pictureArray = unzipArray(call.param("jsonStr"));
            if (pictureArray.size() == 0 || pictureArray.size() > 9) {
                throw new DecorateServer.Failure("10033", "请添加1到9张图片");
            }
            Post post = new Post();
            post.id = s.nextId();
            post.author = person(user);
            post.shareContent = content;
            post.houseType = call.intParam("houseType", 0);
            post.decorationStage = call.intParam("decorationStage", 0);
            post.communityName = call.param("communityName") == null ? "" : call.param("communityName");
            post.latitude = doubleParam(call, "communityLatitude");
            post.longitude = doubleParam(call, "communityLongitude");
            post.time = System.currentTimeMillis();
            for (JsonElement e : pictureArray) {
                JsonObject picture = e.getAsJsonObject();
                String type = picture.has("fileType") ? picture.get("fileType").getAsString().toLowerCase() : "";
                byte[] bytes = Base64.getMimeDecoder().decode(picture.has("pictureContent") ? picture.get("pictureContent").getAsString() : "");
                if (bytes.length == 0) {
                    throw new DecorateServer.Failure("10034", "图片内容为空");
                }
                String path = "http://server.example/dms/images/share/" + post.id + "-" + (post.images.size() + 1) + "." + type;
                synchronized (pictures) {
                    pictures.put(path, bytes);
                }
                String description = picture.has("description") ? picture.get("description").getAsString() : "";
                post.images.add(new String[]{path, description});
            }
            synchronized (posts) {
                posts.add(0, post);
            }
            s.log("post " + post.id + " by " + user.userId + " with " + post.images.size() + " pictures");
            return null;
        });

        // comments newest first
        s.on("user/share/construction/comment/list", call -> {
            DecorateServer.User caller = call.userOrNull();
            int callerId = caller == null ? 0 : caller.userId;
            Post post = post(call.intParam("constructionId", 0));
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (posts) {
                for (Comment c : post.comments) {
                    rows.add(DecorateServer.map("shareCommentId", c.id, "shareConstructionId", post.id,
                            "commentUserId", c.author.userId, "commentUserName", c.author.name,
                            "commentUserImagePath", c.author.headImagePath, "commentContent", c.content,
                            "commentTimeLong", c.time, "deleteAble", c.author.userId == callerId ? 1 : 0,
                            "parentId", c.parent == null ? 0 : c.parent.id,
                            "parentUserName", c.parent == null ? "" : c.parent.author.name, "isDelete", "0"));
                }
            }
            return DecorateServer.map("now", System.currentTimeMillis(),
                    "pageInfo", page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
        });

        // a reply names its parentId; replying to one's own comment is refused
        s.on("user/share/construction/comment/add", call -> {
            DecorateServer.User user = call.user();
            Post post = post(call.intParam("constructionId", 0));
            String content = call.param("commentContent");
            if (content == null || content.trim().isEmpty()) {
                throw new DecorateServer.Failure("10035", "评论内容不能为空");
            }
            if (content.length() > 50) {
                throw new DecorateServer.Failure("10036", "一次最多只能发50个字");
            }
            Comment comment = new Comment();
            int parentId = call.intParam("parentId", 0);
            synchronized (posts) {
                if (parentId > 0) {
                    comment.parent = comment(post, parentId);
                    if (comment.parent.author.userId == user.userId) {
                        throw new DecorateServer.Failure("10037", "不能回复自己");
                    }
                }
                comment.id = s.nextId();
                comment.author = person(user);
                comment.content = content;
                comment.time = System.currentTimeMillis();
                post.comments.add(0, comment);
            }
            return null;
        });

        s.on("user/share/construction/comment/delete", call -> {
            DecorateServer.User user = call.user();
            int commentId = call.intParam("shareCommentId", 0);
            synchronized (posts) {
                for (Post post : posts) {
                    for (Comment c : post.comments) {
                        if (c.id == commentId) {
                            if (c.author.userId != user.userId) {
                                throw new DecorateServer.Failure("10038", "只能删除自己的评论");
                            }
                            post.comments.remove(c);
                            return null;
                        }
                    }
                }
            }
            throw new DecorateServer.Failure("10039", "评论不存在");
        });
    }

    /**
     * The user's own posts, newest first, as the feed shows them to that user: the rows of
     * user/releases (PersonalPaths, "my posts"), in the shape of FriendListBean's ResultListEntity.
     */
    static List<Map<String, Object>> postsOf(int userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (posts) {
            for (Post p : posts) {
                if (p.author.userId == userId) {
                    rows.add(row(p, userId));
                }
            }
        }
        return rows;
    }

    /** One feed row with the fields of FriendListBean's ResultListEntity, seen by the caller. */
    private static Map<String, Object> row(Post p, int callerId) {
        synchronized (posts) {
            List<Map<String, Object>> images = new ArrayList<>();
            for (String[] image : p.images) {
                images.add(DecorateServer.map("imagePath", image[0], "description", image[1]));
            }
            List<Map<String, Object>> likers = new ArrayList<>();
            boolean liked = false;
            for (Person liker : p.likes) {
                likers.add(DecorateServer.map("path", liker.headImagePath, "businessId", String.valueOf(liker.userId)));
                liked |= liker.userId == callerId;
            }
            return DecorateServer.map("shareConstructionId", p.id, "webUserId", p.author.userId,
                    "username", p.author.name, "headImagePath", p.author.headImagePath,
                    "shareContent", p.shareContent, "publishTimeLong", p.time,
                    "houseType", p.houseType, "houseTypeName", name(HOUSE_TYPES, p.houseType),
                    "decorationStage", p.decorationStage, "stageName", name(STAGES, p.decorationStage),
                    "communityName", p.communityName, "communityLatitude", p.latitude, "communityLongitude", p.longitude,
                    "likeCount", p.likes.size(), "hotCount", p.likes.size(), "commentCount", p.comments.size(),
                    "liked", liked ? 1 : 0, "deleteAble", p.author.userId == callerId ? 1 : 0,
                    "isDelete", "0", "isHot", "0", "publishStatus", 1,
                    "imagePathList", images, "likeUserList", likers);
        }
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = Math.max(pageSize, 1);
        int from = Math.min((pageNum - 1) * pageSize, rows.size());
        int to = Math.min(from + pageSize, rows.size());
        return DecorateServer.map("totalNum", rows.size(), "pageSize", pageSize, "pageNum", pageNum,
                "pageAllNum", (rows.size() + pageSize - 1) / pageSize, "resultList", new ArrayList<>(rows.subList(from, to)));
    }

    private static Post post(int id) throws DecorateServer.Failure {
        synchronized (posts) {
            for (Post p : posts) {
                if (p.id == id) {
                    return p;
                }
            }
        }
        throw new DecorateServer.Failure("10030", "分享不存在");
    }

    private static Comment comment(Post post, int id) throws DecorateServer.Failure {
        for (Comment c : post.comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new DecorateServer.Failure("10039", "评论不存在");
    }

    /** The app user as a poster, with the name and head image they have now. */
    private static Person person(DecorateServer.User user) {
        Person p = new Person();
        p.userId = user.userId;
        p.name = user.nickname != null && !user.nickname.isEmpty() ? user.nickname
                : user.cellphone == null ? "" : user.cellphone.replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2");
        p.headImagePath = user.headImagePath == null ? "" : user.headImagePath;
        return p;
    }

    private static String name(String[] names, int id) {
        return id > 0 && id < names.length ? names[id] : "";
    }

    private static double doubleParam(DecorateServer.Call call, String name) {
        try {
            return Double.parseDouble(call.param(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The app's GzipUtil.gzip undone: Base64 of the gzip of a JSON array. */
    private static JsonArray unzipArray(String jsonStr) throws DecorateServer.Failure {
        try {
            byte[] zipped = Base64.getMimeDecoder().decode(jsonStr == null ? "" : jsonStr);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new GZIPInputStream(new ByteArrayInputStream(zipped)).transferTo(out);
            return JsonParser.parseString(out.toString(StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException | RuntimeException e) {
            throw new DecorateServer.Failure("10010", "jsonStr 不正确");
        }
    }

    private static void seed(DecorateServer s) {
        JsonArray authors = s.seed.has("friends_authors") ? s.seed.getAsJsonArray("friends_authors") : new JsonArray();
        for (JsonElement e : authors) {
            JsonObject a = e.getAsJsonObject();
            Person p = new Person();
            p.userId = a.get("userId").getAsInt();
            p.name = a.get("username").getAsString();
            p.headImagePath = a.get("headImagePath").getAsString();
            seedPeople.put(p.userId, p);
        }
        JsonArray seeded = s.seed.has("friends_posts") ? s.seed.getAsJsonArray("friends_posts") : new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : seeded) {
            JsonObject o = e.getAsJsonObject();
            Post post = new Post();
            post.id = s.nextId();
            post.author = seedPerson(o.get("userId").getAsInt());
            post.time = now - o.get("minutesAgo").getAsLong() * 60000L;
            post.shareContent = o.get("shareContent").getAsString();
            post.houseType = o.get("houseType").getAsInt();
            post.decorationStage = o.get("decorationStage").getAsInt();
            post.communityName = o.get("communityName").getAsString();
            post.latitude = o.get("communityLatitude").getAsDouble();
            post.longitude = o.get("communityLongitude").getAsDouble();
            for (JsonElement i : o.getAsJsonArray("images")) {
                JsonObject image = i.getAsJsonObject();
                post.images.add(new String[]{image.get("imagePath").getAsString(), image.get("description").getAsString()});
            }
            for (JsonElement l : o.getAsJsonArray("likes")) {
                post.likes.add(seedPerson(l.getAsInt()));
            }
            // listed oldest first in the seed; "replyTo" is the index of the comment answered
            List<Comment> inOrder = new ArrayList<>();
            for (JsonElement c : o.getAsJsonArray("comments")) {
                JsonObject co = c.getAsJsonObject();
                Comment comment = new Comment();
                comment.id = s.nextId();
                comment.author = seedPerson(co.get("userId").getAsInt());
                comment.content = co.get("content").getAsString();
                comment.time = now - co.get("minutesAgo").getAsLong() * 60000L;
                if (co.has("replyTo")) {
                    comment.parent = inOrder.get(co.get("replyTo").getAsInt());
                }
                inOrder.add(comment);
                post.comments.add(0, comment);
            }
            posts.add(post);
        }
        posts.sort(Comparator.comparingLong((Post p) -> p.time).reversed());
    }

    private static Person seedPerson(int userId) {
        Person p = seedPeople.get(userId);
        if (p == null) {
            p = new Person();
            p.userId = userId;
            p.name = "业主" + userId;
            p.headImagePath = "";
            seedPeople.put(userId, p);
        }
        return p;
    }
}
