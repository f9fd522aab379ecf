/*
 * Answers each call from one JSON tree that is parsed when the object is built and then changed in
 * place, so later calls see earlier orders, bids, goods edits and messages. At construction, the
 * startIn and endIn minutes of a goods entry become start and end times counted from that moment.
 * The synchronized handle sends appLogin/ paths to account, and maps any other call's URL token,
 * set by a login, to a customer before choosing a case by path. List replies go through page,
 * which sorts rows newest first by a string field and returns up to fifteen rows past the given
 * cursor.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stand-in for the app's server: the endpoints under /prod-api/ on in-memory state loaded from data.json. Every
 * reply is {code, msg, data}: 200 success, 3001 unknown token (log in again), 500 a refusal with its reason.
 */
public class Api {
    private static final int PAGE = 15;
    /** The delivery field an area filter of type 1, 2 or 3 matches. */
    private static final String[] AREA_FIELDS = {"deliveryProvince", "deliveryCity", "deliveryArea"};
    private final JsonObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Set<StubServer.FeedSocket> feeds = ConcurrentHashMap.newKeySet();
    private final Random random = new Random();
    private long nextId = 90000;

    public Api(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement g : list("goods")) {
            JsonObject goods = g.getAsJsonObject();
            if (goods.has("startIn")) goods.addProperty("startTime", time(minutes(goods.get("startIn").getAsInt())));
            if (goods.has("endIn")) goods.addProperty("endTime", time(minutes(goods.get("endIn").getAsInt())));
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Date minutes(int offset) {
        return new Date(System.currentTimeMillis() + offset * 60000L);
    }

    static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private JsonObject find(String listName, String key, String value) {
        for (JsonElement e : list(listName)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> filter(String listName, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(listName)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Newest first by the cursor field; the page after the given cursor value, PAGE rows at most. */
    private static JsonArray page(List<JsonObject> rows, String field, String after) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, field)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (!after.isEmpty() && str(row, field).compareTo(after) >= 0) continue;
            if (out.size() == PAGE) break;
            out.add(row);
        }
        return out;
    }

    private static JsonObject reply(int code, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (payload != null) o.add("data", payload);
        return o;
    }

    private static JsonObject ok(JsonElement payload) {
        return reply(200, "操作成功", payload);
    }

    private static JsonObject fail(String msg) {
        return reply(500, msg, null);
    }

    private String label(String dict, String value) {
        JsonArray entries = data.getAsJsonObject("dicts").getAsJsonArray(dict);
        StringBuilder out = new StringBuilder();
        for (String v : value.split(",")) {
            for (JsonElement e : entries) {
                if (str(e.getAsJsonObject(), "dictValue").equals(v)) out.append(out.length() > 0 ? "," : "").append(str(e.getAsJsonObject(), "dictLabel"));
            }
        }
        return out.toString();
    }

    private void message(String custId, String type, String header, String content, String recordId, String orderId) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", newId());
        m.addProperty("custId", custId);
        m.addProperty("messageType", type);
        m.addProperty("messageHeader", header);
        m.addProperty("messageContent", content);
        m.addProperty("sendMessageTime", time(new Date()));
        m.addProperty("readStatus", "0");
        m.addProperty("recordId", recordId);
        m.addProperty("orderId", orderId);
        list("messages").add(m);
    }

    public JsonObject version() {
        return data.getAsJsonObject("version");
    }

    public JsonObject credentials() {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        o.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("SecurityToken", UUID.randomUUID().toString());
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        o.addProperty("Expiration", iso.format(minutes(60)));
        return o;
    }

    // ---------------------------------------------------------------- routing

