// Stand-in API server, part: login, SMS codes, users and stores, addresses, invoice titles, qualifications.
package apistub;

import com.google.gson.*;

import java.util.*;
import java.util.stream.Collectors;

import static apistub.State.*;

final class AccountRoutes {
    private AccountRoutes() {}

    static void register(ApiStubServer s) {
        State st = s.st;
        // ---- SMS codes and login ----
        s.on("GET", "yjluser/user/UserLogin/sendSmsCode", r -> {
            st.sendSms(r.s("mobile"));
            return true;
        });
        s.on("GET", "yjluser/user/UserLogin/sendVerificationCode", r -> {
            JsonObject u = st.find("users", "username", r.s("username"));
            st.sendSms(u != null ? str(u, "mobile") : r.s("username"));
            return true;
        });
        s.on("GET", "yjluser/user/UserLogin/verifySmsCode", r -> {
            st.checkSms(r.s("mobile"), r.s("code"));
            st.verified.put(r.s("mobile"), System.currentTimeMillis() + 10 * 60_000);
            return true;
        });
        s.on("POST", "yjluser/user/userAccount/verifyCode", r -> {
            JsonObject u = r.user();
            String phone = r.s("mobile").isEmpty() ? str(u, "mobile") : r.s("mobile");
            if (!phone.equals(str(u, "mobile"))) throw new ApiStubServer.Fail("601001", "手机号与账号不符");
            if (r.s("code").isEmpty()) st.sendSms(phone);
            else {
                st.checkSms(phone, r.s("code"));
                st.verified.put(phone, System.currentTimeMillis() + 10 * 60_000);
            }
            return true;
        });
        s.on("POST", "yjluser/user/userAccount/changePassword", r -> {
            JsonObject u = r.user();
            if (st.verified.getOrDefault(str(u, "mobile"), 0L) < System.currentTimeMillis()) throw new ApiStubServer.Fail("601002", "请先完成短信验证");
            if (!r.s("password").matches("\\d{6}")) throw new ApiStubServer.Fail("601021", "支付密码须为6位数字");
            u.addProperty("payPassword", r.s("password"));
            st.verified.remove(str(u, "mobile"));
            return true;
        });
        s.on("POST", "yjluser/user/UserLogin/loginBySmsCode", r -> {
            String phone = r.s("mobile");
            st.checkSms(phone, r.s("code"));
            st.verified.put(phone, System.currentTimeMillis() + 10 * 60_000);
            return st.all("users", u -> str(u, "mobile").equals(phone)).stream().map(State::store).collect(Collectors.toList());
        });
        s.on("GET", "yjluser/user/UserLogin/getUserByCode", r -> {
            JsonObject u = st.need("users", "id", r.s("id"), "门店不存在");
            notInHq(u);
            String t = r.header("token");
            boolean own = t != null && st.sessions.containsKey(t) && str(st.user(t), "mobile").equals(str(u, "mobile"));
            if (!own && st.verified.getOrDefault(str(u, "mobile"), 0L) < System.currentTimeMillis()) throw new ApiStubServer.Fail("601002", "验证已过期，请重新获取验证码登录");
            return st.account(u, st.login(u, 0));
        });
        s.on("POST", "yjluser/user/UserLogin/loginByPassword", r -> passwordLogin(st, r.s("username"), r.s("password")));
        s.on("POST", "yjluser/user/UserLogin/loginByUsername", r -> passwordLogin(st, r.s("userName"), r.s("password")));
        s.on("GET", "yjluser/user/UserLogin/getUserDetail", r -> st.account(st.user(r.s("token")), r.s("token")));
        s.on("GET", "yjluser/user/UserLogin/isUserExists", r -> chooseSupplier(r, r.i("businessId")));
        s.on("POST", "yjluser/user/UserLogin/register", r -> {
            JsonObject u = st.need("users", "id", r.i("id"), "用户不存在");
            st.checkSms(r.s("mobile"), r.s("code"));
            JsonObject other = st.find("users", "username", r.s("username"));
            if (other != null && other != u) throw new ApiStubServer.Fail("601022", "该账号已被使用");
            if (r.s("password").length() < 6) throw new ApiStubServer.Fail("601021", "密码至少6位");
            u.addProperty("username", r.s("username"));
            u.addProperty("password", r.s("password"));
            u.addProperty("mobile", r.s("mobile"));
            u.addProperty("updateAccountStatus", 1);
            return true;
        });
        s.on("GET", "yjluser/user/UserLogin/getSupplierList", r -> {
            JsonObject u = r.s("userId").isEmpty() ? r.user() : st.need("users", "id", r.s("userId"), "用户不存在");
            return st.all("users", o -> str(o, "mobile").equals(str(u, "mobile"))).stream().map(State::store).collect(Collectors.toList());
        });
        s.on("GET", "yjluser/pub/agreement/getAgreement", r -> {
            JsonObject a = st.need("agreements", "id", r.i("type"), "协议不存在");
            return obj("id", str(a, "id"), "key", str(a, "key"), "name", str(a, "name"), "text", str(a, "text"), "createTime", "2026-01-01 00:00:00", "updateTime", "2026-01-01 00:00:00");
        });
        s.on("GET", "yjluser/user/customer/getCustomerServiceInfo", r -> {
            JsonObject c = st.db.getAsJsonObject("customerService").deepCopy();
            c.addProperty("status", 1);
            return c;
        });
        s.on("GET", "yjluser/user/UserInfo/getSupplierInfo", r -> {
            JsonObject sup = st.supplier(biz(r));
            return obj("id", str(sup, "id"), "name", str(sup, "name"), "abbreviation", str(sup, "abbreviation"), "legalEntity", str(sup, "legalEntity"),
                    "province", str(sup, "province"), "city", str(sup, "city"), "district", str(sup, "district"), "telephone", str(sup, "telephone"),
                    "serviceMobile", str(sup, "serviceMobile"), "type", str(sup, "type"), "customerServiceQrCode", st.url("img/service-qr-" + num(sup, "id") + ".png"));
        });
        s.on("GET", "yjlgoods/user/goods/checkUserBlackList", r -> r.user().has("blacklist") && r.user().getAsJsonArray("blacklist").contains(new JsonPrimitive(biz(r))) ? 1 : 0);
        s.on("POST", "yjluser/user/PersonalCenter/addHistoryRecord", r -> {
            JsonObject u = r.user(), b = r.b();
            if (str(b, "mobile").isEmpty() && str(b, "name").isEmpty()) throw new ApiStubServer.Fail("900000", "联系人信息不能为空");
            JsonObject rec = b.deepCopy();
            rec.addProperty("id", ++st.seq);
            rec.addProperty("userId", num(u, "id"));
            rec.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            st.arr("contactRecords").add(rec);
            return true;
        });
        // ---- users, stores and suppliers ----
        s.on("GET", "yjluser/user/UserLogin/changeUser", r -> {
            JsonObject u = r.user();
            State.Session ses = r.session();
            JsonObject other = st.find("users", "id", r.i("id"));
            if (other != null && str(other, "mobile").equals(str(u, "mobile"))) return st.account(other, st.login(other, 0));
            if (!suppliers(u).contains(r.i("id"))) throw new ApiStubServer.Fail("900000", "无权切换到该门店");
            ses.businessId = r.i("id");
            return st.account(u, r.header("token"));
        });
        s.on("GET", "yjluser/personalCenter/changeBusinessId/{businessId}", r -> chooseSupplier(r, r.i("businessId")));
        s.on("GET", "yjluser/user/UserInfo/selectUserList", r -> {
            JsonObject u = r.user();
            return st.all("users", o -> str(o, "mobile").equals(str(u, "mobile"))
                    && (str(o, "enterprise") + str(o, "username")).contains(r.s("name"))).stream().map(State::store).collect(Collectors.toList());
        });
        s.on("GET", "yjluser/user/UserInfo/getBusinessInfoByUser", r -> {
            JsonObject u = r.i("userBasicId") > 0 ? st.need("users", "id", r.i("userBasicId"), "用户不存在") : r.user();
            return st.account(u, r.header("token")).get("businessInfoVOS");
        });
        s.on("GET", "yjluser/personalCenter/getHistoryForSupplier", r -> {
            JsonObject u = r.user();
            int cur = r.session().businessId;
            return suppliers(u).stream().map(id -> obj("name", str(st.supplier(id), "name"), "businessId", id, "userId", num(u, "id"),
                    "id", id, "updateTime", String.valueOf(System.currentTimeMillis()), "lastSelected", id == cur ? 1 : 0)).collect(Collectors.toList());
        });
        s.on("GET", "yjluser/user/PersonalCenter/getHistoryRecord", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement sup : st.arr("suppliers"))
                for (JsonElement e : sup.getAsJsonObject().getAsJsonArray("salesmen")) {
                    JsonObject m = e.getAsJsonObject();
                    // the salesmen of the store's suppliers, and the shops it visited of other suppliers' salesmen
                    if (!suppliers(u).contains(num(sup.getAsJsonObject(), "id")) && !(u.has("visitedSalesmen") && u.getAsJsonArray("visitedSalesmen").contains(m.get("id")))) continue;
                    l.add(obj("id", num(m, "id"), "userName", str(m, "name"), "name", str(m, "name"), "mobile", str(m, "mobile"),
                            "wechatNumber", str(m, "wechat"), "teamName", str(m, "team"), "onJob", 1,
                            "selection", num(m, "id") == num(u, "salesmanId") ? 1 : 0, "updateTime", String.valueOf(System.currentTimeMillis())));
                }
            for (JsonObject c : st.all("contactRecords", c -> num(c, "userId") == num(u, "id"))) {
                JsonObject x = c.deepCopy();
                x.remove("userId");
                l.add(x);
            }
            return l;
        });
        s.on("GET", "yjluser/user/UserInfo/get", r -> userInfo(st, r.user(), true));
        s.on("GET", "yjluser/user/UserInfo/getReceivingAddress", r -> userInfo(st, r.user(), false));
        s.on("POST", "yjluser/user/UserInfo/updateReceivingInfo", r -> updateAddress(r.user(), r.b()));
        s.on("GET", "yjluser/user/UserInfo/getAccountSecurity", r -> {
            JsonObject u = r.user();
            return obj("account", str(u, "username"), "mobile", str(u, "mobile"), "phone", str(u, "mobile"), "password", "******");
        });
        s.on("GET", "yjluser/user/UserInfo/changePhoneNumber", r -> {
            JsonObject u = r.user();
            String phone = r.s("phoneNumber");
            st.checkSms(phone, r.s("code"));
            for (JsonObject o : st.all("users", o -> str(o, "mobile").equals(str(u, "mobile")))) o.addProperty("mobile", phone);
            return true;
        });
        s.on("POST", "yjluser/user/UserLogin/changePassword", r -> {
            JsonObject u = r.user();
            String pw = r.s("password");
            if (!pw.equals(r.s("confirmPassword"))) throw new ApiStubServer.Fail("601020", "两次输入的密码不一致");
            if (pw.length() < 6) throw new ApiStubServer.Fail("601021", "密码至少6位");
            u.addProperty("password", pw);
            return true;
        });
        s.on("GET", "ptuser/Qualification/getLegalPersonInfo", r -> {
            JsonObject u = r.i("userId") > 0 ? st.need("users", "id", r.i("userId"), "用户不存在") : r.user();
            return obj("userId", num(u, "id"), "phone", str(u, "mobile"), "legalEntity", str(u, "legalEntity"));
        });
        s.on("GET", "ptuser/Qualification/sendSms", r -> {
            r.user();
            st.sendSms(r.s("phone"));
            return true;
        });
        // ---- customer service ----
        s.on("GET", "ptuser/homePage/getCustomerServiceTip", r -> "客服热线：" + str(st.supplier(biz(r)), "serviceMobile") + "（工作日 9:00-18:00）");
        s.on("GET", "yjluser/user/order/selectTransactionAlert/{businessId}", r -> str(st.supplier(biz(r)), "serviceMobile"));
        s.on("GET", "yjluser/user/customer/getCustomerList", r -> {
            JsonObject u = r.user();
            JsonObject sup = st.supplier(biz(r));
            List<JsonObject> l = new ArrayList<>(List.of(obj("type", 0, "mobile", str(sup, "serviceMobile")), obj("type", 1, "mobile", str(sup, "telephone"))));
            for (JsonElement e : sup.getAsJsonArray("salesmen"))
                if (num(e.getAsJsonObject(), "id") == num(u, "salesmanId")) l.add(obj("type", 2, "mobile", str(e.getAsJsonObject(), "mobile")));
            return l;
        });
        s.on("GET", "ptuser/storeInfo/queryStoreInfo", r -> {
            JsonObject sup = st.supplier(r.i("userId") > 0 ? r.i("userId") : r.session().businessId);
            return obj("name", str(sup, "name"), "notice", str(sup, "notice"), "province", str(sup, "province"), "city", str(sup, "city"),
                    "district", str(sup, "district"), "address", str(sup, "address"), "shopAddress", str(sup, "address"),
                    "telephone", str(sup, "telephone"), "type", str(sup, "type"), "shopQualification", List.of(
                            obj("imgUrl", st.url("img/supplier-" + num(sup, "id") + "-licence.png"), "qualificationName", "营业执照"),
                            obj("imgUrl", st.url("img/supplier-" + num(sup, "id") + "-gsp.png"), "qualificationName", "药品经营许可证")));
        });
        // ---- invoice titles ----
        s.on("GET", "yjluser/user/bill/selectMineBill", r -> {
            JsonObject u = r.user();
            return st.all("invoices", o -> num(o, "userId") == num(u, "id"));
        });
        s.on("POST", "yjluser/user/bill/addMineBill", r -> saveInvoice(st, r.user(), r.b()));
        s.on("POST", "yjluser/user/bill/updateMineBill", r -> {
            JsonObject u = r.user();
            JsonObject inv = st.need("invoices", "id", r.s("id"), "发票信息不存在");
            if (!str(inv, "userId").equals(str(u, "id"))) throw new ApiStubServer.Fail("900000", "发票信息不存在");
            return saveInvoice(st, u, r.b());
        });
        s.on("GET", "yjluser/user/bill/findUserBillIDefault", r -> {
            JsonObject u = r.user();
            return st.all("invoices", o -> str(o, "userId").equals(str(u, "id")) && num(o, "isDefault") == 1).stream().mapToInt(o -> num(o, "billType")).findFirst().orElse(0);
        });
        // ---- push device tokens (raw OkHttp calls of PushHelper) ----
        s.on("POST", "yjluser/user/UserInfo/saveDeviceToken", r -> {
            JsonObject u = r.user();
            st.arr("deviceTokens").add(obj("userId", num(u, "id"), "deviceToken", r.s("deviceToken"), "type", r.s("type"), "time", now()));
            return true;
        });
        s.on("DELETE", "yjluser/user/UserInfo/deviceToken/{type}", r -> {
            JsonObject u = r.user();
            st.arr("deviceTokens").asList().removeIf(e -> num(e.getAsJsonObject(), "userId") == num(u, "id"));
            return true;
        });
        // ---- qualifications ----
        s.on("POST", "yjluser/user/Qualification/checkQualificationsExpiry", r -> {
            JsonObject u = r.user();
            return quals(st, u).stream().filter(q -> days(q) <= 30)
                    .map(q -> obj("qualificationExpiryDate", str(q, "expiry"), "qualificationName", str(q, "name"))).collect(Collectors.toList());
        });
        s.on("GET", "yjluser/user/Qualification/checkUserQualification", r -> {
            JsonObject u = r.user();
            List<JsonObject> recs = st.all("auditRecords", o -> num(o, "userId") == num(u, "id"));
            return obj("isExpired", quals(st, u).stream().anyMatch(q -> days(q) < 0) ? 1 : 0, "recordId", recs.isEmpty() ? null : str(recs.get(recs.size() - 1), "id"));
        });
        s.on("GET", "yjluser/user/Qualification/getOrderRestrictedType", r -> {
            JsonObject u = r.user();
            boolean expired = quals(st, u).stream().anyMatch(q -> days(q) < 0);
            return obj("type", expired ? 1 : 0, "value", expired ? 1 : 0, "remark", expired ? "资质已过期，暂不能下单，请更新资质" : "可正常下单");
        });
        s.on("GET", "yjluser/user/Qualification/queryEchoQualification/{userId}", r -> {
            JsonObject u = r.i("userId") > 0 ? st.need("users", "id", r.i("userId"), "用户不存在") : r.user();
            List<JsonObject> q = quals(st, u);
            List<JsonObject> recs = st.all("auditRecords", o -> num(o, "userId") == num(u, "id"));
            boolean review = recs.stream().anyMatch(o -> num(o, "auditStatus") == 0);
            return obj("status", review ? 0 : u.has("qualificationStatus") ? num(u, "qualificationStatus") : 20, "shopName", str(u, "enterprise"), "serialNumber", "Q" + num(u, "id"),
                    "pastDue", q.stream().filter(x -> days(x) < 0).map(x -> str(x, "name")).collect(Collectors.toList()),
                    "beAboutTo", q.stream().filter(x -> days(x) >= 0 && days(x) <= 30).map(x -> str(x, "name")).collect(Collectors.toList()),
                    "remark", review ? "资质审核中" : "", "legalEntity", str(u, "legalEntity"), "showSupplement", q.stream().anyMatch(x -> days(x) <= 30),
                    "userQualificationDetailItem", q.stream().map(x -> obj("qualificationTypeCode", str(x, "code"), "itemName", str(x, "name"),
                            "imgUrl", st.url("img/qual-" + num(u, "id") + "-" + str(x, "code") + ".png"), "urlList", List.of(st.url("img/qual-" + num(u, "id") + "-" + str(x, "code") + ".png")),
                            "effectiveEndTime", str(x, "expiry"), "requiredType", 1, "userId", num(u, "id"), "serialNumber", "Q" + num(u, "id"))).collect(Collectors.toList()));
        });
        s.on("POST", "yjluser/user/Qualification/selectQualificationType", r -> List.of(typeTree(st, r.user(), false)));
        // status: 0 supplement asked (the items asked), 1 already supplemented, 2 no longer asked, -1 another account's record
        s.on("GET", "yjluser/user/firstBattalion/qualifyReminder", r -> {
            JsonObject u = r.user();
            JsonObject rec = st.all("auditRecords", o -> str(o, "serialNumber").equals(r.s("serialNumber")) && o.has("supplement"))
                    .stream().reduce((a, b) -> b).orElse(null);
            if (rec == null) return obj("status", 2);
            if (num(rec, "userId") != num(u, "id")) return obj("status", -1);
            if (num(rec, "reviewStatus") != 1) return obj("status", 1);
            JsonObject t = typeTree(st, u, false);
            t.getAsJsonArray("sonList").asList().removeIf(e -> !rec.getAsJsonArray("supplement").contains(e.getAsJsonObject().get("tuqlId")));
            return obj("qualifications", List.of(t), "mark", str(rec, "remark"), "status", 0);
        });
        s.on("POST", "yjluser/user/firstBattalion/qualifySupplement", r -> {
            JsonObject u = r.user();
            List<JsonObject> asked = st.all("auditRecords", o -> num(o, "userId") == num(u, "id") && num(o, "reviewStatus") == 1
                    && str(o, "serialNumber").equals(str(r.b(), "serialNumber")));
            if (asked.isEmpty()) throw new ApiStubServer.Fail("900000", "平台已撤回补充要求");
            for (JsonElement e : r.b().getAsJsonArray("userQualificationList"))
                if (!e.getAsJsonObject().has("qualificationItem") || e.getAsJsonObject().getAsJsonArray("qualificationItem").isEmpty()) throw new ApiStubServer.Fail("900000", "请上传" + str(e.getAsJsonObject(), "itemName"));
            submitQualification(st, u, r.b());
            asked.forEach(o -> o.addProperty("reviewStatus", 2));
            return true;
        });
        s.on("POST", "yjluser/user/Qualification/againQualification", r -> submitQualification(st, r.user(), r.b()));
        s.on("POST", "yjluser/user/Qualification/selectAuditRecords", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = st.all("auditRecords", o -> num(o, "userId") == num(u, "id"));
            Collections.reverse(l);
            return l.stream().map(o -> record(o)).collect(Collectors.toList());
        });
        s.on("GET", "yjluser/user/Qualification/selectAuditRecordsDetails/{id}", r -> {
            r.user();
            return record(st.need("auditRecords", "id", r.s("id"), "审核记录不存在"));
        });
        s.on("POST", "yjluser/user/Qualification/authSupplierList", r -> {
            JsonObject u = r.user();
            boolean ok = quals(st, u).stream().noneMatch(q -> days(q) < 0);
            return suppliers(u).stream().map(id -> obj("auditStatus", ok ? 20 : 30, "supplierName", str(st.supplier(id), "name"),
                    "authTime", "2026-01-01 10:00:00")).collect(Collectors.toList());
        });
    }

    /** The business id of the request, else the session's chosen supplier. */
    static int biz(ApiStubServer.Req r) {
        int b = r.i("businessId");
        return b > 0 ? b : r.session().businessId;
    }

    static JsonObject passwordLogin(State st, String name, String pw) {
        JsonObject u = st.all("users", o -> name.equals(str(o, "username")) || name.equals(str(o, "mobile")) && !name.isEmpty()).stream()
                .filter(o -> str(o, "password").equals(pw)).findFirst().orElse(null);
        if (u == null) throw new ApiStubServer.Fail("601010", name.isBlank() || pw.isBlank() ? "请输入账号和密码" : "账号或密码错误");
        notInHq(u);
        return st.account(u, st.login(u, 0));
    }

    /** A branch store whose name does not match its head office code cannot log in (the app shows a warning page). */
    static void notInHq(JsonObject u) {
        if (num(u, "notInHq") == 1) throw new ApiStubServer.Fail("601113", str(u, "enterprise"));
    }

    static boolean chooseSupplier(ApiStubServer.Req r, int id) {
        if (!suppliers(r.user()).contains(id)) throw new ApiStubServer.Fail("601113", "您的门店未开通该供应商，请联系业务员");
        r.session().businessId = id;
        return true;
    }

    static JsonObject userInfo(State st, JsonObject u, boolean client) {
        int id = num(u, "id");
        return obj("account", str(u, "username"), "address", str(u, "address"), "provinceName", str(u, "province"), "cityName", str(u, "city"),
                "districtName", str(u, "district"), "consignee", str(u, "consignee"),
                "mobile", str(u, u.has("consigneeMobile") ? "consigneeMobile" : "mobile"), "enterprise", str(u, "enterprise"),
                "shopName", str(u, "enterprise"), "legalEntity", str(u, "legalEntity"), "id", id, "tbUserBasicId", id, "receivingInfoId", client ? id : String.valueOf(id),
                "status", 1, "typeName", "零售药店", "serialNumber", "Q" + id);
    }

    static boolean updateAddress(JsonObject u, JsonObject b) {
        for (String k : new String[]{"consignee", "mobile", "address", "province", "city", "district"})
            if (b.has(k) && !b.get(k).isJsonNull() && !b.get(k).getAsString().isBlank()) {
                if (k.equals("mobile") && !b.get(k).getAsString().matches("1\\d{10}")) throw new ApiStubServer.Fail("601001", "请输入正确的手机号");
                u.addProperty(k.equals("mobile") ? "consigneeMobile" : k, b.get(k).getAsString());
            }
        return true;
    }

    static boolean saveInvoice(State st, JsonObject u, JsonObject b) {
        if (str(b, "companyName").isBlank() || str(b, "taxId").isBlank()) throw new ApiStubServer.Fail("900000", "请填写公司名称和纳税人识别号");
        if (num(b, "billType") == 2 && (str(b, "depositaryBank").isBlank() || str(b, "accountOpening").isBlank()))
            throw new ApiStubServer.Fail("900000", "增值税专用发票需填写开户银行和账号");
        JsonObject inv = str(b, "id").isEmpty() ? null : st.find("invoices", "id", str(b, "id"));
        if (inv == null) {
            inv = new JsonObject();
            inv.addProperty("id", st.id("INV"));
            st.arr("invoices").add(inv);
        }
        for (String k : b.keySet()) if (!k.equals("id") && !k.equals("userId")) inv.add(k, b.get(k));
        inv.addProperty("userId", String.valueOf(num(u, "id")));
        if (num(inv, "isDefault") == 1)
            for (JsonObject o : st.all("invoices", o -> str(o, "userId").equals(String.valueOf(num(u, "id"))))) if (o != inv) o.addProperty("isDefault", 0);
        return true;
    }

    // ---- qualification helpers ----

    static List<JsonObject> quals(State st, JsonObject u) { return st.all("qualifications", q -> num(q, "userId") == num(u, "id")); }

    /** Days until the qualification expires (negative once expired). */
    static long days(JsonObject q) {
        return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(str(q, "expiry")));
    }

    static JsonObject typeTree(State st, JsonObject u, boolean onlyDue) {
        List<JsonObject> sons = new ArrayList<>();
        for (JsonElement e : st.arr("qualificationTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject q = quals(st, u).stream().filter(x -> str(x, "code").equals(str(t, "code"))).findFirst().orElse(null);
            if (onlyDue && (q == null || days(q) > 30)) continue;
            sons.add(obj("tuqdId", str(t, "code"), "tuqlId", str(t, "code"), "name", str(t, "name"), "isRequired", num(t, "required"),
                    "pictureNumber", t.has("pictures") ? num(t, "pictures") : 1, "qualificationTypeCode", str(t, "code"), "qualifyExpiry", q == null ? "" : str(q, "expiry"),
                    "isExpired", q != null && days(q) < 0 ? 1 : 0, "qualifyData", q == null ? List.of() : List.of(st.url("img/qual-" + num(u, "id") + "-" + str(t, "code") + ".png"))));
        }
        return obj("typeName", "零售药店", "userCode", str(u, "username"), "userName", str(u, "enterprise"), "userGenericName", str(u, "enterprise"),
                "delegateType", 1, "principalName", str(u, "legalEntity"), "sonList", sons);
    }

    static boolean submitQualification(State st, JsonObject u, JsonObject b) {
        JsonArray list = b.has("userQualificationList") && b.get("userQualificationList").isJsonArray() ? b.getAsJsonArray("userQualificationList") : new JsonArray();
        if (list.isEmpty()) throw new ApiStubServer.Fail("900000", "请上传资质图片");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject q = e.getAsJsonObject();
            List<String> urls = new ArrayList<>();
            if (q.has("qualificationItem")) for (JsonElement i : q.getAsJsonArray("qualificationItem")) urls.add(str(i.getAsJsonObject(), "imgUrl"));
            if (q.has("qualifyData")) for (JsonElement i : q.getAsJsonArray("qualifyData")) urls.add(i.getAsString());
            String code = !str(q, "qualificationTypeCode").isEmpty() ? str(q, "qualificationTypeCode") : str(q, "code");
            String name = !str(q, "itemName").isEmpty() ? str(q, "itemName") : str(q, "name");
            String exp = !str(q, "qualifyExpiry").isEmpty() ? str(q, "qualifyExpiry") : str(q, "effectiveEndTime");
            items.add(obj("code", code, "name", name, "urls", urls, "expiry", exp));
        }
        JsonObject rec = obj("id", st.id(""), "userId", num(u, "id"), "userName", str(u, "enterprise"), "auditStatus", 0,
                "reviewStatus", 0, "createTime", now(), "submitted", System.currentTimeMillis(), "serialNumber", str(b, "serialNumber"),
                "remark", "", "items", items);
        st.arr("auditRecords").add(rec);
        // a non-legal-person delegate without the purchase mandate (WTS) is asked at once to supplement it
        if (num(b, "delegateType") == 2 && items.stream().noneMatch(i -> str(i, "code").equals("WTS") && !i.getAsJsonArray("urls").isEmpty())) {
            rec.addProperty("reviewStatus", 1);
            rec.addProperty("remark", "委托人非法人，请补充采购委托书");
            rec.add("supplement", ApiStubServer.GSON.toJsonTree(List.of("WTS")));
        }
        return true;
    }

    /** Approves qualification submissions once they have waited the review time. */
    static void review(State st, long reviewMs) {
        for (JsonObject rec : st.all("auditRecords", o -> num(o, "auditStatus") == 0 && num(o, "reviewStatus") != 1 && System.currentTimeMillis() - o.get("submitted").getAsLong() >= reviewMs)) {
            rec.addProperty("auditStatus", 20);
            rec.addProperty("reviewStatus", 20);
            rec.addProperty("remark", "审核通过");
            for (JsonElement e : rec.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                if (str(it, "code").isEmpty()) continue;
                JsonObject q = st.all("qualifications", o -> num(o, "userId") == num(rec, "userId") && str(o, "code").equals(str(it, "code")))
                        .stream().findFirst().orElse(null);
                if (q == null) st.arr("qualifications").add(q = obj("userId", num(rec, "userId"), "code", str(it, "code"), "name", str(it, "name")));
                q.addProperty("expiry", str(it, "expiry").matches("\\d{4}-\\d{2}-\\d{2}.*") ? str(it, "expiry").substring(0, 10)
                        : java.time.LocalDate.now().plusYears(1).toString());
            }
        }
    }

    static JsonObject record(JsonObject o) {
        List<JsonObject> imgs = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            imgs.add(obj("itemName", str(it, "name"), "qualificationTypeCode", str(it, "code"), "imgUrlList", it.get("urls"),
                    "auditQualificationItemList", it.getAsJsonArray("urls").asList().stream().map(x -> obj("imgUrl", x.getAsString())).collect(Collectors.toList())));
        }
        return obj("id", str(o, "id"), "userName", str(o, "userName"), "auditStatus", num(o, "auditStatus"), "reviewStatus", num(o, "reviewStatus"),
                "createTime", str(o, "createTime"), "remark", str(o, "remark"), "serialNumber", str(o, "serialNumber"), "auditQualificationList", imgs);
    }
}
