/*
 * Part of the server stand-in (see DecorateServer): the paths of orders, sub-orders and payments.
 * Each user's orders live on the user's extra under "orders"; an order is paid in sub-orders:
 * 10501 goods-set deposit, 10502 material deposit, 10503 decoration balance. A sub-order id is the
 * order id followed by two digits (PayOnlineActivity takes the order id back from it that way).
 * The payment paths only hand out the signed order data; no payment ever reaches this server.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the list, cancel, delete and payment-info handlers on DecorateServer and keeps each
 * user's Order list in user.extra, created on first use by orders(), which seeds demo orders when
 * the cellphone matches the seed's orders-demoPhone. Each handler and public method holds the lock
 * on user.extra while reading or changing orders. Cancelling checks only the named sub-order, then
 * turns every unpaid sub-order to 100 and every paid one to 98, the order becoming 98 if any was
 * paid. Deleting only marks a cancelled order, which lookups then skip; the payment handlers
 * change no state.
 */
public class OrdersPaths {

    /** Sub-order types. */
    static final int SETS_DEPOSIT = 10501, MATERIAL_DEPOSIT = 10502, DECORATION_BALANCE = 10503;
    /** Sub-order states (the app's 1 待支付, 2 已支付, 98 退款中, 99 已退款, 100 已取消). */
    static final int UNPAID = 1, PAID = 2, REFUNDING = 98, CANCELLED = 100;
    /** The app's WeChat app id (ConstantsValue.WXAPPID). */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /** One order: its own fields as the beans read them, and its sub-orders in order of type. */
    static class Order {
        final Map<String, Object> fields = new LinkedHashMap<>();
        final List<Map<String, Object>> subOrders = new ArrayList<>();
    }

