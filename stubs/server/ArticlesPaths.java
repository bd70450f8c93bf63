/*
 * Part of the server stand-in (see DecorateServer): the paths of decoration articles, favourites and the web pages' likes.
 * Articles and special cards come from seed-articles.json; each user's favourites and likes are kept on the user's extra.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ArticlesPaths {
    private static final String FAVORITES = "articles.favorites";
    private static final String LIKES = "articles.likes";

    static void register(DecorateServer s) {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("articles_list")) {
            articles.add(e.getAsJsonObject());
        }
        // Top articles first, then the newest.
        articles.sort(Comparator.comparing((JsonObject a) -> !"1".equals(a.get("isTop").getAsString()))
                .thenComparing(a -> -a.get("publishTimeLong").getAsLong()));

        // ownedSector=1 lists the hot articles, arcticleCategory the articles of one type; isCollect is the caller's.
        s.on("decoration/arcticle", call -> {
            int sector = call.intParam("ownedSector", -1);
            int category = call.intParam("arcticleCategory", -1);
            Map<Integer, Long> favorites = favorites(call.userOrNull());
            List<Object> found = new ArrayList<>();
            for (JsonObject a : articles) {
                if (sector > 0 && a.get("ownedSector").getAsInt() != sector) {
                    continue;
                }
                if (category > 0 && a.get("arcticleCategory").getAsInt() != category) {
                    continue;
                }
                JsonObject row = a.deepCopy();
                row.addProperty("isCollect", favorites.containsKey(a.get("decorationArcticleId").getAsInt()) ? "1" : "0");
                found.add(row);
            }
            return DecorateServer.map("now", System.currentTimeMillis(), "pageInfo", page(call, found));
        });

        s.on("decoration/arcticle/special", call -> {
            Map<Integer, Long> favorites = favorites(call.userOrNull());
            List<Object> cards = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("articles_special")) {
                JsonObject card = e.getAsJsonObject();
                String id = card.get("businessId").getAsString();
                cards.add(DecorateServer.map("businessId", id, "path", card.get("path").getAsString(),
                        "isCollect", favorites.containsKey(Integer.parseInt(id)) ? "1" : "0"));
            }
            return DecorateServer.map("specialList", cards);
        });

        // Collects the article for the caller, or drops it when already collected (isDelete=1).
        s.on("decoration/favorites/add", call -> {
            DecorateServer.User user = call.user();
            int articleId = call.intParam("articleId", -1);
            if (find(articles, articleId) == null) {
                throw new DecorateServer.Failure("20001", "no such article: " + call.param("articleId"));
            }
            Map<Integer, Long> favorites = favorites(user);
            synchronized (favorites) {
                if (favorites.remove(articleId) != null) {
                    s.log("user " + user.userId + " dropped article " + articleId);
                    return DecorateServer.map("isDelete", 1);
                }
                favorites.put(articleId, System.currentTimeMillis());
            }
            s.log("user " + user.userId + " collected article " + articleId);
            return DecorateServer.map("isDelete", 0);
        });

        // The caller's collected articles, newest first, those whose title holds arcticleTitle.
        s.on("user/favorites", call -> {
            DecorateServer.User user = call.user();
            String title = call.param("arcticleTitle");
            Map<Integer, Long> favorites = favorites(user);
            List<Map.Entry<Integer, Long>> entries;
            synchronized (favorites) {
                entries = new ArrayList<>(favorites.entrySet());
            }
            entries.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Object> found = new ArrayList<>();
            for (Map.Entry<Integer, Long> entry : entries) {
                JsonObject a = find(articles, entry.getKey());
                if (title != null && !title.isEmpty() && !a.get("arcticleTitle").getAsString().contains(title)) {
                    continue;
                }
                found.add(DecorateServer.map("articleId", entry.getKey(),
                        "arcticleTitle", a.get("arcticleTitle").getAsString(),
                        "arcticleContent", a.get("arcticleContent").getAsString(),
                        "arcticleCategory", a.get("arcticleCategory").getAsInt(),
                        "imagePath", a.get("imagePath").getAsString(),
                        "publishTimeLong", a.get("publishTimeLong").getAsLong(),
                        "collectTimeLong", entry.getValue(),
                        "webUserId", user.userId));
            }
            return DecorateServer.map("now", System.currentTimeMillis(), "pageInfo", page(call, found));
        });

        // Likes a web page item (originalityId) for the caller, or takes the like back (isDelete=1).
        s.on("home/originality/like", call -> {
            DecorateServer.User user = call.user();
            String id = call.param("originalityId");
            if (id == null || id.isEmpty() || "null".equals(id)) {
                throw new DecorateServer.Failure("20002", "no originalityId");
            }
            @SuppressWarnings("unchecked")
            Set<String> likes = (Set<String>) user.extra.computeIfAbsent(LIKES, k -> new LinkedHashSet<String>());
            synchronized (likes) {
                if (likes.remove(id)) {
                    s.log("user " + user.userId + " unliked " + id);
                    return DecorateServer.map("isDelete", 1);
                }
                likes.add(id);
            }
            s.log("user " + user.userId + " liked " + id);
            return DecorateServer.map("isDelete", 0);
        });
    }

    /** The user's collected article ids with the time each was collected; empty for no user. */
    @SuppressWarnings("unchecked")
    static Map<Integer, Long> favorites(DecorateServer.User user) {
        if (user == null) {
            return new LinkedHashMap<>();
        }
        return (Map<Integer, Long>) user.extra.computeIfAbsent(FAVORITES, k -> new LinkedHashMap<Integer, Long>());
    }

    private static JsonObject find(List<JsonObject> articles, int id) {
        for (JsonObject a : articles) {
            if (a.get("decorationArcticleId").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    /** One page (pageNum from 1, pageSize) of the rows, with the counters the beans read. */
    private static Map<String, Object> page(DecorateServer.Call call, List<Object> rows) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return DecorateServer.map("pageNum", pageNum, "pageSize", pageSize, "totalNum", rows.size(),
                "pageAllNum", (rows.size() + pageSize - 1) / pageSize,
                "resultList", new ArrayList<>(rows.subList(from, to)));
    }
}