    public synchronized JsonObject handle(String path, String urlToken, String body) {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        if (path.startsWith("appLogin/")) return account(path.substring(9), in);
        String custId = tokens.get(urlToken == null ? "" : urlToken);
        if (custId == null) return reply(3001, "登录已过期，请重新登录", null);
        JsonObject me = find("customers", "custId", custId);
        switch (path) {
            case "app/msg/getInformationList":
                return ok(page(filter("news", n -> true), "createdTime", str(in, "createTime")));
            case "app/banner/getBannerList":
                return ok(list("banners"));
            case "app/goods/getGoodsBigTypeList":
                return ok(list("bigTypes"));
            case "app/dept/getDeptList":
                return ok(list("depts"));
            case "app/goods/getGoodsBreedList":
                return ok(list("breeds"));
            case "app/dept/deptList":
                return ok(page(filter("depts", d -> str(d, "deptName").contains(str(in, "deptName"))), "deptId", str(in, "deptId")));
            case "app/goods/getGoodsList":
                return ok(page(goodsList(in), "upTime", str(in, "upTime")));
            case "app/goods/getGoodsView":
            case "app/goods/getGoodsInfoByAppAdministrator":
                JsonObject goods = goodsOf(in);
                return goods == null ? fail("商品不存在") : ok(view(goods));
            case "app/goods/uploadFixedPriceOrder":
                return placeOrder(me, in);
            case "app/order/updateOrderView":
                return updateOrder(in);
            case "app/goods/getBiddingOrder":
                return ok(bidding(str(in, "recordId"), custId));
            case "app/goods/getBiddingInfoByManager":
                return ok(bidding(str(in, "recordId"), null));
            case "app/goods/uploadBiddingOrder":
                return bid(me, in);
            case "app/goods/getBiddingList":
                return ok(page(biddingGoods(in, g -> !filter("bids", b -> str(b, "recordId").equals(str(g, "recordId")) && str(b, "custId").equals(custId)).isEmpty()), "upTime", str(in, "upTime")));
            case "app/goods/getBiddingListByManager":
                return ok(page(biddingGoods(in, g -> true), "upTime", str(in, "upTime")));
            case "app/order/getOrderList":
                return ok(page(filter("orders", o -> ("2".equals(str(me, "identityType")) || str(o, "custId").equals(custId))
                        && (num(in, "orderStatus") == 0 || str(o, "orderStatus").equals(str(in, "orderStatus")))
                        && (str(o, "goodsBreed_v") + str(o, "deptName") + str(o, "orderCode")).contains(str(in, "parameter"))), "orderTime", str(in, "orderTime")));
            case "app/order/getOrderView":
                JsonObject order = find("orders", "orderId", str(in, "orderId"));
                return order == null ? fail("订单不存在") : ok(order);
            case "app/order/addOrderEval":
            case "app/order/deleteOrderView":
            case "app/order/commitAdvancePayment":
            case "app/order/commitBalancePayment":
                return orderStep(path.substring(10), in);
            case "app/order/getOrderCount":
                return ok(orderCount(custId));
            case "app/order/getOrderChart":
                return ok(orderChart(custId, (int) num(in, "type")));
            case "app/msg/getMsgList":
                return ok(page(filter("messages", m -> str(m, "custId").equals(custId)), "sendMessageTime", str(in, "sendMsgTime")));
            case "app/msg/updateMsgReadStatusByCustId":
                for (JsonObject m : filter("messages", m -> str(m, "custId").equals(custId) && (!in.has("messageId") || str(m, "messageId").equals(str(in, "messageId"))))) {
                    m.addProperty("readStatus", "1");
                }
                return ok(null);
            case "app/msg/getMsgBubble":
                return ok(bubble(custId));
            case "app/feedback/addFeedback":
                in.addProperty("custId", custId);
                list("feedback").add(in);
                return ok(null);
            case "app/goods/getGoodsListByAppAdministrator":
                return ok(page(filter("goods", g -> (str(in, "bidWay").isEmpty() || str(in, "bidWay").contains(str(g, "bidWay")))
                        && (str(in, "deptId").isEmpty() || str(g, "deptId").equals(str(in, "deptId")))), "createdTime", str(in, "createdTime")));
            case "app/goods/downGoodsByAppAdministrator":
            case "app/goods/delGoodsByAppAdministrator":
                return goodsStatus(path.endsWith("delGoodsByAppAdministrator"), in.getAsJsonArray("goodsIds"));
            case "app/goods/getDictInfoByAppAdministrator":
                JsonObject dicts = data.getAsJsonObject("dicts").deepCopy();
                dicts.add("dept", list("depts"));
                return ok(dicts);
            case "app/goods/addGoodsByAppAdministrator":
            case "app/goods/editGoodsByAppAdministrator":
                return saveGoods(in, path.endsWith("addGoodsByAppAdministrator"));
            case "app/order/orderConfirmListByAppAdministrator":
                return ok(page(filter("goods", g -> !filter("orders", o -> str(o, "recordId").equals(str(g, "recordId")) && "10".equals(str(o, "orderStatus"))).isEmpty()
                        || !"fixed_price".equals(str(g, "bidWay")) && !filter("bids", b -> str(b, "recordId").equals(str(g, "recordId"))).isEmpty()), "createdTime", str(in, "createdTime")));
            case "app/order/getGoodsRecordListByAppAdministrator":
                return ok(page(filter("goods", g -> true), "createdTime", str(in, "createdTime")));
            case "app/order/getOrderConfirmInfoByAppAdministrator":
                return confirmInfo(str(in, "recordId"));
            case "app/order/doOrderByAppAdministrator":
                return doOrder(in);
            case "app/order/getAssociateColumnList":
                return ok(columns(in));
            case "app/order/associateColumn":
                return associate(in);
            default:
                return reply(404, "未知接口 " + path, null);
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject account(String action, JsonObject in) {
        switch (action) {
            case "login": {
                JsonObject c = find("customers", "custAccount", str(in, "custAccount"));
                if (c == null || !str(c, "custPassword").equals(str(in, "custPassword"))) return fail("账号或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, str(c, "custId"));
                JsonObject out = c.deepCopy();
                out.remove("custPassword");
                out.addProperty("token", token);
                return ok(out);
            }
            case "sendCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(str(in, "custTel"), code);
                System.out.println("[stub sms] " + str(in, "custTel") + " " + str(in, "type") + " code " + code);
                return ok(null);
            }
            case "register": {
                if (!str(in, "verifyCode").equals(smsCodes.get(str(in, "custTel")))) return fail("验证码错误");
                if (find("customers", "custAccount", str(in, "custAccount")) != null) return fail("账号已存在");
                if (!str(in, "custPassword").equals(str(in, "confirmPassword"))) return fail("两次密码输入不一致");
                JsonObject c = new JsonObject();
                c.addProperty("custId", newId());
                for (String k : new String[]{"custAccount", "custPassword", "custName", "custTel"}) c.addProperty(k, str(in, k));
                c.addProperty("custGrade", "lv1");
                c.addProperty("identityType", "1");
                list("customers").add(c);
                smsCodes.remove(str(in, "custTel"));
                return ok(null);
            }
            case "findPassword": {
                if (!str(in, "verifyCode").equals(smsCodes.get(str(in, "custTel")))) return fail("验证码错误");
                JsonObject c = find("customers", "custTel", str(in, "custTel"));
                if (c == null) return fail("手机号未注册");
                if (!str(in, "custPassword").equals(str(in, "confirmPassword"))) return fail("两次密码输入不一致");
                c.addProperty("custPassword", str(in, "custPassword"));
                smsCodes.remove(str(in, "custTel"));
                return ok(null);
            }
            case "updatePassword": {
                JsonObject c = find("customers", "custId", str(in, "cuseId"));
                if (c == null || !str(c, "custPassword").equals(str(in, "oldCustPassword"))) return fail("旧密码错误");
                if (!str(in, "custPassword").equals(str(in, "confirmPassword"))) return fail("两次密码输入不一致");
                c.addProperty("custPassword", str(in, "custPassword"));
                return ok(null);
            }
            default:
                return reply(404, "未知接口 " + action, null);
        }
    }

    // ---------------------------------------------------------------- goods

    /** "1" not started, "2" running, "3" ended, from the listing's times. */
    private static String bidStatus(JsonObject g) {
        long now = System.currentTimeMillis();
        if (now < millis(str(g, "startTime"))) return "1";
        return now < millis(str(g, "endTime")) ? "2" : "3";
    }

    /** The listing with what is computed: state, time left, end time, highest bid and bid count. */
    private JsonObject view(JsonObject g) {
        String status = bidStatus(g);
        g.addProperty("bidStatus", status);
        g.addProperty("biddingStatus", status);
        g.addProperty("actualEndTime", str(g, "endTime"));
        long now = System.currentTimeMillis();
        g.addProperty("times", "1".equals(status) ? millis(str(g, "startTime")) - now : "2".equals(status) ? millis(str(g, "endTime")) - now : 0);
        List<JsonObject> bids = filter("bids", b -> str(b, "recordId").equals(str(g, "recordId")));
        double max = 0;
        for (JsonObject b : bids) max = Math.max(max, num(b, "bidderUnitPrice"));
        g.addProperty("maxPrice", max);
        g.addProperty("priceNum", bids.size());
        return g;
    }

    private JsonObject goodsOf(JsonObject in) {
        long goodsId = (long) num(in, "goodsId");
        return goodsId > 0 ? find("goods", "goodsId", String.valueOf(goodsId)) : find("goods", "recordId", str(in, "recordId"));
    }

    private List<JsonObject> goodsList(JsonObject in) {
        List<JsonObject> out = filter("goods", g -> "a1".equals(str(g, "addStatus"))
                && (str(in, "bidWay").isEmpty() || str(in, "bidWay").contains(str(g, "bidWay")))
                && (!"2".equals(str(in, "goodsListFrom")) || !"fixed_price".equals(str(g, "bidWay")))
                && (str(in, "deptId").isEmpty() || str(g, "deptId").equals(str(in, "deptId")))
                && (str(in, "goodsType").isEmpty() || str(g, "goodsType").equals(str(in, "goodsType")))
                && (str(in, "goodsBreed").isEmpty() || str(g, "goodsBreed").equals(str(in, "goodsBreed")))
                && (str(in, "areaId").isEmpty() || str(g, AREA_FIELDS[Math.max(0, Math.min(2, (int) num(in, "areaType") - 1))]).equals(str(in, "areaId")))
                && (str(in, "goodsBigType").isEmpty() || str(g, "goodsBigType").equals(str(in, "goodsBigType")))
                && (str(in, "parameter").isEmpty() || (str(g, "goodsBreed_v") + str(g, "goodsType_v") + str(g, "deptName")).contains(str(in, "parameter"))));
        out.forEach(this::view);
        if (!str(in, "biddingStatus").isEmpty() && !"0".equals(str(in, "biddingStatus"))) out.removeIf(g -> !str(g, "bidStatus").equals(str(in, "biddingStatus")));
        return out;
    }

    private List<JsonObject> biddingGoods(JsonObject in, Predicate<JsonObject> keep) {
        List<JsonObject> out = filter("goods", g -> !"fixed_price".equals(str(g, "bidWay")) && keep.test(g)
                && (str(g, "goodsBreed_v") + str(g, "deptName")).contains(str(in, "parameter")));
        out.forEach(this::view);
        if (num(in, "biddingStatus") != 0) out.removeIf(g -> num(g, "bidStatus") != num(in, "biddingStatus"));
        return out;
    }

    private JsonObject goodsStatus(boolean delete, JsonArray ids) {
        for (JsonElement id : ids) {
            JsonObject g = find("goods", "goodsId", id.getAsString());
            if (g == null) return fail("商品不存在");
            if (delete && "a1".equals(str(g, "addStatus"))) return fail("已上架商品不允许删除");
        }
        for (JsonElement id : ids) {
            JsonObject g = find("goods", "goodsId", id.getAsString());
            if (delete) list("goods").remove(g);
            else {
                g.addProperty("addStatus", "a2");
                g.addProperty("addStatus_v", label("add_status", "a2"));
                g.addProperty("downTime", time(new Date()));
            }
        }
        return ok(null);
    }

    private JsonObject saveGoods(JsonObject in, boolean add) {
        JsonObject g = add ? new JsonObject() : find("goods", "goodsId", str(in, "goodsId"));
        if (g == null) return fail("商品不存在");
        for (Map.Entry<String, JsonElement> e : in.entrySet()) if (!e.getKey().equals("token")) g.add(e.getKey(), e.getValue());
        String[][] labelled = {{"goodsBigType", "goods_big_type"}, {"goodsType", "goods_type"}, {"goodsBreed", "goods_breed"}, {"unitAccount", "unit_account"},
                {"unitMeasure", "unit_measure"}, {"addStatus", "add_status"}, {"semType", "sem_type"}, {"bidWay", "bid_way"}, {"auctions", "auctions"},
                {"immuneTicketType", "immune_ticket_type"}, {"whetherPush", "whether_push"}, {"custGrade", "cust_grade"}, {"belongArea", "mall_area"}};
        for (String[] l : labelled) g.addProperty(l[0] + "_v", label(l[1], str(g, l[0])));
        JsonArray otherInfo = new JsonArray();
        for (String v : label("other_info", str(g, "otherInfo")).split(",")) if (!v.isEmpty()) otherInfo.add(v);
        g.add("otherInfo_v", otherInfo);
        g.addProperty("bidWayName", str(g, "bidWay_v"));
        g.addProperty("repertory", num(g, "addNum"));
        JsonArray media = new JsonArray();
        for (String url : str(g, "goodsImgs").split(",")) if (!url.isEmpty()) media.add(media(url, "1", ""));
        for (String url : str(g, "goodsVideo").split(",")) if (!url.isEmpty()) media.add(media(url, "2", url + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast"));
        g.add("picAndVideoList", media);
        if (add) {
            g.addProperty("goodsId", Long.parseLong(newId()));
            g.addProperty("recordId", newId());
            g.addProperty("createdTime", time(new Date()));
            list("goods").add(g);
        }
        if ("a1".equals(str(g, "addStatus"))) g.addProperty("upTime", time(new Date()));
        return ok(null);
    }

    private static JsonObject media(String url, String type, String firstPic) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("url", url);
        m.addProperty("firstPic", firstPic);
        return m;
    }

    // ---------------------------------------------------------------- orders

    private JsonObject placeOrder(JsonObject me, JsonObject in) {
        JsonObject g = goodsOf(in);
        if (g == null || !"fixed_price".equals(str(g, "bidWay"))) return fail("商品不存在");
        if (!"2".equals(bidStatus(g))) return fail("当前不在销售时间内");
        double qty = num(in, "prepayNum");
        if (qty < Math.max(num(g, "startBuyNum"), 1) || qty > num(g, "repertory")) return fail("购买数量不在范围内");
        g.addProperty("repertory", num(g, "repertory") - qty);
        JsonObject o = newOrder(me, g, qty, num(g, "unitPrice"));
        o.addProperty("predictMoney", str(in, "predictMoney"));
        o.addProperty("predictDownmoney", str(in, "predictDownmoney"));
        o.addProperty("remark", str(in, "remark"));
        return ok(null);
    }

    private JsonObject newOrder(JsonObject customer, JsonObject g, double qty, double price) {
        JsonObject o = new JsonObject();
        String orderId = newId();
        o.addProperty("orderId", orderId);
        o.addProperty("orderCode", "DD" + orderId);
        o.addProperty("orderTime", time(new Date()));
        o.addProperty("orderStatus", "10");
        o.addProperty("custId", str(customer, "custId"));
        o.addProperty("custName", str(customer, "custName"));
        o.addProperty("custTel", str(customer, "custTel"));
        for (String k : new String[]{"goodsId", "recordId", "goodsImgs", "goodsType", "goodsType_v", "goodsBreed", "goodsBreed_v", "deptName", "unitAccount",
                "unitMeasure", "unitMeasure_v", "upTime", "deliveryProvinceName", "deliveryCityName", "deliveryDate"}) o.addProperty(k, str(g, k));
        o.addProperty("oneWeight", String.valueOf(num(g, "oneWeight")));
        o.addProperty("addNum", String.valueOf(num(g, "addNum")));
        o.addProperty("unitPrice", String.valueOf(num(g, "unitPrice")));
        o.addProperty("confirmNum", String.valueOf(qty));
        o.addProperty("confirmOneWeight", String.valueOf(num(g, "oneWeight")));
        o.addProperty("confirmUnitPrice", String.valueOf(price));
        o.addProperty("prepayNum", String.valueOf(qty));
        o.addProperty("predictMoney", String.valueOf("count".equals(str(g, "unitAccount")) ? qty * price : qty * num(g, "oneWeight") * price));
        list("orders").add(o);
        message(str(customer, "custId"), "order_msg", "订单通知", "您的订单" + str(o, "orderCode") + "已提交", str(g, "recordId"), orderId);
        return o;
    }

    private JsonObject updateOrder(JsonObject in) {
        JsonObject o = find("orders", "orderId", str(in, "orderId"));
        if (o == null) return fail("订单不存在");
        if ("1".equals(str(in, "updOrder"))) {
            if (!"10".equals(str(o, "orderStatus"))) return fail("订单已确认，不能修改");
            JsonObject g = find("goods", "recordId", str(o, "recordId"));
            double change = num(in, "prepayNum") - num(o, "confirmNum");
            if (change > num(g, "repertory")) return fail("购买数量不在范围内");
            g.addProperty("repertory", num(g, "repertory") - change);
            o.addProperty("prepayNum", str(in, "prepayNum"));
            o.addProperty("confirmNum", String.valueOf(num(in, "prepayNum")));
            o.addProperty("predictMoney", str(in, "predictMoney"));
            o.addProperty("predictDownmoney", str(in, "predictDownmoney"));
        }
        o.addProperty("remark", str(in, "remark"));
        return ok(null);
    }

    /** The moves of an order: evaluation (40), cancel (10/60 to 50), deposit (20 to 30), balance (30 to 40). */
    private JsonObject orderStep(String step, JsonObject in) {
        JsonObject o = find("orders", "orderId", str(in, "orderId"));
        if (o == null) return fail("订单不存在");
        String status = str(o, "orderStatus");
        switch (step) {
            case "addOrderEval":
                if (!"40".equals(status) || !str(o, "orderEvaluateId").isEmpty()) return fail("订单不能评价");
                for (String k : new String[]{"sizeEval", "weightEval", "controlMaterialEval", "dressingPercentage", "iousPrice"}) o.addProperty(k, str(in, k));
                o.addProperty("orderEvaluateId", newId());
                return ok(null);
            case "deleteOrderView":
                if (!"10".equals(status) && !"60".equals(status)) return fail("订单不能取消");
                JsonObject g = find("goods", "recordId", str(o, "recordId"));
                if (g != null) g.addProperty("repertory", num(g, "repertory") + num(o, "confirmNum"));
                o.addProperty("orderStatus", "50");
                break;
            case "commitAdvancePayment":
                if (!"20".equals(status)) return fail("订单状态不符");
                o.addProperty("advancePayment", str(in, "advancePayment"));
                o.addProperty("orderStatus", "30");
                break;
            default:
                if (!"30".equals(status)) return fail("订单状态不符");
                o.addProperty("deliveryNum", str(in, "deliveryNum_p"));
                o.addProperty("deliveryOneWeight", str(in, "deliveryOneWeight_p"));
                o.addProperty("deliveryUnitPrice", str(in, "deliveryUnitPrice_p"));
                o.addProperty("deliveryWeight", str(in, "deliveryWeight_p"));
                o.addProperty("deliveryMoney", str(in, "deliveryMoney_p"));
                o.addProperty("deliveryRemark", str(in, "deliveryRemark"));
                o.addProperty("deliveryDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(in, "deliveryDate_p"))));
                o.addProperty("balancePayment", str(in, "balancePayment"));
                o.addProperty("collectMoney", String.valueOf(num(o, "advancePayment") + num(in, "balancePayment")));
                o.addProperty("orderStatus", "40");
        }
        message(str(o, "custId"), "order_msg", "订单通知", "您的订单" + str(o, "orderCode") + "状态已更新", str(o, "recordId"), str(o, "orderId"));
        return ok(null);
    }

    private JsonObject orderCount(String custId) {
        List<JsonObject> mine = filter("orders", o -> str(o, "custId").equals(custId));
        JsonObject out = new JsonObject();
        long done = 0, heads = 0, money = 0;
        Map<String, Integer> byStatus = new HashMap<>();
        for (JsonObject o : mine) {
            byStatus.merge(str(o, "orderStatus"), 1, Integer::sum);
            if ("40".equals(str(o, "orderStatus"))) {
                done++;
                heads += (long) num(o, "deliveryNum");
                money += (long) num(o, "collectMoney");
            }
        }
        for (String s : new String[]{"10", "20", "30"}) out.addProperty("num" + s, String.valueOf(byStatus.getOrDefault(s, 0)));
        out.addProperty("num", done);
        out.addProperty("confirmNum", heads);
        out.addProperty("collectMoney", money);
        out.addProperty("kfdh", str(data, "kfdh"));
        return out;
    }

    /** Heads ordered and delivered per day (type 1), week (2) or month (3), oldest first. */
    private JsonArray orderChart(String custId, int type) {
        Map<String, double[]> groups = new TreeMap<>();
        for (JsonObject o : filter("orders", o -> str(o, "custId").equals(custId) && !"50".equals(str(o, "orderStatus")))) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis(str(o, "orderTime")));
            String key = type == 1 ? new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())
                    : type == 2 ? c.get(Calendar.YEAR) + "-W" + String.format("%02d", c.get(Calendar.WEEK_OF_YEAR)) : new SimpleDateFormat("yyyy-MM").format(c.getTime());
            double[] sums = groups.computeIfAbsent(key, k -> new double[2]);
            sums[0] += num(o, "confirmNum");
            sums[1] += num(o, "deliveryNum");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, double[]> e : groups.entrySet()) {
            JsonObject point = new JsonObject();
            point.addProperty("time", e.getKey());
            point.addProperty("confirmNum", e.getValue()[0]);
            point.addProperty("deliveryNum", e.getValue()[1]);
            out.add(point);
        }
        return out;
    }

    private JsonObject bubble(String custId) {
        JsonObject out = new JsonObject();
        out.addProperty("messageUnreadNum", filter("messages", m -> str(m, "custId").equals(custId) && "0".equals(str(m, "readStatus"))).size());
        out.addProperty("bidderResultUnreadNum", filter("messages", m -> str(m, "custId").equals(custId) && "0".equals(str(m, "readStatus")) && "goods_msg".equals(str(m, "messageType"))).size());
        out.add("goodsBigTypeUnreadNum", new JsonArray());
        return out;
    }

    // ---------------------------------------------------------------- bidding

    private JsonObject bidding(String recordId, String custId) {
        List<JsonObject> bids = filter("bids", b -> str(b, "recordId").equals(recordId));
        bids.sort(Comparator.comparing((JsonObject b) -> str(b, "bidderTime")).reversed());
        Map<String, JsonObject> latest = new HashMap<>();
        JsonArray all = new JsonArray(), mine = new JsonArray();
        double max = 0, vip = 0;
        for (JsonObject b : bids) {
            max = Math.max(max, num(b, "bidderUnitPrice"));
            if (latest.putIfAbsent(str(b, "custId"), b) == null) {
                all.add(b);
                if ("lv3".equals(str(b, "custGrade"))) vip += num(b, "bidderNum");
            }
            if (str(b, "custId").equals(custId)) mine.add(b);
        }
        JsonObject out = new JsonObject();
        out.addProperty("maxPrice", max);
        out.addProperty("vipSumPrice", vip);
        out.add("data1", all);
        out.add("data2", custId == null ? JsonNull.INSTANCE : mine);
        return out;
    }

    /** Checks a bid; an accepted one goes to every feed of the listing, a refused one to the bidder's feeds. */
    private JsonObject bid(JsonObject me, JsonObject in) {
        JsonObject g = goodsOf(in);
        if (g == null) return fail("商品不存在");
        view(g);
        String custId = str(me, "custId");
        double price = num(in, "bidderUnitPrice"), qty = num(in, "bidderNum");
        List<JsonObject> mine = filter("bids", b -> str(b, "recordId").equals(str(g, "recordId")) && str(b, "custId").equals(custId));
        double last = 0;
        for (JsonObject b : mine) last = Math.max(last, num(b, "bidderUnitPrice"));
        String refusal = !"2".equals(str(g, "bidStatus")) ? "报价未开始或已结束"
                : qty < Math.max(num(g, "startBuyNum"), 1) || qty > num(g, "addNum") ? "购买数量不在范围内"
                : "bidding".equals(str(g, "bidWay")) && price < num(g, "unitPrice") ? "不在出价范围内"
                : price < last ? "当前报价不允许小于您的上次报价"
                : num(g, "auctionNum") > 0 && mine.size() >= num(g, "auctionNum") ? "报价次数已用完" : null;
        JsonObject b = new JsonObject();
        b.addProperty("custBidderId", Long.parseLong(newId()));
        b.addProperty("recordId", str(g, "recordId"));
        b.addProperty("custId", custId);
        b.addProperty("custName", str(me, "custName"));
        b.addProperty("custTel", str(me, "custTel"));
        b.addProperty("custGrade", str(me, "custGrade"));
        b.addProperty("bidderNum", qty);
        b.addProperty("bidderUnitPrice", price);
        b.addProperty("bidderTime", time(new Date()));
        b.addProperty("times", g.get("times").getAsLong());
        JsonObject frame = reply(refusal == null ? 200 : 500, refusal == null ? "出价成功" : refusal, b);
        if (refusal == null) {
            list("bids").add(b);
            message(custId, "goods_msg", "报价结果通知", "您对" + str(g, "goodsBreed_v") + "的报价" + price + "元已受理", str(g, "recordId"), "");
        }
        for (StubServer.FeedSocket feed : feeds) {
            if (feed.recordId.equals(str(g, "recordId")) && (refusal == null || feed.custId.equals(custId))) feed.push(frame.toString());
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- supplier's order confirmation

    private JsonObject confirmInfo(String recordId) {
        JsonObject g = find("goods", "recordId", recordId);
        if (g == null) return fail("商品不存在");
        JsonObject out = new JsonObject();
        JsonObject record = view(g).deepCopy();
        record.addProperty("address", str(g, "deliveryProvinceName") + str(g, "deliveryCityName") + str(g, "deliveryAreaName") + str(g, "detailAddress"));
        record.addProperty("belongArea", label("mall_area", str(g, "belongArea")));
        out.add("goodsRecord", record);
        JsonArray rows = new JsonArray();
        if ("fixed_price".equals(str(g, "bidWay"))) {
            for (JsonObject o : filter("orders", o -> str(o, "recordId").equals(recordId))) rows.add(orderRow(o, g));
            out.add("fixedPriceList", rows);
        } else {
            JsonObject bids = bidding(recordId, null);
            for (JsonElement e : bids.getAsJsonArray("data1")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject o = find("orders", "custBidderId", str(b, "custBidderId"));
                JsonObject row = o == null ? new JsonObject() : orderRow(o, g);
                row.addProperty("custBidderId", str(b, "custBidderId"));
                row.addProperty("custId", str(b, "custId"));
                row.addProperty("custName", str(b, "custName"));
                row.addProperty("recordId", recordId);
                row.addProperty("lastBidderTime", str(b, "bidderTime"));
                row.addProperty("prepayNum", num(b, "bidderNum"));
                row.addProperty("prepayUnitPrice", num(b, "bidderUnitPrice"));
                if (o == null) {
                    row.addProperty("confirmNum", num(b, "bidderNum"));
                    row.addProperty("confirmUnitPrice", num(b, "bidderUnitPrice"));
                }
                rows.add(row);
            }
            out.add("biddingList", rows);
        }
        for (JsonElement row : rows) {
            JsonObject buyer = find("customers", "custId", str(row.getAsJsonObject(), "custId"));
            row.getAsJsonObject().addProperty("custGrade_v", buyer == null ? "" : label("cust_grade", str(buyer, "custGrade")));
        }
        return ok(out);
    }

    private JsonObject orderRow(JsonObject o, JsonObject g) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"orderId", "orderCode", "orderTime", "orderStatus", "custId", "custName", "recordId"}) row.addProperty(k, str(o, k));
        row.addProperty("orderStatus_v", orderStatusLabel(str(o, "orderStatus")));
        row.addProperty("bidWay", str(g, "bidWay"));
        row.addProperty("prepayNum", num(o, "prepayNum"));
        row.addProperty("confirmNum", num(o, "confirmNum"));
        row.addProperty("confirmUnitPrice", num(o, "confirmUnitPrice"));
        row.addProperty("advanceFlag", num(o, "advancePayment") > 0 ? 1 : 0);
        return row;
    }

