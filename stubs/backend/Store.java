/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * backend's data, kept in memory and seeded from stubs/backend/seed.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * In-memory store. Each top-level array of the seed becomes a table of JSON records keyed by
 * "id" ("uid" for users, "code" for express companies). Nested lists are flattened on load:
 * stores[].goods → goods (with storeId), schools[].departments → departments (with schoolId),
 * departments[].classes → classes (with departmentId), users[].follows → the follow relation,
 * articles[].likedBy → the like relation. Other top-level values (mobileRegExp, ...) are settings.
 * All methods are synchronized, since the HTTP server calls them from several threads.
 */
public class Store {

    /** System property naming the seed file; default stubs/backend/seed.json under the project. */
    public static final String SEED_PROPERTY = "backend.seed";

    public static final String USERS = "users";
    public static final String ARTICLES = "articles";
    public static final String LABELS = "labels";
    public static final String COMMENTS = "comments";

    /** Token check results; the numbers are the returncodes the app's views handle. */
    public static final int TOKEN_OK = 0;
    public static final int TOKEN_INVALID = 1;
    public static final int TOKEN_REPLACED = 2;

    /** SMS code check results, as the login/reset screens read them. */
    public static final int CODE_OK = 0;
    public static final int CODE_WRONG = 4;
    public static final int CODE_EXPIRED = 5;

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, LinkedHashMap<String, JsonObject>> tables = new LinkedHashMap<>();
    private final JsonObject settings = new JsonObject();
    private final Map<String, String> currentToken = new HashMap<>();
    private final Map<String, String> retiredTokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, String> imTokens = new HashMap<>();
    private long smsCodeTtlMillis = 5 * 60 * 1000L;
    private Integer latestVersion;
    private boolean forceUpgrade;
    private String upgradeUrl;
    private long nextUid;
    private long nextId;

    public Store(JsonObject seed) {
        this.seed = seed.deepCopy();
        reset();
    }

    /** A store seeded from the default seed file (see readSeed). */
    public static Store fromSeed() {
        return new Store(readSeed());
    }

