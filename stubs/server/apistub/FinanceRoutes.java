// Stand-in API server, part: credit (white bar / factoring), bills and repayment, contracts, payment settlement.
package apistub;

import com.google.gson.*;

import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static apistub.State.*;

final class FinanceRoutes {
    private FinanceRoutes() {}

    /** Pay methods settled after delivery: cash on delivery (40), account period (70), deducted from the next order (120). */
    static final List<Integer> DEFERRED = List.of(40, 70, 120);

    /** A paid, not cancelled order of [u] on a deferred pay method: one of its repayment orders. */
    static boolean deferred(JsonObject o, JsonObject u) {
        return num(o, "userId") == num(u, "id") && o.has("payTime") && num(o, "status") != 5 && DEFERRED.contains(num(o, "payType"));
    }

    static void register(ApiStubServer s) {
        State st = s.st;
        // ---- credit ----
        s.on("GET", "ptuser/userAccount/getFactoringDebt", r -> {
            JsonObject u = r.user();
            double pending = st.all("payments", p -> num(p, "userId") == num(u, "id") && num(p, "status") == 0 && str(p, "kind").equals("repay"))
                    .stream().mapToDouble(p -> dbl(p, "amount")).sum();
            return obj("factoringDebt", money(debt(st, u)), "creditLine", str(u, "creditLine"), "availableCredit", money(available(st, u)),
                    "repaymentProcessingDebt", money(pending), "refundProcessingDebt", "0.00");
        });
        s.on("GET", "ptuser/userAccount/getUserDebt", r -> {
            JsonObject u = r.user();
            double bills = unpaidBills(st, u).stream().mapToDouble(FinanceRoutes::due).sum();
            return obj("accountingPeriodDebt", money(bills), "factoringDebt", money(debt(st, u)), "totalDebt", money(bills + debt(st, u)));
        });
        s.on("GET", "yjluser/user/userAccount/getFactoringInfo", r -> {
            JsonObject u = r.user();
            JsonObject next = unpaidBills(st, u).stream().min(Comparator.comparing(b -> str(b, "repaymentDate"))).orElse(null);
            boolean open = !str(u, "creditLine").isEmpty() && !u.has("creditCancelled");
            return obj("state", open ? "1" : "normal", "whiteUser", true, "typeName", "白条", "approvedQuota", str(u, "creditLine"),
                    "availableQuota", money(available(st, u)), "usedQuota", money(debt(st, u)), "freezeQuota", "0.00",
                    "recentlyRepaymentDate", next == null ? "" : str(next, "repaymentDate"),
                    "repaySurplusDay", next == null ? 0 : (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(next, "repaymentDate"))),
                    "recentlyBillAmount", next == null ? "0.00" : money(due(next)), "recentlyWaitingAmount", money(debt(st, u)), "pendingInterest", "0.00", "fee", "0.00");
        });
        s.on("GET", "yjlrule/airportFactor/selectAirportOrderInfo", r -> money(debt(st, r.user())));
        s.on("GET", "yjluser/user/userAccount/getInfo", r -> {
            JsonObject u = r.user();
            int biz = r.session().businessId;
            return obj("id", num(u, "id"), "userId", str(u, "id"), "enterprise", str(u, "enterprise"), "userName", str(u, "enterprise"), "username", str(u, "username"),
                    "creditType", "1", "applyStatus", u.has("creditCancelled") ? "0" : "1", "creditLine", str(u, "creditLine"), "availableCredit", money(available(st, u)),
                    "repayCredit", money(debt(st, u)), "overdueCredit", money(unpaidBills(st, u).stream().filter(FinanceRoutes::overdue).mapToDouble(FinanceRoutes::due).sum()),
                    "empowerStatus", "1", "jump", "0", "createTime", "2026-01-01 10:00:00", "platformCode", "P" + num(u, "id"), "selection", 1,
                    "province", str(u, "province"), "city", str(u, "city"), "district", str(u, "district"), "address", str(u, "address"),
                    "businessId", biz, "perfect", 1, "hotline", str(st.supplier(biz), "serviceMobile"), "creditTypeSource", List.of(1));
        });
        s.on("GET", "yjluser/user/userAccount/cancel", r -> cancelCredit(st, r.user(), r.s("reason")));
        s.on("POST", "yjlrule/airportFactor/userCancel", r -> cancelCredit(st, r.user(), r.s("remark")));
        s.on("GET", "yjluser/user/userAccount/getBillAndRepay", r -> {
            r.user();
            return st.url("h5/bill-and-repay-" + r.i("type"));
        });
        s.on("GET", "ptfinance/jingdongBaitiaoRepayment", r -> {
            r.user();
            return st.url("h5/jd-baitiao-repayment");
        });
        s.on("POST", "ptuser/payment/insertIouLog", r -> {
            st.arr("iouLogs").add(obj("userId", num(r.user(), "id"), "pageType", r.i("pageType"), "businessId", r.i("businessId"), "time", now()));
            return true;
        });
        s.on("POST", "ptuser/payment/insertIouApplicationRecord", r -> {
            JsonObject u = r.user();
            if (r.s("name").isBlank() || !r.s("mobile").matches("1\\d{10}")) throw new ApiStubServer.Fail("601001", "请填写正确的姓名和手机号");
            st.arr("iouApplications").add(obj("userId", num(u, "id"), "name", r.s("name"), "mobile", r.s("mobile"), "businessId", AccountRoutes.biz(r), "time", now()));
            return "申请已提交";
        });
        s.on("POST", "ptuser/payment/ocrIdCard", r -> {
            r.user();
            if (r.s("imgBase64").isEmpty()) throw new ApiStubServer.Fail("900000", "请上传身份证照片");
            return "33010619800101" + String.format("%04d", num(r.user(), "id"));
        });
        // ---- bills ----
        s.on("GET", "ptuser/userAccount/getBillList", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = bills(st, u).stream().map(b -> billItem(st, b)).collect(Collectors.toList());
            return page(l, r.i("currPage"), r.i("pageSize"));
        });
        s.on("GET", "ptuser/userAccount/getBillInfo/{billId}", r -> billItem(st, bill(st, r.user(), r.s("billId"))));
        s.on("POST", "yjluser/user/payment/getPayment", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = bills(st, u).stream().filter(b -> r.i("businessId") == 0 || num(b, "supplierId") == r.i("businessId")).map(b -> {
                JsonObject sup = st.supplier(num(b, "supplierId"));
                String[] ym = str(b, "billDate").split("-");
                return obj("id", str(b, "id"), "businessId", str(sup, "id"), "businessName", str(sup, "name"), "userId", str(u, "id"),
                        "reconciliationAccountYear", ym[0], "reconciliationAccountMonth", ym[1], "reconciliationAccountDay", str(b, "repaymentDate").substring(8),
                        "reconciliationAccount", str(b, "billDate"), "reconciliationAccountAmount", due(b), "originalAccountAmount", str(b, "orderAmount"),
                        "payAmount", num(b, "status") == 1 ? money(due(b)) : "0.00", "repayStatus", num(b, "status"), "repayTime", str(b, "repayTime"),
                        "salesmanId", str(u, "salesmanId"), "createTime", str(b, "endTime"), "orderGroupIdList", List.of());
            }).collect(Collectors.toList());
            return page(l, r.i("page"), r.i("size"));
        });
        s.on("POST", "yjluser/user/payment/selectBillingDetails", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = st.all("orders", o -> num(o, "userId") == num(u, "id") && (num(o, "payType") == 90 || o.has("billId")) && num(o, "status") != 5
                    && (r.s("reconciliationId").isEmpty() || str(o, "billId").equals(r.s("reconciliationId")))
                    && (r.i("businessId") == 0 || num(o, "supplierId") == r.i("businessId"))).stream().map(o -> OrderRoutes.orderBean(st, o)).collect(Collectors.toList());
            return page(l, r.i("page"), r.i("size"));
        });
        s.on("GET", "yjluser/user/order/getRepaymentOrderList", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = st.all("orders", o -> deferred(o, u) && num(o, "settleStatus") == r.i("settleStatus") && (r.i("businessId") == 0 || num(o, "supplierId") == r.i("businessId"))
                    && (r.i("payType") < 0 || r.s("payType").isEmpty() || num(o, "payType") == r.i("payType")))
                    .stream().map(o -> OrderRoutes.orderBean(st, o)).collect(Collectors.toList());
            return page(l, r.i("page"), r.i("size"));
        });
        s.on("GET", "yjluser/user/payment/queryUnPayment", r -> money(unpaidBills(st, r.user()).stream().mapToDouble(FinanceRoutes::due).sum()));
        // The letter a customer confirms before saving a VAT invoice title (增值税专用发票确认书).
        s.on("POST", "yjluser/user/bill/confirmation", r -> "<p>" + str(r.user(), "enterprise") + "确认：所填增值税专用发票开票信息真实、完整，因信息有误造成的损失由本单位承担。</p>");
        s.on("GET", "ptuser/userAccount/checkRepayment/{id}/{type}", r -> {
            JsonObject u = r.user();
            // A bill (type 1) or an order (type 2) holding an order whose refund is in progress waits for the refund.
            boolean block = !st.all("orders", o -> num(o, "userId") == num(u, "id") && o.has("refunding") && str(o, r.i("type") == 1 ? "billId" : "id").equals(r.s("id"))).isEmpty();
            return obj("id", r.s("id"), "businessId", String.valueOf(r.session().businessId), "interception", block);
        });
        s.on("GET", "ptuser/userAccount/repaymentReminder", r -> {
            List<JsonObject> l = unpaidBills(st, r.user()).stream().filter(b -> LocalDate.parse(str(b, "repaymentDate")).isBefore(LocalDate.now().plusDays(8))).collect(Collectors.toList());
            return obj("show", !l.isEmpty(), "num", l.size(), "billAmount", money(l.stream().mapToDouble(FinanceRoutes::due).sum()),
                    "penaltyAmount", money(l.stream().mapToDouble(b -> dbl(b, "penaltyAmount")).sum()));
        });
        // ---- contracts ----
        for (String p : new String[]{"yjluser/user/payment/getContract"})
            s.on("POST", p, r -> page(contracts(st, r).stream().map(c -> contract(st, c)).collect(Collectors.toList()), r.i("page"), r.i("size")));
        s.on("GET", "yjluser/user/payment/selectContract", r -> contracts(st, r).stream().map(c -> contract(st, c)).collect(Collectors.toList()));
        s.on("GET", "yjlrule/airportFactor/selectAirportContractList", r -> contracts(st, r).stream().map(c -> obj("contractType", num(c, "type"),
                "contractSerialNumber", str(c, "contractNumber"), "updateTime", ms(str(c, "signatureTime")), "signStartTime", str(c, "startTime"),
                "signEndTime", str(c, "endTime"), "status", num(c, "examineStatus"), "fileUrl", st.url("files/contract-" + str(c, "contractNumber") + ".pdf"))).collect(Collectors.toList()));
        s.on("POST", "yjluser/user/payment/submitContract", r -> {
            JsonObject c = contractOf(st, r.user(), r.s("contractNumber"));
            if (!str(c, "signatureTime").isEmpty()) throw new ApiStubServer.Fail("200027", "合同已提交，请勿重复提交");
            JsonArray urls = r.b().has("urlList") && r.b().get("urlList").isJsonArray() ? r.b().getAsJsonArray("urlList") : new JsonArray();
            c.addProperty("signatureTime", now());
            c.addProperty("signedAt", System.currentTimeMillis());
            c.add("attachments", urls);
            return st.url("h5/company-auth-" + num(r.user(), "id") + "-" + num(c, "supplierId"));
        });
        s.on("POST", "yjluser/user/payment/getContractParticulars", r -> {
            JsonObject u = r.user();
            JsonObject c = r.s("contractNumber").isEmpty() ? null : contractOf(st, u, r.s("contractNumber"));
            int sup = c != null ? num(c, "supplierId") : r.session().businessId;
            JsonObject res = new JsonObject();
            for (JsonObject k : st.all("contracts", x -> num(x, "userId") == num(u, "id") && num(x, "supplierId") == sup))
                res.add(num(k, "type") == 2 ? "guaranteeContract" : "purchasesAndSalesContract", contract(st, k));
            return res;
        });
        s.on("GET", "ptuser/payment/getContractBasic", r -> {
            JsonObject u = r.user(), c = contractOf(st, u, r.s("contractNumber")), sup = st.supplier(num(c, "supplierId"));
            return obj("examineId", num(c, "type"),
                    "firstParty", obj("enterprise", str(sup, "name"), "address", str(sup, "province") + str(sup, "city") + str(sup, "district") + str(sup, "address"),
                            "legal", str(sup, "legalEntity"), "mobile", str(sup, "telephone"), "openAccountBank", str(sup.getAsJsonObject("bank"), "openBank"),
                            "account", str(sup.getAsJsonObject("bank"), "bankAccount"), "signingDate", ms(str(c, "signatureTime"))),
                    "secondParty", obj("enterprise", str(u, "enterprise"), "address", str(u, "province") + str(u, "city") + str(u, "district") + str(u, "address"),
                            "legal", str(u, "legalEntity"), "mobile", str(u, "mobile"), "signingDate", ms(str(c, "signatureTime")),
                            "signingUrl", st.url("h5/contract-sign-" + str(c, "contractNumber"))),
                    "accountPeriodExamineContract", obj("id", num(c, "type"), "contractType", num(c, "type"), "serialNumber", str(c, "serialNumber"),
                            "startTime", ms(str(c, "startTime")), "endTime", ms(str(c, "endTime")), "quota", str(c, "quota"), "bigQuota", capitals(str(c, "quota")),
                            "maxPeriodDays", num(c, "maxPeriodDays"), "settlementMethod", "10", "settlementMethods", List.of("月结"),
                            "reconciliationDate", 1, "feedbackBillDays", 3, "settlementMonth", "次", "settlementDate", 25, "signTime", ms(str(c, "signatureTime")),
                            "purchaseTargetDate", num(c, "targetYears"), "leastOrderAmount", str(c, "leastOrderAmount"), "bigLeastOrderAmount", capitals(str(c, "leastOrderAmount")),
                            "monthLeastOrderAmount", str(c, "monthLeastOrderAmount"), "bigMonthLeastOrderAmount", capitals(str(c, "monthLeastOrderAmount"))));
        });
        s.on("GET", "yjluser/user/payment/getContractSignType", r -> {
            JsonObject u = r.user();
            boolean signed = signed(st, u, AccountRoutes.biz(r));
            return obj("key", signed ? 1 : 0, "type", 1, "value", signed ? "已签署" : "待签署", "remark", "线上电子签署");
        });
        s.on("GET", "ptuser/payment/isSignContract", r -> signStatus(st, r.user(), r.session().businessId));
        s.on("POST", "ptuser/contractLock/getCompanyAuthUrl", r -> signStatus(st, r.user(), AccountRoutes.biz(r)));
        s.on("GET", "yjluser/user/payment/isOpenPayment", r -> {
            JsonObject u = r.user();
            int biz = r.i("bussinessId") > 0 ? r.i("bussinessId") : r.session().businessId;
            JsonObject cur = st.all("contracts", c -> num(c, "userId") == num(u, "id") && num(c, "supplierId") == biz && num(c, "type") == 1).stream().findFirst().orElse(null);
            List<JsonObject> open = suppliers(u).stream().map(id -> obj("businessId", String.valueOf(id), "businessName", str(st.supplier(id), "name"),
                    "availableCredit", money(available(st, u)), "toBePaid", money(unpaidBills(st, u).stream().filter(b -> num(b, "supplierId") == id).mapToDouble(FinanceRoutes::due).sum())))
                    .collect(Collectors.toList());
            return obj("openPayment", open.stream().filter(o -> str(o, "businessId").equals(String.valueOf(biz))).findFirst().orElse(null),
                    "presentBusiness", cur != null, "elseBusiness", open.size() > 1, "toBeSigned", cur != null && str(cur, "signatureTime").isEmpty(),
                    "elsePayment", open.stream().filter(o -> !str(o, "businessId").equals(String.valueOf(biz))).collect(Collectors.toList()),
                    "atPresent", cur != null && num(cur, "examineStatus") == 1, "atPresentContractNumber", cur == null ? null : str(cur, "contractNumber"),
                    "show", cur != null, "baoliMainAccount", str(u, "username"), "iovAdvPicUrl", st.url("img/iou-adv.png"));
        });
        // ---- factoring application (white bar) ----
        s.on("POST", "yjlrule/baoliAccount/obtianAccountInfo", r -> {
            JsonObject u = r.user();
            JsonObject a = r.i("requestId") > 0 ? st.find("factoring", "requestId", r.i("requestId"))
                    : st.all("factoring", x -> num(x, "userId") == num(u, "id")).stream().reduce((x, y) -> y).orElse(null);
            int in = a == null ? 0 : num(a, "incomingStatus");
            return obj("requestId", a == null ? null : num(a, "requestId"), "step", a == null ? 0 : num(a, "step"), "incomingStatus", a == null ? null : in,
                    "creditLimit", in == 6 ? str(u, "creditLine") : null, "signUrl", a == null ? null : st.url("h5/factoring-sign-" + num(a, "requestId")),
                    "failInfo", in == 5 ? "资料不完整" : null, "hint", in >= 1 && in <= 3 ? "资料审核中" : "", "page", r.s("channel").equals("1") && u.has("kongGang") && !u.has("creditCancelled") ? 10 : a == null ? 0 : in == 6 ? 2 : in == 5 ? 10 : 1,
                    "pageUrl", st.url("h5/factoring"), "userId", num(u, "id"), "businessId", r.session().businessId, "userName", str(u, "enterprise"), "userType", 1,
                    "signPersonName", str(u, "legalEntity"), "userAddress", str(u, "province") + str(u, "city") + str(u, "district") + str(u, "address"),
                    "userLegalEntity", str(u, "legalEntity"), "userCreditCode", "91330100MA2" + num(u, "id"), "phone", str(u, "mobile"),
                    "modeList", List.of(obj("sort", 1, "name", "法人身份证", "type", 3), obj("sort", 2, "name", "营业执照", "type", 0),
                            obj("sort", 3, "name", "药品经营许可证", "type", 2), obj("sort", 4, "name", "医疗机构执业许可证", "type", 1),
                            obj("sort", 5, "name", "门头照", "type", 4), obj("sort", 6, "name", "收银台照", "type", 5)));
        });
        s.on("POST", "yjlrule/baoliAccount/recordFactoringAccountInfo", r -> {
            JsonObject u = r.user(), b = r.b();
            JsonObject a = num(b, "requestId") > 0 ? st.find("factoring", "requestId", num(b, "requestId"))
                    : st.all("factoring", x -> num(x, "userId") == num(u, "id") && num(x, "incomingStatus") == 0).stream().findFirst().orElse(null);
            if (a == null) st.arr("factoring").add(a = obj("requestId", ++st.seq, "userId", num(u, "id"), "incomingStatus", 0));
            if (num(a, "userId") != num(u, "id")) throw new ApiStubServer.Fail("900000", "申请不存在");
            a.addProperty("step", num(b, "step"));
            if (b.has("accountInfo") && b.get("accountInfo").isJsonObject()) {
                JsonObject info = a.has("info") ? a.getAsJsonObject("info") : new JsonObject();
                b.getAsJsonObject("accountInfo").entrySet().forEach(e -> { if (!e.getValue().isJsonNull()) info.add(e.getKey(), e.getValue()); });
                a.add("info", info);
            }
            if (num(b, "submit") == 1) {
                a.addProperty("incomingStatus", 1);
                a.addProperty("submitted", System.currentTimeMillis());
            }
            return obj("requestId", num(a, "requestId"), "signUrl", st.url("h5/factoring-sign-" + num(a, "requestId")), "isSuccess", true, "second", 3);
        });
        s.on("GET", "yjlrule/baoliAccount/obtainFactoringAccountInfo/{requestId}", r -> {
            JsonObject u = r.user(), a = st.need("factoring", "requestId", r.i("requestId"), "申请不存在");
            JsonObject info = a.has("info") ? a.getAsJsonObject("info").deepCopy() : new JsonObject();
            info.addProperty("requestId", num(a, "requestId"));
            info.addProperty("userId", num(u, "id"));
            if (!info.has("phone")) info.addProperty("phone", str(u, "mobile"));
            if (!info.has("userName")) info.addProperty("userName", str(u, "enterprise"));
            return info;
        });
        s.on("POST", "yjlrule/baoliAccount/ocr", r -> {
            JsonObject u = r.user();
            int type = r.i("type");
            if (r.s("image").isEmpty()) return obj("type", type, "ocrSuccess", 0, "failInfo", "请上传证件照片");
            return obj("ocrId", ++st.seq, "type", type, "image", r.s("image"), "backImage", r.s("backImage"), "ocrSuccess", 1,
                    "name", type == 0 ? str(u, "legalEntity") : str(u, "enterprise"), "legalPerson", str(u, "legalEntity"),
                    "serialNumber", type == 0 ? "33010619800101" + String.format("%04d", num(u, "id")) : "91330100MA2" + num(u, "id"),
                    "authority", str(u, "city") + "市场监督管理局");
        });
        s.on("GET", "yjlrule/baoliAccount/obtainauthorization", r -> st.url("files/authorization-" + num(r.user(), "id") + ".pdf"));
    }

    // ---- credit helpers ----

    /** White-bar debt: credit-paid orders not yet repaid. */
    static double debt(State st, JsonObject u) {
        return st.all("orders", o -> num(o, "userId") == num(u, "id") && num(o, "payType") == 90 && o.has("payTime") && num(o, "settleStatus") == 0 && num(o, "status") != 5)
                .stream().mapToDouble(o -> dbl(o, "totalAmount")).sum();
    }

    static double available(State st, JsonObject u) {
        return u.has("creditCancelled") ? 0 : Math.max(0, dbl(u, "creditLine") - debt(st, u));
    }

    static boolean cancelCredit(State st, JsonObject u, String reason) {
        if (debt(st, u) > 0) throw new ApiStubServer.Fail("900000", "存在未还款项，暂不能注销");
        u.addProperty("creditCancelled", reason.isEmpty() ? now() : reason);
        return true;
    }

    static List<JsonObject> bills(State st, JsonObject u) {
        List<JsonObject> l = st.all("bills", b -> num(b, "userId") == num(u, "id"));
        l.sort(Comparator.comparing((JsonObject b) -> str(b, "billDate")).reversed());
        return l;
    }

    static List<JsonObject> unpaidBills(State st, JsonObject u) { return bills(st, u).stream().filter(b -> num(b, "status") == 0).collect(Collectors.toList()); }

    static JsonObject bill(State st, JsonObject u, String id) {
        return bills(st, u).stream().filter(b -> str(b, "id").equals(id)).findFirst().orElseThrow(() -> new ApiStubServer.Fail("900000", "账单不存在"));
    }

    static double due(JsonObject b) { return dbl(b, "orderAmount") - dbl(b, "refundAmount") + dbl(b, "penaltyAmount"); }

    static boolean overdue(JsonObject b) { return num(b, "status") == 0 && LocalDate.parse(str(b, "repaymentDate")).isBefore(LocalDate.now()); }

    static JsonObject billItem(State st, JsonObject b) {
        return obj("id", str(b, "id"), "businessId", str(b, "supplierId"), "businessName", str(st.supplier(num(b, "supplierId")), "name"), "billDate", str(b, "billDate"), "billAmount", money(due(b)),
                "billStatus", num(b, "status"), "repaymentDate", str(b, "repaymentDate"), "repayTime", str(b, "repaymentDate"),
                "actualRepayTime", str(b, "repayTime"), "startTime", str(b, "startTime"), "endTime", str(b, "endTime"), "orderAmount", str(b, "orderAmount"),
                "refundAmount", str(b, "refundAmount"), "repaymentAmount", num(b, "status") == 1 ? money(due(b)) : "0.00", "penaltyAmount", str(b, "penaltyAmount"));
    }

    // ---- contract helpers ----

    static List<JsonObject> contracts(State st, ApiStubServer.Req r) {
        JsonObject u = r.user();
        return st.all("contracts", c -> num(c, "userId") == num(u, "id") && (r.i("businessId") == 0 || num(c, "supplierId") == r.i("businessId"))
                && (r.s("contractNumber").isEmpty() || str(c, "contractNumber").equals(r.s("contractNumber")))
                && (r.s("examineStatus").isEmpty() || num(c, "examineStatus") == r.i("examineStatus")));
    }

    /** A seed date ("yyyy-MM-dd[ HH:mm:ss]") as the epoch milliseconds the contract texts format; empty stays empty. */
    static String ms(String d) {
        return d.isEmpty() ? "" : String.valueOf(java.time.LocalDateTime.parse(d.length() == 10 ? d + "T00:00:00" : d.replace(' ', 'T'))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** An amount in capitals (大写), as a contract writes it: 20000.00 is 贰万元整. */
    static String capitals(String amount) {
        String d = "零壹贰叁肆伍陆柒捌玖", u = "元拾佰仟万拾佰仟亿拾佰仟";
        long f = Math.round(Double.parseDouble(amount) * 100), y = f / 100;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i == 0 || y > 0; i++, y /= 10) b.insert(0, "" + d.charAt((int) (y % 10)) + u.charAt(i));
        String s = f < 100 ? "零元" : b.toString().replaceAll("零[拾佰仟]", "零").replaceAll("零+", "零").replaceAll("零([万亿元])", "$1").replace("亿万", "亿");
        int j = (int) (f / 10 % 10), k = (int) (f % 10);
        return s + (j == 0 && k == 0 ? "整" : (j > 0 ? d.charAt(j) + "角" : "零") + (k > 0 ? d.charAt(k) + "分" : ""));
    }

    static JsonObject contractOf(State st, JsonObject u, String number) {
        return st.all("contracts", c -> num(c, "userId") == num(u, "id") && str(c, "contractNumber").equals(number)).stream().findFirst()
                .orElseThrow(() -> new ApiStubServer.Fail("900000", "合同不存在"));
    }

    static JsonObject contract(State st, JsonObject c) {
        JsonObject sup = st.supplier(num(c, "supplierId"));
        JsonObject[] m = OrderRoutes.salesman(st, num(c, "salesmanId"));
        return obj("businessName", str(sup, "name"), "salesmanName", str(m[0], "name"), "salesmanId", str(c, "salesmanId"), "examineStatus", num(c, "examineStatus"),
                "serialNumber", str(c, "serialNumber"), "startTime", str(c, "startTime"), "endTime", str(c, "endTime"), "quota", str(c, "quota"),
                "maxPeriodDays", str(c, "maxPeriodDays"), "refuseReson", str(c, "refuseReason"), "signatureTime", str(c, "signatureTime"),
                "contractNumber", str(c, "contractNumber"), "url", st.url("files/contract-" + str(c, "contractNumber") + ".pdf"));
    }

    static boolean signed(State st, JsonObject u, int biz) {
        return st.all("contracts", c -> num(c, "userId") == num(u, "id") && num(c, "supplierId") == biz && num(c, "examineStatus") == 1).size() > 0;
    }

    static JsonObject signStatus(State st, JsonObject u, int biz) {
        boolean ok = signed(st, u, biz);
        return obj("code", ok ? 1 : 0, "message", ok ? "已签署" : "未签署", "result", obj("status", ok ? "1" : "0"),
                "authurl", st.url("h5/company-auth-" + num(u, "id") + "-" + biz));
    }

    // ---- payments ----

    /** Records a payment and answers the fields the app's payment channels read. */
    static Map<String, String> payment(State st, JsonObject u, String groupId, String billId, double amount, int type) {
        String serial = "PAY" + (++st.seq) + System.currentTimeMillis() % 100000;
        JsonObject p = obj("serial", serial, "userId", num(u, "id"), "orderGroupId", groupId, "billId", billId, "amount", amount, "payType", type,
                "status", 0, "created", System.currentTimeMillis(), "kind", billId.isEmpty() && st.find("orders", "groupId", groupId) != null
                        && num(st.find("orders", "groupId", groupId), "status") == 0 ? "order" : "repay");
        st.arr("payments").add(p);
        if (type == 90) settle(st, p);
        String url = st.url("h5/pay-" + serial);
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"serialNumber", "uniqueId", "cnsmrSeqNo", "txSN"}) m.put(k, serial);
        m.put("authcode", url);
        m.put("url", url);
        m.put("code", url);
        m.put("QRAuthCode", url);
        // A code is valid until the order is cancelled unpaid; a repayment's for as long as an order may stay unpaid.
        m.put("failureTime", OrderRoutes.fmt(str(p, "kind").equals("order") ? st.find("orders", "groupId", groupId).get("invalidAt").getAsLong() : System.currentTimeMillis() + st.payMinutes * 60_000));
        return m;
    }

    /** A credit payment made with the payment password: the orders become paid, on credit still to repay. No other payment is made here. */
    static void settle(State st, JsonObject p) {
        p.addProperty("status", 1);
        p.addProperty("paidAt", now());
        for (JsonObject o : st.all("orders", o -> str(o, "groupId").equals(str(p, "orderGroupId")) && num(o, "userId") == num(p, "userId") && num(o, "status") == 0)) {
            o.addProperty("status", 1);
            o.addProperty("payType", num(p, "payType"));
            o.addProperty("payTime", System.currentTimeMillis());
            o.addProperty("settleStatus", 0);
        }
    }

    static Map<String, String> repay(State st, ApiStubServer.Req r) {
        JsonObject u = r.user();
        double amount = Double.parseDouble(r.s("amount").isEmpty() ? "0" : r.s("amount")), due;
        int payType = r.i("repaymentPayType");
        if (!OrderRoutes.offered(st.find("payTypes", "payType", payType), AccountRoutes.biz(r)) || payType == 90) throw new ApiStubServer.Fail("900000", "当前还款方式不可使用");
        if (!r.s("reconciliationId").isEmpty()) {
            JsonObject b = bill(st, u, r.s("reconciliationId"));
            if (num(b, "status") == 1) throw new ApiStubServer.Fail("900000", "账单已还清");
            due = due(b);
        } else {
            List<JsonObject> os = st.all("orders", o -> num(o, "userId") == num(u, "id") && str(o, "groupId").equals(r.s("orderGroupId")) && (num(o, "payType") == 90 || DEFERRED.contains(num(o, "payType"))) && num(o, "settleStatus") == 0);
            if (os.isEmpty()) throw new ApiStubServer.Fail("900000", "没有待还款的订单");
            due = os.stream().mapToDouble(o -> dbl(o, "totalAmount")).sum();
        }
        if (Math.abs(amount - due) > 0.005) throw new ApiStubServer.Fail("900000", "还款金额与应还金额不一致，应还" + money(due) + "元");
        return payment(st, u, r.s("orderGroupId"), r.s("reconciliationId"), due, payType);
    }

    /** Contracts signed by the user pass review after the review time; factoring applications advance. */
    static void review(State st) {
        long now = System.currentTimeMillis();
        for (JsonObject c : st.all("contracts", c -> num(c, "examineStatus") == 0 && c.has("signedAt") && now - c.get("signedAt").getAsLong() >= st.reviewMs))
            c.addProperty("examineStatus", 1);
        for (JsonObject a : st.all("factoring", a -> num(a, "incomingStatus") == 1 && now - a.get("submitted").getAsLong() >= st.reviewMs))
            a.addProperty("incomingStatus", 4);
    }

    /** The signing page of a factoring application was completed: credit is granted. */
    static void signFactoring(State st, int requestId) {
        JsonObject a = st.find("factoring", "requestId", requestId);
        if (a == null || num(a, "incomingStatus") != 4) return;
        a.addProperty("incomingStatus", 6);
        JsonObject u = st.find("users", "id", num(a, "userId"));
        u.remove("creditCancelled");
        if (str(u, "creditLine").isEmpty()) u.addProperty("creditLine", "30000.00");
    }
}
