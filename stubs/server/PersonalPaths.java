/*
 * Part of the server stand-in (see DecorateServer): the paths of login, the personal centre, own posts, invoices and repair cards
 * (the collections are in ArticlesPaths). SMS codes, avatars, invoices and repair cards are kept in memory.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

public class PersonalPaths {

    /** Picture types the avatar upload takes (the app's CompressImageUtil.getImageType). */
    static final Set<String> PICTURE_TYPES = Set.of("jpeg", "jpg", "png", "gif", "bmp", "webp");
    /** A new invoice waits for review (the app's 1 待审核 .. 4 已邮寄). */
    static final int INVOICE_PENDING = 1;

    private static final SecureRandom random = new SecureRandom();
    /** phone -> the SMS code last sent to it, until a login uses it */
    static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** stored avatars: path -> picture bytes */
    static final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    static void register(DecorateServer s) {
        s.on("user/validate/sms", call -> {
            String phone = call.param("cellphone");
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                throw new DecorateServer.Failure("10007", "手机号码不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            // This stub only writes the code to the log, while the real server sends it to the
            // phone by SMS.
            s.log("sms code for " + phone + ": " + code);
            return DecorateServer.map("cellphone", phone);
        });

        s.on("user/login", call -> {
            String phone = call.param("cellphone");
            String code = phone == null ? null : smsCodes.get(phone);
            // The app sends the MD5 of the code the user typed (EncryptUtil.MD5: 32 lower-case hex digits).
            if (code == null || !md5(code).equalsIgnoreCase(String.valueOf(call.param("code")))) {
                throw new DecorateServer.Failure("10008", "验证码错误");
            }
            smsCodes.remove(phone);
            DecorateServer.User user = userFor(s, phone);
            String hasEasemob = user.extra.containsKey("hasEasemob") ? "1" : "0";
            user.extra.put("hasEasemob", Boolean.TRUE);
            Map<String, Object> answer = s.issueTokens(user);
            answer.put("cellphone", user.cellphone);
            answer.put("easemobPassword", user.easemobPassword);
            answer.put("hasEasemob", hasEasemob);
            answer.put("headImagePath", user.headImagePath);
            answer.put("nickname", user.nickname);
            answer.put("orderId", user.extra.get("paidOrderId"));
            answer.put("userId", user.userId);
            return answer;
        });

        s.on("user/logout", call -> {
            call.user();
            s.dropTokens(call.param("accessToken"));
            return null;
        });

        s.on("user/information", call -> {
            DecorateServer.User user = call.user();
            return DecorateServer.map("headImagePath", user.headImagePath, "nickname", user.nickname,
                    "userId", user.userId);
        });

        s.on("user/upload/head/image", call -> {
            DecorateServer.User user = call.user();
            JsonObject json = unzipJson(call.param("jsonStr"));
            String type = json.has("fileType") ? json.get("fileType").getAsString().toLowerCase() : "";
            String content = json.has("pictureContent") ? json.get("pictureContent").getAsString() : "";
            if (!PICTURE_TYPES.contains(type) || content.isEmpty()) {
                throw new DecorateServer.Failure("10011", "不支持的图片");
            }
            byte[] picture = Base64.getMimeDecoder().decode(content);
            String path = "http://server.example/dms/images/head/" + user.userId + "-" + s.nextId() + "." + type;
            pictures.put(path, picture);
            user.headImagePath = path;
            s.log("avatar of user " + user.userId + ": " + path + " (" + picture.length + " bytes)");
            return DecorateServer.map("headImagePath", path);
        });

        s.on("user/update/username", call -> {
            DecorateServer.User user = call.user();
            String nickname = call.param("nickname");
            if (nickname == null || nickname.trim().isEmpty() || nickname.trim().length() > 10) {
                throw new DecorateServer.Failure("10012", "昵称不正确");
            }
            user.nickname = nickname.trim();
            return null;
        });

        // The caller's own posts, newest first, one page (FriendsPaths keeps the posts).
        s.on("user/releases", call -> {
            DecorateServer.User user = call.user();
            List<Map<String, Object>> rows = FriendsPaths.postsOf(user.userId);
            int pageNum = Math.max(1, call.intParam("pageNum", 1));
            int pageSize = Math.max(1, call.intParam("pageSize", 10));
            int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
            int to = Math.min(rows.size(), from + pageSize);
            return DecorateServer.map("now", System.currentTimeMillis(), "pageInfo", DecorateServer.map(
                    "pageNum", pageNum, "pageSize", pageSize, "totalNum", rows.size(),
                    "pageAllNum", (rows.size() + pageSize - 1) / pageSize,
                    "resultList", new ArrayList<>(rows.subList(from, to))));
        });

        s.on("user/invoice/order/list", call -> {
            DecorateServer.User user = call.user();
            List<Map<String, Object>> orderList = new ArrayList<>();
            for (Map<String, Object> order : invoiceOrders(s, user)) {
                orderList.add(DecorateServer.map("orderId", order.get("orderId"),
                        "contractAmount", order.get("contractAmount"),
                        "availableAmount", available(user, order),
                        "goodsSetsName", order.get("goodsSetsName"),
                        "houseCommunity", order.get("houseCommunity"),
                        "orderTimeLong", order.get("orderTimeLong")));
            }
            return DecorateServer.map("orderList", orderList);
        });

        s.on("user/invoice/add", call -> {
            DecorateServer.User user = call.user();
            Map<String, Object> order = null;
            for (Map<String, Object> o : invoiceOrders(s, user)) {
                if (String.valueOf(o.get("orderId")).equals(call.param("orderId"))) {
                    order = o;
                }
            }
            if (order == null) {
                throw new DecorateServer.Failure("10013", "订单不存在");
            }
            for (String field : new String[]{"title", "content", "recipient", "recipientCellphone", "region", "recipientAddress"}) {
                String value = call.param(field);
                if (value == null || value.trim().isEmpty()) {
                    throw new DecorateServer.Failure("10014", field + " 不能为空");
                }
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.param("amount"));
            } catch (RuntimeException e) {
                throw new DecorateServer.Failure("10015", "开票金额不正确");
            }
            if (amount.signum() <= 0 || amount.compareTo(available(user, order)) > 0) {
                throw new DecorateServer.Failure("10015", "开票金额不正确");
            }
            long now = System.currentTimeMillis();
            Map<String, Object> invoice = DecorateServer.map("invoiceId", s.nextId(), "orderId", order.get("orderId"),
                    "amount", amount, "invoiceStatus", INVOICE_PENDING, "invoiceType", 1,
                    "applyTimeLong", now, "invoiceTimeLong", now, "trackingCompany", "", "trackingNumber", "",
                    "title", call.param("title"), "content", call.param("content"),
                    "recipient", call.param("recipient"), "recipientCellphone", call.param("recipientCellphone"),
                    "region", call.param("region"), "recipientAddress", call.param("recipientAddress"),
                    "webUserId", user.userId, "webUserName", user.nickname);
            invoices(user).add(invoice);
            return null;
        });

        s.on("user/invoice/history", call -> {
            DecorateServer.User user = call.user();
            List<Map<String, Object>> invoiceList = new ArrayList<>();
            for (Map<String, Object> invoice : invoices(user)) {
                invoiceList.add(DecorateServer.map("invoiceId", invoice.get("invoiceId"), "orderId", invoice.get("orderId"),
                        "amount", invoice.get("amount"), "invoiceStatus", invoice.get("invoiceStatus"),
                        "invoiceTimeLong", invoice.get("invoiceTimeLong")));
            }
            return DecorateServer.map("invoiceList", invoiceList);
        });

        s.on("user/invoice/detail", call -> {
            DecorateServer.User user = call.user();
            for (Map<String, Object> invoice : invoices(user)) {
                if (String.valueOf(invoice.get("invoiceId")).equals(call.param("invoiceId"))) {
                    return DecorateServer.map("invoice", invoice);
                }
            }
            throw new DecorateServer.Failure("10016", "发票不存在");
        });

        s.on("user/guarantee/card/list", call -> {
            DecorateServer.User user = call.user();
            return DecorateServer.map("guarateeList", guaranteeCards(user));
        });
    }

    /** The user of the phone, made on its first login (the seed's demo phone gets its demo orders then). */
    static DecorateServer.User userFor(DecorateServer s, String phone) {
        synchronized (s.usersByPhone) {
            DecorateServer.User user = s.usersByPhone.get(phone);
            if (user == null) {
                user = new DecorateServer.User();
                user.userId = s.nextId();
                user.cellphone = phone;
                user.easemobPassword = Long.toHexString(random.nextLong());
                s.users.put(user.userId, user);
                s.usersByPhone.put(phone, user);
                OrdersPaths.orders(s, user);
                s.log("new user " + user.userId + " for " + phone);
            }
            return user;
        }
    }

    /**
     * The user's orders that can be invoiced: maps with orderId, contractAmount, goodsSetsName,
     * houseCommunity, orderTimeLong, kept on the user's extra under "invoiceOrders".
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> invoiceOrders(DecorateServer s, DecorateServer.User user) {
        synchronized (user.extra) {
            return (List<Map<String, Object>>) user.extra.computeIfAbsent("invoiceOrders", k -> new ArrayList<>());
        }
    }

    /** Adds a contract of the user that can be invoiced, once per order (called when an order is paid). */
    public static void addInvoiceOrder(DecorateServer s, DecorateServer.User user, long orderId, BigDecimal contractAmount,
                                       String goodsSetsName, String houseCommunity, long orderTimeLong) {
        for (Map<String, Object> order : invoiceOrders(s, user)) {
            if (String.valueOf(orderId).equals(String.valueOf(order.get("orderId")))) {
                return;
            }
        }
        invoiceOrders(s, user).add(DecorateServer.map("orderId", orderId, "contractAmount", contractAmount,
                "goodsSetsName", goodsSetsName, "houseCommunity", houseCommunity, "orderTimeLong", orderTimeLong));
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> invoices(DecorateServer.User user) {
        synchronized (user.extra) {
            return (List<Map<String, Object>>) user.extra.computeIfAbsent("invoices", k -> new ArrayList<>());
        }
    }

    /** The contract amount less what the user's invoices for the order already took. */
    static BigDecimal available(DecorateServer.User user, Map<String, Object> order) {
        BigDecimal left = new BigDecimal(String.valueOf(order.get("contractAmount")));
        for (Map<String, Object> invoice : invoices(user)) {
            if (String.valueOf(invoice.get("orderId")).equals(String.valueOf(order.get("orderId")))) {
                left = left.subtract((BigDecimal) invoice.get("amount"));
            }
        }
        return left;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> guaranteeCards(DecorateServer.User user) {
        synchronized (user.extra) {
            return (List<Map<String, Object>>) user.extra.computeIfAbsent("guaranteeCards", k -> new ArrayList<>());
        }
    }

    /**
     * Issues the user's repair cards for a finished order: one card per kind in the seed
     * ("personal-guaranteeCardKinds": explain and years of validity), valid from the given time.
     */
    public static void issueGuaranteeCards(DecorateServer s, DecorateServer.User user, long fromTimeMillis) {
        for (JsonElement e : s.seed.getAsJsonArray("personal-guaranteeCardKinds")) {
            JsonObject kind = e.getAsJsonObject();
            java.util.Calendar until = java.util.Calendar.getInstance();
            until.setTimeInMillis(fromTimeMillis);
            until.add(java.util.Calendar.YEAR, kind.get("years").getAsInt());
            guaranteeCards(user).add(DecorateServer.map("guaranteeCardId", s.nextId(),
                    "guaranteeCardExplain", kind.get("explain").getAsString(),
                    "tableName", "guarantee_card",
                    "validityPeriodLong", until.getTimeInMillis()));
        }
    }

    /** The app's GzipUtil.gzip undone: Base64 of the gzip of the JSON text. */
    static JsonObject unzipJson(String jsonStr) throws DecorateServer.Failure {
        try {
            byte[] zipped = Base64.getMimeDecoder().decode(jsonStr == null ? "" : jsonStr);
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return JsonParser.parseString(out.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new DecorateServer.Failure("10010", "jsonStr 不正确");
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
