/*
 * Part of the server stand-in (see DecorateServer): the paths of the experience room, reservations, goods sets, schedules and service persons.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ReservationPaths {

    /** The app's reservation types (BookhelperAdapter): 1 the experience room. */
    static final int TYPE_SAMPLE = 1;
    static final int STATUS_RESERVED = 1;

    /** sampleId -> reservations made so far (added to the seed's count) */
    static final Map<Integer, Integer> sampleReservations = new ConcurrentHashMap<>();
    /** userId -> the user's reservations, oldest first */
    static final Map<Integer, List<Map<String, Object>>> reservations = new ConcurrentHashMap<>();
    /** userId -> the user's house, as the last reservation or order gave it */
    static final Map<Integer, Map<String, Object>> houses = new ConcurrentHashMap<>();
    /** "year-month" -> decoration starts still free in that month */
    static final Map<String, Integer> remaining = new ConcurrentHashMap<>();

    static void register(DecorateServer s) {
        sampleReservations.clear();
        reservations.clear();
        houses.clear();
        remaining.clear();

        s.on("goodssets/sample", call -> {
            JsonObject sample = sample(s, call.param("sampleId"));
            return DecorateServer.map("sample", sampleFields(sample), "pathList", images(sample));
        });

        s.on("goodssets/sample/image", call -> {
            List<String> images = images(sample(s, call.param("sampleId")));
            return DecorateServer.map("pathList", images, "pathSize", images.size());
        });

        s.on("goodssets/get_house", call -> DecorateServer.map("house", houses.get(call.user().userId)));

        s.on("goodssets/reserve", call -> {
            DecorateServer.User user = call.user();
            Map<String, Object> house = house(s, user, required(call, "address"), required(call, "community"),
                    required(call, "type"), number(call, "area"), number(call, "latitude"), number(call, "longtitude"));
            long time;
            try {
                time = Long.parseLong(required(call, "reservationTime"));
            } catch (NumberFormatException e) {
                throw new DecorateServer.Failure("10020", "预约时间不正确");
            }
            JsonObject sample = sample(s, "1");
            LocalDateTime at = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(time), ZoneId.systemDefault());
            if (time <= System.currentTimeMillis()) {
                throw new DecorateServer.Failure("10021", "预约时间已过");
            }
            LocalTime open = LocalTime.parse(sample.get("openStartTime").getAsString());
            LocalTime close = LocalTime.parse(sample.get("openEndTime").getAsString());
            if (at.toLocalTime().isBefore(open) || at.toLocalTime().isAfter(close)) {
                throw new DecorateServer.Failure("10022", "不在体验馆开放时间内");
            }
            JsonObject receiver = person(s, sample.get("receiverId").getAsInt());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("reservationId", s.nextId());
            r.put("reservationType", TYPE_SAMPLE);
            r.put("reservationStatus", STATUS_RESERVED);
            r.put("reservationTimeLong", time);
            r.put("createTimeLong", System.currentTimeMillis());
            r.put("houseId", house.get("houseId"));
            r.put("sampleId", sample.get("sampleId").getAsInt());
            r.put("sampleName", sample.get("sampleName").getAsString());
            r.put("reservationAddress", sample.get("address").getAsString());
            r.put("receiverId", receiver.get("userId").getAsInt());
            r.put("receiver", receiver.get("username").getAsString());
            r.put("receiverRole", receiver.get("userRoles").getAsString());
            r.put("receiverRoleId", receiver.get("roleId").getAsInt());
            r.put("receiverCellPhone", receiver.get("cellphone").getAsString());
            r.put("selfIntroduction", receiver.get("selfIntroduction").getAsString());
            r.put("webUserId", user.userId);
            r.put("orderId", 0);
            r.put("latitude", sample.get("latitude").getAsDouble());
            r.put("longtitude", sample.get("longitude").getAsDouble());
            reservations.computeIfAbsent(user.userId, k -> Collections.synchronizedList(new ArrayList<>())).add(r);
            sampleReservations.merge(sample.get("sampleId").getAsInt(), 1, Integer::sum);
            s.log("reservation " + r.get("reservationId") + " of user " + user.userId + " at " + at);
            return DecorateServer.map("reservation", r);
        });

        s.on("user/reservation/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>(reservations.getOrDefault(call.user().userId, List.of()));
            Collections.reverse(list);
            return DecorateServer.map("reservationList", list);
        });

        s.on("order/preshow", call -> {
            DecorateServer.User user = call.user();
            return DecorateServer.map("goodsSets", goodsSet(s, call.param("goodsSetsId")), "cellphone", user.cellphone);
        });

        s.on("order/show/remain/scheduling/quantity", call -> {
            YearMonth now = YearMonth.now();
            List<Map<String, Object>> current = new ArrayList<>();
            for (YearMonth m = now; m.getYear() == now.getYear(); m = m.plusMonths(1)) {
                current.add(scheduling(s, m));
            }
            List<Map<String, Object>> next = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                next.add(scheduling(s, YearMonth.of(now.getYear() + 1, month)));
            }
            return DecorateServer.map("currentYearList", current, "nextYearList", next);
        });

        s.on("order/save", call -> {
            DecorateServer.User user = call.user();
            Map<String, Object> goodsSet = goodsSet(s, required(call, "goodsSetsId"));
            long startMonth;
            try {
                startMonth = Long.parseLong(required(call, "expectStartMonth"));
            } catch (NumberFormatException e) {
                throw new DecorateServer.Failure("10023", "请选择开工月份");
            }
            YearMonth month = YearMonth.from(java.time.Instant.ofEpochMilli(startMonth).atZone(ZoneId.systemDefault()));
            YearMonth now = YearMonth.now();
            if (month.isBefore(now) || month.getYear() > now.getYear() + 1) {
                throw new DecorateServer.Failure("10023", "开工月份不在档期内");
            }
            String contacts = required(call, "contacts");
            Map<String, Object> house = house(s, user, required(call, "houseAddress"), required(call, "houseCommunity"),
                    required(call, "houseType"), number(call, "houseArea"), number(call, "latitude"), number(call, "longtitude"));
            synchronized (remaining) {
                int left = left(s, month);
                if (left <= 0) {
                    throw new DecorateServer.Failure("10024", "该月份已约满");
                }
                remaining.put(month.toString(), left - 1);
            }
            long monthStart = month.atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            // The order waits for its goods-set deposit: the goods set's price.
            Map<String, Object> order = OrdersPaths.addOrder(s, user.userId, DecorateServer.map(
                    "goodsSetsId", goodsSet.get("goodsSetsId"), "goodsSetsName", goodsSet.get("goodsSetsName"),
                    "houseAddress", house.get("houseAddress"), "houseCommunity", house.get("houseCommunity"),
                    "houseType", house.get("houseType"), "houseArea", house.get("houseArea"), "houseId", house.get("houseId"),
                    "contacts", contacts, "expectStartMonthLong", monthStart,
                    "latitude", house.get("latitude"), "longtitude", house.get("longtitude"),
                    "shouldSetsDeposit", goodsSet.get("goodsSetsPrice")));
            s.log("order of user " + user.userId + " for goods set " + goodsSet.get("goodsSetsId") + ", start " + month);
            long suborderId = ((Number) order.get("suborderId")).longValue();
            return DecorateServer.map("suborderId", suborderId, "suborderIdStr", String.valueOf(suborderId),
                    "orderTime", order.get("orderTimeLong"), "now", System.currentTimeMillis());
        });

        s.on("order/service/info", call -> {
            call.user();
            String instanceId = call.param("instanceId");
            for (JsonElement e : s.seed.getAsJsonArray("reservation-serviceInstances")) {
                JsonObject instance = e.getAsJsonObject();
                if (instance.get("instanceId").getAsString().equals(instanceId)) {
                    JsonObject person = person(s, instance.get("userId").getAsInt());
                    Map<String, Object> u = DecorateServer.map("userId", person.get("userId").getAsInt(),
                            "username", person.get("username").getAsString(),
                            "userRoles", person.get("userRoles").getAsString(),
                            "cellphone", person.get("cellphone").getAsString(),
                            "gender", person.get("gender").getAsInt(), "userStatus", 1);
                    // The app reads definitionId (and rs) beside "data".
                    return DecorateServer.map("user", u, "topLevel",
                            DecorateServer.map("definitionId", instance.get("definitionId").getAsInt(), "rs", 1));
                }
            }
            throw new DecorateServer.Failure("10025", "没有该服务信息");
        });
    }

    private static String required(DecorateServer.Call call, String name) throws DecorateServer.Failure {
        String value = call.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new DecorateServer.Failure("10020", "缺少" + name);
        }
        return value.trim();
    }

    private static double number(DecorateServer.Call call, String name) throws DecorateServer.Failure {
        String value = call.param(name);
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new DecorateServer.Failure("10020", name + "不正确");
        }
    }

    private static JsonObject sample(DecorateServer s, String sampleId) throws DecorateServer.Failure {
        for (JsonElement e : s.seed.getAsJsonArray("reservation-samples")) {
            if (e.getAsJsonObject().get("sampleId").getAsString().equals(sampleId)) {
                return e.getAsJsonObject();
            }
        }
        throw new DecorateServer.Failure("10026", "样板间不存在");
    }

    private static Map<String, Object> sampleFields(JsonObject sample) {
        int id = sample.get("sampleId").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"sampleName", "sampleTheme", "description", "address", "openStartWeek", "openEndWeek"}) {
            m.put(key, sample.get(key).getAsString());
        }
        m.put("sampleId", id);
        m.put("latitude", sample.get("latitude").getAsDouble());
        m.put("longitude", sample.get("longitude").getAsDouble());
        // The opening hours go out as a time of day on 1970-01-01 in the server's zone, as a SQL TIME does.
        m.put("openStartTimeLong", timeOfDay(sample.get("openStartTime").getAsString()));
        m.put("openEndTimeLong", timeOfDay(sample.get("openEndTime").getAsString()));
        m.put("reservationMode", sample.get("reservationMode").getAsInt());
        m.put("reservationTotalCount", sample.get("reservationTotalCount").getAsInt() + sampleReservations.getOrDefault(id, 0));
        m.put("sampleStatus", 1);
        return m;
    }

    private static long timeOfDay(String hhmm) {
        return LocalDate.of(1970, 1, 1).atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static List<String> images(JsonObject sample) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : sample.getAsJsonArray("images")) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** The goods set with this id, or the first one on sale when no id is given. */
    private static Map<String, Object> goodsSet(DecorateServer s, String goodsSetsId) throws DecorateServer.Failure {
        for (JsonElement e : s.seed.getAsJsonArray("reservation-goodsSets")) {
            JsonObject g = e.getAsJsonObject();
            if (goodsSetsId == null ? g.get("goodsSetsStatus").getAsInt() == 1 : g.get("goodsSetsId").getAsString().equals(goodsSetsId)) {
                return DecorateServer.map("goodsSetsId", g.get("goodsSetsId").getAsInt(),
                        "goodsSetsName", g.get("goodsSetsName").getAsString(),
                        "goodsSetsPrice", g.get("goodsSetsPrice").getAsDouble(),
                        "goodsSetsStatus", g.get("goodsSetsStatus").getAsInt(),
                        "goodsSetsUrl", g.get("goodsSetsUrl").getAsString());
            }
        }
        throw new DecorateServer.Failure("10027", "套餐不存在");
    }

    private static JsonObject person(DecorateServer s, int userId) {
        for (JsonElement e : s.seed.getAsJsonArray("reservation-servicePersons")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no service person " + userId);
    }

    /** Stores the user's house (keeping its id) and returns it. */
    private static Map<String, Object> house(DecorateServer s, DecorateServer.User user, String address, String community,
                                             String type, double area, double latitude, double longtitude) throws DecorateServer.Failure {
        if (area <= 0) {
            throw new DecorateServer.Failure("10020", "房屋面积不正确");
        }
        Map<String, Object> old = houses.get(user.userId);
        Map<String, Object> house = DecorateServer.map("houseId", old != null ? old.get("houseId") : s.nextId(),
                "houseAddress", address, "houseCommunity", community, "houseType", type, "houseArea", area,
                "latitude", latitude, "longtitude", longtitude);
        houses.put(user.userId, house);
        return house;
    }

    private static int left(DecorateServer s, YearMonth month) {
        Integer left = remaining.get(month.toString());
        return left != null ? left : s.seed.getAsJsonArray("reservation-monthQuantity").get(month.getMonthValue() - 1).getAsInt();
    }

    private static Map<String, Object> scheduling(DecorateServer s, YearMonth month) {
        int plan = s.seed.getAsJsonArray("reservation-monthQuantity").get(month.getMonthValue() - 1).getAsInt();
        return DecorateServer.map("schedulingQuantityId", month.getYear() * 100 + month.getMonthValue(),
                "schedulingYear", month.getYear(), "schedulingMonth", month.getMonthValue(),
                "schedulingName", month.getYear() + "年" + month.getMonthValue() + "月",
                "schedulingQuantity", plan, "planOriginalQuantity", plan, "planFinalQuantity", plan,
                "remainSchedulingQuantity", left(s, month), "schedulingStatus", 1);
    }
}
