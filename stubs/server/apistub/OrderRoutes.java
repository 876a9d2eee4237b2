// Stand-in API server, part: cart, settlement, orders, payments, logistics, invoices and receipts.
package apistub;

import com.google.gson.*;

import java.util.*;
import java.util.stream.Collectors;

import static apistub.State.*;

final class OrderRoutes {
    private OrderRoutes() {}

    static final String[] STATUS = {"待付款", "待发货", "待收货", "已完成", "", "已取消"};

    static void register(ApiStubServer s) {
        State st = s.st;
        // ---- cart ----
        s.on("POST", "yjluser/shoppingCart/addGoodsCart", r -> {
            JsonObject u = r.user();
            JsonObject g = GoodsRoutes.goods(st, r.i("goodsId"));
            addToCart(st, u, g, r.i("quantity"), r.i("salesPersonId"));
            return true;
        });
        s.on("POST", "yjluser/shoppingCart/addGoodsCartList", r -> {
            JsonObject u = r.user();
            for (JsonElement e : list(r)) {
                JsonObject c = e.getAsJsonObject(), line = line(st, u, c);
                if (line == null) addToCart(st, u, GoodsRoutes.goods(st, num(c, "goodsId")), Math.max(1, num(c, "goodsQuantity")), num(c, "salesPersonId"));
                else if (c.has("selection")) line.addProperty("selection", num(c, "selection"));
            }
            return true;
        });
        s.on("POST", "yjluser/shoppingCart/updateGoodsCartNumber", r -> {
            JsonObject u = r.user(), c = r.b(), line = line(st, u, c);
            if (line == null) throw new ApiStubServer.Fail("900000", "购物车中没有该商品");
            JsonObject g = GoodsRoutes.goods(st, num(line, "goodsId"));
            int q = num(c, "quantity") > 0 ? num(c, "quantity") : num(c, "goodsQuantity"), max = Math.min(num(g, "limit"), num(g, "stock"));
            if (q < 1) return obj("result", false, "message", "购买数量不能小于1", "maxBuyNumber", 0);
            if (q > max) return obj("result", false, "message", max == 0 ? "商品已售罄" : "最多可购买" + max + str(g, "unit"), "maxBuyNumber", max);
            line.addProperty("quantity", q);
            return obj("result", true, "message", "修改成功", "maxBuyNumber", max);
        });
        s.on("POST", "yjluser/shoppingCart/delGoodsUserCart", r -> {
            JsonObject u = r.user();
            int n = 0;
            for (JsonElement e : list(r)) {
                JsonObject line = line(st, u, e.getAsJsonObject());
                if (line != null && st.arr("carts").remove(line)) n++;
            }
            return n > 0;
        });
        s.on("POST", "yjluser/shoppingCart/searchGoodsCarts", r -> cart(st, r.user(), r.i("saleId") > 0 ? r.i("saleId") : AccountRoutes.biz(r), r.s("keyWord"), r.s("channel")));
        s.on("GET", "yjluser/shoppingCart/countGoodsCart", r -> {
            JsonObject u = r.user();
            int sup = r.i("saleId") > 0 ? r.i("saleId") : r.session().businessId;
            return lines(st, u, sup).size();
        });
        s.on("GET", "yjluser/shoppingCart/queryCartNotices", r -> {
            JsonObject sup = st.supplier(AccountRoutes.biz(r));
            return "满" + num(sup, "freeShippingAmount") + "元包邮，不满收运费" + num(sup, "freight") + "元；起配金额" + num(sup, "minOrderAmount") + "元";
        });
        s.on("GET", "yjluser/shoppingCart/deliveryMethod", r -> {
            JsonObject sup = st.supplier(AccountRoutes.biz(r));
            return sup.getAsJsonArray("deliveryMethods").asList().stream().map(e -> obj("id", str(e.getAsJsonObject(), "code"), "businessId", str(sup, "id"),
                    "deliveryMethodCode", str(e.getAsJsonObject(), "code"), "deliveryMethodName", str(e.getAsJsonObject(), "name"))).collect(Collectors.toList());
        });
        s.on("POST", "yjlgoods/user/goods/carGoodsList", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : r.b().has("goodsIds") ? r.b().getAsJsonArray("goodsIds") : new JsonArray()) {
                JsonObject g = st.find("goods", "id", e.getAsInt());
                if (g == null) continue;
                JsonObject it = GoodsRoutes.item(st, g);
                it.addProperty("purchaseQuantity", lines(st, u, num(g, "supplierId")).stream().filter(c -> num(c, "goodsId") == num(g, "id")).mapToInt(c -> num(c, "quantity")).sum());
                l.add(it);
            }
            return l;
        });
        // ---- settlement and orders ----
        s.on("POST", "yjluser/shoppingCart/confirmOrder", r -> confirm(st, r));
        s.on("POST", "yjluser/user/order/submitOrder", r -> submit(st, r));
        s.on("GET", "yjluser/user/order/getOrderInfoList", r -> {
            List<JsonObject> os = group(st, r.user(), r.s("batchNo"));
            long left = os.get(0).get("invalidAt").getAsLong() - System.currentTimeMillis();
            return obj("vos", os.stream().map(o -> obj("orderId", str(o, "id"), "isEphedrine", 0)).collect(Collectors.toList()),
                    "invalidTime", num(os.get(0), "status") == 0 ? Math.max(0, left) : 0, "amount", money(os.stream().mapToDouble(o -> dbl(o, "totalAmount")).sum()));
        });
        s.on("POST", "yjluser/user/order/list", r -> {
            List<JsonObject> os = orders(st, r);
            List<JsonObject> groups = new ArrayList<>();
            for (String gid : os.stream().map(o -> str(o, "groupId")).distinct().collect(Collectors.toList())) groups.add(orderGroup(st, os.stream().filter(o -> str(o, "groupId").equals(gid)).collect(Collectors.toList())));
            return page(groups, r.i("page"), r.i("size"));
        });
        s.on("GET", "yjluser/user/order/getGroupByOrderId", r -> orderGroup(st, group(st, r.user(), r.s("orderId"))));
        s.on("POST", "yjluser/user/order/orderList", r -> page(orders(st, r).stream().map(o -> orderItem(st, o)).collect(Collectors.toList()), r.i("page"), r.i("size")));
        s.on("GET", "ptuser/orderItem/info/{id}", r -> orderDetail(st, order(st, r.user(), r.s("id"))));
        s.on("GET", "yjluser/user/order/getOrderGoods/{orderId}", r -> order(st, r.user(), r.s("orderId")).getAsJsonArray("lines").asList().stream()
                .map(l -> obj("type", 1, "pictureUrl", st.url("img/goods-" + num(l.getAsJsonObject(), "goodsId") + ".png"), "thumbnail", st.url("img/goods-" + num(l.getAsJsonObject(), "goodsId") + ".png"))).collect(Collectors.toList()));
        s.on("GET", "yjluser/user/order/countUserOrders", r -> {
            JsonObject u = r.user();
            return st.all("orders", o -> FinanceRoutes.deferred(o, u) && num(o, "settleStatus") == 0).size();
        });
        s.on("GET", "yjluser/user/order/queryPendingItems", r -> {
            JsonObject u = r.user();
            return st.all("orders", o -> num(o, "userId") == num(u, "id") && num(o, "status") == 0).stream().map(o -> str(o, "id")).collect(Collectors.toList());
        });
        s.on("GET", "yjluser/user/order/cancelOrder/{orderId}", r -> cancel(st, group(st, r.user(), r.s("orderId")), "用户取消"));
        s.on("POST", "yjluser/after-sales-order/cancelOrder", r -> cancel(st, group(st, r.user(), r.s("orderGroupId")), r.s("reason")) ? "订单已取消" : "");
        s.on("GET", "yjluser/user/order/deleteOrder/{orderId}", r -> {
            for (JsonObject o : group(st, r.user(), r.s("orderId"))) {
                if (num(o, "status") != 3 && num(o, "status") != 5) throw new ApiStubServer.Fail("900000", "仅已完成或已取消的订单可删除");
                o.addProperty("deleted", true);
            }
            return true;
        });
        s.on("GET", "yjluser/user/order/confirmReceipt/{orderId}", r -> receive(st, group(st, r.user(), r.s("orderId"))));
        s.on("GET", "yjluser/user/orderItem/confirmReceiving/{id}", r -> receive(st, group(st, r.user(), r.s("id"))) ? "确认收货成功" : "");
        s.on("POST", "yjluser/user/order/remindOrder", r -> {
            for (JsonObject o : group(st, r.user(), r.s("uniqueId"))) {
                if (num(o, "status") != 1) throw new ApiStubServer.Fail("900000", "仅待发货的订单可提醒发货");
                o.addProperty("remindedAt", now());
            }
            return true;
        });
        s.on("POST", "yjluser/user/order/bugAgain", r -> {
            JsonObject u = r.user();
            int n = 0;
            for (JsonElement id : r.b().has("orderId") && r.b().get("orderId").isJsonArray() ? r.b().getAsJsonArray("orderId") : new JsonArray())
                for (JsonObject o : group(st, u, id.getAsString()))
                    for (JsonElement e : o.getAsJsonArray("lines")) {
                        JsonObject g = GoodsRoutes.goods(st, num(e.getAsJsonObject(), "goodsId"));
                        if (num(g, "stock") == 0) continue;
                        addToCart(st, u, g, Math.min(num(e.getAsJsonObject(), "quantity"), Math.min(num(g, "limit"), num(g, "stock"))), 0);
                        n++;
                    }
            if (n == 0) throw new ApiStubServer.Fail("2010", "订单中的商品已售罄");
            return "已加入购物车";
        });
        s.on("GET", "yjluser/user/orderItem/queryLogistics", r -> {
            JsonObject o = order(st, r.user(), r.s("orderId"));
            if (num(o, "status") != 2 && num(o, "status") != 3) return List.of();
            List<JsonObject> d = new ArrayList<>();
            long t = o.get("shipAt").getAsLong();
            d.add(obj("time", fmt(t), "status", "【" + str(st.supplier(num(o, "supplierId")), "city") + "】已揽收"));
            if (System.currentTimeMillis() > t + 3_600_000) d.add(obj("time", fmt(t + 3_600_000), "status", "运输中，发往" + str(o.getAsJsonObject("address"), "city")));
            if (num(o, "status") == 3) d.add(obj("time", str(o, "receiveTime"), "status", "已签收"));
            Collections.reverse(d);
            return List.of(obj("waybillNo", str(o, "logisticsBill"), "logisticsCompany", str(o, "logisticsCompany"), "details", d));
        });
        s.on("GET", "yjluser/user/order/getInvList/{orderId}", r -> {
            JsonObject o = order(st, r.user(), r.s("orderId"));
            if (!o.has("shipAt")) return List.of();
            return List.of(obj("id", "INV" + str(o, "id"), "billPicture", st.url("files/invoice-" + str(o, "id") + ".pdf"), "outboundNumber", "CK" + str(o, "id"),
                    "invoiceType", num(o, "invoice") == 2 ? "增值税专用发票" : "增值税普通发票"));
        });
        s.on("GET", "yjluser/user/orderItem/getInvoiceWithTheGoods", r -> {
            JsonObject o = order(st, r.user(), r.s("orderId"));
            return o.has("shipAt") ? List.of(obj("pdf", st.url("files/waybill-" + str(o, "id") + ".pdf"), "shipmentNumber", str(o, "logisticsBill"))) : List.of();
        });
        s.on("GET", "yjluser/user/orderItem/selectSingleReceipt", r -> receipt(order(st, r.user(), r.s("orderId"))));
        s.on("POST", "yjluser/user/orderItem/uploadOrderVoucher", r -> {
            JsonObject o = order(st, r.user(), r.s("orderId"));
            JsonArray urls = r.b().has("urlList") && r.b().get("urlList").isJsonArray() ? r.b().getAsJsonArray("urlList") : new JsonArray();
            if (urls.isEmpty()) throw new ApiStubServer.Fail("900000", "请上传回单图片");
            if (num(o, "status") != 2 && num(o, "status") != 3) throw new ApiStubServer.Fail("900000", "订单未发货，不能上传回单");
            o.add("receipt", obj("type", 1, "urls", urls, "at", System.currentTimeMillis(), "reason", ""));
            return true;
        });
        s.on("POST", "yjluser/file/uploadSingleImg", r -> {
            r.user();
            String raw = new String(r.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
            int f = raw.indexOf("filename=\""), b = raw.indexOf("\r\n\r\n", Math.max(f, 0));
            if (f < 0 || b < 0) throw new ApiStubServer.Fail("900000", "请选择要上传的图片");
            String name = "u" + (++st.seq) + "-" + raw.substring(f + 10, raw.indexOf('"', f + 10)).replaceAll("[^\\w.]", "");
            int end = raw.lastIndexOf("\r\n--");
            st.uploads.put(name, Arrays.copyOfRange(r.raw, b + 4, end > b ? end : r.raw.length));
            return obj("photo", true, "url", st.url("uploads/" + name), "location", "");
        });
        // ---- salesmen, bank accounts, rewards ----
        s.on("GET", "yjluser/shareList/selectSalesmanMobile", r -> {
            JsonObject u = r.user();
            JsonObject[] m = salesman(st, r.i("salesmanId"));
            return obj("mobile", str(m[0], "mobile"), "salesmanName", str(m[0], "name"), "businessId", num(m[1], "id"),
                    "storeCanPlaceOrders", suppliers(u).contains(num(m[1], "id")) ? 1 : 0);
        });
        s.on("GET", "ptuser/PersonalCenter/bindSalesPerson/{salesId}", r -> {
            JsonObject u = r.user();
            JsonObject[] m = salesman(st, r.i("salesId"));
            if (!suppliers(u).contains(num(m[1], "id"))) throw new ApiStubServer.Fail("900000", "该业务员所属供应商未向您的门店开放");
            u.addProperty("salesmanId", num(m[0], "id"));
            return true;
        });
        s.on("GET", "mgengine/supplier/corporate/config/get", r -> {
            JsonObject sup = st.supplier(AccountRoutes.biz(r)), b = sup.getAsJsonObject("bank");
            return List.of(obj("id", num(sup, "id"), "businessId", num(sup, "id"), "platformBankId", num(sup, "id"), "bankName", str(b, "bankName"),
                    "bankNo", str(b, "bankNo"), "bankPicture", st.url("img/bank-" + str(b, "bankNo") + ".png"), "bankAccount", str(b, "bankAccount"),
                    "accountName", str(b, "accountName"), "openBank", str(b, "openBank")));
        });
        s.on("POST", "yjluser/user/order/getOrderRewardList", r -> {
            JsonObject u = r.user();
            JsonArray is = r.b().has("issueStatus") && r.b().get("issueStatus").isJsonArray() ? r.b().getAsJsonArray("issueStatus") : null;
            List<JsonObject> l = st.all("orders", o -> num(o, "userId") == num(u, "id") && num(o, "status") != 5
                    && (r.i("businessId") == 0 || num(o, "supplierId") == r.i("businessId")) && (r.s("orderId").isEmpty() || str(o, "id").equals(r.s("orderId")))
                    && (is == null || is.contains(new JsonPrimitive(num(o, "status") == 3 ? 1 : 0)))).stream().map(o -> {
                JsonObject w = reward(st, o);
                return obj("id", num(o, "id"), "orderId", str(o, "id"), "rewardName", str(w, "rewardName"), "issueNumber", str(w, "issueNumber"),
                        "actualIssueNumber", num(o, "status") == 3 ? str(w, "issueNumber") : "0", "issueStatus", num(o, "status") == 3 ? 1 : 0,
                        "status", num(w, "status"), "statusStr", str(w, "statusStr"), "issueNode", "确认收货后发放", "tradeTime", fmt(o.get("createTime").getAsLong()), "type", 1);
            }).collect(Collectors.toList());
            Collections.reverse(l);
            return page(l, r.i("page"), r.i("size"));
        });
        s.on("GET", "yjluser/user/order/getOrderReward", r -> reward(st, order(st, r.user(), r.s("orderId"))));
        // ---- payments ----
        s.on("POST", "yjluser/user/payment/getPaymentMethods", r -> {
            JsonObject u = r.user();
            // A payType other than 0 asks for the methods of a repayment (a bill or a delivered order), which the white bar cannot pay.
            boolean repay = r.i("payType") != 0;
            List<JsonObject> os = repay ? List.of() : unpaid(st, u, r.s("orderGroupId"));
            JsonObject sup = st.supplier(repay ? AccountRoutes.biz(r) : num(os.get(0), "supplierId"));
            double amount = os.stream().mapToDouble(o -> dbl(o, "totalAmount")).sum(), avail = FinanceRoutes.available(st, u);
            return obj("businessName", str(sup, "name"), "businessId", num(sup, "id"), "status", 1, "needReload", 0, "orderUserId", str(u, "id"),
                    "paymentTypeList", st.arr("payTypes").asList().stream().filter(e -> (!repay || num(e.getAsJsonObject(), "payType") != 90) && offered(e.getAsJsonObject(), num(sup, "id"))).map(e -> {
                        JsonObject p = e.getAsJsonObject();
                        boolean credit = num(p, "payType") == 90;
                        return obj("payType", num(p, "payType"), "payTypeName", str(p, "name"), "pictureUrl", st.url(num(p, "payType") == 60 ? "img/static-code-" + num(sup, "id") + ".png" : "img/pay-" + num(p, "payType") + ".png"),
                                "iconUrl", st.url("img/pay-" + num(p, "payType") + ".png"), "needPassword", num(p, "needPassword"), "amountProcessed", money(amount),
                                "useCreditLine", credit ? money(avail) : null, "remark", credit && avail < amount ? "可用额度不足" : "", "whetherOverdue", 0, "iouFlag", 0);
                    }).collect(Collectors.toList()));
        });
        for (String p : new String[]{"createPayment", "createWeixinPayment", "createWechatPaymentNew", "createWechatPayment", "createOrderPayment"})
            s.on("POST", "yjluser/user/payment/" + p, r -> pay(st, r, p.equals("createOrderPayment")));
        s.on("POST", "yjluser/user/payment/createRepaymentPayment", r -> FinanceRoutes.repay(st, r));
        s.on("GET", "yjluser/user/payment/queryPayStatus", r -> {
            r.user();
            return num(st.need("payments", "serial", r.s("serialNumber"), "支付流水不存在"), "status") == 1;
        });
    }

    // ---- cart helpers ----

    static JsonArray list(ApiStubServer.Req r) { return r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray(); }

    static List<JsonObject> lines(State st, JsonObject u, int sup) {
        return st.all("carts", c -> num(c, "userId") == num(u, "id") && num(c, "supplierId") == sup);
    }

    /** The user's cart line a GoodsCart of the app refers to (by line id, unique id or goods id). */
    static JsonObject line(State st, JsonObject u, JsonObject c) {
        for (JsonObject l : st.all("carts", x -> num(x, "userId") == num(u, "id")))
            if (str(l, "id").equals(str(c, "id")) || num(l, "uniqueId") == num(c, "uniqueId") || num(c, "goodsId") > 0 && num(l, "goodsId") == num(c, "goodsId")) return l;
        return null;
    }

    static void addToCart(State st, JsonObject u, JsonObject g, int q, int salesPersonId) {
        int sup = num(g, "supplierId");
        if (!suppliers(u).contains(sup)) throw new ApiStubServer.Fail("601113", "您的门店未开通该供应商");
        if (q < 1) throw new ApiStubServer.Fail("900000", "购买数量不能小于1");
        if (num(g, "stock") == 0) throw new ApiStubServer.Fail("2010", "商品已售罄");
        JsonObject l = lines(st, u, sup).stream().filter(c -> num(c, "goodsId") == num(g, "id")).findFirst().orElse(null);
        int total = q + (l == null ? 0 : num(l, "quantity")), max = Math.min(num(g, "limit"), num(g, "stock"));
        if (total > max) throw new ApiStubServer.Fail("900000", "超出可购买数量，最多可购买" + max + str(g, "unit"));
        if (l == null) st.arr("carts").add(l = obj("id", "C" + (++st.seq), "uniqueId", st.seq, "userId", num(u, "id"), "supplierId", sup,
                "goodsId", num(g, "id"), "selection", 1, "salesPersonId", salesPersonId));
        l.addProperty("quantity", total);
    }

    /** GoodsCart of a cart line (or of a settlement line). */
    static JsonObject cartLine(State st, JsonObject c) {
        JsonObject g = st.find("goods", "id", num(c, "goodsId")), sup = st.supplier(num(g, "supplierId"));
        int q = num(c, "quantity"), stock = num(g, "stock");
        JsonObject it = GoodsRoutes.item(st, g);
        // A goods with a promotion ("gift": buy "per", get one of goods "goodsId") carries its gifts.
        List<JsonObject> gifts = new ArrayList<>();
        if (g.has("gift") && q / num(g.getAsJsonObject("gift"), "per") > 0) {
            JsonObject gg = st.find("goods", "id", num(g.getAsJsonObject("gift"), "goodsId"));
            int gq = q / num(g.getAsJsonObject("gift"), "per"), gs = num(gg, "stock");
            gifts.add(obj("activityGoodsId", num(gg, "id"), "goodsId", str(gg, "id"), "sourceGoodsId", str(gg, "id"), "source", 1, "activityType", 4,
                    "goodsName", str(gg, "name"), "name", str(gg, "name"), "manufacturer", str(gg, "manufacturer"), "specifications", str(gg, "spec"),
                    "unit", str(gg, "unit"), "quantity", gq, "sellingPrice", "0.00", "selection", num(c, "selection"),
                    "inventoryNum", str(gg, "stock"), "prompt", false, "checkStatus", gs >= gq ? 0 : 1, "goodsCheckMes", gs == 0 ? "商品已售罄" : gs < gq ? "库存不足" : ""));
        }
        it.addProperty("purchaseQuantity", q);
        it.addProperty("selection", num(c, "selection"));
        return obj("id", str(c, "id"), "uniqueId", num(c, "uniqueId"), "goodsId", num(g, "id"), "goodsQuantity", q, "quantity", q,
                "selection", num(c, "selection"), "checkStatus", stock >= q ? 0 : 1, "goodsCheckMes", stock == 0 ? "商品已售罄" : stock < q ? "库存不足" : "",
                "averagePrice", str(g, "price"), "sellingPrice", str(g, "price"), "basicPrice", str(g, "marketPrice"), "goodsTotalAmount", money(dbl(g, "price") * q),
                "supplierId", num(sup, "id"), "supplierName", str(sup, "name"), "saleId", num(sup, "id"), "itemType", 10, "groupType", "0",
                "inventoryNum", stock, "maxBuyNumber", num(g, "limit"), "minxBuyNumber", 1, "excess", 1, "preferentialType", 0, "deliveryService", 0,
                "collection", 0, "nationalDrugCode", str(g, "approvalNumber"), "salesPersonId", num(c, "salesPersonId"), "goodsList", List.of(it), "activityGoodsList", gifts);
    }

    static JsonObject totals(State st, int sup, double total, int count) {
        JsonObject s = st.supplier(sup);
        double freight = total == 0 || total >= dbl(s, "freeShippingAmount") ? 0 : dbl(s, "freight");
        return obj("discountAmount", "0.00", "whiteDiscountAmount", "0.00", "freightAmount", State.money(freight), "goodsCountNumber", count,
                "totalAmount", State.money(total), "payAmount", State.money(total + freight));
    }

    /** The cart of a supplier; channel "1" lists only the valid lines, "2" only the invalid ones. */
    static JsonObject cart(State st, JsonObject u, int sup, String word, String channel) {
        JsonObject s = st.supplier(sup);
        List<JsonObject> ls = lines(st, u, sup).stream().filter(c -> word.isEmpty() || str(st.find("goods", "id", num(c, "goodsId")), "name").contains(word)).collect(Collectors.toList());
        List<JsonObject> carts = ls.stream().map(c -> cartLine(st, c)).collect(Collectors.toList());
        List<JsonObject> ok = carts.stream().filter(c -> num(c, "checkStatus") == 0).collect(Collectors.toList());
        double total = ok.stream().filter(c -> num(c, "selection") == 1).mapToDouble(c -> dbl(c, "goodsTotalAmount")).sum();
        int count = ok.stream().filter(c -> num(c, "selection") == 1).mapToInt(c -> num(c, "quantity")).sum();
        List<JsonObject> shown = carts.stream().filter(c -> channel.isEmpty() || (num(c, "checkStatus") == 0) == channel.equals("1")).collect(Collectors.toList());
        return obj("allNum", carts.size(), "selfEmployedNum", ok.size(), "lapseNum", carts.size() - ok.size(), "sourceToken", "CART" + num(u, "id") + "-" + sup,
                "totalMoneyDetails", totals(st, sup, total, count), "cartInfoWrappers", List.of(obj("supplierId", sup, "supplierName", str(s, "name"),
                        "goodsIds", shown.stream().map(c -> num(c, "goodsId")).collect(Collectors.toList()), "goodsCartList", shown,
                        "freightRules", obj("id", String.valueOf(sup), "businessId", sup, "freeShippingAmount", money(dbl(s, "freeShippingAmount")),
                                "differenceAmount", money(Math.max(0, dbl(s, "freeShippingAmount") - total)), "thresholdAmount", dbl(s, "minOrderAmount"),
                                "description", "满" + num(s, "freeShippingAmount") + "元包邮，还差" + money(Math.max(0, dbl(s, "freeShippingAmount") - total)) + "元",
                                "defaultDescription", "不满" + num(s, "freeShippingAmount") + "元收运费" + num(s, "freight") + "元"))));
    }

    /** Checks goods, stock, limits and the order minimum; returns {goodsId, quantity} lines. */
    static List<JsonObject> checkLines(State st, JsonObject u, int sup, JsonArray in, String qtyKey) {
        if (AccountRoutes.quals(st, u).stream().anyMatch(q -> AccountRoutes.days(q) < 0)) throw new ApiStubServer.Fail("601255", "资质已过期，暂不能下单，请更新资质");
        List<JsonObject> out = new ArrayList<>();
        double total = 0;
        for (JsonElement e : in) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("selection") && num(c, "selection") != 1) continue;
            JsonObject g = GoodsRoutes.goods(st, num(c, "goodsId"));
            int q = num(c, qtyKey) > 0 ? num(c, qtyKey) : num(c, "quantity");
            if (num(g, "supplierId") != sup) throw new ApiStubServer.Fail("2005", str(g, "name") + "不属于当前供应商");
            if (q < 1) throw new ApiStubServer.Fail("900000", str(g, "name") + "购买数量不能小于1");
            if (num(g, "stock") < q) throw new ApiStubServer.Fail("2010", str(g, "name") + (num(g, "stock") == 0 ? "已售罄" : "库存不足，仅剩" + num(g, "stock") + str(g, "unit")));
            if (q > num(g, "limit")) throw new ApiStubServer.Fail("900000", str(g, "name") + "限购" + num(g, "limit") + str(g, "unit"));
            out.add(obj("goodsId", num(g, "id"), "quantity", q, "selection", 1));
            total += dbl(g, "price") * q;
        }
        if (out.isEmpty()) throw new ApiStubServer.Fail("900000", "购物车为空，请先选择商品");
        if (total < dbl(st.supplier(sup), "minOrderAmount")) throw new ApiStubServer.Fail("900000", "未达到起配金额" + num(st.supplier(sup), "minOrderAmount") + "元");
        return out;
    }

    static JsonObject confirm(State st, ApiStubServer.Req r) {
        JsonObject u = r.user(), b = r.b();
        int sup = r.i("saleId") > 0 ? r.i("saleId") : r.session().businessId;
        JsonArray in = b.has("goodsCartList") && b.get("goodsCartList").isJsonArray() ? b.getAsJsonArray("goodsCartList") : new JsonArray();
        List<JsonObject> ls = checkLines(st, u, sup, in, "goodsQuantity");
        String token = "ST" + (++st.seq);
        st.arr("settlements").add(obj("token", token, "userId", num(u, "id"), "supplierId", sup, "lines", ls, "salesPersonId", r.i("salesPersonId")));
        List<JsonObject> carts = ls.stream().map(c -> cartLine(st, c)).collect(Collectors.toList());
        double total = carts.stream().mapToDouble(c -> dbl(c, "goodsTotalAmount")).sum();
        JsonObject m = totals(st, sup, total, ls.stream().mapToInt(c -> num(c, "quantity")).sum()), s = st.supplier(sup);
        return obj("orderGroupCode", token, "sourceToken", token, "totalMoneyDetails", m, "userCartWrappers", List.of(obj("supplierId", String.valueOf(sup),
                        "supplierName", str(s, "name"), "goodsIds", ls.stream().map(c -> num(c, "goodsId")).collect(Collectors.toList()), "moneyDetails", m, "settleGoodsList", carts)),
                "rewardInfo", obj("rewardFlag", 1, "rewardName", str(s, "rewardName"), "rewardNumber", String.valueOf((int) (total / 100) * num(s, "rewardPer100")),
                        "receiveTip", "确认收货后发放", "useTip", "可在下次下单时抵扣"));
    }

    static JsonObject submit(State st, ApiStubServer.Req r) {
        JsonObject u = r.user();
        JsonObject set = st.all("settlements", x -> str(x, "token").equals(r.s("sourceToken")) && num(x, "userId") == num(u, "id")).stream().findFirst()
                .orElseThrow(() -> new ApiStubServer.Fail("900000", "结算信息已失效，请返回购物车重新结算"));
        int sup = num(set, "supplierId");
        List<JsonObject> ls = checkLines(st, u, sup, set.getAsJsonArray("lines"), "quantity");
        if (r.i("invoice") != 0 && r.i("invoice") != 2) throw new ApiStubServer.Fail("900000", "请选择发票类型");
        JsonObject s = st.supplier(sup);
        String dm = r.s("deliveryMethodId");
        if (!dm.isEmpty() && s.getAsJsonArray("deliveryMethods").asList().stream().noneMatch(e -> str(e.getAsJsonObject(), "code").equals(dm)))
            throw new ApiStubServer.Fail("900000", "配送方式不可用");
        List<JsonObject> lines = new ArrayList<>();
        double goods = 0;
        for (JsonObject l : ls) {
            JsonObject g = GoodsRoutes.goods(st, num(l, "goodsId"));
            g.addProperty("stock", num(g, "stock") - num(l, "quantity"));
            goods += dbl(g, "price") * num(l, "quantity");
            lines.add(obj("goodsId", num(g, "id"), "name", str(g, "name"), "spec", str(g, "spec"), "manufacturer", str(g, "manufacturer"), "unit", str(g, "unit"),
                    "price", str(g, "price"), "quantity", num(l, "quantity")));
            st.arr("carts").asList().removeIf(e -> num(e.getAsJsonObject(), "userId") == num(u, "id") && num(e.getAsJsonObject(), "goodsId") == num(g, "id"));
        }
        st.arr("settlements").remove(set);
        double freight = dbl(totals(st, sup, goods, 0), "freightAmount");
        long now = System.currentTimeMillis();
        String gid = new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()) + (++st.seq);
        JsonObject o = obj("id", String.valueOf(100000 + st.seq), "groupId", gid, "userId", num(u, "id"), "supplierId", sup, "status", 0,
                "createTime", now, "invalidAt", now + st.payMinutes * 60_000, "invoice", r.i("invoice"), "deliveryMethod", dm,
                "salesmanId", num(set, "salesPersonId") > 0 ? num(set, "salesPersonId") : num(u, "salesmanId"), "lines", lines,
                "goodsAmount", money(goods), "freight", money(freight), "totalAmount", money(goods + freight), "refundAmount", "0.00",
                "address", obj("consignee", str(u, "consignee"), "mobile", str(u, u.has("consigneeMobile") ? "consigneeMobile" : "mobile"),
                        "province", str(u, "province"), "city", str(u, "city"), "district", str(u, "district"), "address", str(u, "address")));
        st.arr("orders").add(o);
        return obj("totalAmount", money(goods + freight), "orderNo", gid, "creditBalance", money(FinanceRoutes.available(st, u)), "rechargeBalance", "0.00");
    }

    // ---- order helpers ----

    /** The orders of a group (or the single order) with the given id, owned by the user. */
    static List<JsonObject> group(State st, JsonObject u, String id) {
        List<JsonObject> l = st.all("orders", o -> num(o, "userId") == num(u, "id") && !o.has("deleted") && (str(o, "groupId").equals(id) || str(o, "id").equals(id)));
        if (l.isEmpty()) throw new ApiStubServer.Fail("900000", "订单不存在");
        return l;
    }

    static JsonObject order(State st, JsonObject u, String id) { return group(st, u, id).get(0); }

    static List<JsonObject> unpaid(State st, JsonObject u, String gid) {
        List<JsonObject> os = group(st, u, gid);
        if (os.stream().anyMatch(o -> num(o, "status") != 0)) throw new ApiStubServer.Fail("900000", "订单已支付或已取消");
        return os;
    }

    static List<JsonObject> orders(State st, ApiStubServer.Req r) {
        JsonObject u = r.user();
        boolean hasStatus = !r.s("status").isEmpty() && r.i("status") >= 0;
        List<JsonObject> l = st.all("orders", o -> num(o, "userId") == num(u, "id") && !o.has("deleted")
                && (r.i("businessId") == 0 || num(o, "supplierId") == r.i("businessId")) && (!hasStatus || num(o, "status") == r.i("status")));
        Collections.reverse(l);
        return l;
    }

    static String fmt(long ms) { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static JsonObject receipt(JsonObject o) {
        JsonObject rc = o.has("receipt") ? o.getAsJsonObject("receipt") : obj("type", 0, "urls", List.of(), "reason", "");
        return obj("type", num(rc, "type"), "singleReceiptList", rc.get("urls"), "reasonReview", str(rc, "reason"));
    }

    static List<JsonObject> pictures(State st, JsonObject o) {
        return o.getAsJsonArray("lines").asList().stream().map(l -> obj("type", 1, "pictureUrl", st.url("img/goods-" + num(l.getAsJsonObject(), "goodsId") + ".png"),
                "thumbnail", st.url("img/goods-" + num(l.getAsJsonObject(), "goodsId") + ".png"))).collect(Collectors.toList());
    }

    /** Whether pay type [p] is offered to supplier [sup]: a type with a supplierId is that supplier's alone. */
    static boolean offered(JsonObject p, int sup) { return p != null && (!p.has("supplierId") || num(p, "supplierId") == sup); }

    static String payName(State st, JsonObject o) {
        JsonObject p = o.has("payType") ? st.find("payTypes", "payType", num(o, "payType")) : null;
        return p == null ? "" : str(p, "name");
    }

    /** OrderItem of an order. */
    static JsonObject orderItem(State st, JsonObject o) {
        JsonObject s = st.supplier(num(o, "supplierId"));
        int count = o.getAsJsonArray("lines").asList().stream().mapToInt(l -> num(l.getAsJsonObject(), "quantity")).sum();
        return obj("id", str(o, "id"), "groupId", str(o, "groupId"), "orderGroupId", str(o, "groupId"), "saleId", num(s, "id"), "supplierId", num(s, "id"),
                "name", str(s, "name"), "status", num(o, "status"), "strStatus", STATUS[num(o, "status")], "isEdited", 0, "totalAmount", dbl(o, "totalAmount"),
                "paymentAmount", num(o, "status") == 0 || num(o, "status") == 5 && !o.has("payTime") ? 0 : dbl(o, "totalAmount"), "whiteDiscountAmount", 0,
                "refundAmount", str(o, "refundAmount"), "count", count, "logisticsBill", str(o, "logisticsBill"), "logisticsCompany", str(o, "logisticsCompany"),
                "mobile", str(s, "serviceMobile"), "settleStatus", num(o, "settleStatus"), "isOrderEphedrine", 0, "erpAfterSalesStatus", 0,
                "goodsPictureVOList", pictures(st, o), "theInvoiceNumber", o.has("shipAt"), "deliveryService", 2, "paymentMethod", num(o, "payType"),
                "freightMoney", dbl(o, "freight"), "freightAmount", dbl(o, "freight"), "createTime", o.get("createTime").getAsLong(),
                "orderLogisticsVOList", o.has("shipAt") ? List.of(obj("waybill", str(o, "logisticsBill"), "logistics", str(o, "logisticsCompany"))) : List.of());
    }

    static JsonObject orderGroup(State st, List<JsonObject> os) {
        JsonObject f = os.get(0);
        Map<Integer, List<JsonObject>> bySup = os.stream().collect(Collectors.groupingBy(o -> num(o, "supplierId"), TreeMap::new, Collectors.toList()));
        return obj("groupId", str(f, "groupId"), "orderGroupId", str(f, "groupId"), "whiteDiscountAmount", 0, "createTime", f.get("createTime").getAsLong(),
                "payment", os.stream().mapToDouble(o -> dbl(o, "totalAmount")).sum(), "freightMoney", os.stream().mapToDouble(o -> dbl(o, "freight")).sum(),
                "corporate", 0, "settleStatus", num(f, "settleStatus"), "paymentMethod", num(f, "payType"), "refuseAmount", str(f, "refundAmount"), "isOrderEphedrine", 0,
                "salesGroupVOList", bySup.entrySet().stream().map(e -> obj("saleId", e.getKey(), "name", str(st.supplier(e.getKey()), "name"),
                        "mobile", str(st.supplier(e.getKey()), "serviceMobile"), "orderList", e.getValue().stream().map(o -> orderItem(st, o)).collect(Collectors.toList()))).collect(Collectors.toList()));
    }

    /** OrderBean of an order (bills and repayment lists). */
    static JsonObject orderBean(State st, JsonObject o) {
        JsonObject s = st.supplier(num(o, "supplierId"));
        return obj("id", str(o, "id"), "groupId", str(o, "groupId"), "orderGroupId", str(o, "groupId"), "orderNo", str(o, "groupId"), "saleId", str(s, "id"),
                "supplierId", str(s, "id"), "name", str(s, "name"), "status", num(o, "status"), "totalAmount", dbl(o, "totalAmount"),
                "paymentAmount", dbl(o, "totalAmount"), "refundAmount", dbl(o, "refundAmount"), "residualRepayment", num(o, "settleStatus") == 1 ? 0 : dbl(o, "totalAmount"),
                "whiteDiscountAmount", 0, "goodsPictureVOList", pictures(st, o), "paymentMethod", str(o, "payType"), "payType", str(o, "payType"),
                "count", String.valueOf(o.getAsJsonArray("lines").asList().stream().mapToInt(l -> num(l.getAsJsonObject(), "quantity")).sum()),
                "logisticsBill", str(o, "logisticsBill"), "logisticsCompany", str(o, "logisticsCompany"), "mobile", str(s, "serviceMobile"),
                "settleStatus", String.valueOf(num(o, "settleStatus")), "createTime", fmt(o.get("createTime").getAsLong()));
    }

    static JsonObject orderDetail(State st, JsonObject o) {
        JsonObject s = st.supplier(num(o, "supplierId"));
        JsonObject[] m = num(o, "salesmanId") > 0 ? salesman(st, num(o, "salesmanId")) : null;
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject(), g = GoodsRoutes.item(st, st.find("goods", "id", num(l, "goodsId")));
            g.addProperty("quantity", num(l, "quantity"));
            g.addProperty("sellingPrice", str(l, "price"));
            goods.add(g);
        }
        // the time left to pay an unpaid order, or until a shipped order is received automatically
        long left = (num(o, "status") == 2 ? o.get("shipAt").getAsLong() + receiveMs() : o.get("invalidAt").getAsLong()) - System.currentTimeMillis();
        return obj("id", str(o, "id"), "businessId", str(s, "id"), "businessName", str(s, "name"), "createTime", fmt(o.get("createTime").getAsLong()),
                "updateTime", now(), "status", num(o, "status"), "strStatus", STATUS[num(o, "status")], "address", o.get("address"), "afterSales", false,
                "deliveryService", 2, "freightAmount", dbl(o, "freight"), "invalidTime", num(o, "status") == 0 || num(o, "status") == 2 ? Math.max(0, left) : 0, "invoice", num(o, "invoice"),
                "isOrderEphedrine", o.getAsJsonArray("lines").asList().stream().anyMatch(l -> num(st.find("goods", "id", num(l.getAsJsonObject(), "goodsId")), "ephedrine") == 1) ? 1 : 0,
                "logisticsBill", str(o, "logisticsBill"), "logisticsCompany", str(o, "logisticsCompany"), "orderInfoList", goods,
                "orderSource", "APP", "payableAmount", dbl(o, "totalAmount"), "totalAmount", dbl(o, "goodsAmount"), "paymentMethod", str(o, "payType"),
                "paymentMethodName", payName(st, o), "receiptStatus", receipt(o), "salesId", num(s, "id"), "salesmanId", m == null ? "" : str(m[0], "id"),
                "salesmanName", m == null ? "" : str(m[0], "name"), "theInvoiceNumber", o.has("shipAt"));
    }

    static JsonObject reward(State st, JsonObject o) {
        JsonObject s = st.supplier(num(o, "supplierId"));
        int st3 = num(o, "status") == 3 ? 1 : num(o, "status") == 5 ? 2 : 0;
        return obj("orderId", str(o, "id"), "rewardName", str(s, "rewardName"), "rewardIcon", st.url("img/reward.png"),
                "issueNumber", String.valueOf((int) (dbl(o, "goodsAmount") / 100) * num(s, "rewardPer100")), "deductNumber", "0", "delayTime", "",
                "status", st3, "statusStr", new String[]{"待发放", "已发放", "已失效"}[st3], "receiveTip", "确认收货后发放", "useTip", "可在下次下单时抵扣");
    }

    static JsonObject[] salesman(State st, int id) {
        for (JsonElement e : st.arr("suppliers"))
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("salesmen"))
                if (num(m.getAsJsonObject(), "id") == id) return new JsonObject[]{m.getAsJsonObject(), e.getAsJsonObject()};
        throw new ApiStubServer.Fail("900000", "业务员不存在");
    }

    static boolean cancel(State st, List<JsonObject> os, String reason) {
        for (JsonObject o : os) if (num(o, "status") != 0 && num(o, "status") != 1) throw new ApiStubServer.Fail("900000", "订单已发货，不能取消");
        for (JsonObject o : os) {
            if (num(o, "status") == 1) o.addProperty("refundAmount", str(o, "totalAmount"));
            o.addProperty("status", 5);
            o.addProperty("cancelReason", reason);
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject g = st.find("goods", "id", num(e.getAsJsonObject(), "goodsId"));
                g.addProperty("stock", num(g, "stock") + num(e.getAsJsonObject(), "quantity"));
            }
        }
        return true;
    }

    /** How long a shipped order waits to be received automatically (apistub.receiveSeconds, read on every request). */
    static long receiveMs() { return Long.getLong("apistub.receiveSeconds", 7 * 24 * 3600) * 1000; }

    static boolean receive(State st, List<JsonObject> os) {
        for (JsonObject o : os) if (num(o, "status") != 2) throw new ApiStubServer.Fail("900000", num(o, "status") == 3 ? "订单已确认收货" : "订单尚未发货");
        for (JsonObject o : os) {
            o.addProperty("status", 3);
            o.addProperty("receiveTime", now());
        }
        return true;
    }

    /** Starts a payment of an unpaid order group: credit with the payment password is paid at once, any other stays unpaid (no payment app reports here). */
    static Map<String, String> pay(State st, ApiStubServer.Req r, boolean bare) {
        JsonObject u = r.user();
        List<JsonObject> os = unpaid(st, u, r.s("orderGroupId"));
        double due = os.stream().mapToDouble(o -> dbl(o, "totalAmount")).sum();
        int type = bare ? 1 : r.i("type");
        JsonObject p = st.find("payTypes", "payType", type);
        if (!offered(p, num(os.get(0), "supplierId"))) throw new ApiStubServer.Fail("900000", "当前支付方式不可使用");
        if (Math.abs(Double.parseDouble(r.s("amount").isEmpty() ? "0" : r.s("amount")) - due) > 0.005)
            throw new ApiStubServer.Fail("900000", "支付金额与订单金额不一致，应付" + money(due) + "元");
        if (type == 90) {
            if (!r.s("password").equals(str(u, "payPassword"))) throw new ApiStubServer.Fail("601030", "支付密码错误");
            if (FinanceRoutes.available(st, u) < due) throw new ApiStubServer.Fail("900000", "白条可用额度不足");
        }
        return FinanceRoutes.payment(st, u, r.s("orderGroupId"), "", due, type);
    }

    /** Time-driven changes: unpaid orders expire, paid orders ship, receipts and qualifications get reviewed. */
    static void tick(State st) {
        long now = System.currentTimeMillis();
        for (JsonObject o : st.all("orders", o -> num(o, "status") == 0 && o.get("invalidAt").getAsLong() < now)) cancel(st, List.of(o), "超时未支付，系统自动取消");
        for (JsonObject o : st.all("orders", o -> num(o, "status") == 1 && now - o.get("payTime").getAsLong() >= Long.getLong("apistub.shipSeconds", st.shipMs / 1000) * 1000)) {
            o.addProperty("status", 2);
            o.addProperty("shipAt", now);
            o.addProperty("logisticsCompany", str(st.supplier(num(o, "supplierId")), "logistics"));
            o.addProperty("logisticsBill", "SF" + str(o, "id") + (now % 10000));
        }
        for (JsonObject o : st.all("orders", o -> num(o, "status") == 2 && now - o.get("shipAt").getAsLong() >= receiveMs())) receive(st, List.of(o));
        for (JsonObject o : st.all("orders", o -> o.has("receipt") && num(o.getAsJsonObject("receipt"), "type") == 1
                && now - o.getAsJsonObject("receipt").get("at").getAsLong() >= st.reviewMs)) o.getAsJsonObject("receipt").addProperty("type", 2);
        AccountRoutes.review(st, st.reviewMs);
        FinanceRoutes.review(st);
    }
}
