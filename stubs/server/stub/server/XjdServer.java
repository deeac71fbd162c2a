/*
 * Serves a local HTTP imitation of the app's back end. The constructor reads the JSON data into
 * members, loans and trades, indexes members by phone and any preset tokens by value, and start
 * binds it to 127.0.0.1. Each request goes through exchange, which logs it and merges query,
 * urlencoded or multipart fields into one map for route. route is synchronized: it answers the
 * endpoints that need no login first, then resolves the token to a member and answers the rest. An
 * unknown path gives 404 and a RuntimeException gives 500; a String answer is sent as HTML and
 * anything else as JSON with code "0" or "1". All state stays in memory and is never written back
 * to the data file.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本机替身：代替应用的服务器（XjdService 的每个接口和人脸照片上传）、短信网关（验证码只打印到日志 / stdout）
 * 和存管银行（一个支付服务）的充值、提现页面（只显示金额和“未支付”，不动资金）。只监听 127.0.0.1。
 * 状态都在内存里，启动时从 JSON 数据文件读入（键见 data.json 和 README）；每个回答都由状态和请求算出。
 * 命令行：java stub.server.XjdServer 端口 数据文件；测试里：XjdServer.start(0, json)。
 */
public class XjdServer {

    static class Member {
        String phone, password, token, jzhNo, bankCode, idCardAuth = "0", bankAuth = "0";
        double balance;
        int faceCount;
        Map<String, String> personal = new LinkedHashMap<>(), card = new LinkedHashMap<>(), idCard = new LinkedHashMap<>();
    }

    static class Loan {
        String borrowId, borrowNo, memberPhone, status, duration, endDate;
        double money, fee, repaymentMoney, expiredMoney;
        List<Map<String, String>> contracts = new ArrayList<>();
    }

    static class Trade {
        String memberPhone, date, type;
        double money;
    }

    static class Data {
        List<Member> members = new ArrayList<>();
        List<Loan> loans = new ArrayList<>();
        List<Trade> trades = new ArrayList<>();
        JsonObject terms = new JsonObject();
        JsonArray images = new JsonArray(), banks = new JsonArray(), helps = new JsonArray();
        Map<String, List<String>> options = new HashMap<>();
        /** 身份证照片“读出”的内容（phone、realName、idCard、censusAddress）：识别身份证不重做，上传成功时按手机号取 */
        List<Map<String, String>> idCards = new ArrayList<>();
    }

    private static final int PAGE = 20;
    private static final String[][] REQUIRED = {{"realName", "姓名"}, {"idCard", "身份证号"},
            {"censusAddress", "户籍地址"}, {"residenceAddress", "居住地址"}, {"contactRealName1", "联系人1姓名"},
            {"contactMobilePhone1", "联系人1手机号"}, {"contactRelationship1", "联系人1关系"},
            {"contactRealName2", "联系人2姓名"}, {"contactMobilePhone2", "联系人2手机号"},
            {"contactRelationship2", "联系人2关系"}, {"borrowUsage", "借款用途"}, {"workIndustry", "单位行业"},
            {"workYear", "工作年限"}, {"incomeRage", "月收入"}, {"parentBankNm", "开户银行"},
            {"bankProvince", "开户地区"}, {"bankCity", "开户地区"}, {"bankNm", "开户支行"},
            {"certifId", "银行卡号"}, {"borrowMoney", "借款金额"}, {"duration", "借款期限"}};
    private static final Map<String, String> BUSY = Map.of("1", "待审核", "2", "审核中", "3", "审核通过",
            "5", "还款中", "8", "逾期");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Data data;
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final List<String> accessLog = new ArrayList<>();
    private int lastBorrowId;
    private HttpServer server;