    private static String orderStatusLabel(String status) {
        switch (status) {
            case "10": return "待确定";
            case "20": return "待付定金";
            case "30": return "待付尾款";
            case "40": return "已完成";
            case "50": return "已取消";
            case "60": return "待审核";
            default: return "";
        }
    }

    /**
     * confirm: 10 to 20 with the row's figures; close: to 50; cancelConfirm: 20/60/30 without deposit back to 10; cancelClose: 50 to 10.
     * An order holds its confirmed heads from the listing's stock until it is closed, as the buyer's order and cancel do.
     */
    private JsonObject doOrder(JsonObject in) {
        JsonObject g = find("goods", "recordId", str(in.getAsJsonObject("goodsRecord"), "recordId"));
        JsonArray rows = in.has("fixedPriceList") ? in.getAsJsonArray("fixedPriceList") : in.getAsJsonArray("biddingList");
        if (g == null || rows == null || rows.size() != 1) return fail("参数错误");
        JsonObject row = rows.get(0).getAsJsonObject();
        JsonObject o = str(row, "orderId").isEmpty() ? null : find("orders", "orderId", str(row, "orderId"));
        String op = str(in, "operationType");
        double held = o == null ? 0 : held(o); // a bid row holds no stock until it is confirmed
        if (o == null) {
            if (!"confirm".equals(op) && !"close".equals(op)) return fail("订单不存在");
            JsonObject buyer = find("customers", "custId", str(row, "custId"));
            o = newOrder(buyer, g, num(row, "confirmNum"), num(row, "confirmUnitPrice"));
            o.addProperty("custBidderId", str(row, "custBidderId"));
        }
        String status = str(o, "orderStatus");
        switch (op) {
            case "confirm":
                if (!"10".equals(status)) return fail("订单状态不符");
                o.addProperty("confirmNum", String.valueOf(num(row, "confirmNum")));
                o.addProperty("confirmUnitPrice", String.valueOf(num(row, "confirmUnitPrice")));
                o.addProperty("orderStatus", "20");
                break;
            case "close":
                if (!"10".equals(status)) return fail("订单状态不符");
                o.addProperty("orderStatus", "50");
                break;
            case "cancelConfirm":
                if (!"20".equals(status) && !"60".equals(status) && !("30".equals(status) && num(o, "advancePayment") == 0)) return fail("订单状态不符");
                o.addProperty("orderStatus", "10");
                break;
            case "cancelClose":
                if (!"50".equals(status)) return fail("订单状态不符");
                o.addProperty("orderStatus", "10");
                break;
            default:
                return fail("参数错误");
        }
        g.addProperty("repertory", num(g, "repertory") + held - held(o));
        message(str(o, "custId"), "order_msg", "订单通知", "您的订单" + str(o, "orderCode") + "状态已更新", str(o, "recordId"), str(o, "orderId"));
        return ok(null);
    }