    /**
     * Reads the seed: the file named by -Dbackend.seed, else stubs/backend/seed.json under the
     * working directory, else seed.json beside this class on the class path, else
     * stubs/backend/seed.json found upward from the directory this class was loaded from.
     */
    public static JsonObject readSeed() {
        List<File> candidates = new ArrayList<>();
        String property = System.getProperty(SEED_PROPERTY);
        if (property != null && !property.isEmpty()) {
            candidates.add(new File(property));
        }
        candidates.add(new File(System.getProperty("user.dir"), "stubs/backend/seed.json"));
        for (File file : candidates) {
            if (file.isFile()) {
                return parse(file);
            }
        }
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed resource", e);
        }
        try {
            Path dir = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (int i = 0; dir != null && i < 4; i++, dir = dir.getParent()) {
                File file = new File(dir.toFile(), "stubs/backend/seed.json");
                if (file.isFile()) {
                    return parse(file);
                }
            }
        } catch (Exception ignored) {
            // no code source: fall through
        }
        throw new IllegalStateException("seed.json not found; set -D" + SEED_PROPERTY + "=<path>");
    }

    private static JsonObject parse(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file, e);
        }
    }

    /** Drops all changes and loads the seed again. */
    public synchronized void reset() {
        tables.clear();
        currentToken.clear();
        retiredTokens.clear();
        smsCodes.clear();
        follows.clear();
        likes.clear();
        imTokens.clear();
        for (String key : new ArrayList<>(settings.keySet())) {
            settings.remove(key);
        }
        nextUid = 10000;
        nextId = 1000;
        JsonObject data = seed.deepCopy();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement item : entry.getValue().getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        load(entry.getKey(), item.getAsJsonObject());
                    }
                }
            } else {
                settings.add(entry.getKey(), entry.getValue());
            }
        }
        latestVersion = settings.has("latestVersion") ? Json.integer(settings, "latestVersion", 0) : null;
    }

    private void load(String table, JsonObject record) {
        if ("stores".equals(table)) {
            for (JsonElement goods : takeArray(record, "goods")) {
                JsonObject g = goods.getAsJsonObject();
                g.addProperty("storeId", Json.str(record, "id"));
                load("goods", g);
            }
        } else if ("schools".equals(table)) {
            for (JsonElement department : takeArray(record, "departments")) {
                JsonObject d = department.getAsJsonObject();
                d.addProperty("schoolId", Json.str(record, "id"));
                load("departments", d);
            }
        } else if ("departments".equals(table)) {
            for (JsonElement clas : takeArray(record, "classes")) {
                JsonObject c = clas.getAsJsonObject();
                c.addProperty("departmentId", Json.str(record, "id"));
                c.addProperty("schoolId", Json.str(record, "schoolId"));
                load("classes", c);
            }
        } else if (USERS.equals(table)) {
            for (JsonElement followee : takeArray(record, "follows")) {
                relation(follows, Json.str(record, "uid")).add(followee.getAsString());
            }
            nextUid = Math.max(nextUid, numeric(Json.str(record, "uid")));
        } else if (ARTICLES.equals(table)) {
            for (JsonElement liker : takeArray(record, "likedBy")) {
                relation(likes, Json.str(record, "id")).add(liker.getAsString());
            }
        }
        nextId = Math.max(nextId, numeric(Json.str(record, "id")));
        table(table).put(keyOf(record, table(table).size()), record);
    }

    private static JsonArray takeArray(JsonObject record, String key) {
        JsonArray array = Json.arr(record, key);
        record.remove(key);
        return array;
    }

    private static long numeric(String s) {
        if (s == null) {
            return 0;
        }
        String digits = s.replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String keyOf(JsonObject record, int index) {
        for (String key : new String[]{"id", "uid", "code"}) {
            String value = Json.str(record, key);
            if (value != null) {
                return value;
            }
        }
        return String.valueOf(index);
    }

    private LinkedHashMap<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private static Set<String> relation(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    // ---- generic tables -------------------------------------------------------------------

    /** The records of a table in seed/insertion order (the live records, not copies). */
    public synchronized List<JsonObject> list(String table) {
        return new ArrayList<>(table(table).values());
    }

    public synchronized JsonObject get(String table, String key) {
        return key == null ? null : table(table).get(key);
    }

    /** Inserts or replaces a record under its key. */
    public synchronized void put(String table, JsonObject record) {
        table(table).put(keyOf(record, table(table).size()), record);
    }

    public synchronized JsonObject remove(String table, String key) {
        return table(table).remove(key);
    }

    /** A fresh id, unique in this store: prefix + number. */
    public synchronized String newId(String prefix) {
        return prefix + (++nextId);
    }

    /** A top-level seed value that is not a list (e.g. "mobileRegExp"), as text, or null. */
    public synchronized String setting(String key) {
        return Json.str(settings, key);
    }

    /** A top-level seed object that is not a list (e.g. "pushPrices"), or null. */
    public synchronized JsonObject settingObject(String key) {
        return Json.object(settings, key);
    }

    // ---- users and sessions ---------------------------------------------------------------

    public synchronized JsonObject user(String uid) {
        return get(USERS, uid);
    }

    public synchronized JsonObject userByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (JsonObject user : table(USERS).values()) {
            if (phone.equals(Json.str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    /**
     * Signs up a new phone: a user with no password, a generated nick and invite code, and the
     * time of sign-up (regTime, "yyyy-MM-dd HH:mm" in this machine's zone).
     */
    public synchronized JsonObject createUser(String phone) {
        String uid = String.valueOf(++nextUid);
        String tail = phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
        JsonObject user = Json.obj("uid", uid, "phone", phone, "nick", "用户" + tail,
                "icon", "img/avatar.png", "inviteCode", "IV" + uid, "areaTag", false,
                "regTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        table(USERS).put(uid, user);
        return user;
    }

    /** Starts a session: a new token for uid; an earlier token of the same user is retired. */
    public synchronized String login(String uid) {
        String old = currentToken.get(uid);
        if (old != null) {
            retiredTokens.put(old, uid);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        currentToken.put(uid, token);
        return token;
    }

    /** The user's current token, or null when not logged in. */
    public synchronized String token(String uid) {
        return currentToken.get(uid);
    }

    /** TOKEN_OK, TOKEN_REPLACED (a later login took over) or TOKEN_INVALID. */
    public synchronized int checkToken(String uid, String token) {
        if (uid == null || token == null || token.isEmpty() || user(uid) == null) {
            return TOKEN_INVALID;
        }
        if (token.equals(currentToken.get(uid))) {
            return TOKEN_OK;
        }
        return uid.equals(retiredTokens.get(token)) ? TOKEN_REPLACED : TOKEN_INVALID;
    }

    /** The user's IM token, "uid@random": RongIMClient.connect takes the id before "@". */
    public synchronized String imToken(String uid) {
        return imTokens.computeIfAbsent(uid, k -> k + "@" + Long.toHexString(random.nextLong()));
    }

    // ---- SMS codes (no SMS here: tests read the code with smsCode(phone)) -----------------

    /** Issues a new 4-digit code (the login screen takes 4 digits) for the phone, replacing any earlier one. */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + smsCodeTtlMillis)});
        return code;
    }

    /** The phone's current, unexpired code, or null. */
    public synchronized String smsCode(String phone) {
        String[] entry = smsCodes.get(phone);
        return entry == null || Long.parseLong(entry[1]) < System.currentTimeMillis() ? null : entry[0];
    }

    /** CODE_OK (and the code is used up), CODE_WRONG, or CODE_EXPIRED (none issued or too old). */
    public synchronized int useSmsCode(String phone, String code) {
        String current = smsCode(phone);
        if (current == null) {
            return CODE_EXPIRED;
        }
        if (!current.equals(code == null ? null : code.trim())) {
            return CODE_WRONG;
        }
        smsCodes.remove(phone);
        return CODE_OK;
    }

    public synchronized void setSmsCodeTtlMillis(long millis) {
        smsCodeTtlMillis = millis;
    }

    // ---- app version ----------------------------------------------------------------------

    /**
     * Makes boke/init/version announce this version (null: always the caller's own). reset sets
     * the seed's "latestVersion".
     */
    public synchronized void setLatestVersion(Integer vnum, boolean force, String url) {
        latestVersion = vnum;
        forceUpgrade = force;
        upgradeUrl = url;
    }

    public synchronized Integer latestVersion() {
        return latestVersion;
    }

    public synchronized boolean forceUpgrade() {
        return forceUpgrade;
    }

    public synchronized String upgradeUrl() {
        return upgradeUrl;
    }

    // ---- follows and likes ----------------------------------------------------------------

    /** The uids that uid follows, in the order followed. */
    public synchronized List<String> follows(String uid) {
        return new ArrayList<>(relation(follows, uid));
    }

    public synchronized boolean isFollowing(String uid, String target) {
        return relation(follows, uid).contains(target);
    }

    public synchronized int followerCount(String uid) {
        int n = 0;
        for (Set<String> set : follows.values()) {
            if (set.contains(uid)) {
                n++;
            }
        }
        return n;
    }

    /** The uids following uid. */
    public synchronized List<String> followers(String uid) {
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : follows.entrySet()) {
            if (entry.getValue().contains(uid)) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    /** Follows or unfollows; returns true when uid now follows target. */
    public synchronized boolean toggleFollow(String uid, String target) {
        Set<String> set = relation(follows, uid);
        if (set.remove(target)) {
            return false;
        }
        set.add(target);
        return true;
    }

    public synchronized boolean isLiked(String uid, String articleId) {
        return relation(likes, articleId).contains(uid);
    }

    public synchronized int likeCount(String articleId) {
        return relation(likes, articleId).size();
    }

    /** Likes or unlikes; returns true when uid now likes the article. */
    public synchronized boolean toggleLike(String uid, String articleId) {
        Set<String> set = relation(likes, articleId);
        if (set.remove(uid)) {
            return false;
        }
        set.add(uid);
        return true;
    }

    /** Number of records in table whose field equals value. */
    public synchronized int count(String table, String field, String value) {
        int n = 0;
        for (JsonObject record : table(table).values()) {
            if (value != null && value.equals(Json.str(record, field))) {
                n++;
            }
        }
        return n;
    }
}