    static void register(DecorateServer s) {
        s.on("user/order/list", call -> {
            DecorateServer.User user = call.user();
            List<Map<String, Object>> orderList = new ArrayList<>();
            synchronized (user.extra) {
                for (Order order : orders(s, user)) {
                    orderList.add(row(order));
                }
            }
            return DecorateServer.map("orderList", orderList, "now", System.currentTimeMillis());
        });

        s.on("order/suborder/list", call -> {
            DecorateServer.User user = call.user();
            synchronized (user.extra) {
                Order order = order(s, user, call.param("orderId"));
                return DecorateServer.map("order", row(order), "subOrderList", copies(order.subOrders));
            }
        });

        // Cancels the whole order: unpaid sub-orders are cancelled, paid ones go to refund.
        s.on("order/cancel", call -> {
            DecorateServer.User user = call.user();
            synchronized (user.extra) {
                Order order = order(s, user, call.param("orderId"));
                Map<String, Object> named = null;
                for (Map<String, Object> sub : order.subOrders) {
                    if (String.valueOf(sub.get("suborderId")).equals(call.param("suborderId"))) {
                        named = sub;
                    }
                }
                if (named == null) {
                    throw new DecorateServer.Failure("10012", "子订单不存在");
                }
                int status = (Integer) named.get("suborderStatus");
                if (status != UNPAID && status != PAID) {
                    throw new DecorateServer.Failure("10012", "该订单已不能取消");
                }
                int orderStatus = CANCELLED;
                for (Map<String, Object> sub : order.subOrders) {
                    if ((Integer) sub.get("suborderStatus") == UNPAID) {
                        sub.put("suborderStatus", CANCELLED);
                    } else if ((Integer) sub.get("suborderStatus") == PAID) {
                        sub.put("suborderStatus", REFUNDING);
                        orderStatus = REFUNDING;
                    }
                }
                order.fields.put("orderStatus", orderStatus);
                if (String.valueOf(order.fields.get("orderId")).equals(String.valueOf(user.extra.get("paidOrderId")))) {
                    user.extra.remove("paidOrderId");
                }
                s.log("order " + order.fields.get("orderId") + " of user " + user.userId + " cancelled -> " + orderStatus);
                return null;
            }
        });

        s.on("order/delete", call -> {
            DecorateServer.User user = call.user();
            synchronized (user.extra) {
                Order order = order(s, user, call.param("orderId"));
                if ((Integer) order.fields.get("orderStatus") != CANCELLED) {
                    throw new DecorateServer.Failure("10012", "只能删除已取消的订单");
                }
                order.fields.put("isDelete", 1);
                return null;
            }
        });

        // The order string the Alipay SDK takes, signed here (an MD5 stand-in signature).
        s.on("payment/alipay/info", call -> {
            DecorateServer.User user = call.user();
            synchronized (user.extra) {
                Order order = orderOfPayable(s, user, call.param("suborderId"));
                Map<String, Object> sub = subOrder(order, call.param("suborderId"));
                String content = "partner=\"2088000000000000\"&seller_id=\"pay@server.example\""
                        + "&out_trade_no=\"" + sub.get("suborderId") + "\"&subject=\"" + sub.get("suborderName")
                        + "\"&body=\"" + order.fields.get("goodsSetsName") + "\"&total_fee=\"" + toPay(sub)
                        + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
                String payInfo = content + "&sign=\"" + md5(content) + "\"&sign_type=\"MD5\"";
                s.log("alipay order for sub-order " + sub.get("suborderId") + ": " + toPay(sub));
                return DecorateServer.map("payInfo", payInfo, "orderId", String.valueOf(order.fields.get("orderId")));
            }
        });

        // The prepay data WeChat's PayReq takes, signed here (an MD5 stand-in signature).
        s.on("payment/wechatpay/info", call -> {
            DecorateServer.User user = call.user();
            synchronized (user.extra) {
                Order order = orderOfPayable(s, user, call.param("suborderId"));
                Map<String, Object> sub = subOrder(order, call.param("suborderId"));
                Map<String, Object> payInfo = DecorateServer.map("appid", WX_APP_ID, "noncestr", md5("n" + s.nextId()),
                        "package", "Sign=WXPay", "partnerid", "1900000000", "prepayid", "wx" + sub.get("suborderId") + s.nextId(),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder content = new StringBuilder();
                for (Map.Entry<String, Object> e : payInfo.entrySet()) {
                    content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                }
                // WeChat Pay's own signature appends the merchant key as "&key=..." before
                // hashing; this one hashes the joined pairs alone, so it would not match a
                // signature WeChat computes.
                payInfo.put("sign", md5(content.toString()).toUpperCase());
                s.log("wechat prepay for sub-order " + sub.get("suborderId") + ": " + toPay(sub));
                return DecorateServer.map("payInfo", payInfo, "orderId", String.valueOf(order.fields.get("orderId")));
            }
        });
    }

    /**
     * For order/save (ReservationPaths): adds a new order of the user, waiting for its goods-set
     * deposit: order status 1 with one 10501 sub-order in status 1. fields may hold goodsSetsId,
     * goodsSetsName, houseCommunity, houseAddress, houseArea, houseType, contacts,
     * expectStartMonthLong, longtitude, latitude (kept as given), "shouldSetsDeposit" (the deposit
     * the sub-order asks; 0 when absent) and "orderTimeLong" (now when absent). Returns the order's
     * row as user/order/list gives it, with orderId, suborderId (the 10501 sub-order) and
     * orderTimeLong.
     */
    public static Map<String, Object> addOrder(DecorateServer s, int userId, Map<String, Object> fields) {
        DecorateServer.User user = s.users.get(userId);
        synchronized (user.extra) {
            Map<String, Object> copy = new LinkedHashMap<>(fields);
            Object deposit = copy.remove("shouldSetsDeposit");
            Object time = copy.remove("orderTimeLong");
            long orderTime = time == null ? System.currentTimeMillis() : ((Number) time).longValue();
            Order order = newOrder(s, user, copy, 1, BigDecimal.ZERO, orderTime);
            addSubOrder(order, SETS_DEPOSIT, UNPAID, amount(deposit), 0, orderTime);
            orders(s, user).add(0, order);
            s.log("new order " + order.fields.get("orderId") + " of user " + userId);
            return row(order);
        }
    }

    /** Gives the user fresh copies of the seed's demo orders, one in each state (tests use this too). */
    public static void seedDemoOrders(DecorateServer s, int userId) {
        DecorateServer.User user = s.users.get(userId);
        synchronized (user.extra) {
            List<Order> list = orders(s, user);
            long now = System.currentTimeMillis();
            for (JsonElement e : s.seed.getAsJsonArray("orders-demo")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> fields = DecorateServer.map("goodsSetsId", o.get("goodsSetsId").getAsInt(),
                        "goodsSetsName", o.get("goodsSetsName").getAsString(),
                        "houseCommunity", o.get("houseCommunity").getAsString(),
                        "houseAddress", o.get("houseAddress").getAsString(),
                        "contacts", o.get("contacts").getAsString(),
                        "isDelete", o.has("isDelete") ? o.get("isDelete").getAsInt() : 0);
                Order order = newOrder(s, user, fields, o.get("orderStatus").getAsInt(),
                        o.get("contractAmount").getAsBigDecimal(), now - hours(o));
                for (JsonElement se : o.getAsJsonArray("subOrders")) {
                    JsonObject sub = se.getAsJsonObject();
                    addSubOrder(order, sub.get("suborderType").getAsInt(), sub.get("suborderStatus").getAsInt(),
                            sub.get("shouldAmount").getAsBigDecimal(), sub.has("payWay") ? sub.get("payWay").getAsInt() : 0,
                            now - hours(sub));
                }
                list.add(order);
                paid(s, user, order);
                if (o.has("repairCards")) {
                    PersonalPaths.issueGuaranteeCards(s, user, now - hours(o.getAsJsonObject("repairCards")));
                }
            }
        }
    }

    /** For tests: the user's orders as user/order/list gives them. */
    public static List<Map<String, Object>> orderRows(DecorateServer s, int userId) {
        DecorateServer.User user = s.users.get(userId);
        synchronized (user.extra) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order order : orders(s, user)) {
                rows.add(row(order));
            }
            return rows;
        }
    }

    /** For tests: the sub-orders of one order of the user, as order/suborder/list gives them. */
    public static List<Map<String, Object>> subOrderRows(DecorateServer s, int userId, long orderId) throws DecorateServer.Failure {
        DecorateServer.User user = s.users.get(userId);
        synchronized (user.extra) {
            return copies(order(s, user, String.valueOf(orderId)).subOrders);
        }
    }

    /** The user's orders, newest first; the seed's demo phone gets the demo orders the first time. */
    @SuppressWarnings("unchecked")
    static List<Order> orders(DecorateServer s, DecorateServer.User user) {
        List<Order> list = (List<Order>) user.extra.get("orders");
        if (list == null) {
            list = new ArrayList<>();
            user.extra.put("orders", list);
            if (s.seed.has("orders-demoPhone") && s.seed.get("orders-demoPhone").getAsString().equals(user.cellphone)) {
                seedDemoOrders(s, user.userId);
            }
        }
        return list;
    }

    private static Order newOrder(DecorateServer s, DecorateServer.User user, Map<String, Object> fields, int status,
                                  BigDecimal contractAmount, long orderTime) {
        Order order = new Order();
        long orderId = s.nextId();
        order.fields.put("orderId", orderId);
        order.fields.put("webUserId", user.userId);
        order.fields.put("cellphone", user.cellphone);
        order.fields.put("contractNumber", "HT" + orderId);
        order.fields.put("isDelete", 0);
        order.fields.putAll(fields);
        order.fields.put("orderStatus", status);
        order.fields.put("contractAmount", contractAmount);
        order.fields.put("orderTimeLong", orderTime);
        return order;
    }

    private static void addSubOrder(Order order, int type, int status, BigDecimal shouldAmount, int payWay, long createTime) {
        long orderId = (Long) order.fields.get("orderId");
        String name = type == SETS_DEPOSIT ? "套餐订金" : type == MATERIAL_DEPOSIT ? "材料订金" : "装修尾款";
        order.subOrders.add(DecorateServer.map("orderId", orderId,
                "suborderId", orderId * 100 + order.subOrders.size() + 1,
                "suborderType", type, "suborderName", name, "suborderStatus", status,
                "shouldAmount", shouldAmount, "discountAmount", BigDecimal.ZERO,
                "paidAmount", status == PAID || status == REFUNDING ? shouldAmount : BigDecimal.ZERO,
                "payWay", payWay, "createTimeLong", createTime, "updateTimeLong", createTime));
    }

    /** Bookkeeping of a paid order: the paid order id the login answers, and its contract for invoices. */
    private static void paid(DecorateServer s, DecorateServer.User user, Order order) {
        boolean anyPaid = false;
        for (Map<String, Object> sub : order.subOrders) {
            anyPaid |= (Integer) sub.get("suborderStatus") == PAID;
        }
        if (!anyPaid) {
            return;
        }
        user.extra.put("paidOrderId", order.fields.get("orderId"));
        BigDecimal contract = (BigDecimal) order.fields.get("contractAmount");
        if (contract.signum() > 0) {
            PersonalPaths.addInvoiceOrder(s, user, (Long) order.fields.get("orderId"), contract,
                    (String) order.fields.get("goodsSetsName"), (String) order.fields.get("houseCommunity"),
                    (Long) order.fields.get("orderTimeLong"));
        }
    }

    /** An order's row: its fields, the amounts its sub-orders ask and were paid, and its latest sub-order's id. */
    private static Map<String, Object> row(Order order) {
        Map<String, Object> row = new LinkedHashMap<>(order.fields);
        String[][] names = {{"shouldSetsDeposit", "paidSetsDeposit"}, {"shouldMaterialDeposit", "paidMaterialDeposit"},
                {"shouldDecorationBalance", "paidDecorationBalance"}};
        for (int type = SETS_DEPOSIT; type <= DECORATION_BALANCE; type++) {
            BigDecimal should = BigDecimal.ZERO;
            BigDecimal paid = BigDecimal.ZERO;
            for (Map<String, Object> sub : order.subOrders) {
                if ((Integer) sub.get("suborderType") == type) {
                    should = should.add((BigDecimal) sub.get("shouldAmount"));
                    if ((Integer) sub.get("suborderStatus") == PAID) {
                        paid = paid.add((BigDecimal) sub.get("paidAmount"));
                    }
                }
            }
            row.put(names[type - SETS_DEPOSIT][0], should);
            row.put(names[type - SETS_DEPOSIT][1], paid);
        }
        if (!order.subOrders.isEmpty()) {
            row.put("suborderId", order.subOrders.get(order.subOrders.size() - 1).get("suborderId"));
        }
        return row;
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> subOrders) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> sub : subOrders) {
            list.add(new LinkedHashMap<>(sub));
        }
        return list;
    }

    /** The user's order of that id, not deleted; 10012 otherwise. */
    private static Order order(DecorateServer s, DecorateServer.User user, String orderId) throws DecorateServer.Failure {
        for (Order order : orders(s, user)) {
            if (String.valueOf(order.fields.get("orderId")).equals(orderId) && (Integer) order.fields.get("isDelete") == 0) {
                return order;
            }
        }
        throw new DecorateServer.Failure("10012", "订单不存在");
    }

    /** The user's order holding that sub-order, which must wait for payment; 10012 otherwise. */
    private static Order orderOfPayable(DecorateServer s, DecorateServer.User user, String suborderId) throws DecorateServer.Failure {
        for (Order order : orders(s, user)) {
            Map<String, Object> sub = subOrder(order, suborderId);
            if (sub != null && (Integer) order.fields.get("isDelete") == 0) {
                if ((Integer) sub.get("suborderStatus") != UNPAID) {
                    throw new DecorateServer.Failure("10012", "该订单无需支付");
                }
                return order;
            }
        }
        throw new DecorateServer.Failure("10012", "订单不存在");
    }

    private static Map<String, Object> subOrder(Order order, String suborderId) {
        for (Map<String, Object> sub : order.subOrders) {
            if (String.valueOf(sub.get("suborderId")).equals(suborderId)) {
                return sub;
            }
        }
        return null;
    }

    private static BigDecimal toPay(Map<String, Object> sub) {
        return ((BigDecimal) sub.get("shouldAmount")).subtract((BigDecimal) sub.get("discountAmount"));
    }

    private static BigDecimal amount(Object value) {
        return value == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    private static long hours(JsonObject o) {
        return (long) (o.get("hoursAgo").getAsDouble() * 3600000L);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