    private XjdServer(String dataJson) {
        data = gson.fromJson(dataJson, Data.class);
        for (Member m : data.members) {
            members.put(m.phone, m);
            if (m.token != null) {
                tokens.put(m.token, m.phone);
            }
        }
        for (Loan l : data.loans) {
            lastBorrowId = Math.max(lastBorrowId, l.borrowId.matches("\\d+") ? Integer.parseInt(l.borrowId) : 0);
        }
    }

    public static void main(String[] args) throws IOException {
        XjdServer s = start(Integer.parseInt(args[0]), new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        System.out.println("XjdServer 已启动：" + s.baseUrl());
    }

    /** 在 127.0.0.1 上启动（端口 0 = 任一空闲端口），dataJson 是数据文件的内容。 */
    public static XjdServer start(int port, String dataJson) throws IOException {
        XjdServer s = new XjdServer(dataJson);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::exchange);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** 短信网关的发件箱：最近一次发给这个手机号的验证码，没有则为 null。 */
    public synchronized String lastSms(String phone) {
        return outbox.get(phone);
    }

    /** 访问日志：收到的每个请求的方法和地址（含查询串），按先后。 */
    public synchronized List<String> accessLog() {
        return new ArrayList<>(accessLog);
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        synchronized (this) {
            accessLog.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        }
        try (InputStream in = ex.getRequestBody()) {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.matches("images/\\w+\\.png")) {
                // 轮播图占位图片
                byte[] png = Files.readAllBytes(Paths.get("stubs/server", path));
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                ex.getResponseBody().write(png);
                ex.close();
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith("borrowImg/")) {
                q.putAll(multipart(type, in.readAllBytes()));
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                // 表单字段（密码在请求体里）
                q.putAll(query(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            answer = route(path, q);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = fail("系统繁忙，请稍后再试");
        }
        if (answer == null) {
            status = 404;
            answer = fail("接口不存在");
        }
        boolean html = answer instanceof String;
        byte[] out = (html ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Object route(String path, Map<String, String> q) {
        String phone = q.get("phoneNum");
        Member m = phone == null ? null : members.get(phone);
        switch (path) {
            case "system/sendValidateCode":
                return sendCode(phone, q.get("verifyType"), m);
            case "member/memberRegist":
                if (!isPhone(phone)) return fail("请输入正确的手机号");
                if (m != null) return fail("该手机号已注册");
                if (!isPassword(q.get("passWord"))) return fail("密码应为6-20位");
                if (!useCode(phone, "A", q.get("smsCode"))) return fail("验证码错误或已失效");
                m = new Member();
                m.phone = phone;
                m.password = q.get("passWord");
                members.put(phone, m);
                return ok("注册成功", login(m));
            case "member/memberPassLogin":
                if (m == null) return fail("该手机号未注册");
                if (!m.password.equals(q.get("passWord"))) return fail("密码错误");
                return ok("登录成功", login(m));
            case "member/memberCodeLogin":
                if (m == null) return fail("该手机号未注册");
                if (!useCode(phone, "B", q.get("smsCode"))) return fail("验证码错误或已失效");
                return ok("登录成功", login(m));
            case "member/retrieveLoginPWD":
                if (m == null) return fail("该手机号未注册");
                if (!isPassword(q.get("passWord"))) return fail("密码应为6-20位");
                if (!useCode(phone, "C", q.get("smsCode"))) return fail("验证码错误或已失效");
                m.password = q.get("passWord");
                return ok("密码重置成功", null);
            case "fuiouGold/getGoldBankList":
                return ok("获取成功", data.banks);
            case "home/getInvestQueryCondition":
                JsonArray images = data.images.deepCopy();
                // 数据文件里的图片地址相对本服务器
                images.forEach(i -> i.getAsJsonObject().addProperty("imgURL", baseUrl() + i.getAsJsonObject().get("imgURL").getAsString()));
                return ok("获取成功", map("dates", data.terms, "images", images));
            case "system/getHelpenterContent":
                List<JsonElement> helps = new ArrayList<>();
                data.helps.forEach(helps::add);
                return ok("获取成功", page(helps, q.get("startRow")));
            case "memberTrade/memberRechargeSub":
            case "memberTrade/memberWithdrawSub":
                return bankPage(path.endsWith("RechargeSub"), q);
        }
        Member me = member(q.get("token"));
        if (me == null) {
            return map("code", "1", "message", "登录已失效，请重新登录", "tokenUneffective", "1");
        }
        switch (path) {
            case "member/securitySettings/memberSecurity":
                return ok("获取成功", map("mobilePhone", me.phone, "jzhNo", me.jzhNo, "bankNo", mask(me.card.get("bankNo"))));
            case "member/securitySettings/checkMemberPass":
                return me.password.equals(q.get("passWord")) ? ok("验证成功", null) : fail("密码错误");
            case "member/securitySettings/updateLoginPWD":
                if (!me.password.equals(q.get("passWord"))) return fail("原密码错误");
                if (!isPassword(q.get("newPassWord"))) return fail("新密码应为6-20位");
                if (!q.get("newPassWord").equals(q.get("cfirmPassWord"))) return fail("两次输入的新密码不一致");
                me.password = q.get("newPassWord");
                return ok("修改成功", null);
            case "borrow/checkBorrow":
                String busy = busy(me);
                return busy != null ? fail(busy) : ok("获取成功", map("idCardAuth", me.idCardAuth, "bankAuth", me.bankAuth));
            case "borrowImg/uploadmemberIdCardsImg":
                // Only the JPEG marker of each side is checked, and the photos themselves are
                // never read. Name, number and address are copied from the data file's idCards
                // entries for this phone, with the last matching entry winning; when no entry
                // matches, none of them is set.
                if (!isJpeg(q.get("frontCardImg")) || !isJpeg(q.get("backCardImg"))) return fail("请上传身份证正反面照片");
                me.idCardAuth = "1";
                for (Map<String, String> c : data.idCards) {
                    if (me.phone.equals(c.get("phone"))) {
                        for (String k : new String[]{"realName", "idCard", "censusAddress"}) me.idCard.put(k, c.get(k));
                    }
                }
                return ok("上传成功", null);
            case "borrow/checkBankNumAndFaceCount":
                if (!isCardNo(q.get("certifId"))) return fail("请输入正确的银行卡号");
                if (me.faceCount >= 3) return fail("人脸识别未通过次数过多，请联系客服");
                return ok("校验通过", null);
            case "borrowImg/uploadBorrowFaceImg":
                // Any upload whose file part starts with the JPEG marker passes, and no face is
                // compared, unlike a real face check. Only a non-JPEG part counts toward the limit
                // of 3 failures that checkBankNumAndFaceCount enforces.
                if (isJpeg(q.get("file"))) {
                    return ok("人脸识别通过", null);
                }
                me.faceCount++;
                return fail("人脸识别未通过，请确认是本人后重新提交");
            case "borrow/saveBorrowMsg":
                return saveBorrowMsg(me, q);
            case "borrow/getBorrowBaseMessage":
                return ok("获取成功", memberData(me));
            case "borrow/selectMemberData":
                return me.personal.isEmpty() ? fail("暂无资料信息") : ok("获取成功", memberData(me));
            case "borrow/cancelBorrow":
                Loan loan = loan(me, q.get("borrowId"));
                if (loan == null) return fail("借款不存在");
                if (!"1".equals(loan.status)) return fail("只有待审核的借款可以取消");
                loan.status = "7";
                return ok("取消成功", null);
            case "borrow/getOwnBorrows":
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Loan l : data.loans) {
                    if (me.phone.equals(l.memberPhone)) {
                        rows.add(map("borrowId", l.borrowId, "borrowNo", l.borrowNo, "status", l.status,
                                "borrowMoney", money(l.money), "duration", l.duration, "repaymentMoney", money(l.repaymentMoney),
                                "fee", money(l.fee), "endDate", l.endDate, "expiredMoney", money(l.expiredMoney),
                                "hasContract", l.contracts.isEmpty() ? "0" : "1"));
                    }
                }
                return ok("获取成功", page(rows, q.get("startRow")));
            case "borrow/getOwnBorrowContracts":
                loan = loan(me, q.get("borrowId"));
                return loan == null ? map("code", "1", "message", "借款不存在", "data", List.of()) : ok("获取成功", loan.contracts);
            case "memberTrade/getAccountTrades":
                String type = q.getOrDefault("tradeType", "all");
                List<Map<String, Object>> trades = new ArrayList<>();
                for (Trade t : data.trades) {
                    if (me.phone.equals(t.memberPhone) && ("all".equals(type) || type.equals(t.type))) {
                        trades.add(map("transDate", t.date, "transMoney", money(t.money), "transType", t.type));
                    }
                }
                return ok("获取成功", page(trades, q.get("startRow")));
            case "borrow/getBorrowCenter":
                return borrowCenter(me);
            case "memberTrade/memberRecharge":
                if (isEmpty(me.jzhNo)) return fail("您还未开通存管账户");
                String no = me.card.getOrDefault("bankNo", "");
                return ok("获取成功", map("bankCode", me.bankCode, "bankNo", no.substring(Math.max(0, no.length() - 4)),
                        "balance", money(me.balance), "repaymentMoney", money(due(me))));
        }
        return null;
    }

    private Object sendCode(String phone, String type, Member m) {
        if (!isPhone(phone)) return fail("请输入正确的手机号");
        if (!"A".equals(type) && !"B".equals(type) && !"C".equals(type)) return fail("验证码类型不正确");
        if ("A".equals(type) && m != null) return fail("该手机号已注册");
        if (!"A".equals(type) && m == null) return fail("该手机号未注册");
        // No text message is sent. The zero-padded six-digit code (nextInt 4271 gives 004271) is
        // kept per phone and type for useCode, and the outbox keeps only the latest code per phone
        // whatever its type, which is what lastSms returns.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + type, code);
        outbox.put(phone, code);
        System.out.println("[短信] " + phone + " 验证码 " + code + "（类型 " + type + "）");
        return ok("验证码发送成功", null);
    }

    /** 验证码用一次就作废；输错不作废。 */
    private boolean useCode(String phone, String type, String code) {
        boolean right = code != null && code.equals(codes.get(phone + type));
        if (right) {
            codes.remove(phone + type);
        }
        return right;
    }

    /** 发一个新 token，返回按 utils/Aes.java 的方式加密的结果（AES/ECB/PKCS5Padding，Base64）。 */
    private String login(Member m) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        tokens.put(token.toString(), m.phone);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("XilhSreJbo8899Es".getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(token.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Member member(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : members.get(phone);
    }

    private Loan loan(Member me, String borrowId) {
        for (Loan l : data.loans) {
            if (me.phone.equals(l.memberPhone) && l.borrowId.equals(borrowId)) return l;
        }
        return null;
    }

    /** 有待审核、审核中、审核通过、还款中或逾期的借款时不能再借，返回原因。 */
    private String busy(Member me) {
        for (Loan l : data.loans) {
            if (me.phone.equals(l.memberPhone) && BUSY.containsKey(l.status)) {
                return "您有一笔" + BUSY.get(l.status) + "的借款，暂不能再次借款";
            }
        }
        return null;
    }

    /** 应还金额：还款中和逾期借款的应还款加逾期费。 */
    private double due(Member me) {
        double sum = 0;
        for (Loan l : data.loans) {
            if (me.phone.equals(l.memberPhone) && ("5".equals(l.status) || "8".equals(l.status))) {
                sum += l.repaymentMoney + l.expiredMoney;
            }
        }
        return sum;
    }

    private Object borrowCenter(Member me) {
        String date = null;
        boolean overdue = false;
        for (Loan l : data.loans) {
            if (me.phone.equals(l.memberPhone) && ("5".equals(l.status) || "8".equals(l.status))) {
                overdue |= "8".equals(l.status);
                date = date == null || l.endDate.compareTo(date) < 0 ? l.endDate : date;
            }
        }
        String showMsg = date == null ? null : (overdue ? "您的借款已逾期，请尽快还款（还款日 " : "最近还款日 ") + date + (overdue ? "）" : "");
        return ok("获取成功", map("phoneNum", me.phone, "caBalance", money(me.balance), "paymentAmount", money(due(me)),
                "repaymentDate", date, "existRepaymentPlan", date == null ? "0" : "1",
                "existJzhNo", isEmpty(me.jzhNo) ? "0" : "1", "existMemberMsg", me.personal.isEmpty() ? "0" : "1",
                "showMsg", showMsg));
    }

    private Object saveBorrowMsg(Member me, Map<String, String> q) {
        for (String[] r : REQUIRED) {
            if (isEmpty(q.get(r[0]))) return fail("请填写" + r[1]);
        }
        if (!q.get("idCard").matches("\\d{17}[\\dXx]")) return fail("身份证号格式不正确");
        if (!isCardNo(q.get("certifId"))) return fail("请输入正确的银行卡号");
        double money;
        int duration;
        try {
            money = Double.parseDouble(q.get("borrowMoney"));
            duration = (int) Double.parseDouble(q.get("duration"));
        } catch (NumberFormatException e) {
            return fail("借款金额或期限不正确");
        }
        if (money < term("minMoney") || money > term("maxMoney") || duration < term("minDuration") || duration > term("maxDuration")) {
            return fail("借款金额或期限超出产品范围");
        }
        String busy = busy(me);
        if (busy != null) return fail(busy);

        String[][] personal = {{"realName", "realName"}, {"idCard", "idCard"}, {"censusAddress", "censusAddress"},
                {"residenceAddress", "residenceAddress"}, {"contactRealName1", "contactRealName1"},
                {"contactMobilePhone1", "contactMobilePhone1"}, {"relationShip1", "contactRelationship1"},
                {"contactRealName2", "contactRealName2"}, {"contactMobilePhone2", "contactMobilePhone2"},
                {"relationShip2", "contactRelationship2"}, {"borrowUsage", "borrowUsage"},
                {"workIndustry", "workIndustry"}, {"workYear", "workYear"}, {"incomeRage", "incomeRage"}};
        for (String[] p : personal) {
            me.personal.put(p[0], option(p[0].replaceAll("\\d$", ""), q.get(p[1])));
        }
        me.card.put("bankParent", q.get("parentBankNm"));
        me.card.put("bankProvince", q.get("bankProvince"));
        me.card.put("bankCity", q.get("bankCity"));
        me.card.put("bankCounty", q.getOrDefault("bankCounty", ""));
        me.card.put("bankName", q.get("bankNm"));
        me.card.put("bankNo", q.get("certifId"));
        for (JsonElement b : data.banks) {
            JsonObject bank = b.getAsJsonObject();
            if (bank.get("id").getAsString().equals(q.get("parentBankId")) || bank.get("value").getAsString().equals(q.get("parentBankNm"))) {
                me.bankCode = bank.get("id").getAsString();
            }
        }
        me.bankAuth = "1";

        boolean days = "0".equals(data.terms.get("durationType").getAsString());
        LocalDate today = LocalDate.now();
        Loan l = new Loan();
        l.borrowId = String.valueOf(++lastBorrowId);
        l.borrowNo = "JK" + today.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", lastBorrowId);
        l.memberPhone = me.phone;
        l.status = "1";
        l.money = money;
        l.duration = duration + (days ? "天" : "个月");
        l.fee = money * Double.parseDouble(data.terms.get("productFee").getAsString()) * duration;
        l.repaymentMoney = money + l.fee + money * Double.parseDouble(data.terms.get("productInterest").getAsString()) * duration;
        l.endDate = (days ? today.plusDays(duration) : today.plusMonths(duration)).toString();
        data.loans.add(0, l);
        return ok("保存成功", null);
    }

    /** 身份证读出的内容、个人资料、银行卡和手机号合在一起（保存的资料优先），键名即 PersonalData / BorrowBaseMessage 的字段名。 */
    private Map<String, String> memberData(Member me) {
        Map<String, String> d = new LinkedHashMap<>(me.idCard);
        d.putAll(me.personal);
        d.putAll(me.card);
        d.put("mobilePhone", me.phone);
        return d;
    }

    /** 应用把选项的序号发来（如联系人关系 "0"），有选项表时存成文字。 */
    private String option(String key, String value) {
        List<String> list = data.options.get(key);
        if (list != null && value.matches("\\d+") && Integer.parseInt(value) < list.size()) {
            return list.get(Integer.parseInt(value));
        }
        return value;
    }

    private double term(String key) {
        return Double.parseDouble(data.terms.get(key).getAsString());
    }

    /** 存管银行的充值 / 提现页：只显示金额，不发生支付，不动资金。 */
    private String bankPage(boolean recharge, Map<String, String> q) {
        String title = recharge ? "充值" : "提现";
        Member me = member(q.get("token"));
        String body;
        double amount = -1;
        try {
            amount = Double.parseDouble(q.get("tradeAmountStr"));
        } catch (RuntimeException ignored) {
            // 不是数字：下面按金额不正确处理
        }
        if (me == null) {
            body = "<p>登录已失效，请重新登录。</p>";
        } else if (isEmpty(me.jzhNo)) {
            body = "<p>您还未开通存管账户。</p>";
        } else if (!(amount > 0)) {
            body = "<p>金额不正确。</p>";
        } else if (!recharge && amount > me.balance) {
            body = "<p>提现金额超过可用余额（" + money(me.balance) + " 元）。</p>";
        } else {
            body = "<p>存管账户：" + me.jzhNo + "</p><p>" + title + "金额：" + money(amount) + " 元</p>"
                    + "<p><b>未支付</b>：本页代替存管银行的" + title + "页面，没有发生任何支付，账户资金没有变动。</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>存管银行" + title + "</title></head><body><h3>存管银行 · " + title + "</h3>" + body + "</body></html>";
    }

    private static <T> List<T> page(List<T> all, String startRow) {
        int p = startRow != null && startRow.matches("\\d+") ? Integer.parseInt(startRow) : 0;
        return all.subList(Math.min(all.size(), p * PAGE), Math.min(all.size(), (p + 1) * PAGE));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** multipart/form-data 的各个字段；值按 ISO-8859-1 一字节一字符放进字符串，文件也一样。 */
    private static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return parts;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + b.group(1);
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length() + 2;
            int next = all.indexOf(delim, start);
            int head = all.indexOf("\r\n\r\n", start);
            if (next < 0 || head < 0 || head > next) break;
            Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(all.substring(start, head));
            if (name.find()) {
                String value = all.substring(head + 4, next - 2);
                boolean text = !all.substring(start, head).contains("filename=");
                parts.put(name.group(1), text ? new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : value);
            }
            pos = next;
        }
        return parts;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return map("code", "0", "message", message, "data", data);
    }

    private static Map<String, Object> fail(String message) {
        return map("code", "1", "message", message);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String mask(String cardNo) {
        return cardNo == null || cardNo.length() <= 4 ? cardNo : "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean isPassword(String s) {
        return s != null && s.length() >= 6 && s.length() <= 20;
    }

    /** multipart 里的文件部分是 JPEG 图片（以 FF D8 开头）；本地路径等文字不是 */
    private static boolean isJpeg(String file) {
        return file != null && file.length() > 2 && file.charAt(0) == 0xFF && file.charAt(1) == 0xD8;
    }

    private static boolean isCardNo(String s) {
        return s != null && s.matches("\\d{16,19}");
    }
}