    /** The heads an order takes from its listing's stock: its confirmed number, none once closed. */
    private static double held(JsonObject o) {
        return "50".equals(str(o, "orderStatus")) ? 0 : num(o, "confirmNum");
    }

    // ---------------------------------------------------------------- outbound records

    private JsonArray columns(JsonObject in) {
        JsonArray out = new JsonArray();
        for (JsonObject c : filter("columns", c -> str(c, "orderId").isEmpty() || str(c, "orderId").equals(str(in, "orderId")))) {
            c.addProperty("mallstatus", str(c, "orderId").equals(str(in, "orderId")) ? 2 : 1);
            out.add(c);
        }
        return out;
    }

    private JsonObject associate(JsonObject in) {
        JsonObject o = find("orders", "orderId", str(in, "orderId"));
        if (o == null) return fail("订单不存在");
        List<String> ids = java.util.Arrays.asList(str(in, "ids").split(","));
        for (JsonObject c : filter("columns", c -> str(c, "orderId").equals(str(in, "orderId")))) c.addProperty("orderId", "");
        List<JsonObject> linked = filter("columns", c -> ids.contains(str(c, "id")));
        for (JsonObject c : linked) c.addProperty("orderId", str(in, "orderId"));
        o.addProperty("saleResultNum", String.valueOf(linked.size()));
        return ok(null);
    }
}
