// Stand-in for the app's backend server (not to be had here): a small working replacement, see README.md.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend (the "ltbapi" and "OnlineSchoolAPI" web APIs and the S3 file store): a JDK HTTP
 * server with an in-memory store seeded from stubs/backend/data.json (or system property backend.data).
 */
public class BackendServer {

    private static BackendServer shared;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] TYPES = {"video", "pdf", "audio", "image"};
    private static final String[] LISTS = {"VideoFiles", "PDFFiles", "AudioFiles", "ImageFiles"};
    private static final String[] COUNTS = {"VideoCount", "PDFCount", "AudioCount", "ImageCount"};

    private final JsonObject d;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String[]> otps = new HashMap<>();
    private final Map<String, String> lastOtps = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private String url;

    public BackendServer() throws IOException {
        String file = System.getProperty("backend.data", "stubs/backend/data.json");
        d = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject up : list("userPackages")) {
            if (up.has("StartDaysAgo")) up.addProperty("StartDate", LocalDate.now().minusDays(n(up, "StartDaysAgo")).toString());
        }
    }

    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = new BackendServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server.url", shared.url);
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at " + b.url);
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    public String url() {
        return url;
    }

    /** The live store (same keys as data.json); lock on this server while reading it. */
    public JsonObject data() {
        return d;
    }

    /** Files PUT to s3/, by "bucket/key". */
    public Map<String, byte[]> uploads() {
        return uploads;
    }

    public String lastOtp(String mobile) {
        return lastOtps.get(mob(mobile));
    }

    // ---- HTTP

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
        byte[] body = read(x.getRequestBody()), out = new byte[0];
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            // Every /s3/ request is served without looking at credentials or a signature, unlike
            // S3, which refuses a request with a bad signature with 403.
            if (path.startsWith("/s3/")) {
                String key = path.substring(4);
                if (method.equals("PUT")) {
                    // The key is the path after /s3/ and the query is ignored, so a multipart part
                    // upload (partNumber and uploadId) replaces the whole object with that one
                    // part, unlike S3, which holds parts apart until the upload is completed.
                    uploads.put(key, body);
                    x.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                } else if (method.equals("GET") || method.equals("HEAD")) {
                    // A missing key gives 404 with an empty body here, where S3 answers such a GET
                    // with an XML NoSuchKey error document.
                    out = uploads.get(key);
                    status = out == null ? 404 : 200;
                    if (out == null) out = new byte[0];
                    type = "application/octet-stream";
                } else if (method.equals("DELETE")) {
                    // The reply is 200 with no body, where S3 answers a delete with 204 No
                    // Content.
                    uploads.remove(key);
                }
            } else if (path.startsWith("/vimeoplayer/")) {
                type = "text/html; charset=utf-8";
                out = ("<html><body><p>Video " + x.getRequestURI().getRawQuery() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                int i = path.toLowerCase().indexOf("/api/");
                Object res = null;
                if (i >= 0) {
                    JsonObject p = params(x.getRequestURI().getRawQuery(), body);
                    synchronized (this) {
                        res = route(path.substring(i + 5).toLowerCase(), p);
                    }
                }
                if (res == null) {
                    status = 404;
                    res = r(404, "Unknown endpoint " + path);
                }
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(r(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + method + " " + x.getRequestURI() + " -> " + status);
        x.getResponseHeaders().add("Content-Type", type);
        boolean empty = method.equals("HEAD") || out.length == 0;
        x.sendResponseHeaders(status, empty ? -1 : out.length);
        if (!empty) {
            try (OutputStream os = x.getResponseBody()) {
                os.write(out);
            }
        }
        x.close();
    }

    private static JsonObject params(String query, byte[] body) throws IOException {
        JsonObject p = new JsonObject();
        form(p, query);
        String b = new String(body, StandardCharsets.UTF_8).trim();
        if (b.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(b).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
        } else if (!b.startsWith("[")) {
            form(p, b);
        }
        return p;
    }

    private static void form(JsonObject p, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    // ---- routes

    private Object route(String r, JsonObject p) {
        JsonObject u = user(n(p, "UserId") != 0 ? n(p, "UserId") : n(p, "iClassUserId") != 0 ? n(p, "iClassUserId") : n(p, "IclassuserId") != 0 ? n(p, "IclassuserId") : uid(s(p, "UserId")));
        switch (r) {
            // accounts
            case "user/detailfrommobile": {
                JsonObject m = byMobile(s(p, "MobileNo"));
                if (m == null) return o("iClassUserId", 0, "MobileNo", s(p, "MobileNo"), "IdealOnlineSchoolId", null, "Name", null, "IsUserExists", false, "UserType", 0, "SchoolName", null);
                return o("iClassUserId", n(m, "iClassUserId"), "MobileNo", s(m, "MobileNo"), "IdealOnlineSchoolId", str(m, "OnlineSchoolId"), "Name", s(m, "Name"),
                        "IsUserExists", true, "UserType", n(m, "UserType"), "SchoolName", s(m, "SchoolName"));
            }
            case "iclassusers/mobileregistration2020":
                return register(p);
            case "iclassusers/verifystudentotp": {
                String m = u != null ? s(u, "MobileNo") : s(p, "MobileNumber");
                if (!checkOtp(m, s(p, "OTP"), null)) return r(400, "Invalid OTP, please try again");
                if (u != null) u.addProperty("Verified", true);
                return r(200, "OTP verified successfully");
            }
            case "iclassusers/resendotp": {
                JsonObject m = u != null ? u : byMobile(s(p, "MobileNo"));
                if (m == null) return r(404, "User not found");
                newOtp(s(m, "MobileNo"));
                return r(200, "OTP sent to your registered mobile number");
            }
            case "client/sendotpforforgotpassword": {
                JsonObject m = u != null ? u : byMobile(s(p, "MobileNo"));
                if (m == null || !s(m, "MobileNo").equals(mob(s(p, "MobileNo")))) return up(0, 404, "User not found");
                return up(Integer.parseInt(newOtp(s(m, "MobileNo"))[1]), 200, "OTP sent to " + s(m, "MobileNo"));
            }
            case "client/forgotpassword":
                if (u == null || !checkOtp(s(u, "MobileNo"), s(p, "OTP"), s(p, "TokenId"))) return up(0, 400, "Invalid OTP");
                if (s(p, "NewPassword").isEmpty()) return up(0, 400, "Please enter a new password");
                u.addProperty("Password", s(p, "NewPassword"));
                return up(n(u, "iClassUserId"), 200, "Password changed successfully");
            case "iclassusers/deviceinfobyiclassuserid": {
                JsonObject m = u != null ? u : byMobile(s(p, "MobileNo"));
                JsonArray lst = new JsonArray();
                if (m == null) return o("lst", lst, "TokenId", 0);
                for (JsonElement e : m.getAsJsonArray("Devices")) lst.add(pick(e.getAsJsonObject(), "DeviceName", "DeviceInfoId", "LastLogin"));
                return o("lst", lst, "TokenId", Long.parseLong(newOtp(s(m, "MobileNo"))[1]));
            }
            case "iclassusers/disconnectolddevices": {
                if (u == null || !checkOtp(s(u, "MobileNo"), s(p, "OTP"), s(p, "TokenId"))) return up(0, 400, "Invalid OTP");
                List<String> ids = new ArrayList<>();
                for (JsonElement e : arr(p, "DisconnectionDeviceInfoId")) ids.add(e.getAsString());
                JsonArray devs = u.getAsJsonArray("Devices");
                int before = devs.size();
                for (int i = devs.size() - 1; i >= 0; i--) {
                    if (ids.contains(s(devs.get(i).getAsJsonObject(), "DeviceInfoId"))) devs.remove(i);
                }
                return up(n(u, "iClassUserId"), 200, (before - devs.size()) + " device(s) logged out");
            }
            case "iclassusers/updateuserprofile": {
                if (u == null) return r(404, "User not found");
                for (String k : new String[]{"ProfileImgPath", "Address", "AreaPIN", "City", "State", "Country", "CompanyName", "GSTNo"}) {
                    if (p.has(k)) u.addProperty(k, s(p, k));
                }
                if (!s(p, "FullName").isEmpty()) u.addProperty("Name", s(p, "FullName"));
                if (p.has("EmailID")) u.addProperty("Email", s(p, "EmailID"));
                if (s(u, "OnlineSchoolId").isEmpty() && p.has("SchoolName")) u.addProperty("SchoolName", s(p, "SchoolName"));
                return o("ResponseCode", 200, "ResponseMessage", "Profile updated successfully", "UserId", s(u, "iClassUserId"),
                        "FullName", s(u, "Name"), "EmailID", s(u, "Email"), "SchoolName", s(u, "SchoolName"));
            }
            case "iclassusers/deleteaccount": {
                if (u == null || b(u, "Deleted")) return o("ResponseCode", 404, "ResponseMessage", "User not found", "Id", 0);
                u.addProperty("Deleted", true);
                u.add("Devices", new JsonArray());
                return o("ResponseCode", 200, "ResponseMessage", "Your account has been deleted", "Id", n(u, "iClassUserId"));
            }
            case "iclassusers/addpromocode": {
                if (u == null) return r(404, "User not found");
                JsonObject c = find("referralCodes", e -> s(e, "Code").equalsIgnoreCase(s(p, "PromoCode").trim()));
                if (c == null) return r(400, "Invalid referral code");
                if (!s(u, "ReferralCode").isEmpty()) return r(409, "You have already used a referral code");
                u.addProperty("ReferralCode", s(c, "Code"));
                return r(200, "Referral code applied successfully");
            }
            // catalogue
            case "bms/getboard":
                return o("Board", map(list("boards"), e -> pick(e, "BoardId", "BoardName")), "Message", "Success", "ResponseCode", 200);
            case "bms/getmedium":
                return o("Medium", map(all("mediums", e -> n(e, "BoardId") == n(p, "boardid")), e -> pick(e, "MediumId", "MediumName")), "Message", "Success", "ResponseCode", 200);
            case "bms/getstandard":
                return o("Standard", map(all("standards", e -> n(e, "MediumId") == n(p, "mediumid")), e -> pick(e, "StandardId", "StandardName")), "Message", "Success", "ResponseCode", 200);
            case "bms/getsemester": {
                JsonObject st = find("standards", e -> n(e, "StandardId") == n(p, "standardid"));
                return o("Semester", st == null ? new JsonArray() : st.get("Semester"), "Message", "Success", "ResponseCode", 200);
            }
            case "course/getidealcourse":
                return idealCourse();
            case "subjectmaster/getsubject":
            case "subjectmaster/getsubjectbyusertype": {
                JsonObject viewer = user(n(p, "userid"));
                return map(all("subjects", e -> n(e, "BMSId") == n(p, "bmsid")), e -> o("NoOfVideos", String.valueOf(files(f -> n(f, "SSMID") == n(e, "SSMId")
                                && s(f, "Type").equals("video") && visible(f, viewer)).size()), "Price", s(e, "Price"), "SSMId", s(e, "SSMId"), "SubjectID", s(e, "SubjectID"),
                        "SubjectImg", s(e, "SubjectImg"), "SubjectName", s(e, "SubjectName"), "SubjectStandardID", s(e, "SSMId")));
            }
            case "video/getonlineschool_chapterlistbyssmid":
                return o("ResponseCode", 200, "ResponseMessage", "Success", "chapters", map(all("chapters", c -> n(c, "SSMID") == n(p, "SSMID")), c -> {
                    JsonObject res = pick(c, "ChapterId", "ChapterNo", "ChapterName", "SSMID");
                    typed(res, files(f -> n(f, "ChapterId") == n(c, "ChapterId") && n(f, "TopicId") == 0 && visible(f, u)), null, this::idealFile);
                    res.addProperty("TopicCount", all("topics", t -> n(t, "ChapterId") == n(c, "ChapterId")).size());
                    res.add("videos", map(files(f -> n(f, "ChapterId") == n(c, "ChapterId") && s(f, "Type").equals("video") && visible(f, u)), f -> pick(f, "MFPath", "FileLength")));
                    return res;
                }));
            case "video/getonlineschool_topiclistbychapterid":
                return o("ResponseCode", 200, "ResponseMessage", "Success", "videos", map(all("topics", t -> n(t, "ChapterId") == n(p, "ChapterId")), t -> topic(t, u)));
            case "video/client_topiclistbyqrcode": {
                List<JsonObject> ts = all("topics", t -> p.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equalsIgnoreCase(s(t, "QRCode"))));
                return o("ResponseCode", ts.isEmpty() ? 404 : 200, "ResponseMessage", ts.isEmpty() ? "No topic for this QR code" : "Success", "videos", map(ts, t -> topic(t, u)));
            }
            // status and extras
            case "iclassusers/fetchactivesubjectfromuseridbybms":
                return status(u, p);
            case "bannerdata/getbannersinapp":
                return o("ResponseCode", 200, "ResponseMessage", "Success", "banner", map(all("banners", e -> forSchool(e, s(p, "OnlineSchoolId"))),
                        e -> pick(e, "BannerId", "BannerName", "BannerPath", "BannerURL", "BannerType")));
            case "iclassusers/nearbystorelocator":
                return stores(p);
            case "iclassusers/getclientinfo": {
                JsonObject pu = find("userPackages", e -> n(e, "PackageUserID") == n(p, "PackageIclassuserId"));
                JsonObject st = pu == null ? null : find("stores", e -> n(e, "storeId") == n(pu, "StoreId"));
                return st == null ? o("DistributorId", 0, "DistributorName", "", "DistributorAddress", "")
                        : o("DistributorId", n(st, "storeId"), "DistributorName", s(st, "StoreName"), "DistributorAddress", s(st, "Address"));
            }
            // packages
            case "packages/getpackagesforonlineschoolstudentv2":
                return packages(p, u);
            case "iclassusers/getuserpackagedetail":
                return o("UserPackages", map(all("userPackages", e -> u != null && n(e, "UserId") == n(u, "iClassUserId")), this::userPackage));
            case "iclassusers/deactivatepackage": {
                JsonObject pu = find("userPackages", e -> n(e, "PackageUserID") == n(p, "IclassUserPackageId"));
                if (pu == null) return r(404, "Package not found");
                if (!b(userPackage(pu), "isValidforDeactivate")) return r(400, "This package cannot be deactivated");
                pu.addProperty("PackageStatus", 2);
                pu.addProperty("DeactivationCode", "DC-" + n(pu, "PackageUserID"));
                pu.addProperty("FeedbackId", n(p, "FeedbackId"));
                JsonObject res = r(200, "Package deactivated successfully");
                res.addProperty("DeactivationCode", s(pu, "DeactivationCode"));
                return res;
            }
            case "scratchcard/activatescratchcardis":
                return o("ActivateScratchcardnewV3Result", scratch(p));
            case "promocode/validatepromocode": {
                JsonObject c = find("promoCodes", e -> s(e, "PromoCode").equalsIgnoreCase(s(p, "PromoCode").trim()));
                JsonObject res;
                if (c == null) res = r(400, "Invalid promo code");
                else if (!b(c, "Active")) res = r(400, "This promo code has expired");
                else if (c.getAsJsonArray("PackageIds").size() > 0 && java.util.stream.StreamSupport.stream(c.getAsJsonArray("PackageIds").spliterator(), false).noneMatch(id -> id.getAsInt() == n(p, "PackageId")))
                    res = r(400, "This promo code is not valid for this package");
                else res = r(200, "Promo code applied");
                JsonArray l = new JsonArray();
                if (c != null && n(res, "ResponseCode") == 200) l.add(o("Discount", n(c, "Discount")));
                res.add("PromoCodeList", l);
                return res;
            }
            case "pg/addrazorpayorder":
            case "pg/addorderrazorpay": {
                String id = (r.endsWith("addorderrazorpay") ? "order_" : "") + nextId();
                d.getAsJsonArray("orders").add(o("OrderId", id, "UserId", n(p, "Userid"), "PackageID", n(p, "Packageid"), "Version", n(p, "Version"), "Amount", s(p, "OrderAmount")));
                return o("OrderId", id, "orderid", id);
            }
            case "pg/addrazorpaymentgatewayresponsetodatabsenew":
                return payment(p);
            // school courses
            case "course/getallcategory":
                return map(list("categories"), e -> e);
            case "course/getallstudentacademiccourse":
            case "course/getallstudentothercourse": {
                JsonObject su = user(n(p, "iClassUserId"));
                String type = r.endsWith("academiccourse") ? "1" : "2";
                return map(all("courses", c -> su != null && s(c, "SchoolId").equals(s(su, "OnlineSchoolId")) && s(c, "CourseType").equals(type)
                        && (type.equals("2") || n(p, "BMSId") == 0 || bmsMatch(n(subject(n(c, "SSMId")), "BMSId"), n(p, "BMSId")))), this::course);
            }
            case "course/createcourse":
            case "course/editcourse":
            case "course/removecourse":
                return editCourse(r.substring(7), p);
            case "course/getcoursedetailwithcount":
                return courseDetail(p);
            case "course/removecoursemedia": {
                JsonObject f = find("files", e -> n(e, "MFID") == n(p, "MediaId"));
                if (f == null) return up(0, 404, "File not found");
                if (n(f, "UploadedById") != n(p, "TeacherId")) return up(0, 403, "Only the teacher who added this file can remove it");
                d.getAsJsonArray("files").remove(f);
                return up(n(f, "MFID"), 200, "File removed successfully");
            }
            case "clientmedia/uploadclientfilesfromapp":
                return upload(p, u);
            default:
                return null;
        }
    }

    private Object register(JsonObject p) {
        String m = mob(s(p, "MobileNo"));
        if (m.length() < 10) return r(400, "Please enter a valid mobile number");
        JsonObject u = byMobile(m), dev = p.has("objDeviceInfo") && p.get("objDeviceInfo").isJsonObject() ? p.getAsJsonObject("objDeviceInfo") : new JsonObject();
        if (u != null && b(u, "Deleted")) return r(410, "This account has been deleted. Please contact support to restore it.");
        if (u != null && !s(u, "Password").isEmpty() && !s(u, "Password").equals(s(p, "Password"))) return r(401, "Invalid password");
        JsonObject known = u == null ? null : device(u, s(p, "Device_Token"), s(dev, "Device_WIFIMAC"));
        if (u != null && known == null && u.getAsJsonArray("Devices").size() >= n(d.getAsJsonObject("config"), "maxDevices"))
            return r(204, "You are already logged in on the allowed number of devices");
        if (u == null) {
            u = o("iClassUserId", nextId(), "MobileNo", m, "UserType", n(d.getAsJsonObject("config"), "newUserType"), "Devices", new JsonArray());
            d.getAsJsonArray("users").add(u);
        }
        for (String[] k : new String[][]{{"FullName", "Name"}, {"SchoolName", "SchoolName"}, {"Email", "Email"}, {"District", "District"}, {"LoginType", "LoginType"}}) {
            if (!s(p, k[0]).isEmpty() && (s(u, "OnlineSchoolId").isEmpty() || !k[1].endsWith("Name"))) u.addProperty(k[1], s(p, k[0]));
        }
        String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        if (known == null) {
            known = o("DeviceInfoId", nextId(), "DeviceName", (s(dev, "Device_Name") + " " + s(dev, "Device_BuildModel")).trim(),
                    "Device_Token", s(p, "Device_Token"), "Device_WIFIMAC", s(dev, "Device_WIFIMAC"));
            u.getAsJsonArray("Devices").add(known);
        }
        known.addProperty("LastLogin", now);
        boolean skip = !s(u, "Password").isEmpty();
        if (!skip) newOtp(m);
        JsonObject cfg = d.getAsJsonObject("config");
        JsonObject res = r(200, skip ? "Login successful" : "OTP sent");
        int id = n(u, "iClassUserId");
        add(res, "intUserID", id, "EncryptedUserId", Base64.getEncoder().encodeToString(("uid:" + id).getBytes(StandardCharsets.UTF_8)), "Email", s(u, "Email"),
                "UserType", n(u, "UserType"), "referalCodeTitelText", s(cfg, "referralText"), "DisplayReferalPage", b(cfg, "displayReferral") && s(u, "ReferralCode").isEmpty(),
                "OnlineSchoolClientID", str(u, "OnlineSchoolId"), "SSMValue", ssm(u, 0, null), "PageScanCount", n(u, "PageScanCount"), "SkipVerification", skip);
        return res;
    }

    private JsonObject status(JsonObject u, JsonObject p) {
        JsonObject cfg = d.getAsJsonObject("config");
        if (u == null || b(u, "Deleted")) return o("IsAuthenticated", false, "ResponseCode", 401, "Message", "User not found. Please login again.");
        JsonArray devs = u.getAsJsonArray("Devices");
        if (device(u, s(p, "Device_Token"), s(p, "Device_WIFIMAC")) == null && (s(p, "Device_Token") + s(p, "Device_WIFIMAC")).length() > 0) {
            if (devs.size() >= n(cfg, "maxDevices")) return o("IsAuthenticated", false, "ResponseCode", 401, "Message", "You are logged in on another device. Please login again.");
            devs.add(o("DeviceInfoId", nextId(), "DeviceName", "Android", "LastLogin", LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                    "Device_Token", s(p, "Device_Token"), "Device_WIFIMAC", s(p, "Device_WIFIMAC")));
        }
        int bms = n(p, "BMSId");
        String active = ssm(u, bms, null);
        boolean deactivated = active.isEmpty() && !all("userPackages", e -> n(e, "UserId") == n(u, "iClassUserId") && n(e, "PackageStatus") == 2
                && (bms == 0 || n(pkg(e), "BMSID") == bms)).isEmpty();
        String school = str(u, "OnlineSchoolId");
        JsonObject sc = find("schools", e -> s(e, "OnlineSchoolId").equals(school));
        List<JsonObject> events = all("liveEvents", e -> forSchool(e, school));
        return o("IsAuthenticated", true, "ResponseCode", deactivated ? 206 : 200, "Message", deactivated ? "Your package has been deactivated" : "Success",
                "SchoolName", sc == null ? s(u, "SchoolName") : s(sc, "SchoolName"), "SchoolLogo", sc == null ? "" : s(sc, "SchoolLogo"),
                "UserType", n(u, "UserType"), "UserTypeByPackage", active.isEmpty() ? 0 : 1, "UserTypeBanner", "",
                "DisplayReferalPage", b(cfg, "displayReferral") && s(u, "ReferralCode").isEmpty(), "referalCodeTitelText", s(cfg, "referralText"),
                "OnlineSchoolId", school, "SubjectStandardId", active, "ElearningSubjectStandardId", ssm(u, bms, "eLearn"), "PDFSubjectStandardId", ssm(u, bms, "iNoteBook"),
                "liveevent", map(events, e -> pick(e, "LiveEventID", "EventTitle", "VideoTag", "ChatTag")), "LiveClassFlag", !events.isEmpty(),
                "DashboardMessage", s(cfg, "dashboardMessage"), "Notifications", map(all("notifications", e -> forSchool(e, school)),
                        e -> pick(e, "NotificationID", "NotificationName", "NotificationDescription", "NotificationLink", "NotificationDate", "IsRead")));
    }

    private JsonArray stores(JsonObject p) {
        double lat = 0, lon = 0;
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey().toLowerCase();
            if (k.startsWith("lat")) lat = dbl(e.getValue().getAsString());
            if (k.startsWith("lon")) lon = dbl(e.getValue().getAsString());
        }
        List<JsonObject> res = new ArrayList<>();
        for (JsonObject st : list("stores")) {
            double a = Math.toRadians(dbl(s(st, "Lattitude")) - lat), c = Math.toRadians(dbl(s(st, "Longitude")) - lon);
            double h = Math.pow(Math.sin(a / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(dbl(s(st, "Lattitude")))) * Math.pow(Math.sin(c / 2), 2);
            JsonObject x = st.deepCopy();
            x.addProperty("km", 6371 * 2 * Math.asin(Math.sqrt(h)));
            x.addProperty("Distance", String.format(Locale.US, "%.1f", dbl(s(x, "km"))));
            res.add(x);
        }
        res.sort((x, y) -> Double.compare(dbl(s(x, "km")), dbl(s(y, "km"))));
        return map(res, x -> pick(x, "storeId", "StoreName", "Address", "Distance", "Lattitude", "Longitude", "ContactNumber", "Email"));
    }

    private Object packages(JsonObject p, JsonObject u) {
        JsonObject st = find("standards", e -> n(e, "StandardId") == n(p, "StdId"));
        List<JsonObject> pk = all("packages", e -> n(e, "BMSID") == n(p, "StdId"));
        JsonArray res = new JsonArray();
        if (st == null || pk.isEmpty()) return res;
        JsonObject md = find("mediums", e -> n(e, "MediumId") == n(st, "MediumId"));
        JsonObject top = o("BMSID", n(st, "StandardId"), "ES", "", "BMSValue", s(st, "StandardName"), "BMSFieldId", "3", "ParentId", s(md, "MediumId"),
                "ParentValue", s(md, "MediumName"), "Message", "Success");
        for (String t : new String[]{"eLearn", "iNoteBook", "Both"}) {
            top.add(t.equals("Both") ? "BothPackages" : t + "Packages", map(all("packages", e -> pk.contains(e) && s(e, "PackageType").equals(t)), e -> {
                JsonObject m = e.deepCopy();
                m.add("PackageList", map(list(e.getAsJsonArray("PackageList")), v -> {
                    JsonObject x = v.deepCopy();
                    add(x, "BMSID", n(e, "BMSID"), "PackageID", n(e, "PackageID"), "Subjects", s(e, "Subjects"), "SSMValue", s(e, "SSMValue"), "PackageName", s(e, "PackageName"),
                            "PackageType", t, "TotalVideos", n(e, "TotalVideos"), "TotalHours", n(e, "TotalHours"), "IsSelected", false, "IsActive", "true",
                            "IsPurchased", u != null && !all("userPackages", q -> n(q, "UserId") == n(u, "iClassUserId") && n(q, "PackageID") == n(e, "PackageID")
                                    && n(q, "Version") == n(v, "Version") && b(userPackage(q), "Active")).isEmpty());
                    return x;
                }));
                return m;
            }));
        }
        res.add(top);
        return res;
    }

    private JsonObject userPackage(JsonObject q) {
        JsonObject pk = pkg(q), v = version(q);
        JsonObject st = find("standards", e -> n(e, "StandardId") == n(pk, "BMSID")), store = find("stores", e -> n(e, "storeId") == n(q, "StoreId"));
        LocalDate start = LocalDate.parse(s(q, "StartDate")), end = start.plusDays(n(v, "NoOfDays")), today = LocalDate.now();
        boolean expired = today.isAfter(end);
        int status = n(q, "PackageStatus");
        return o("PackageID", n(pk, "PackageID"), "Version", n(v, "Version"), "EP", s(v, "EP"), "EV", s(v, "EV"), "BMSID", n(pk, "BMSID"), "bms", s(st, "StandardName"),
                "PackageName", s(pk, "PackageName"), "PackageType", s(pk, "PackageType"), "Standard", s(st, "StandardName"), "Semester", "",
                "StoreName", s(store, "StoreName"), "StoreAddress", s(store, "Address"), "Subjects", s(pk, "Subjects"), "SSMValue", s(pk, "SSMValue"),
                "NoOfDays", s(v, "NoOfDays"), "TaxSystemId", "", "Price", s(v, "Price"), "DiscPrice", s(v, "DiscPrice"), "TaxAmount", "0", "TotalAmount", s(v, "TotalAmount"),
                "IsActive", String.valueOf(status == 1), "CreatedOn", start.toString(), "TotalVideos", s(pk, "TotalVideos"), "TotalHours", s(pk, "TotalHours"),
                "Message", "", "IsPurchased", "true", "PackageUserID", n(q, "PackageUserID"), "ScratchCardId", s(q, "ScratchCardId"), "StartDate", start + "T00:00:00",
                "EndDate", end + "T00:00:00", "CurrentDate", today.toString(), "IsExpired", expired,
                "isValidforDeactivate", status == 1 && !expired && !b(q, "IsOnlinePurchased"), "DeactivationCode", s(q, "DeactivationCode"),
                "RemainingDays", expired ? 0 : ChronoUnit.DAYS.between(today, end), "PackageStatus", status, "IsOnlinePurchased", b(q, "IsOnlinePurchased"),
                "Active", status == 1 && !expired);
    }

    private JsonObject scratch(JsonObject p) {
        JsonObject prof = p.has("objUserProfile") ? p.getAsJsonObject("objUserProfile") : new JsonObject();
        JsonObject u = byMobile(s(prof, "ContactNo"));
        JsonObject c = find("scratchCards", e -> s(e, "CardNo").equalsIgnoreCase(s(p, "LicenceNo").trim()));
        if (u == null) return o("Result", false, "Code", 404, "Message", "User not registered");
        if (c == null) return o("Result", false, "Code", 404, "Message", "Invalid scratch card number");
        if (b(c, "Used")) return o("Result", false, "Code", 409, "Message", "This scratch card has already been used");
        JsonObject pk = pkg(c);
        if (n(p, "BMSId") != 0 && !bmsMatch(n(pk, "BMSID"), n(p, "BMSId"))) return o("Result", false, "Code", 400, "Message", "This scratch card is not for the selected standard");
        c.addProperty("Used", true);
        c.addProperty("UsedBy", n(u, "iClassUserId"));
        JsonObject q = grant(u, n(c, "PackageID"), n(c, "Version"), false);
        q.addProperty("ScratchCardId", s(c, "CardNo"));
        q.addProperty("StoreId", n(c, "StoreId"));
        JsonObject st = find("standards", e -> n(e, "StandardId") == n(pk, "BMSID"));
        JsonObject md = find("mediums", e -> n(e, "MediumId") == n(st, "MediumId"));
        return o("Result", true, "Code", 200, "Message", "Scratch card activated successfully", "Subjectstandard", s(pk, "SSMValue"), "SyncDBBMSIDs", s(pk, "BMSID"),
                "Remainingdays", s(version(q), "NoOfDays"), "ActivationCode", s(c, "CardNo"), "SubjectName", s(pk, "Subjects"), "StandardName", s(st, "StandardName"),
                "Medium", s(md, "MediumName"), "PackageIclassUserId", n(q, "PackageUserID"));
    }

    private JsonObject payment(JsonObject p) {
        d.getAsJsonArray("payments").add(p);
        if (!s(p, "status").equalsIgnoreCase("captured") && !s(p, "captured").equalsIgnoreCase("true")) return r(402, "Payment not captured");
        JsonObject ord = find("orders", e -> !s(p, "order_id").isEmpty() && s(e, "OrderId").equals(s(p, "order_id")));
        int pid = n(p, "PackageID") != 0 ? n(p, "PackageID") : n(ord, "PackageID"), ver = n(ord, "Version") != 0 ? n(ord, "Version") : 1;
        JsonObject u = user(n(p, "UserId") != 0 ? n(p, "UserId") : n(ord, "UserId"));
        JsonObject pk = find("packages", e -> n(e, "PackageID") == pid);
        if (u == null || pk == null) return r(200, "Payment recorded");
        grant(u, pid, ver, true);
        return r(200, "Payment recorded and package activated");
    }

    private JsonObject grant(JsonObject u, int pid, int ver, boolean online) {
        JsonObject q = o("PackageUserID", nextId(), "UserId", n(u, "iClassUserId"), "PackageID", pid, "Version", ver, "StartDate", LocalDate.now().toString(),
                "PackageStatus", 1, "IsOnlinePurchased", online);
        d.getAsJsonArray("userPackages").add(q);
        return q;
    }

    private Object editCourse(String op, JsonObject p) {
        JsonObject t = user(n(p, "CourseCreatedBy"));
        String school = s(p, "CourseCreatedBySchoolId");
        if (t == null || n(t, "UserType") != 1 || school.isEmpty() || !school.equals(s(t, "OnlineSchoolId"))) return up(0, 403, "Only teachers of the school can manage courses");
        if (op.equals("createcourse")) {
            boolean academic = s(p, "CourseType").equals("1");
            if (s(p, "CourseName").trim().isEmpty()) return up(0, 400, "Please enter the course name");
            if (academic ? subject(n(p, "SubjectStandardMappId")) == null : find("categories", e -> s(e, "CourseCategoryId").equals(s(p, "CourseCategoryId"))) == null)
                return up(0, 400, academic ? "Please select a subject" : "Please select a category");
            int id = nextId();
            d.getAsJsonArray("courses").add(o("CourseId", id, "CourseName", s(p, "CourseName"), "CourseDescription", s(p, "Coursedescription"), "CourseType", s(p, "CourseType"),
                    "CourseCategoryId", s(p, "CourseCategoryId"), "SSMId", n(p, "SubjectStandardMappId"), "SchoolId", school, "CreatedbyTeacherId", n(t, "iClassUserId")));
            return up(id, 200, "Course created successfully");
        }
        JsonObject c = find("courses", e -> n(e, "CourseId") == n(p, "CourseId"));
        if (c == null || !s(c, "SchoolId").equals(school)) return up(0, 404, "Course not found");
        if (n(c, "CreatedbyTeacherId") != n(t, "iClassUserId")) return up(0, 403, "Only the teacher who created the course can change it");
        if (op.equals("removecourse")) {
            d.getAsJsonArray("courses").remove(c);
            return up(n(c, "CourseId"), 200, "Course removed successfully");
        }
        if (!s(p, "CourseName").trim().isEmpty()) c.addProperty("CourseName", s(p, "CourseName"));
        if (p.has("Coursedescription")) c.addProperty("CourseDescription", s(p, "Coursedescription"));
        return up(n(c, "CourseId"), 200, "Course updated successfully");
    }

    private JsonObject courseDetail(JsonObject p) {
        JsonObject c = find("courses", e -> n(e, "CourseId") == n(p, "CourseId") && (s(p, "CourseCreatedBySchoolId").isEmpty() || s(e, "SchoolId").equals(s(p, "CourseCreatedBySchoolId"))));
        if (c == null) return o("ResponseCode", "404", "ResponseMessage", "Course not found", "Message", "Course not found", "Course", null);
        JsonObject sub = subject(n(c, "SSMId"));
        JsonObject res = o("CourseId", s(c, "CourseId"), "CourseName", s(c, "CourseName"), "CourseType", s(c, "CourseType"), "SubjectStandardMapId", s(c, "SSMId"),
                "Chapters", map(all("chapters", ch -> n(ch, "SSMID") == n(c, "SSMId")), ch -> {
                    JsonObject x = o("ChapterID", s(ch, "ChapterId"), "ChapterName", s(ch, "ChapterName"), "ChapterNumber", s(ch, "ChapterNo"), "ChapterImg", "",
                            "ChapterURL", "", "ChapterVisibility", "true", "ChapterWeightage", "", "CreatedVersion", "1", "UpdatedVersion", "1", "IsActive", "true", "UnitID", "",
                            "SubjectName", s(sub, "SubjectName"), "SubjectStandardID", s(c, "SSMId"),
                            "Topics", map(all("topics", t -> n(t, "ChapterId") == n(ch, "ChapterId")), t -> {
                                JsonObject y = o("TopicID", s(t, "TopicID"), "TopicName", s(t, "TopicName"), "TopicNo", s(t, "TopicNo"), "ChapterID", s(ch, "ChapterId"),
                                        "SectionSequence", s(t, "TopicNo"));
                                typed(y, files(f -> n(f, "CourseId") == n(c, "CourseId") && n(f, "TopicId") == n(t, "TopicID")), null, this::courseFile);
                                return y;
                            }));
                    typed(x, files(f -> n(f, "CourseId") == n(c, "CourseId") && n(f, "ChapterId") == n(ch, "ChapterId") && n(f, "TopicId") == 0),
                            files(f -> n(f, "CourseId") == n(c, "CourseId") && n(f, "ChapterId") == n(ch, "ChapterId")), this::courseFile);
                    return x;
                }));
        for (int i = 0; i < TYPES.length; i++) {
            String ty = TYPES[i];
            res.addProperty(COUNTS[i], String.valueOf(files(f -> n(f, "CourseId") == n(c, "CourseId") && s(f, "Type").equals(ty)).size()));
        }
        return o("ResponseCode", "200", "ResponseMessage", "Success", "Message", "Success", "Course", res);
    }

    private JsonObject upload(JsonObject p, JsonObject u) {
        String path = s(p, "FilePath");
        if (u == null) return up(0, 404, "User not found");
        if (path.isEmpty()) return up(0, 400, "File path missing");
        JsonObject c = find("courses", e -> n(e, "CourseId") == n(p, "CourseId"));
        if (n(p, "CourseId") != 0 && c == null) return up(0, 404, "Course not found");
        String type = "image";
        for (String t : TYPES) if (path.toLowerCase().contains("/" + t + "/")) type = t;
        boolean youtube = path.contains("youtube.com") || path.contains("youtu.be");
        if (youtube) type = "video";
        long size = 0;
        for (Map.Entry<String, byte[]> e : uploads.entrySet()) if (e.getKey().endsWith(path)) size = e.getValue().length;
        String name = s(p, "FileOriginalName");
        int id = nextId();
        d.getAsJsonArray("files").add(o("MFID", id, "SSMID", n(p, "SSMID"), "ChapterId", n(p, "ChapterId"), "TopicId", n(p, "TopicId"), "Type", type,
                "Title", s(p, "MediaTitle").isEmpty() ? name.substring(name.lastIndexOf('/') + 1) : s(p, "MediaTitle"), "Description", s(p, "MediaDescription"),
                "MFPath", path, "FileLength", size, "Duration", s(p, "Duration"), "CourseId", n(p, "CourseId"), "UploadedById", n(u, "iClassUserId"), "YouTubeLink", youtube ? path : ""));
        return up(id, 200, "File uploaded successfully");
    }

    private JsonObject idealCourse() {
        JsonArray res = new JsonArray();
        for (JsonObject b : list("boards")) {
            for (JsonObject m : all("mediums", e -> n(e, "BoardId") == n(b, "BoardId"))) {
                res.add(o("BoardId", s(b, "BoardId"), "BoardName", s(b, "BoardName"), "CourseName", s(b, "BoardName") + " " + s(m, "MediumName"), "MediumId", s(m, "MediumId"),
                        "MediumName", s(m, "MediumName"), "standards", map(all("standards", e -> n(e, "MediumId") == n(m, "MediumId")), st -> o("StandardID", n(st, "StandardId"),
                                "StandardName", s(st, "StandardName"), "HasSemester", st.getAsJsonArray("Semester").size() > 0,
                                "Semester", map(list(st.getAsJsonArray("Semester")), x -> o("SemesterID", s(x, "SemesterId"), "SemesterName", s(x, "SemesterName")))))));
            }
        }
        return o("IdealCourse", res, "Message", "Success", "ResponseCode", 200);
    }

    private JsonObject topic(JsonObject t, JsonObject u) {
        JsonObject ch = find("chapters", c -> n(c, "ChapterId") == n(t, "ChapterId"));
        List<JsonObject> fs = files(f -> n(f, "TopicId") == n(t, "TopicID") && visible(f, u));
        JsonObject v = fs.stream().filter(f -> s(f, "Type").equals("video")).findFirst().orElse(new JsonObject());
        JsonObject res = o("MFID", n(v, "MFID"), "MFTopicID", n(t, "TopicID"), "ChapterNo", n(ch, "ChapterNo"), "MFChapterID", n(ch, "ChapterId"), "SSMID", n(ch, "SSMID"),
                "ChapterName", s(ch, "ChapterName"), "MFSubTopicID", 0, "TopicNo", s(t, "TopicNo"), "TopicName", s(t, "TopicName"), "SubTopicName", "", "SubTopicNo", 0,
                "FileLength", n(v, "FileLength"), "Sequence", n(v, "MFID"), "FevVideoId", 0, "MFPath", s(v, "MFPath"), "MFVimeoPath", s(v, "MFVimeoPath"),
                "ForDemo", b(v, "ForDemo"), "IsFavVideo", false, "IsFileExist", v.size() > 0, "IsClientVideo", n(v, "CourseId") != 0);
        typed(res, fs, null, this::idealFile);
        return res;
    }

    private JsonObject idealFile(JsonObject f) {
        JsonObject by = user(n(f, "UploadedById"));
        return o("MFID", n(f, "MFID"), "Title", s(f, "Title"), "Description", s(f, "Description"), "FileLength", n(f, "FileLength"), "MFPath", s(f, "MFPath"),
                "Sequence", n(f, "MFID"), "MFVimeoPath", s(f, "MFVimeoPath"), "UploadedById", n(f, "UploadedById"), "UploadedByName", s(by, "Name"),
                "IsClientVideo", n(f, "CourseId") != 0, "IsFileExist", true, "YouTubeLink", s(f, "YouTubeLink"), "ForDemo", b(f, "ForDemo"));
    }

    private JsonObject courseFile(JsonObject f) {
        return o("AWSPath", s(f, "MFPath"), "CreatedBy", n(f, "UploadedById"), "MediaId", n(f, "MFID"), "Description", s(f, "Description"), "Title", s(f, "Title"),
                "VimeoId", s(f, "MFVimeoPath"), "YouTubeLink", s(f, "YouTubeLink"));
    }

    private JsonObject course(JsonObject c) {
        JsonObject sub = subject(n(c, "SSMId"));
        JsonObject cat = find("categories", e -> s(e, "CourseCategoryId").equals(s(c, "CourseCategoryId")));
        List<JsonObject> media = files(f -> n(f, "CourseId") == n(c, "CourseId"));
        String flow = "", std = "";
        JsonObject st = sub == null ? null : find("standards", e -> bmsMatch(n(sub, "BMSId"), n(e, "StandardId")));
        if (st != null) {
            JsonObject md = find("mediums", e -> n(e, "MediumId") == n(st, "MediumId"));
            JsonObject bd = find("boards", e -> n(e, "BoardId") == n(md, "BoardId"));
            std = s(st, "StandardName");
            flow = s(bd, "BoardName") + " > " + s(md, "MediumName") + " > " + std;
            for (JsonObject se : list(st.getAsJsonArray("Semester"))) if (n(se, "SemesterId") == n(sub, "BMSId")) flow += " > " + s(se, "SemesterName");
        }
        return o("CourseCategory", cat == null ? "Academic" : s(cat, "CourseCategory"), "CourseDescription", s(c, "CourseDescription"), "CourseId", s(c, "CourseId"),
                "CourseName", s(c, "CourseName"), "CourseStandard", std, "TotalSize", String.valueOf(media.stream().mapToLong(f -> n(f, "FileLength")).sum()),
                "TotalVideos", String.valueOf(media.stream().filter(f -> s(f, "Type").equals("video")).count()), "CreatedbyTeacherId", n(c, "CreatedbyTeacherId"),
                "SubjectName", s(sub, "SubjectName"), "BMSFlow", flow);
    }

    // ---- domain helpers

    /** Adds the four typed file lists of fs, and the four counts of counted (when given). */
    private void typed(JsonObject x, List<JsonObject> fs, List<JsonObject> counted, java.util.function.Function<JsonObject, JsonObject> f) {
        for (int i = 0; i < TYPES.length; i++) {
            String t = TYPES[i];
            if (f != null) x.add(LISTS[i], map(fs.stream().filter(e -> s(e, "Type").equals(t)).collect(java.util.stream.Collectors.toList()), f));
            if (counted != null) x.addProperty(COUNTS[i], String.valueOf(counted.stream().filter(e -> s(e, "Type").equals(t)).count()));
        }
    }

    private JsonObject user(int id) {
        return find("users", e -> n(e, "iClassUserId") == id);
    }

    private JsonObject byMobile(String m) {
        String k = mob(m);
        return k.isEmpty() ? null : find("users", e -> s(e, "MobileNo").equals(k));
    }

    private JsonObject device(JsonObject u, String token, String wifi) {
        for (JsonObject dv : list(u.getAsJsonArray("Devices"))) {
            if ((!token.isEmpty() && token.equals(s(dv, "Device_Token"))) || (!wifi.isEmpty() && wifi.equals(s(dv, "Device_WIFIMAC")))) return dv;
        }
        return null;
    }

    private JsonObject subject(int ssm) {
        return find("subjects", e -> n(e, "SSMId") == ssm);
    }

    private JsonObject pkg(JsonObject q) {
        return find("packages", e -> n(e, "PackageID") == n(q, "PackageID"));
    }

    private JsonObject version(JsonObject q) {
        for (JsonObject v : list(pkg(q).getAsJsonArray("PackageList"))) if (n(v, "Version") == n(q, "Version")) return v;
        return new JsonObject();
    }

    /** Comma-joined SSM ids of the user's active packages, for a standard (0: all) and a package type (null: all; "Both" counts for each). */
    private String ssm(JsonObject u, int bms, String type) {
        List<String> ids = new ArrayList<>();
        for (JsonObject q : all("userPackages", e -> n(e, "UserId") == n(u, "iClassUserId"))) {
            JsonObject pk = pkg(q);
            if (!b(userPackage(q), "Active") || (bms != 0 && n(pk, "BMSID") != bms)) continue;
            if (type != null && !s(pk, "PackageType").equals(type) && !s(pk, "PackageType").equals("Both")) continue;
            for (String id : s(pk, "SSMValue").split(",")) if (!id.isEmpty() && !ids.contains(id)) ids.add(id);
        }
        return String.join(",", ids);
    }

    /** True when bms is q or a semester of standard q. */
    private boolean bmsMatch(int bms, int q) {
        if (bms == q) return true;
        JsonObject st = find("standards", e -> n(e, "StandardId") == q);
        return st != null && list(st.getAsJsonArray("Semester")).stream().anyMatch(se -> n(se, "SemesterId") == bms);
    }

    private boolean visible(JsonObject f, JsonObject u) {
        if (n(f, "CourseId") == 0) return true;
        JsonObject c = find("courses", e -> n(e, "CourseId") == n(f, "CourseId"));
        return c != null && u != null && s(c, "SchoolId").equals(s(u, "OnlineSchoolId"));
    }

    private static boolean forSchool(JsonObject e, String school) {
        return s(e, "OnlineSchoolId").isEmpty() || s(e, "OnlineSchoolId").equals(school == null ? "" : school);
    }

    private String[] newOtp(String mobile) {
        String[] r = {String.valueOf(10000 + random.nextInt(90000)), String.valueOf(nextId())};
        otps.put(mob(mobile), r);
        lastOtps.put(mob(mobile), r[0]);
        System.out.println("[backend] OTP for " + mob(mobile) + ": " + r[0] + " (token " + r[1] + ")");
        return r;
    }

    private boolean checkOtp(String mobile, String otp, String token) {
        String[] r = otps.get(mob(mobile));
        if (r == null || !r[0].equals(otp.trim()) || (token != null && (long) dbl(token) != Long.parseLong(r[1]))) return false;
        otps.remove(mob(mobile));
        return true;
    }

    private int nextId() {
        JsonObject cfg = d.getAsJsonObject("config");
        int id = n(cfg, "nextId");
        cfg.addProperty("nextId", id + 1);
        return id;
    }

    private List<JsonObject> files(Predicate<JsonObject> f) {
        return all("files", f);
    }

    // ---- generic JSON helpers

    private List<JsonObject> list(String name) {
        return list(d.getAsJsonArray(name));
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> all(String name, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : list(name)) if (f.test(e)) l.add(e);
        return l;
    }

    private JsonObject find(String name, Predicate<JsonObject> f) {
        List<JsonObject> l = all(name, f);
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonArray map(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject e : l) a.add(f.apply(e));
        return a;
    }

    private static JsonArray arr(JsonObject p, String key) {
        JsonElement e = get(p, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Case-insensitive member lookup. */
    private static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        if (o.has(key)) return o.get(key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    /** The member as text, "" when absent or null. */
    private static String s(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        String v = e.getAsString();
        return e.getAsJsonPrimitive().isNumber() && v.endsWith(".0") ? v.substring(0, v.length() - 2) : v;
    }

    /** The member as text, null when empty. */
    private static String str(JsonObject o, String key) {
        return s(o, key).isEmpty() ? null : s(o, key);
    }

    /** The user id in an EncryptedUserId (as sign-in answers it), 0 when none. */
    private static int uid(String v) {
        try {
            String t = new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8);
            return t.startsWith("uid:") ? Integer.parseInt(t.substring(4)) : 0;
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private static int n(JsonObject o, String key) {
        return (int) dbl(s(o, key));
    }

    private static boolean b(JsonObject o, String key) {
        return s(o, key).equalsIgnoreCase("true");
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String mob(String m) {
        String digits = m == null ? "" : m.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k) : JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject o(Object... kv) {
        return add(new JsonObject(), kv);
    }

    private static JsonObject add(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject r(int code, String msg) {
        return o("ResponseCode", code, "ResponseMessage", msg, "Message", msg);
    }

    private static JsonObject up(int id, int code, String msg) {
        return o("Id", id, "ResponseCode", code, "ResponseMessage", msg);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int k; (k = in.read(buf)) > 0; ) out.write(buf, 0, k);
        return out.toByteArray();
    }

    private static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
