// Stand-in API server, part: goods catalogue, search, categories, adverts, notices and the version check.
package apistub;

import com.google.gson.*;

import java.util.*;
import java.util.stream.Collectors;

import static apistub.State.*;

final class GoodsRoutes {
    private GoodsRoutes() {}

    static void register(ApiStubServer s) {
        State st = s.st;
        s.on("GET", "ptuser/UserLogin/checkVersion", r -> {
            JsonObject v = st.db.getAsJsonObject("version");
            if (r.i("currentVersion") >= num(v, "serial")) return null;
            return obj("version", str(v, "version"), "latestSerialNumber", num(v, "serial"), "minSerialNumber", num(v, "minSerial"),
                    "forceUpdate", r.i("currentVersion") < num(v, "minSerial") ? 1 : num(v, "force"),
                    "downloadUrl", st.url("files/" + str(v, "file")), "remarkList", v.get("remarks"));
        });
        s.on("GET", "yjlgoods/user/goods/obtainGoodsDetail", r -> detail(st, goods(st, r.i("id"))));
        s.on("GET", "yjlgoods/activity/getQualificationInfo/{goodsId}", r -> {
            JsonObject g = goods(st, r.i("goodsId"));
            List<JsonObject> l = new ArrayList<>();
            int i = 0;
            for (JsonElement c : g.getAsJsonArray("certificates"))
                l.add(obj("createTime", "2026-01-01 00:00:00", "qualificationTypeName", c.getAsString(),
                        "qualificationPdfFile", st.url("files/certificate-" + num(g, "id") + "-" + (++i) + ".pdf")));
            return l;
        });
        s.on("POST", "yjlgoods/goodsSearch/searchGoodsByBarCode", r -> {
            r.user();
            JsonObject g = st.all("goods", o -> str(o, "barcode").equals(r.s("code")) && (r.i("businessId") == 0 || num(o, "supplierId") == r.i("businessId")))
                    .stream().findFirst().orElse(null);
            return g == null ? null : str(g, "id");
        });
        s.on("POST", "yjlgoods/goodsSearch/searchGoodsList", r -> {
            List<JsonObject> found = search(st, r, AccountRoutes.biz(r));
            saveHistory(st, r);
            return page(found.stream().map(g -> item(st, g)).collect(Collectors.toList()), r.i("pageNum"), r.i("pageSize"));
        });
        s.on("POST", "yjlgoods/goodsSearch/searchGoodsFactoryAndSpecNew", r -> {
            List<JsonObject> found = search(st, r, AccountRoutes.biz(r));
            Set<Integer> cats = found.stream().map(g -> num(g, "categoryId")).collect(Collectors.toCollection(TreeSet::new));
            return obj("categoryList", cats.stream().map(c -> obj("categoryId", c, "categoryName", categoryName(st, c), "level", 2)).collect(Collectors.toList()),
                    "manufacturerList", List.of(obj("index", 0, "pinyin", "#", "manufacturer", found.stream().map(g -> str(g, "manufacturer")).distinct().collect(Collectors.toList()))),
                    "specificationSet", found.stream().map(g -> str(g, "spec")).distinct().collect(Collectors.toList()));
        });
        s.on("POST", "yjlgoods/goodsSearch/searchGoodInfoPrompt", r -> {
            String w = r.s("searchWord");
            List<JsonObject> found = st.all("goods", g -> num(g, "supplierId") == AccountRoutes.biz(r) && !w.isEmpty()
                    && (str(g, "name") + str(g, "manufacturer")).contains(w));
            return obj("shortName", found.stream().filter(g -> str(g, "name").contains(w)).map(g -> obj("name", str(g, "name"), "manufacturer", str(g, "manufacturer"), "type", 1)).collect(Collectors.toList()),
                    "manufacturer", found.stream().filter(g -> str(g, "manufacturer").contains(w)).map(g -> str(g, "manufacturer")).distinct()
                            .map(m -> obj("name", m, "manufacturer", m, "type", 2)).collect(Collectors.toList()));
        });
        s.on("GET", "yjlgoods/goods/queryUserSearchHistory/{businessId}", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = st.all("searchHistory", h -> num(h, "userId") == num(u, "id") && num(h, "businessId") == r.i("businessId"));
            Collections.reverse(l);
            return l.stream().map(h -> obj("id", num(h, "id"), "historyValue", str(h, "value"))).collect(Collectors.toList());
        });
        s.on("POST", "yjlgoods/goods/deleteUserSearchHistory", r -> {
            JsonObject u = r.user();
            int id = r.i("searchValueId");
            st.arr("searchHistory").asList().removeIf(e -> num(e.getAsJsonObject(), "userId") == num(u, "id")
                    && (id == 0 ? num(e.getAsJsonObject(), "businessId") == r.session().businessId : num(e.getAsJsonObject(), "id") == id));
            return "删除成功";
        });
        s.on("POST", "yjlgoods/user/goods/findSaleProtectionBySupplierId", r -> {
            JsonObject sup = st.supplier(r.i("supplierId") > 0 ? r.i("supplierId") : r.session().businessId);
            return obj("id", str(sup, "id"), "supplierId", num(sup, "id"), "protectionContext", str(sup, "afterSale"), "remark", "", "createTime", "2026-01-01 00:00:00");
        });
        s.on("POST", "ptgoods/user/goods/search", r -> {
            int sup = r.i("saleId") > 0 ? r.i("saleId") : AccountRoutes.biz(r);
            List<JsonObject> found = search(st, r, sup);
            List<JsonObject> top = st.all("goods", g -> num(g, "supplierId") == sup);
            top.sort(Comparator.comparingInt(g -> -sold(st, num(g, "id"))));
            return obj("recommendGoods", top.stream().limit(3).map(g -> item(st, g)).collect(Collectors.toList()),
                    "pageResult", page(found.stream().map(g -> item(st, g)).collect(Collectors.toList()), r.i("pageNum"), r.i("pageSize")));
        });
        // ---- home page layout, adverts, categories ----
        s.on("POST", "ptuser/homePage/getHomePageSort", r -> {
            int biz = AccountRoutes.biz(r);
            List<JsonObject> l = new ArrayList<>();
            if (!"nativeAppHome".equals(r.s("url"))) {
                JsonObject ad = st.need("adverts", "id", r.i("id") > 0 ? r.i("id") : r.i("pageId"), "活动页不存在");
                List<JsonObject> d = List.of(obj("adManagementDetailId", num(ad, "id"), "advertisementId", num(ad, "id")));
                return List.of(obj("categoryId", 1, "adManagementDetail", d), obj("categoryId", 8, "adManagementDetail", d));
            }
            Map<Integer, List<JsonObject>> byPos = st.all("adverts", a -> num(a, "supplierId") == biz && num(a, "position") > 0).stream()
                    .collect(Collectors.groupingBy(a -> num(a, "position"), TreeMap::new, Collectors.toList()));
            byPos.forEach((pos, ads) -> l.add(obj("categoryId", pos, "adManagementDetail", ads.stream()
                    .map(a -> obj("adManagementDetailId", num(a, "id"), "advertisementId", num(a, "id"))).collect(Collectors.toList()))));
            if (!st.all("notices", n -> num(n, "supplierId") == biz).isEmpty()) l.add(obj("categoryId", 3, "adManagementDetail", List.of()));
            l.add(obj("categoryId", 8, "adManagementDetail", List.of(obj("adManagementDetailId", 0, "advertisementId", 0))));
            l.sort(Comparator.comparingInt(o -> num(o, "categoryId")));
            return l;
        });
        s.on("POST", "ptuser/advertisement/getAdvertisementList", r -> {
            JsonObject a = st.find("adverts", "id", r.i("advertisementId"));
            return a == null || num(a, "supplierId") != AccountRoutes.biz(r) ? List.of() : List.of(adInfo(st, a));
        });
        s.on("GET", "ptuser/advertisement/getAdvertisementImage", r -> st.url("img/ad-" + num(st.need("adverts", "id", r.i("id"), "广告不存在"), "id") + ".png"));
        s.on("GET", "ptuser/advertisement/clickAdvertisement", r -> {
            JsonObject u = r.user(), a = st.need("adverts", "id", r.s("id"), "广告不存在");
            st.arr("adClicks").add(obj("userId", num(u, "id"), "id", num(a, "id"), "time", now()));
            return true;
        });
        s.on("GET", "ptuser/advertisement/getAdvertisementBanner", r -> {
            JsonObject u = r.user();
            JsonObject a = st.all("adverts", x -> num(x, "supplierId") == AccountRoutes.biz(r) && num(x, "position") == 0).stream().findFirst().orElse(null);
            if (a == null) return null;
            boolean clicked = !st.all("adClicks", c -> num(c, "userId") == num(u, "id") && num(c, "id") == num(a, "id")).isEmpty();
            return obj("id", str(a, "id"), "name", str(a, "name"), "description", str(a, "name"), "showPosition", 1, "pictureUrl", st.url("img/ad-" + num(a, "id") + ".png"),
                    "popupType", num(a, "popupType"), "jumpType", 20, "jumpPage", num(a, "id"), "isClick", clicked);
        });
        s.on("POST", "ptuser/advertisement/getAdvertisementInfo", r -> {
            JsonObject a = st.need("adverts", "id", r.i("advertisementId"), "广告不存在");
            List<JsonObject> gs = adGoods(st, a);
            return obj("manufacturerList", List.of(obj("pinyin", "#", "manufacturer", gs.stream().map(g -> str(g, "manufacturer")).distinct().collect(Collectors.toList()))),
                    "specificationSet", gs.stream().map(g -> str(g, "spec")).distinct().collect(Collectors.toList()),
                    "categoryList", tree(st, gs));
        });
        s.on("POST", "yjlgoods/category/getCategoryTree", r -> tree(st, st.all("goods", g -> num(g, "supplierId") == AccountRoutes.biz(r))));
        s.on("GET", "ptuser/homePage/getSupplierSimpleInfo", r -> {
            JsonObject sup = st.supplier(AccountRoutes.biz(r));
            return obj("name", str(sup, "name"), "appLogo", st.url("img/logo-" + num(sup, "id") + ".png"));
        });
        s.on("POST", "yjlgoods/activity/queryGiftGoodsByIds", r -> {
            r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : OrderRoutes.list(r)) {
                JsonObject g = goods(st, e.getAsInt()), sup = st.supplier(num(g, "supplierId"));
                String pic = st.url("img/goods-" + num(g, "id") + ".png");
                l.add(obj("id", num(g, "id"), "sourceGoodsId", num(g, "id"), "source", 1,
                        "goodsPictureVOList", List.of(obj("id", num(g, "id"), "picType", 1, "pictureUrl", pic, "goodsId", num(g, "id"))),
                        "activityGoodsInfo", obj("id", str(g, "id"), "businessId", str(sup, "id"), "businessName", str(sup, "name"), "goodsName", str(g, "name"),
                                "commonName", str(g, "name"), "manufacturer", str(g, "manufacturer"), "marketPrice", str(g, "marketPrice"), "sellingPrice", str(g, "price"),
                                "settlementPrice", str(g, "price"), "quantity", num(g, "stock"), "specification", str(g, "spec"), "unit", str(g, "unit"), "goodsStatus", 1,
                                "content", str(g, "name") + " " + str(g, "spec")),
                        "goodsInfoVO", detail(st, g)));
            }
            return l;
        });
        for (String p : new String[]{"queryGoodsItemList", "searchGoodsItemList"})
            s.on("POST", "yjlgoods/goodsSearch/" + p, r -> {
                List<JsonObject> found = search(st, r, r.i("businessId") > 0 ? r.i("businessId") : AccountRoutes.biz(r));
                saveHistory(st, r);
                JsonObject pg = page(found.stream().map(g -> item(st, g)).collect(Collectors.toList()), r.i("pageNum"), r.i("pageSize"));
                pg.add("totalRecords", pg.get("total"));
                pg.add("pageNumber", pg.get("pageNum"));
                pg.add("totalPage", pg.get("pages"));
                return pg;
            });
        s.on("POST", "yjlgoods/goodsSearch/queryGoodsPage", r -> {
            List<JsonObject> l = st.all("goods", g -> num(g, "stock") > 0);
            l.sort(Comparator.comparingInt(g -> -sold(st, num(g, "id"))));
            return page(l.stream().map(g -> item(st, g)).collect(Collectors.toList()), r.i("pageNum"), r.i("pageSize"));
        });
        // ---- notices ----
        s.on("POST", "yjluser/pub/affiche/queryAfficheList", r -> page(notices(st, r), r.i("page"), r.i("size")));
        s.on("GET", "yjluser/pub/affiche/queryAfficheById", r -> {
            JsonObject u = r.user();
            JsonObject n = st.need("notices", "id", r.i("id"), "公告不存在");
            if (notice(st, n, u).get("isRead").getAsInt() == 0) st.arr("noticeReads").add(obj("userId", num(u, "id"), "id", num(n, "id")));
            return notice(st, n, u);
        });
    }

    static List<JsonObject> adGoods(State st, JsonObject a) {
        if (a.has("goodsIds")) return a.getAsJsonArray("goodsIds").asList().stream().map(e -> st.find("goods", "id", e.getAsInt())).collect(Collectors.toList());
        return st.all("goods", g -> num(g, "supplierId") == num(a, "supplierId") && num(g, "categoryId") == num(a, "categoryId"));
    }

    /** AdInfoStBean: adverts with goods open their own page (2), those with a category open the goods list (1). */
    static JsonObject adInfo(State st, JsonObject a) {
        boolean list = a.has("categoryId");
        return obj("id", str(a, "id"), "name", str(a, "name"), "pictureUrl", st.url("img/ad-" + num(a, "id") + ".png"), "advertisementId", num(a, "id"),
                "type", 1, "redirectType", list ? 1 : 2, "pageId", num(a, "id"), "goodsSource", 1,
                "appUrl", list ? "/nativeApp/goodList?title=" + str(a, "name") + "&goodsType=" + num(a, "categoryId") + "&businessId=" + num(a, "supplierId") : "adPage",
                "goodsListVos", adGoods(st, a).stream().map(g -> item(st, g)).collect(Collectors.toList()));
    }

    /** The category tree (GoodsCategoryTree) restricted to the categories of the given goods. */
    static List<JsonObject> tree(State st, List<JsonObject> goods) {
        Set<Integer> used = goods.stream().map(g -> num(g, "categoryId")).collect(Collectors.toSet());
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.arr("categories")) {
            JsonObject c = e.getAsJsonObject();
            List<JsonObject> kids = c.getAsJsonArray("children").asList().stream().map(JsonElement::getAsJsonObject).filter(k -> used.contains(num(k, "id")))
                    .map(k -> obj("categoryId", num(k, "id"), "categoryName", str(k, "name"), "level", 2, "parentId", num(c, "id"), "children", List.of())).collect(Collectors.toList());
            if (!kids.isEmpty()) l.add(obj("categoryId", num(c, "id"), "categoryName", str(c, "name"), "level", 1, "parentId", 0, "children", kids));
        }
        return l;
    }

    static JsonObject goods(State st, int id) {
        JsonObject g = st.find("goods", "id", id);
        if (g == null) throw new ApiStubServer.Fail("2005", "商品不存在或已失效");
        return g;
    }

    static int sold(State st, int goodsId) {
        int n = 0;
        for (JsonObject o : st.all("orders", o -> num(o, "status") != 5))
            for (JsonElement l : o.getAsJsonArray("lines")) if (num(l.getAsJsonObject(), "goodsId") == goodsId) n += num(l.getAsJsonObject(), "quantity");
        return n;
    }

    /** GoodsItemStBean of a catalogue entry. */
    static JsonObject item(State st, JsonObject g) {
        int id = num(g, "id");
        return obj("id", String.valueOf(id), "goodsId", id, "name", str(g, "name"), "specification", str(g, "spec"), "specifications", str(g, "spec"),
                "manufacturer", str(g, "manufacturer"), "pictureUrl", st.url("img/goods-" + id + ".png"), "expirationDate", str(g, "expirationDate"),
                "expirationTime", str(g, "expirationDate"), "basicPrice", dbl(g, "marketPrice"), "sellingPrice", str(g, "price"), "marketPrice", str(g, "marketPrice"),
                "orderPrice", str(g, "price"), "isshow", 3, "preferentialType", 0, "quantity", num(g, "stock"), "supplierId", num(g, "supplierId"), "baseLimitNumber", num(g, "limit"),
                "baseLimitType", 1, "unit", str(g, "unit"), "itemType", 10, "checkStatus", 0, "multiple", 1, "minimum", "1", "packages", "1",
                "deliveryService", 0, "nearTerm", false, "collection", 0, "saleCount", String.valueOf(sold(st, id)),
                "nationalDrugCode", str(g, "approvalNumber"), "goodsSource", 1);
    }

    /** GoodsDetailStBean of a catalogue entry. */
    static JsonObject detail(State st, JsonObject g) {
        int id = num(g, "id");
        JsonObject sup = st.supplier(num(g, "supplierId"));
        String pic = st.url("img/goods-" + id + ".png");
        return obj("goodsId", id, "warmReminder", str(sup, "notice"), "orderByOneself", 1,
                "goodsBaseInfo", obj("id", id, "name", str(g, "name"), "manufacturer", str(g, "manufacturer"), "specification", str(g, "spec"),
                        "minimum", 1, "unit", str(g, "unit"), "supplierName", str(sup, "name"), "supplierId", num(sup, "id"),
                        "approvalNumber", str(g, "approvalNumber"), "expirationDate", str(g, "expirationDate"), "multiple", 1, "piece", 1, "packages", 1,
                        "forSale", 1, "sellingPrice", str(g, "price"), "baseLimitNumber", num(g, "limit"), "baseLimitType", 1, "category", num(g, "categoryId"),
                        "collection", 0, "excess", 0, "preferentialType", 0, "nationalDrugCode", str(g, "approvalNumber"), "nearTerm", false),
                "goodsInventory", obj("goodsId", id, "quantity", num(g, "stock")),
                "goodsPicture", List.of(obj("goodsId", id, "pictureUrl", pic, "thumbnail", pic, "type", 1)),
                "goodsPricing", obj("goodsId", id, "isshow", 3, "marketPrice", str(g, "marketPrice"), "sellingPrice", str(g, "price"), "settlementPrice", str(g, "price")),
                "goodsInstruction", obj("goodsId", id, "content", str(g, "name") + "，" + str(g, "spec") + "，" + str(g, "manufacturer") + "。批准文号：" + str(g, "approvalNumber")));
    }

    static String categoryName(State st, int id) {
        for (JsonElement e : st.arr("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "id") == id) return str(c, "name");
            for (JsonElement k : c.getAsJsonArray("children")) if (num(k.getAsJsonObject(), "id") == id) return str(k.getAsJsonObject(), "name");
        }
        return "";
    }

    /** Goods of a supplier matching the filter keys the app sends (word, category, makers, specs, advert, barcode), sorted. */
    static List<JsonObject> search(State st, ApiStubServer.Req r, int businessId) {
        String w = r.s("searchWord").isEmpty() ? r.s("keyWord") : r.s("searchWord");
        int cat = Math.max(r.i("goodsType"), Math.max(r.i("categoryId"), Math.max(r.i("categoryLevel2Id"), r.i("categoryLevel1Id"))));
        JsonArray ms = r.b().has("manufacturerSet") && r.b().get("manufacturerSet").isJsonArray() ? r.b().getAsJsonArray("manufacturerSet") : null;
        JsonArray ss = r.b().has("specificationSet") && r.b().get("specificationSet").isJsonArray() ? r.b().getAsJsonArray("specificationSet") : null;
        JsonObject ad = r.i("advertisementId") > 0 ? st.find("adverts", "id", r.i("advertisementId")) : null;
        List<JsonObject> shown = ad == null ? null : adGoods(st, ad);
        List<JsonObject> l = st.all("goods", g -> (businessId == 0 || num(g, "supplierId") == businessId)
                && (w.isEmpty() || (str(g, "name") + str(g, "manufacturer") + str(g, "approvalNumber")).contains(w))
                && (cat == 0 || num(g, "categoryId") == cat || num(g, "categoryId") / 10 == cat)
                && (ms == null || ms.isEmpty() || ms.contains(new JsonPrimitive(str(g, "manufacturer"))))
                && (ss == null || ss.isEmpty() || ss.contains(new JsonPrimitive(str(g, "spec"))))
                && (shown == null || shown.contains(g))
                && (r.s("code").isEmpty() || str(g, "barcode").equals(r.s("code")))
                && r.i("onlyActivity") != 1);
        int sort = r.i("sortId");
        if (sort == 1 || sort == 2) l.sort(Comparator.comparingDouble(g -> (sort == 1 ? 1 : -1) * dbl(g, "price")));
        if (sort == 3 || sort == 4) l.sort(Comparator.comparingInt(g -> (sort == 3 ? 1 : -1) * sold(st, num(g, "id"))));
        return l;
    }

    static void saveHistory(State st, ApiStubServer.Req r) {
        String w = r.s("searchWord");
        if (r.i("isSaveHistory") != 1 || w.isBlank()) return;
        JsonObject u = r.user();
        int biz = AccountRoutes.biz(r);
        st.arr("searchHistory").asList().removeIf(e -> num(e.getAsJsonObject(), "userId") == num(u, "id") && str(e.getAsJsonObject(), "value").equals(w));
        st.arr("searchHistory").add(obj("id", ++st.seq, "userId", num(u, "id"), "businessId", biz, "value", w));
        List<JsonObject> mine = st.all("searchHistory", h -> num(h, "userId") == num(u, "id") && num(h, "businessId") == biz);
        if (mine.size() > 10) st.arr("searchHistory").remove(mine.get(0));
    }

    static List<JsonObject> notices(State st, ApiStubServer.Req r) {
        JsonObject u = r.user();
        int biz = AccountRoutes.biz(r);
        List<JsonObject> l = st.all("notices", n -> num(n, "supplierId") == biz);
        l.sort(Comparator.comparing((JsonObject n) -> -num(n, "isTop")).thenComparing(n -> str(n, "createTime"), Comparator.reverseOrder()));
        return l.stream().map(n -> notice(st, n, u)).collect(Collectors.toList());
    }

    static JsonObject notice(State st, JsonObject n, JsonObject u) {
        boolean read = !st.all("noticeReads", x -> num(x, "userId") == num(u, "id") && num(x, "id") == num(n, "id")).isEmpty();
        boolean fresh = str(n, "createTime").compareTo(java.time.LocalDate.now().minusDays(7).toString()) >= 0;
        return obj("id", num(n, "id"), "businessId", num(n, "supplierId"), "title", str(n, "title"), "content", str(n, "content"), "status", 1,
                "isTop", num(n, "isTop"), "isNew", fresh ? 1 : 0, "isRead", read ? 1 : 0, "startTime", str(n, "createTime"),
                "endTime", "", "createTime", str(n, "createTime"));
    }
}
