/*
 * STAND-IN for the real back end of the PDA app; this is NOT the product's server.
 * The API methods the app calls and the in-memory state (seeded from seed.json) they read and write.
 * Each answer is computed from the request and the state; writes change what later reads return.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Api {
    interface Handler { Object handle(Call c); }

    record Route(String verb, boolean auth, Handler handler) {}

    /** A failed answer: envelope success=false with this message and stateCode.code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(String message, int code) { super(message); this.code = code; }
        Fail(String message) { this(message, -1); }
    }

    /** One request: query parameters (GET), JSON body (POST), the session's user and company, an uploaded file. */
    static final class Call {
        Map<String, List<String>> query;
        JsonObject body;
        JsonObject user;
        String company;
        String fileName;
        byte[] fileBytes;

        String str(String k) {
            if (body != null) return s(body, k);
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        Integer num(String k) {
            BigDecimal b = n(str(k));
            return b == null ? null : b.intValue();
        }

        /** A set parameter: a JSON array, or repeated query parameters (also "a,b" or "[a, b]"). */
        Set<String> set(String k) {
            if (body != null) {
                JsonElement e = body.get(k);
                if (e == null || !e.isJsonArray()) return null;
                Set<String> out = new LinkedHashSet<>();
                e.getAsJsonArray().forEach(x -> { if (!x.isJsonNull()) out.add(x.getAsString()); });
                return out;
            }
            List<String> v = query.get(k);
            if (v == null) return null;
            Set<String> out = new LinkedHashSet<>();
            for (String x : v) for (String p : x.replace("[", "").replace("]", "").split(",")) if (!p.isBlank()) out.add(p.trim());
            return out;
        }

        List<JsonObject> list(String k) {
            return body != null && body.get(k) != null && body.get(k).isJsonArray() ? objs(body.getAsJsonArray(k)) : List.of();
        }
    }

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<Integer, String> CHECK_STATUS = Map.of(1, "未开始", 2, "已开始", 5, "已初盘", 8, "已复盘", 9, "处理中",
            10, "已完成", 11, "已终止", 4, "未完成", 21, "处理初盘中", 24, "处理复盘中");
    private static final Map<Integer, String> STOCK_IN_STATUS = Map.of(2, "待收货", 10, "已提交", 20, "已红冲");
    private static final Map<Integer, String> LOGISTICS = Map.of(1, "未收货", 11, "部分收货", 12, "已收货");
    private static final Map<Integer, String> SHOP_TYPE = Map.of(1, "直营店", 2, "加盟店", 3, "配送中心", 4, "自提点", 99, "总部", 100, "线上商城");
    static final int INIT = 1, FIRST = 2, SECOND = 5, COMPLETE = 8, FINISH = 10, ASYNC_FIRST = 21, ASYNC_SECOND = 24;
    static final int NOT_SUBMIT = 2, SUBMITTED = 10, CANCELED = 20, AUDITED = 3, PICK_FINISH = 10;

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject db;
    private final String baseUrl;
    private long seq = 100000;

    Api(String baseUrl) {
        this.baseUrl = baseUrl;
        InputStream in = Api.class.getClassLoader().getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path");
        db = relativeTimes(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        JsonObject v = db.getAsJsonObject("appVersion");
        byte[] apk = new byte[v.get("apkSize").getAsInt()];
        new Random(42).nextBytes(apk);
        System.arraycopy(new byte[]{'P', 'K', 3, 4}, 0, apk, 0, 4);
        files.put(s(v, "apkName"), apk);
        routeAuthAndUser();
        routeItems();
        routeCheckOrders();
        routeDistribution();
        routeStockIn();
    }

    void setLatestVersion(String versionName) {
        db.getAsJsonObject("appVersion").add("versionName", versionName == null ? null : new JsonPrimitive(versionName));
    }

    /** Looks the token up; fills the call's user and company. */
    boolean enterSession(Call c, String token) {
        JsonObject sess = token == null ? null : sessions.get(token);
        if (sess == null) return false;
        c.user = find("users", "userId", s(sess, "userId"));
        c.company = s(find("channels", "channelCode", s(sess, "channelCode")), "platformTenantId");
        return c.user != null;
    }

    static JsonObject envelope(boolean success, String message, Object data, int code) {
        JsonObject o = obj("success", success, "message", message, "stateCode", obj("code", code, "desc", message, "success", success));
        if (data != null) o.add("data", data instanceof JsonElement e ? e : GSON.toJsonTree(data));
        return o;
    }

    private void get(String name, Handler h) { routes.put(name, new Route("GET", true, h)); }

    private void post(String name, Handler h) { routes.put(name, new Route("POST", true, h)); }

    // ------------------------------------------------------------------ login, user, shops, company
    private void routeAuthAndUser() {
        routes.put("selectLoginChannelList", new Route("POST", false, c -> {
            List<JsonObject> ch = rows("accounts").stream().filter(a -> Objects.equals(s(a, "phone"), c.str("phone")))
                    .map(a -> find("channels", "channelCode", s(a, "channelCode"))).toList();
            if (ch.isEmpty()) throw new Fail("用户不存在");
            return ch;
        }));
        routes.put("login", new Route("POST", false, c -> {
            String code = c.str("channelCode");
            List<JsonObject> acc = rows("accounts").stream().filter(a -> Objects.equals(s(a, "phone"), c.str("phone"))
                    && (code == null || code.equals(s(a, "channelCode")))).toList();
            if (acc.isEmpty()) throw new Fail("用户不存在");
            if (acc.size() > 1) throw new Fail("请选择登录的公司");
            if (!Objects.equals(s(acc.get(0), "password"), c.str("password"))) throw new Fail("密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, obj("userId", s(acc.get(0), "userId"), "channelCode", s(acc.get(0), "channelCode")));
            return obj("access_token", token, "token_type", "bearer", "expires_in", 86400);
        }));
        routes.put("checkUpdate", new Route("GET", false, c -> {
            JsonObject v = db.getAsJsonObject("appVersion");
            String newest = s(v, "versionName");
            if (newest == null || compareVersions(newest, c.str("versionName")) <= 0) return null;
            return obj("versionName", newest, "targetUrl", baseUrl + "files/" + s(v, "apkName"));
        }));
        get("getUserByToken", c -> without(c.user, "menus"));
        get("queryUserMenu", c -> objs(c.user.getAsJsonArray("menus")).stream()
                .filter(m -> c.str("app") == null || c.str("app").equals(s(m, "app"))).toList());
        get("queryShopListForUser", c -> {
            Integer status = c.num("status");
            Set<String> types = c.set("shopTypeSet");
            return shops(c).filter(sh -> (status == null || status.equals(i(sh, "status"))) && in(types, s(sh, "shopType")))
                    .map(this::shopVO).toList();
        });
        get("getCompanySettings", c -> db.getAsJsonObject("companySettings").get(c.company));
        get("queryShopGroup", c -> rows("shopGroups").stream().filter(g -> c.company.equals(s(g, "platformTenantId"))).toList());
        get("queryShopEmployeeList", c -> {
            Set<String> tenants = c.set("shopTenantIdList");
            Integer status = c.num("status");
            return rows("shopEmployees").stream().filter(e -> in(tenants, s(e, "tenantId")) && (status == null || status.equals(i(e, "status"))))
                    .map(e -> with(e.deepCopy(), "shopName", s(shop(s(e, "tenantId")), "shopName"))).toList();
        });
        post("uploadFile", c -> {
            if (c.fileBytes == null) throw new Fail("没有上传文件");
            String name = (++seq) + "_" + c.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, c.fileBytes);
            return baseUrl + "files/" + name;
        });
    }

    private Stream<JsonObject> shops(Call c) {
        return rows("shops").stream().filter(sh -> c.company.equals(s(sh, "platformTenantId")));
    }

    private JsonObject shopVO(JsonObject sh) {
        return with(sh.deepCopy(), "shopTypeDesc", SHOP_TYPE.get(i(sh, "shopType")));
    }

    private JsonObject shop(String tenantId) { return find("shops", "tenantId", tenantId); }

    // ------------------------------------------------------------------ items, categories, supply, inventory
    private void routeItems() {
        get("queryPureTreeCategory", c -> {
            JsonArray tree = db.getAsJsonArray("categories").deepCopy();
            objs(tree).forEach(this::countGoods);
            return tree;
        });
        post("queryScItemListWithInfo", c -> items(c).toList());
        post("queryScItemPagedByItem", c -> page(items(c).toList(), c));
        post("getTargetSupplyScItemInfo", c -> supplies(c, false));
        post("getTargetSupplyScItemInTaxRatio", c -> supplies(c, false));
        post("getTargetSupplyScItemInfoForPifa", c -> supplies(c, true));
        post("queryItemPackageDetailPaged", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : rows("packages")) {
                if (!s(p, "packageCode").equals(c.str("packageCode"))) continue;
                for (JsonObject d : objs(p.getAsJsonArray("details")))
                    out.add(withItem(with(d.deepCopy(), "packageCode", s(p, "packageCode"), "tenantId", s(p, "tenantId")), s(d, "itemId")));
            }
            return page(out, c);
        });
        get("queryInventoryDetailPaged", c -> page(inventoryDetails(c), c));
        post("queryInventoryPaged", c -> page(inventoryDetails(c), c));
        get("queryInventoryByScItem", c -> {
            List<JsonObject> rows = inventoryByItem(c);
            Integer field = c.num("field"), sort = c.num("sort");
            if (field != null && (field == 55 || field == 2031)) {
                Comparator<JsonObject> by = Comparator.comparing(r -> z(s(r, field == 55 ? "inventoryNum" : "inventoryAmount")));
                rows.sort(Objects.equals(sort, 2) ? by.reversed() : by);
            }
            return page(rows, c);
        });
        get("queryInventoryForSum", c -> {
            BigDecimal num = BigDecimal.ZERO, amount = BigDecimal.ZERO;
            for (JsonObject r : inventoryByItem(c)) {
                num = num.add(z(s(r, "inventoryNum")));
                amount = amount.add(z(s(r, "inventoryAmount")));
            }
            return obj("inventoryNum", fmt(num), "inventoryAmount", money(amount), "totalNum", fmt(num), "totalAmount", money(amount),
                    "cost", num.signum() == 0 ? "0" : money(amount.divide(num, 4, RoundingMode.HALF_UP)));
        });
    }

    private int countGoods(JsonObject node) {
        int k = (int) rows("items").stream().filter(it -> s(node, "categoryId").equals(s(it, "categoryId"))).count();
        for (JsonObject ch : objs(node.getAsJsonArray("children"))) k += countGoods(ch);
        node.addProperty("goodsNum", k);
        return k;
    }

    /** Ids of a category and its ancestors. */
    private Set<String> categoryPath(String id) {
        Set<String> out = new LinkedHashSet<>();
        findPath(objs(db.getAsJsonArray("categories")), id, out);
        return out;
    }

    private boolean findPath(List<JsonObject> nodes, String id, Set<String> path) {
        for (JsonObject n : nodes) {
            path.add(s(n, "categoryId"));
            if (s(n, "categoryId").equals(id) || findPath(objs(n.getAsJsonArray("children")), id, path)) return true;
            path.remove(s(n, "categoryId"));
        }
        return false;
    }

    private JsonObject category(String id) {
        JsonObject[] hit = {null};
        walkCategories(objs(db.getAsJsonArray("categories")), n -> { if (s(n, "categoryId").equals(id)) hit[0] = n; });
        return hit[0];
    }

    private void walkCategories(List<JsonObject> nodes, java.util.function.Consumer<JsonObject> f) {
        for (JsonObject n : nodes) { f.accept(n); walkCategories(objs(n.getAsJsonArray("children")), f); }
    }

    private boolean inCategories(Set<String> cats, String categoryId) {
        return cats == null || cats.isEmpty() || categoryPath(categoryId).stream().anyMatch(cats::contains);
    }

    private JsonObject item(String id) { return find("items", "scItemId", id); }

    private boolean matches(JsonObject item, String search) {
        if (search == null || search.isBlank()) return true;
        if (item == null) return false;
        String q = search.trim().toLowerCase();
        Stream<String> keys = Stream.concat(Stream.of(s(item, "scItemName"), s(item, "scItemCode"), s(item, "pluCode"), s(item, "barCode")),
                item.has("barCodes") ? item.getAsJsonArray("barCodes").asList().stream().map(JsonElement::getAsString) : Stream.<String>empty());
        return keys.anyMatch(k -> k != null && !k.isEmpty() && k.toLowerCase().contains(q));
    }

    private Stream<JsonObject> items(Call c) {
        String tenant = c.str("tenantId"), supplier = c.str("supplierId");
        Set<String> ids = c.set("scItemIdSet"), cats = c.set("categoryIdSet"), manage = c.set("manageTypeSet");
        Integer status = c.num("goodsStatus"), supplyType = c.num("supplyType");
        boolean stockOnly = Objects.equals(c.num("isStock"), 1);
        return rows("items").stream().filter(it -> in(ids, s(it, "scItemId")) && matches(it, c.str("search"))
                        && inCategories(cats, s(it, "categoryId")) && (manage == null || manage.isEmpty() || manage.contains(s(it, "manageType")))
                        && (status == null || status.equals(i(it, "goodsStatus")))
                        && (supplier == null || rows("supplyPrices").stream().anyMatch(p -> s(it, "scItemId").equals(s(p, "scItemId"))
                            && Objects.equals(i(p, "supplyType"), 2) && supplier.equals(s(p, "otherTenantId"))))
                        && (supplyType == null || rows("supplyPrices").stream().anyMatch(p -> s(it, "scItemId").equals(s(p, "scItemId"))
                            && supplyType.equals(i(p, "supplyType"))))
                        && (!stockOnly || rows("inventory").stream().anyMatch(r -> s(it, "scItemId").equals(s(r, "scItemId"))
                            && (tenant == null || tenant.equals(s(r, "tenantId"))))))
                .map(it -> scItemVO(it, tenant));
    }

    private JsonObject scItemVO(JsonObject it, String tenant) {
        JsonObject o = withItem(without(it, "barCodes", "units"), s(it, "scItemId"));
        BigDecimal num = BigDecimal.ZERO, amount = BigDecimal.ZERO;
        for (JsonObject r : rows("inventory"))
            if (s(r, "scItemId").equals(s(it, "scItemId")) && (tenant == null || tenant.equals(s(r, "tenantId")))) {
                num = num.add(z(s(r, "num")));
                amount = amount.add(z(s(r, "num")).multiply(z(s(r, "cost"))));
            }
        with(o, "inventoryNum", fmt(num), "inventoryCost", num.signum() == 0 ? s(it, "cost") : money(amount.divide(num, 4, RoundingMode.HALF_UP)),
                "unitTransformVal", "1");
        for (JsonObject p : rows("supplyPrices")) {
            if (!s(p, "scItemId").equals(s(it, "scItemId"))) continue;
            if (Objects.equals(i(p, "supplyType"), 2) && !o.has("purchasePrice")) with(o, "purchasePrice", s(p, "purchasePrice"), "inTaxRatio", s(p, "inTaxRatio"));
            if (Objects.equals(i(p, "supplyType"), 3) && !o.has("distributePrice") && (tenant == null || tenant.equals(s(p, "tenantId"))))
                with(o, "distributePrice", s(p, "distributePrice"));
        }
        return o;
    }

    /** Adds the item's descriptive fields (name, codes, units, category...) to a row, keeping the row's own values. */
    private JsonObject withItem(JsonObject o, String itemId) {
        JsonObject it = item(itemId);
        if (it == null) return o;
        JsonArray units = new JsonArray();
        objs(it.getAsJsonArray("units")).forEach(u -> units.add(with(u.deepCopy(), "itemId", itemId)));
        JsonObject cat = category(s(it, "categoryId"));
        List<String> path = new ArrayList<>(categoryPath(s(it, "categoryId")));
        Object[] kv = {"scItemId", itemId, "scItemCode", s(it, "scItemCode"), "scItemName", s(it, "scItemName"), "barCode", s(it, "barCode"),
                "pluCode", s(it, "pluCode"), "spec", s(it, "spec"), "measureType", i(it, "measureType"), "measureUnitId", s(it, "measureUnitId"),
                "measureUnitName", s(it, "measureUnitName"), "unitId", s(it, "measureUnitId"), "unitName", s(it, "measureUnitName"),
                "categoryId", s(it, "categoryId"), "categoryName", cat == null ? null : s(cat, "categoryName"),
                "topCategoryName", path.isEmpty() ? null : s(category(path.get(0)), "categoryName"),
                "firstCategoryId", path.size() > 0 ? path.get(0) : null, "secondCategoryId", path.size() > 1 ? path.get(1) : null,
                "firstCategoryName", path.size() > 0 ? s(category(path.get(0)), "categoryName") : null,
                "secondCategoryName", path.size() > 1 ? s(category(path.get(1)), "categoryName") : null,
                "inventoryManageType", i(it, "inventoryManageType"), "manageType", i(it, "manageType"), "validDay", i(it, "validDay"),
                "itemUnitRelationVOList", units, "scItemPicUrls", new JsonArray(), "measureTypeDesc", Objects.equals(i(it, "measureType"), 2) ? "计重" : "计件"};
        for (int k = 0; k < kv.length; k += 2) if (!o.has((String) kv[k]) || o.get((String) kv[k]).isJsonNull()) with(o, (String) kv[k], kv[k + 1]);
        return o;
    }

    private JsonObject unit(String itemId, String unitId) {
        JsonObject it = item(itemId);
        return it == null || unitId == null ? null : objs(it.getAsJsonArray("units")).stream()
                .filter(u -> unitId.equals(s(u, "measureUnitId"))).findFirst().orElse(null);
    }

    private List<JsonObject> supplies(Call c, boolean pifa) {
        Set<String> ids = c.set("scItemIdSet"), tenants = c.set("tenantIdSet"), others = c.set("otherTenantIdSet");
        Integer type = c.num("supplyType");
        String otherKey = pifa ? "bcustomerTenantId" : "otherTenantId";
        return rows("supplyPrices").stream().filter(p -> in(ids, s(p, "scItemId")) && (type == null || type.equals(i(p, "supplyType")))
                        && (s(p, "tenantId") == null || in(tenants, s(p, "tenantId"))) && s(p, otherKey) != null && in(others, s(p, otherKey)))
                .map(p -> {
                    JsonObject o = with(p.deepCopy(), "itemId", s(p, "scItemId"));
                    if (pifa) with(o, "tenantId", s(p, "bcustomerTenantId"), "scItemUnitName", s(unit(s(p, "scItemId"), s(p, "assoScItemUnitId")), "measureUnitName"));
                    else if (s(o, "tenantId") == null && tenants != null && tenants.size() == 1) with(o, "tenantId", tenants.iterator().next());
                    return o;
                }).toList();
    }

    private Set<String> companyShopIds(Call c) {
        return shops(c).map(sh -> s(sh, "tenantId")).collect(Collectors.toSet());
    }

    private List<JsonObject> inventoryDetails(Call c) {
        Set<String> status = c.set("statusSet"), ids = c.set("scItemIdSet"), tenants = c.set("tenantIdSet"), details = c.set("detailIdSet");
        Set<String> shopIds = tenants == null || tenants.isEmpty() ? companyShopIds(c) : tenants;
        String batch = c.str("batchCode");
        boolean withTime = Objects.equals(c.num("withCurrentTime"), 1);
        return rows("inventory").stream().filter(r -> in(status, s(r, "status")) && in(ids, s(r, "scItemId")) && shopIds.contains(s(r, "tenantId"))
                        && in(details, s(r, "detailId")) && (batch == null || batch.isEmpty() || batch.equals(s(r, "batchCode"))))
                .map(r -> {
                    JsonObject sh = shop(s(r, "tenantId"));
                    JsonObject o = withItem(r.deepCopy(), s(r, "scItemId"));
                    with(o, "shopTenantId", s(r, "tenantId"), "shopName", s(sh, "shopName"), "shopCode", s(sh, "shopCode"),
                            "shopType", i(sh, "shopType"), "shopTypeDesc", SHOP_TYPE.get(i(sh, "shopType")),
                            "inventoryAmount", money(z(s(r, "num")).multiply(z(s(r, "cost")))),
                            "supplierName", s(find("suppliers", "tenantId", s(r, "supplierId")), "supplierName"),
                            "currentTime", withTime ? now() : null);
                    if ("".equals(s(r, "batchCode"))) o.remove("batchCode");
                    if (Objects.toString(s(r, "validTime"), "").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) {
                        long left = java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(s(r, "validTime"), TIME)).toDays();
                        with(o, "leftValidDay", left, "isExpired", left < 0 ? "1" : "0");
                    }
                    return o;
                }).toList();
    }

    /** Stock summed per item over the chosen shops, with the exclude filter (operatorSymbolType + num). */
    private List<JsonObject> inventoryByItem(Call c) {
        Set<String> tenants = c.set("tenantIdSet"), ids = c.set("scItemIdSet"), cats = c.set("categoryIdSet");
        Set<String> shopIds = tenants == null || tenants.isEmpty() ? companyShopIds(c) : tenants;
        Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
        for (JsonObject r : rows("inventory")) {
            JsonObject it = item(s(r, "scItemId"));
            if (it == null || !shopIds.contains(s(r, "tenantId")) || !in(ids, s(r, "scItemId")) || !inCategories(cats, s(it, "categoryId"))) continue;
            BigDecimal[] acc = sums.computeIfAbsent(s(r, "scItemId"), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            acc[0] = acc[0].add(z(s(r, "num")));
            acc[1] = acc[1].add(z(s(r, "num")).multiply(z(s(r, "cost"))));
        }
        Integer op = c.num("operatorSymbolType");
        BigDecimal limit = n(c.str("num"));
        List<JsonObject> out = new ArrayList<>();
        sums.forEach((id, acc) -> {
            if (op != null && limit != null && !compare(op, acc[0], limit)) return;
            out.add(withItem(obj("inventoryNum", fmt(acc[0]), "inventoryAmount", money(acc[1]), "totalNum", fmt(acc[0]), "totalAmount", money(acc[1]),
                    "cost", acc[0].signum() == 0 ? s(item(id), "cost") : money(acc[1].divide(acc[0], 4, RoundingMode.HALF_UP))), id));
        });
        out.sort(Comparator.comparing(o -> s(o, "scItemCode")));
        return out;
    }

    /** CheckFilterOperatorSymbolTypeEnum: 1 <, 2 >, 3 <=, 4 >=, 5 =, 6 !=. */
    private static boolean compare(int op, BigDecimal a, BigDecimal b) {
        int r = a.compareTo(b);
        return switch (op) { case 1 -> r < 0; case 2 -> r > 0; case 3 -> r <= 0; case 4 -> r >= 0; case 6 -> r != 0; default -> r == 0; };
    }

    /** Changes the stock of one shop/item/batch (creating the row when missing). */
    private void addStock(String tenant, String itemId, String batch, BigDecimal delta, String cost, boolean absolute) {
        String b = batch == null ? "" : batch;
        JsonObject row = rows("inventory").stream().filter(r -> tenant.equals(s(r, "tenantId")) && itemId.equals(s(r, "scItemId"))
                && b.equals(Objects.toString(s(r, "batchCode"), ""))).findFirst().orElse(null);
        if (row == null) {
            JsonObject it = item(itemId);
            row = obj("detailId", id(), "tenantId", tenant, "scItemId", itemId, "batchCode", b, "num", "0",
                    "cost", cost != null ? cost : s(it, "cost"), "status", 1);
            table("inventory").add(row);
        }
        row.addProperty("num", fmt(absolute ? delta : z(s(row, "num")).add(delta)));
    }

    // ------------------------------------------------------------------ check orders
    private void routeCheckOrders() {
        post("queryCheckOrderPaged", c -> {
            Set<String> types = c.set("orderTypeSet"), shops = c.set("shopTenantIdSet"), status = c.set("statusSet");
            String code = c.str("orderCode");
            List<JsonObject> list = rows("checkOrders").stream().peek(o -> settle(o, false))
                    .filter(o -> in(types, s(o, "orderType")) && in(shops, s(o, "shopTenantId")) && (status == null || status.isEmpty() || status.contains(s(o, "status")))
                            && (code == null || code.isBlank() || s(o, "orderCode").contains(code.trim()) || s(o, "planName").contains(code.trim()))
                            && between(s(o, "createTime"), c.str("beginCreateTime"), c.str("endCreateTime")))
                    .sorted(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed()).map(this::checkOrderVO).toList();
            return page(list, c);
        });
        get("getCheckOrder", c -> {
            JsonObject o = checkOrder(c.str("orderId"));
            settle(o, true);
            return checkOrderVO(o);
        });
        post("startCheckOrder", c -> {
            JsonObject o = checkOrderIn(c.str("orderId"), INIT);
            with(o, "status", FIRST, "isMulti", Objects.requireNonNullElse(c.num("isMulti"), 0), "startTime", now());
            return true;
        });
        get("queryCheckOrderDetailByOrderIdPaged", c -> {
            JsonObject order = checkOrder(c.str("orderId"));
            Integer op = c.num("operatorSymbolType");
            BigDecimal lossNum = n(c.str("lossNum")), lossAmount = n(c.str("lossAmount"));
            List<JsonObject> list = details(s(order, "orderId")).stream()
                    .filter(d -> matches(item(s(d, "scItemId")), c.str("search")) || Objects.equals(c.str("search"), s(d, "inventoryBatchCode")))
                    .filter(d -> !"1".equals(c.str("nonNullFirstActualNum")) || s(d, "firstNum") != null)
                    .filter(d -> !"1".equals(c.str("nullFirstActualNum")) || s(d, "firstNum") == null)
                    .filter(d -> !"1".equals(c.str("nonNullSecondActualNum")) || s(d, "secondNum") != null)
                    .filter(d -> !"1".equals(c.str("nullSecondActualNum")) || s(d, "secondNum") == null)
                    .map(d -> detailVO(d, order, "1".equals(c.str("showInventory"))))
                    .filter(d -> op == null || (lossNum == null || compare(op, z(s(d, "differentNum")), lossNum))
                            && (lossAmount == null || compare(op, z(s(d, "differentAmount")), lossAmount)))
                    .sorted(Objects.equals(c.num("field"), 83) ? Comparator.comparing((JsonObject d) -> Objects.toString(s(d, "updateTime"), ""),
                            Objects.equals(c.num("sort"), 1) ? Comparator.naturalOrder() : Comparator.reverseOrder())
                            : Comparator.comparing(d -> s(d, "detailId")))
                    .toList();
            return page(list, c);
        });
        post("saveCheckOrder", c -> {
            JsonObject order = checkOrder(c.str("orderId"));
            int status = i(order, "status");
            if (status != FIRST && status != SECOND) throw new Fail("盘点单当前状态不能录入");
            for (JsonObject r : c.list("detailReqList")) {
                JsonObject d = findDetail(order, s(r, "detailId"), s(r, "scItemId"), s(r, "inventoryBatchCode"));
                if (d == null) throw new Fail("盘点明细不存在");
                count(d, r, status == FIRST);
            }
            return true;
        });
        post("addCheckOrderDetail", c -> {
            JsonObject order = checkOrder(c.str("orderId"));
            if (i(order, "status") != FIRST && i(order, "status") != SECOND) throw new Fail("盘点单当前状态不能添加商品");
            List<String> ids = new ArrayList<>();
            for (JsonObject r : c.list("addReqList")) {
                JsonObject d = findDetail(order, null, s(r, "scItemId"), s(r, "inventoryBatchCode"));
                if (d == null) d = newDetail(order, s(r, "scItemId"), s(r, "inventoryBatchCode"), s(r, "inventoryBatchId"));
                if (s(r, "firstNum") != null || s(r, "secondNum") != null || s(r, "num") != null) count(d, r, i(order, "status") == FIRST);
                ids.add(s(d, "detailId"));
            }
            return ids;
        });
        post("firstCheckOrder", c -> {
            JsonObject order = checkOrderIn(c.str("orderId"), FIRST);
            List<JsonObject> uncounted = details(s(order, "orderId")).stream().filter(d -> s(d, "firstNum") == null).toList();
            Integer all = c.num("checkAllSetNum");
            if (!uncounted.isEmpty() && (all == null || all == 1)) throw new Fail("存在未盘点的商品", -303);
            uncounted.forEach(d -> with(d, "firstNum", "0", "updateTime", now()));
            with(order, "status", ASYNC_FIRST, "asyncAt", System.currentTimeMillis());
            return true;
        });
        post("secondCheckOrder", c -> {
            JsonObject order = checkOrderIn(c.str("orderId"), SECOND);
            details(s(order, "orderId")).stream().filter(d -> s(d, "secondNum") == null).forEach(d -> with(d, "secondNum", s(d, "firstNum")));
            with(order, "status", ASYNC_SECOND, "asyncAt", System.currentTimeMillis());
            return true;
        });
        post("asyncCompleteCheckOrder", c -> {
            JsonObject order = checkOrderIn(c.str("orderId"), COMPLETE);
            for (JsonObject d : details(s(order, "orderId"))) {
                String counted = s(d, "secondNum") != null ? s(d, "secondNum") : s(d, "firstNum");
                if (counted != null) addStock(s(order, "shopTenantId"), s(d, "scItemId"), s(d, "inventoryBatchCode"), z(counted), s(d, "cost"), true);
            }
            with(order, "status", FINISH, "finishTime", now());
            return true;
        });
        post("queryCheckOrderInputDetailPaged", c -> {
            Set<String> checkers = c.set("checkerIdSet"), orders = c.set("orderIdSet");
            List<JsonObject> list = rows("checkInputs").stream()
                    .filter(r -> in(checkers, s(r, "checkerId")) && in(orders, s(r, "orderId")) && matches(item(s(r, "scItemId")), c.str("search")))
                    .sorted(Comparator.comparing((JsonObject r) -> Objects.toString(s(r, "updateTime"), "")).reversed())
                    .map(this::inputVO).toList();
            return page(list, c);
        });
        post("bulkModifyCheckOrderInputDetail", c -> {
            JsonObject order = checkOrderIn(c.str("orderId"), FIRST);
            String checker = c.str("checkerId");
            Set<String> touched = new LinkedHashSet<>();
            List<String> ids = new ArrayList<>();
            for (JsonObject r : c.list("addReqList")) {
                JsonObject d = findDetail(order, s(r, "detailId"), s(r, "scItemId"), s(r, "inventoryBatchCode"));
                if (d == null) d = newDetail(order, s(r, "scItemId"), s(r, "inventoryBatchCode"), s(r, "inventoryBatchId"));
                JsonObject row = obj("id", id(), "orderId", s(order, "orderId"), "detailId", s(d, "detailId"), "scItemId", s(d, "scItemId"),
                        "checkerId", checker, "createTime", now(), "inventoryBatchCode", s(d, "inventoryBatchCode"), "inventoryBatchId", s(d, "inventoryBatchId"));
                table("checkInputs").add(input(row, r));
                touched.add(s(d, "detailId"));
                ids.add(s(row, "id"));
            }
            for (JsonObject r : c.list("updateReqList")) {
                JsonObject row = find("checkInputs", "id", s(r, "id"));
                if (row == null) throw new Fail("录入明细不存在");
                input(row, r);
                touched.add(s(row, "detailId"));
                ids.add(s(row, "id"));
            }
            for (JsonObject r : c.list("deleteReqList")) {
                JsonObject row = find("checkInputs", "id", s(r, "id"));
                if (row == null) continue;
                table("checkInputs").remove(row);
                touched.add(s(row, "detailId"));
            }
            for (String detailId : touched) { // a detail's first count is the sum of its input rows in base units
                JsonObject d = find("checkDetails", "detailId", detailId);
                List<JsonObject> rows = rows("checkInputs").stream().filter(r -> detailId.equals(s(r, "detailId"))).toList();
                BigDecimal sum = rows.stream().map(r -> z(s(r, "num")).multiply(n(s(r, "transferVal")) == null ? BigDecimal.ONE : n(s(r, "transferVal"))))
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                with(d, "firstNum", rows.isEmpty() ? null : fmt(sum), "updateTime", now());
            }
            return ids;
        });
        post("insertTempCheckOrder", c -> {
            String tenant = c.str("tenantId");
            if (shop(tenant) == null) throw new Fail("门店不存在");
            if (c.list("detailReqList").isEmpty()) throw new Fail("请先盘点商品");
            String orderId = id();
            JsonObject order = obj("orderId", orderId, "orderCode", "TC" + orderId, "orderType", 2, "planType", 1, "planName", "临时盘点",
                    "status", SECOND, "isMulti", 0, "workType", 1, "shopTenantId", tenant, "createTime", now());
            table("checkOrders").add(order);
            for (JsonObject r : c.list("detailReqList")) {
                JsonObject d = newDetail(order, s(r, "scItemId"), s(r, "inventoryBatchCode"), s(r, "inventoryBatchId"));
                with(d, "firstNum", s(r, "actualNum"), "firstTime", now(), "updateTime", now(), "cost", s(r, "cost") != null ? s(r, "cost") : s(d, "cost"),
                        "num1", s(r, "multiNum"), "measureUnitId1", s(r, "multiMeasureUnitId"), "transferVal1", s(r, "multiTransferVal"));
            }
            return true;
        });
    }

    private JsonObject checkOrder(String orderId) {
        JsonObject o = find("checkOrders", "orderId", orderId);
        if (o == null) throw new Fail("盘点单不存在");
        return o;
    }

    private JsonObject checkOrderIn(String orderId, int status) {
        JsonObject o = checkOrder(orderId);
        settle(o, false);
        if (i(o, "status") != status) throw new Fail("盘点单状态为" + CHECK_STATUS.get(i(o, "status")) + "，不能进行此操作");
        return o;
    }

    /** Async first/second check ends on the next poll of the order, or two seconds after the submit. */
    private void settle(JsonObject o, boolean poll) {
        int st = i(o, "status");
        if ((st == ASYNC_FIRST || st == ASYNC_SECOND) && (poll || !o.has("asyncAt") || System.currentTimeMillis() - o.get("asyncAt").getAsLong() >= 2000)) {
            with(o, "status", st == ASYNC_FIRST ? SECOND : COMPLETE);
            o.remove("asyncAt");
        }
    }

    private List<JsonObject> details(String orderId) {
        return rows("checkDetails").stream().filter(d -> orderId.equals(s(d, "orderId"))).toList();
    }

    private JsonObject findDetail(JsonObject order, String detailId, String itemId, String batch) {
        return details(s(order, "orderId")).stream().filter(d -> detailId != null ? detailId.equals(s(d, "detailId"))
                : Objects.equals(itemId, s(d, "scItemId")) && Objects.equals(Objects.toString(batch, ""), Objects.toString(s(d, "inventoryBatchCode"), "")))
                .findFirst().orElse(null);
    }

    private JsonObject newDetail(JsonObject order, String itemId, String batch, String batchId) {
        JsonObject it = item(itemId);
        if (it == null) throw new Fail("商品不存在");
        BigDecimal stock = rows("inventory").stream().filter(r -> s(order, "shopTenantId").equals(s(r, "tenantId")) && itemId.equals(s(r, "scItemId"))
                && (batch == null || batch.equals(s(r, "batchCode")))).map(r -> z(s(r, "num"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        JsonObject d = obj("detailId", id(), "orderId", s(order, "orderId"), "scItemId", itemId, "beforeNum", fmt(stock), "cost", s(it, "cost"),
                "inventoryBatchCode", batch, "inventoryBatchId", batchId);
        table("checkDetails").add(d);
        return d;
    }

    /** Writes a count request (CheckOrderReq/AddCheckOrderDetailReq detail) onto a detail: first or second count. */
    private void count(JsonObject d, JsonObject r, boolean first) {
        String qty = s(r, first ? "firstNum" : "secondNum") != null ? s(r, first ? "firstNum" : "secondNum") : s(r, "num");
        String k = first ? "1" : "2";
        with(d, first ? "firstNum" : "secondNum", qty, "num" + k, s(r, "multiNum"), "measureUnitId" + k, s(r, "multiMeasureUnitId"),
                "transferVal" + k, s(r, "multiTransferVal"), "updateTime", now());
        if (first) with(d, "firstTime", s(r, "firstTime") != null ? s(r, "firstTime") : now());
        if (s(r, "multiCost") != null) with(d, "cost", s(r, "multiCost"));
        if (s(r, "inventoryBatchId") != null) with(d, "inventoryBatchId", s(r, "inventoryBatchId"));
    }

    private JsonObject input(JsonObject row, JsonObject r) {
        return with(row, "measureType", i(r, "measureType"), "measureUnitId", s(r, "measureUnitId"),
                "transferVal", s(r, "transferVal") == null ? "1" : s(r, "transferVal"), "num", s(r, "num"), "updateTime", now());
    }

    private JsonObject checkOrderVO(JsonObject o) {
        JsonObject vo = without(o, "asyncAt");
        return with(vo, "scItemNum", details(s(o, "orderId")).size(), "statusDesc", CHECK_STATUS.get(i(o, "status")), "orderTypeId", i(o, "orderType"),
                "shopName", s(shop(s(o, "shopTenantId")), "shopName"));
    }

    private JsonObject detailVO(JsonObject d, JsonObject order, boolean liveStock) {
        JsonObject vo = withItem(d.deepCopy(), s(d, "scItemId"));
        BigDecimal before = z(s(d, "beforeNum")), cost = z(s(d, "cost"));
        String counted = s(d, "secondNum") != null ? s(d, "secondNum") : s(d, "firstNum");
        BigDecimal diff = counted == null ? null : z(counted).subtract(before);
        with(vo, "orderCode", s(order, "orderCode"), "orderType", i(order, "orderType"), "workType", i(order, "workType"),
                "status", i(order, "status"), "tenantId", s(order, "shopTenantId"), "shopName", s(shop(s(order, "shopTenantId")), "shopName"),
                "inventoryNum", liveStock ? fmt(rows("inventory").stream().filter(r -> s(order, "shopTenantId").equals(s(r, "tenantId"))
                        && s(d, "scItemId").equals(s(r, "scItemId"))).map(r -> z(s(r, "num"))).reduce(BigDecimal.ZERO, BigDecimal::add)) : s(d, "beforeNum"),
                "amount", money(before.multiply(cost)), "actualNum", counted, "actualAmount", counted == null ? null : money(z(counted).multiply(cost)),
                "firstLostNum", s(d, "firstNum") == null ? null : fmt(z(s(d, "firstNum")).subtract(before)),
                "firstLostAmount", s(d, "firstNum") == null ? null : money(z(s(d, "firstNum")).subtract(before).multiply(cost)),
                "differentNum", diff == null ? null : fmt(diff), "differentAmount", diff == null ? null : money(diff.multiply(cost)), "stockInCost", s(d, "cost"),
                "measureUnitId1Name", s(unit(s(d, "scItemId"), s(d, "measureUnitId1")), "measureUnitName"),
                "measureUnitId2Name", s(unit(s(d, "scItemId"), s(d, "measureUnitId2")), "measureUnitName"));
        return vo;
    }

    private JsonObject inputVO(JsonObject r) {
        JsonObject vo = withItem(r.deepCopy(), s(r, "scItemId"));
        JsonObject order = find("checkOrders", "orderId", s(r, "orderId"));
        JsonObject checker = find("shopEmployees", "userId", s(r, "checkerId"));
        JsonObject u = unit(s(r, "scItemId"), s(r, "measureUnitId"));
        String unitName = u != null ? s(u, "measureUnitName") : s(item(s(r, "scItemId")), "measureUnitName");
        JsonObject d = find("checkDetails", "detailId", s(r, "detailId"));
        return with(vo, "checkerName", s(checker, "fullName"), "operatorId", s(r, "checkerId"), "operatorName", s(checker, "fullName"),
                "checkTime", s(r, "updateTime"), "operateTime", s(r, "updateTime"), "measureUnitName", unitName, "scItemUnitName", unitName,
                "shopName", order == null ? null : s(shop(s(order, "shopTenantId")), "shopName"), "checkStageType", 1,
                "inventoryNum", d == null ? null : s(d, "beforeNum"), "cost", d == null ? null : s(d, "cost"));
    }

    // ------------------------------------------------------------------ pick batches, pre-pick orders, out-stock
    private void routeDistribution() {
        get("queryPickBatchPaged", c -> {
            String sender = c.str("senderId");
            List<JsonObject> list = rows("pickBatches").stream().filter(b -> sender == null
                            || b.getAsJsonArray("shopIds").asList().stream().anyMatch(x -> sender.equals(x.getAsString())))
                    .map(b -> {
                        List<JsonObject> ds = rows("prePickDetails").stream().filter(d -> s(b, "id").equals(s(d, "pickBatchId"))).toList();
                        return with(b.deepCopy(), "detailNum", ds.size(), "saveNum", ds.stream().filter(d -> s(d, "actualNum") != null).count());
                    }).toList();
            return page(list, c);
        });
        get("queryPrePickOrderDetailForScItemAuditTime", c -> aggregate(prePick(c), "scItemId", (key, ds) -> {
            JsonObject first = ds.get(0);
            JsonObject o = withItem(obj(), key);
            JsonObject multi = objs(item(key).getAsJsonArray("units")).stream().filter(u -> !Objects.equals(i(u, "isBase"), 1)).findFirst().orElse(null);
            String transferVal = multi == null ? "1" : s(multi, "transferVal");
            return with(o, "multiUnitId", multi == null ? null : s(multi, "measureUnitId"), "multiUnitName", multi == null ? null : s(multi, "measureUnitName"),
                    "transferVal1", transferVal, "num1", inUnit(sum(ds, "planNum"), transferVal), "cost", s(first, "cost"),
                    "inventoryNum", stockOf(s(first, "senderId"), key), "originNum", sum(ds, "planNum"));
        }));
        get("queryPrePickOrderDetailForShopAuditTime", c -> aggregate(prePick(c), "receiverId", (key, ds) -> {
            JsonObject sh = shop(key), bc = find("bcustomers", "tenantId", key);
            return obj("shopTenantId", key, "shopName", sh == null ? s(bc, "bcustomerName") : s(sh, "shopName"),
                    "shopCode", sh == null ? s(bc, "bcustomerCode") : s(sh, "shopCode"), "phone", s(sh, "phone"),
                    "scItemCount", ds.stream().map(d -> s(d, "scItemId")).distinct().count(), "originNum", sum(ds, "planNum"), "cost", s(ds.get(0), "cost"));
        }));
        post("queryPrePickOrderDetailList", c -> prePick(c).stream().map(this::prePickVO).toList());
        post("updatePrePickOrderDetailListForActual", c -> {
            List<JsonElement> ids = new ArrayList<>();
            for (JsonObject r : c.list("updateReqList")) {
                JsonObject d = find("prePickDetails", "detailId", s(r, "detailId"));
                if (d == null || i(d, "status") != AUDITED) throw new Fail("分拣明细不存在或已出库");
                actual(d, r);
                ids.add(d.get("detailId"));
            }
            for (JsonObject r : c.list("addReqList")) {
                String sender = s(r, "senderId"), receiver = s(r, "shopTenantId");
                if (item(s(r, "scItemId")) == null || shop(receiver) == null) throw new Fail("商品或门店不存在");
                JsonObject like = rows("prePickDetails").stream().filter(d -> Objects.equals(sender, s(d, "senderId")) && receiver.equals(s(d, "receiverId"))
                        && i(d, "status") == AUDITED).findFirst().orElse(null);
                JsonObject d = obj("detailId", Long.parseLong(id()), "orderId", like == null ? Long.parseLong(id()) : like.get("orderId"),
                        "pickBatchId", like == null ? null : like.get("pickBatchId"), "senderId", sender, "receiverId", receiver, "tenantType", 9,
                        "scItemId", s(r, "scItemId"), "planNum", s(r, "planNum"), "cost", s(r, "cost"), "status", Objects.requireNonNullElse(i(r, "status"), AUDITED),
                        "expectTime", like == null ? now() : s(like, "expectTime"), "auditTime", now());
                actual(d, r);
                table("prePickDetails").add(d);
                ids.add(d.get("detailId"));
            }
            for (JsonObject r : c.list("deleteReqList")) {
                JsonObject d = find("prePickDetails", "detailId", s(r, "detailId"));
                if (d != null && i(d, "status") == AUDITED) table("prePickDetails").remove(d);
            }
            return ids;
        });
        post("createOutStockOrderByPrePickOrderDetailList", c -> {
            Set<String> ids = c.set("detailIdSet");
            if (ids == null || ids.isEmpty()) throw new Fail("请选择要出库的明细");
            List<JsonObject> ds = rows("prePickDetails").stream().filter(d -> ids.contains(s(d, "detailId"))).toList();
            if (ds.size() != ids.size() || ds.stream().anyMatch(d -> i(d, "status") != AUDITED)) throw new Fail("分拣明细不存在或已出库");
            String orderId = id();
            JsonArray detailIds = new JsonArray();
            for (JsonObject d : ds) {
                String qty = s(d, "actualNum") != null ? s(d, "actualNum") : s(d, "planNum");
                with(d, "actualNum", qty, "status", PICK_FINISH, "outStockOrderId", orderId);
                addStock(s(d, "senderId"), s(d, "scItemId"), s(d, "inventoryBatchCode"), z(qty).negate(), s(d, "cost"), false);
                detailIds.add(d.get("detailId"));
            }
            table("outStockOrders").add(obj("orderId", orderId, "orderCode", "OUT" + orderId, "senderId", s(ds.get(0), "senderId"),
                    "detailIdSet", detailIds, "createTime", now(), "creatorName", s(c.user, "fullName")));
            return true;
        });
    }

    /** Pre-pick detail filter shared by the list and the two aggregates. */
    private List<JsonObject> prePick(Call c) {
        Set<String> status = c.set("statusSet"), batches = c.set("pickBatchIdSet"), ids = c.set("detailIdSet");
        String sender = c.str("senderId");
        return rows("prePickDetails").stream().filter(d -> in(status, s(d, "status")) && in(batches, s(d, "pickBatchId")) && in(ids, s(d, "detailId"))
                && (sender == null || sender.equals(s(d, "senderId"))) && between(s(d, "expectTime"), c.str("beginExpectTime"), c.str("endExpectTime"))).toList();
    }

    private interface Summary { JsonObject of(String key, List<JsonObject> rows); }

    private List<JsonObject> aggregate(List<JsonObject> details, String key, Summary summary) {
        Map<String, List<JsonObject>> groups = details.stream().collect(Collectors.groupingBy(d -> s(d, key), LinkedHashMap::new, Collectors.toList()));
        List<JsonObject> out = new ArrayList<>();
        groups.forEach((k, ds) -> {
            JsonArray ids = new JsonArray();
            ds.forEach(d -> ids.add(d.get("detailId")));
            List<JsonObject> saved = ds.stream().filter(d -> s(d, "actualNum") != null).toList();
            out.add(with(summary.of(k, ds), "planNum", sum(ds, "planNum"), "planAmount", money(amount(ds, "planNum")), "actualNum", sum(saved, "actualNum"),
                    "actualAmount", money(amount(saved, "actualNum")), "grossNum", sum(saved, "grossNum"), "tareNum", sum(saved, "tareNum"),
                    "detailNum", ds.size(), "saveNum", saved.size(), "detailIdSet", ids,
                    "auditTime", ds.stream().map(d -> s(d, "auditTime")).filter(Objects::nonNull).max(String::compareTo).orElse(null)));
        });
        return out;
    }

    private static String sum(List<JsonObject> rows, String k) {
        return fmt(rows.stream().map(r -> z(s(r, k))).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private static BigDecimal amount(List<JsonObject> rows, String k) {
        return rows.stream().map(r -> z(s(r, k)).multiply(z(s(r, "cost")))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** A base quantity in a unit of transferVal base units, to 3 decimals. */
    private static String inUnit(String baseNum, String transferVal) {
        return fmt(z(baseNum).divide(z(transferVal), 3, RoundingMode.HALF_UP));
    }

    private String stockOf(String tenant, String itemId) {
        return fmt(rows("inventory").stream().filter(r -> Objects.equals(tenant, s(r, "tenantId")) && itemId.equals(s(r, "scItemId")))
                .map(r -> z(s(r, "num"))).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private void actual(JsonObject d, JsonObject r) {
        String cost = s(r, "cost") != null ? s(r, "cost") : s(d, "cost");
        with(d, "actualNum", s(r, "actualNum"), "cost", cost, "tareNum", s(r, "tareNum"), "grossNum", s(r, "grossNum"),
                "actualAmount", s(r, "actualAmount") != null ? s(r, "actualAmount") : money(z(s(r, "actualNum")).multiply(z(cost))),
                "multiMeasureUnitId", s(r, "multiMeasureUnitId"), "multiMeasureType", i(r, "multiMeasureType"), "multiTransferVal", s(r, "multiTransferVal"),
                "multiNum", s(r, "multiNum"), "updateTime", now());
        if (s(r, "inventoryBatchCode") != null) with(d, "inventoryBatchCode", s(r, "inventoryBatchCode"), "inventoryBatchId", s(r, "inventoryBatchId"));
    }

    private JsonObject prePickVO(JsonObject d) {
        JsonObject vo = withItem(d.deepCopy(), s(d, "scItemId"));
        JsonObject sh = shop(s(d, "receiverId")), bc = find("bcustomers", "tenantId", s(d, "receiverId"));
        List<JsonObject> units = objs(item(s(d, "scItemId")).getAsJsonArray("units"));
        JsonObject u1 = units.get(0), u2 = units.size() > 1 ? units.get(1) : null;
        String price = rows("supplyPrices").stream().filter(p -> Objects.equals(i(p, "supplyType"), 3) && s(d, "scItemId").equals(s(p, "scItemId"))
                && s(d, "receiverId").equals(s(p, "otherTenantId"))).map(p -> s(p, "distributePrice")).findFirst().orElse(null);
        with(vo, "shopName", s(sh, "shopName"), "shopCode", s(sh, "shopCode"), "shopType", i(sh, "shopType"), "shopTypeDesc", sh == null ? null : SHOP_TYPE.get(i(sh, "shopType")),
                "bcustomerName", s(bc, "bcustomerName"), "bcustomerCode", s(bc, "bcustomerCode"),
                "planAmount", money(z(s(d, "planNum")).multiply(z(s(d, "cost")))), "originNum", s(d, "planNum"), "inventoryNum", stockOf(s(d, "senderId"), s(d, "scItemId")),
                "measureType1", i(u1, "measureType"), "measureUnitId1", s(u1, "measureUnitId"), "measureUnitName1", s(u1, "measureUnitName"),
                "transferVal1", s(u1, "transferVal"), "cost1", s(d, "cost"), "num1", inUnit(s(d, "planNum"), s(u1, "transferVal")), "distributePrice", price);
        if (s(d, "multiMeasureUnitId") != null) with(vo, "measureType2", i(d, "multiMeasureType"), "measureUnitId2", s(d, "multiMeasureUnitId"),
                "measureUnitName2", s(unit(s(d, "scItemId"), s(d, "multiMeasureUnitId")), "measureUnitName"), "transferVal2", s(d, "multiTransferVal"), "num2", s(d, "multiNum"));
        else if (u2 != null) with(vo, "measureType2", i(u2, "measureType"), "measureUnitId2", s(u2, "measureUnitId"), "measureUnitName2", s(u2, "measureUnitName"),
                "transferVal2", s(u2, "transferVal"), "num2", s(d, "multiNum"));
        return vo;
    }

    // ------------------------------------------------------------------ suppliers, purchase orders, stock-in orders
    private void routeStockIn() {
        get("querySupplierList", c -> rows("suppliers").stream().filter(sp -> c.company.equals(s(sp, "platformTenantId"))
                && (c.num("status") == null || c.num("status").equals(i(sp, "status")))
                && (c.num("retailSupplierPurpose") == null || c.num("retailSupplierPurpose").equals(i(sp, "retailSupplierPurpose")))).toList());
        get("queryPurchaseOrderPaged", c -> {
            Set<String> status = c.set("statusSet"), logistics = c.set("logisticsStatusSet");
            String code = c.str("orderCode");
            List<JsonObject> list = rows("purchaseOrders").stream().filter(o -> in(status, s(o, "status")) && in(logistics, s(o, "logisticsStatus"))
                            && (code == null || code.isBlank() || s(o, "orderCode").contains(code.trim()))
                            && between(s(o, "createTime"), c.str("beginCreateTime"), c.str("endCreateTime"))
                            && between(s(o, "auditTime"), c.str("beginAuditTime"), c.str("endAuditTime")))
                    .sorted(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed()).map(o -> purchaseVO(o, false)).toList();
            return page(list, c);
        });
        get("getPurchaseOrder", c -> purchaseVO(purchaseOrder(c.str("orderId")), true));
        get("queryStockInOrderPaged", c -> {
            Set<String> status = c.set("statusSet"), tenants = c.set("tenantIdSet"), types = c.set("orderTypeSet"), suppliers = c.set("supplierIdSet");
            String timeKey = Objects.equals(c.num("queryEnum"), 2) ? "operatorTime" : "createTime";
            List<JsonObject> list = rows("stockInOrders").stream().filter(o -> in(status, s(o, "status")) && in(tenants, s(o, "tenantId"))
                            && in(types, s(o, "orderType")) && in(suppliers, s(o, "supplierId")) && between(s(o, timeKey), c.str("beginTime"), c.str("endTime")))
                    .sorted(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed()).map(o -> stockInVO(o, false)).toList();
            return page(list, c);
        });
        get("getStockInOrder", c -> stockInVO(stockIn(c.str("orderId")), true));
        post("addStockInOrder", c -> {
            String tenant = c.str("tenantId");
            if (shop(tenant) == null) throw new Fail("门店不存在");
            if (supplier(c.str("supplierId")) == null) throw new Fail("供应商不存在");
            if (c.list("addDetailReqList").isEmpty()) throw new Fail("请添加入库商品");
            String orderId = id();
            JsonObject o = obj("orderId", orderId, "orderCode", "SI" + orderId, "tenantId", tenant, "supplierId", c.str("supplierId"),
                    "outerOrderId", c.str("outerOrderId"), "outerOrderCode", c.str("outerOrderCode"), "sourceType", c.str("outerOrderId") != null ? 1 : 99,
                    "orderType", 1, "status", NOT_SUBMIT, "memo", c.str("memo"), "imgUrls", c.body.get("imgUrls") == null ? new JsonArray() : c.body.get("imgUrls"),
                    "planAmount", c.str("planAmount"), "createTime", now(), "creatorName", s(c.user, "fullName"), "details", new JsonArray());
            for (JsonObject r : c.list("addDetailReqList")) o.getAsJsonArray("details").add(stockInDetail(obj("detailId", id(), "orderId", orderId), r, true));
            table("stockInOrders").add(o);
            return orderId;
        });
        post("updateStockInOrder", c -> {
            JsonObject o = stockIn(c.str("orderId"));
            if (i(o, "status") != NOT_SUBMIT) throw new Fail("入库单已提交，不能修改");
            for (String k : List.of("supplierId", "outerOrderId", "outerOrderCode", "memo", "planAmount")) if (c.str(k) != null) with(o, k, c.str(k));
            if (c.body.get("imgUrls") != null && c.body.get("imgUrls").isJsonArray()) o.add("imgUrls", c.body.get("imgUrls"));
            JsonArray ds = o.getAsJsonArray("details");
            for (JsonObject r : c.list("deleteDetailReqList"))
                objs(ds).stream().filter(d -> s(d, "detailId").equals(s(r, "detailId"))).findFirst().ifPresent(ds::remove);
            for (JsonObject r : c.list("updateDetailReqList")) {
                JsonObject d = objs(ds).stream().filter(x -> s(x, "detailId").equals(s(r, "detailId"))).findFirst().orElse(null);
                if (d == null) throw new Fail("入库明细不存在");
                stockInDetail(d, r, false);
            }
            for (JsonObject r : c.list("addDetailReqList")) ds.add(stockInDetail(obj("detailId", id(), "orderId", s(o, "orderId")), r, false));
            with(o, "updateTime", now());
            return true;
        });
        post("completeStockInOrder", c -> { completeStockIn(stockIn(c.str("orderId")), c); return true; });
        post("bulkCompleteStockInOrder", c -> {
            Set<String> ids = c.set("orderIdSet");
            if (ids == null || ids.isEmpty()) throw new Fail("请选择入库单");
            List<JsonObject> orders = ids.stream().map(this::stockIn).toList();
            if (orders.stream().anyMatch(o -> i(o, "status") != NOT_SUBMIT)) throw new Fail("存在已提交的入库单");
            orders.forEach(o -> completeStockIn(o, c));
            return true;
        });
        post("bulkReverseStockInOrder", c -> {
            Set<String> ids = c.set("orderIdSet");
            if (ids == null || ids.isEmpty()) throw new Fail("请选择入库单");
            List<JsonObject> orders = ids.stream().map(this::stockIn).toList();
            if (orders.stream().anyMatch(o -> i(o, "status") != SUBMITTED || Objects.equals(i(o, "orderType"), -1))) throw new Fail("只有已提交的入库单可以红冲");
            for (JsonObject o : orders) {
                JsonObject rev = without(o, "details");
                String revId = id();
                with(rev, "orderId", revId, "orderCode", "RV" + revId, "orderType", -1, "status", SUBMITTED, "reversedOrderId", s(o, "orderId"),
                        "createTime", now(), "operatorTime", now(), "creatorName", s(c.user, "fullName"), "operatorName", s(c.user, "fullName"),
                        "planAmount", fmt(z(s(o, "planAmount")).negate()));
                JsonArray ds = new JsonArray();
                for (JsonObject d : objs(o.getAsJsonArray("details"))) {
                    JsonObject nd = d.deepCopy();
                    for (String k : List.of("planNum", "actualNum", "planGiftNum", "actualGiftNum", "planAmount", "actualAmount"))
                        if (s(d, k) != null) with(nd, k, fmt(z(s(d, k)).negate()));
                    ds.add(with(nd, "detailId", id(), "orderId", revId));
                }
                rev.add("details", ds);
                table("stockInOrders").add(rev);
                receive(o, BigDecimal.ONE.negate());
                with(o, "status", CANCELED, "updateTime", now());
            }
            return true;
        });
    }

    private JsonObject supplier(String id) {
        JsonObject sp = find("suppliers", "tenantId", id);
        return sp != null ? sp : find("suppliers", "supplierId", id);
    }

    private JsonObject purchaseOrder(String id) {
        JsonObject o = find("purchaseOrders", "orderId", id);
        if (o == null) throw new Fail("采购订单不存在");
        return o;
    }

    private JsonObject stockIn(String id) {
        JsonObject o = find("stockInOrders", "orderId", id);
        if (o == null) throw new Fail("入库单不存在");
        return o;
    }

    private JsonObject purchaseVO(JsonObject o, boolean withDetails) {
        JsonObject vo = without(o, "details");
        List<JsonObject> ds = objs(o.getAsJsonArray("details"));
        JsonObject sp = supplier(s(o, "sellerId"));
        with(vo, "supplierName", s(sp, "supplierName"), "itemCount", ds.size(), "amount", money(amount(ds, "actualNum")),
                "logisticsStatusDesc", LOGISTICS.get(i(o, "logisticsStatus")));
        if (!withDetails) return vo;
        JsonArray list = new JsonArray();
        for (JsonObject d : ds) {
            JsonObject dv = withItem(d.deepCopy(), s(d, "scItemId"));
            list.add(with(dv, "orderId", s(o, "orderId"), "orderCode", s(o, "orderCode"), "supplierName", s(sp, "supplierName"), "sellerId", s(o, "sellerId"),
                    "buyerId", s(o, "buyerId"), "shopName", s(shop(s(o, "buyerId")), "shopName"), "shopCode", s(shop(s(o, "buyerId")), "shopCode"),
                    "planAmount", money(z(s(d, "num")).multiply(z(s(d, "cost")))), "actualAmount", money(z(s(d, "actualNum")).multiply(z(s(d, "cost")))),
                    "auditTime", s(o, "auditTime"), "createTime", s(o, "createTime"), "creatorName", s(o, "creatorName"),
                    "measureType1", i(item(s(d, "scItemId")), "measureType"), "measureUnitId1", s(item(s(d, "scItemId")), "measureUnitId"),
                    "measureUnitName1", s(item(s(d, "scItemId")), "measureUnitName"), "num1", s(d, "actualNum"), "transferVal1", "1", "cost1", s(d, "cost")));
        }
        vo.add("purchaseOrderDetailVOList", list);
        return vo;
    }

    private JsonObject stockInDetail(JsonObject d, JsonObject r, boolean fromPlan) {
        for (String k : List.of("outerId", "scItemId", "taxRatio", "measureUnitId", "multiMeasureUnitId", "multiTransferVal", "multiMeasureUnitName", "cost",
                "produceTime", "validTime", "planAmount", "actualAmount", "planNum", "multiNum", "actualNum", "planGiftNum", "actualGiftNum", "inventoryBatchCode",
                "grossNum", "tareNum", "measureType", "multiMeasureType"))
            if (r.has(k) && !r.get(k).isJsonNull()) d.add(k, r.get(k));
        if (item(s(d, "scItemId")) == null) throw new Fail("商品不存在");
        if (fromPlan || s(d, "actualNum") == null) with(d, "actualNum", s(d, "actualNum") != null ? s(d, "actualNum") : s(d, "planNum"));
        if (s(d, "actualGiftNum") == null) with(d, "actualGiftNum", s(d, "planGiftNum"));
        if (s(d, "actualAmount") == null) with(d, "actualAmount", money(z(s(d, "actualNum")).multiply(z(s(d, "cost")))));
        if (s(d, "planNum") == null) with(d, "planNum", s(d, "actualNum"));
        return d;
    }

    private JsonObject stockInVO(JsonObject o, boolean withDetails) {
        JsonObject vo = without(o, "details");
        List<JsonObject> ds = objs(o.getAsJsonArray("details"));
        JsonObject sh = shop(s(o, "tenantId"));
        JsonObject sp = supplier(s(o, "supplierId"));
        with(vo, "shopName", s(sh, "shopName"), "supplierName", s(sp, "supplierName"), "outTenantId", s(o, "supplierId"), "outTenantName", s(sp, "supplierName"),
                "statusDesc", Objects.equals(i(o, "orderType"), -1) ? "红冲单" : STOCK_IN_STATUS.get(i(o, "status")),
                "sourceTypeDesc", Objects.equals(i(o, "sourceType"), 1) ? "采购订单" : "手工", "skuCount", ds.size(),
                "actualAmount", money(ds.stream().map(d -> z(s(d, "actualAmount"))).reduce(BigDecimal.ZERO, BigDecimal::add)));
        if (!withDetails) return vo;
        JsonArray list = new JsonArray();
        for (JsonObject d : ds) {
            JsonObject dv = withItem(d.deepCopy(), s(d, "scItemId"));
            JsonObject u2 = unit(s(d, "scItemId"), s(d, "multiMeasureUnitId"));
            list.add(with(dv, "orderCode", s(o, "orderCode"), "supplierName", s(sp, "supplierName"), "shopName", s(sh, "shopName"),
                    "sourceType", i(o, "sourceType"), "measureType1", i(dv, "measureType"), "measureUnitId1", s(dv, "measureUnitId"),
                    "measureUnitName1", s(dv, "measureUnitName"), "num1", s(d, "actualNum"), "transferVal1", "1", "cost1", s(d, "cost"),
                    "measureUnitId2", s(d, "multiMeasureUnitId"), "measureType2", i(d, "multiMeasureType"), "transferVal2", s(d, "multiTransferVal"),
                    "num2", s(d, "multiNum"), "measureUnitName2", u2 != null ? s(u2, "measureUnitName") : s(d, "multiMeasureUnitName"),
                    "canReturnNum", s(d, "actualNum"), "canReturnGiftNum", s(d, "actualGiftNum"), "operatorTime", s(o, "operatorTime")));
        }
        vo.add("stockInOrderDetailVOList", list);
        return vo;
    }

    private void completeStockIn(JsonObject o, Call c) {
        if (i(o, "status") != NOT_SUBMIT) throw new Fail("入库单已提交");
        receive(o, BigDecimal.ONE);
        with(o, "status", SUBMITTED, "operatorTime", now(), "operatorId", s(c.user, "userId"), "operatorName", s(c.user, "fullName"));
    }

    /** Books a stock-in (sign 1) or its reversal (sign -1): shop stock and the purchase order's received quantities. */
    private void receive(JsonObject o, BigDecimal sign) {
        for (JsonObject d : objs(o.getAsJsonArray("details"))) {
            BigDecimal qty = z(s(d, "actualNum")).add(z(s(d, "actualGiftNum"))).multiply(sign);
            addStock(s(o, "tenantId"), s(d, "scItemId"), s(d, "inventoryBatchCode"), qty, s(d, "cost"), false);
            JsonObject po = s(o, "outerOrderId") == null ? null : find("purchaseOrders", "orderId", s(o, "outerOrderId"));
            if (po == null) continue;
            objs(po.getAsJsonArray("details")).stream().filter(pd -> s(pd, "detailId").equals(s(d, "outerId"))
                            || s(d, "outerId") == null && s(pd, "scItemId").equals(s(d, "scItemId"))).findFirst()
                    .ifPresent(pd -> with(pd, "stockInNum", fmt(z(s(pd, "stockInNum")).add(z(s(d, "actualNum")).multiply(sign))),
                            "stockInGiftNum", fmt(z(s(pd, "stockInGiftNum")).add(z(s(d, "actualGiftNum")).multiply(sign)))));
            List<JsonObject> pds = objs(po.getAsJsonArray("details"));
            boolean all = pds.stream().allMatch(pd -> z(s(pd, "stockInNum")).compareTo(z(s(pd, "actualNum"))) >= 0);
            boolean any = pds.stream().anyMatch(pd -> z(s(pd, "stockInNum")).signum() > 0);
            with(po, "logisticsStatus", all ? 12 : any ? 11 : 1);
        }
    }

    // ------------------------------------------------------------------ JSON and value helpers
    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String name) { return objs(table(name)); }

    private JsonObject find(String name, String key, String value) {
        return value == null ? null : rows(name).stream().filter(r -> value.equals(s(r, key))).findFirst().orElse(null);
    }

    private String id() { return String.valueOf(++seq); }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) a.forEach(e -> { if (e.isJsonObject()) out.add(e.getAsJsonObject()); });
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer i(JsonObject o, String k) {
        BigDecimal b = n(s(o, k));
        return b == null ? null : b.intValue();
    }

    static BigDecimal n(String v) {
        try {
            return v == null || v.isBlank() ? null : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static BigDecimal z(String v) { return Objects.requireNonNullElse(n(v), BigDecimal.ZERO); }

    static String fmt(BigDecimal b) { return b == null ? null : b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString(); }

    static String money(BigDecimal b) { return b == null ? null : b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static boolean in(Set<String> set, String v) { return set == null || set.isEmpty() || set.contains(v); }

    /** Sets key/value pairs on o (null values remove the key); values go through Gson. */
    static JsonObject with(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v == null) o.remove((String) kv[k]);
            else o.add((String) kv[k], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonObject obj(Object... kv) { return with(new JsonObject(), kv); }

    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    /** {total, dataList} of one page; pageNum is 0-based, pageSize 0 (or missing with no pageNum) means all. */
    static JsonObject page(List<JsonObject> all, Call c) {
        int num = Math.max(0, Objects.requireNonNullElse(c.num("pageNum"), 0));
        int size = Objects.requireNonNullElse(c.num("pageSize"), c.num("pageNum") == null ? 0 : 20);
        List<JsonObject> part = size <= 0 ? all : all.subList(Math.min(all.size(), num * size), Math.min(all.size(), (num + 1) * size));
        JsonArray list = new JsonArray();
        part.forEach(list::add);
        return obj("total", all.size(), "dataList", list);
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    /** A time parameter as "yyyy-MM-dd HH:mm:ss" (epoch milliseconds are accepted too). */
    static String time(String v) {
        if (v == null || v.isBlank()) return null;
        if (v.matches("\\d{10,}")) return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(v)), ZoneId.systemDefault()).format(TIME);
        return v.length() == 10 ? v + " 00:00:00" : v;
    }

    static boolean between(String t, String begin, String end) {
        String b = time(begin), e = time(end);
        if (b == null && e == null) return true;
        return t != null && (b == null || t.compareTo(b) >= 0) && (e == null || t.compareTo(e) <= 0);
    }

    static int compareVersions(String a, String b) {
        if (b == null || b.isBlank()) return 1;
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length && !x[k].isEmpty() ? Integer.parseInt(x[k]) : 0, q = k < y.length && !y[k].isEmpty() ? Integer.parseInt(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Replaces seed strings "@<days> HH:mm:ss" with that time relative to today. */
    private static JsonElement relativeTimes(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> en.setValue(relativeTimes(en.getValue())));
        else if (e.isJsonArray()) for (int k = 0; k < e.getAsJsonArray().size(); k++) e.getAsJsonArray().set(k, relativeTimes(e.getAsJsonArray().get(k)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("@-?\\d+ \\d\\d:\\d\\d:\\d\\d")) {
            String[] p = e.getAsString().substring(1).split(" ");
            return new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(p[0])) + " " + p[1]);
        }
        return e;
    }
}
