/*
 * Parses a config JSON object into the public fields of one shared instance. load reads every key
 * with the opt getters, so a missing key leaves 0, null or an empty collection rather than
 * throwing. Each collection is built as a new local and then assigned whole, so a reader holding
 * an earlier reference keeps the complete old one. Promoted games are indexed three ways: by id in
 * apps, in config order in gameIds, and by promotion type in idsByType, which getIds and countOf
 * read.
 */
package com.landavo;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The loaded config: networks and their keys, placements, plug-ins and the promoted games.
 * load(context, null) leaves an empty config.
 */
public final class AdCore {

    /**
     * Taken from the "social" object. Both fields stay null when that object is absent.
     */
    public static final class Social {
        public String sns;
        public String url;
    }

    private static final AdCore instance = new AdCore();

    /**
     * Path of the cached config file. load never sets it, and ApiRequest writes the fetched text
     * there before calling load.
     */
    public String configPath;
    /** The medium that store links carry. */
    public int medium;
    public UserCenterConfig trackerConfig;
    public UserCenterConfig userCenterConfig;
    public UserCenterConfig paymentConfig;
    public ArrayList<String> hosts = new ArrayList<>();
    public String shareText;
    public String extraData;
    public int appId;
    public Social social = new Social();
    /**
     * Each pair holds a network type first and its key second, in config order.
     */
    public ConcurrentLinkedQueue<Pair<String, String>> bannerQueue = new ConcurrentLinkedQueue<>();
    public ConcurrentLinkedQueue<Pair<String, String>> fullAdQueue = new ConcurrentLinkedQueue<>();
    public ConcurrentLinkedQueue<Pair<String, String>> videoQueue = new ConcurrentLinkedQueue<>();
    public HashMap<String, String> fullAdTags = new HashMap<>();
    public HashMap<String, PlacementConfig> nativeConfigs = new HashMap<>();
    /**
     * Keyed by app id. A later entry with an id already used replaces the earlier one here.
     */
    public SparseArray<AppInfo> apps = new SparseArray<>();
    public ArrayList<Integer> gameIds = new ArrayList<>();
    /**
     * Maps a promotion type to app ids in config order. A type with no games has no entry.
     */
    public HashMap<Integer, ArrayList<Integer>> idsByType = new HashMap<>();

    public static AdCore getInstance() {
        return instance;
    }

    public void load(Context context, JSONObject config) {
        if (config == null) {
            config = new JSONObject();
        }
        // optInt gives 0 when the key is missing or not a number.
        medium = config.optInt("medium");
        appId = config.optInt("appId");
        trackerConfig = plugin(config.optJSONObject("tracker"));
        userCenterConfig = plugin(config.optJSONObject("userCenter"));
        paymentConfig = plugin(config.optJSONObject("payment"));
        // The null fallback means a missing key leaves null rather than the getter's default.
        shareText = config.optString("shareText", null);
        // Any JSON value is kept as its text form: the number 5 becomes "5", and an object becomes
        // its JSON text. A missing key or JSON null gives null.
        extraData = config.isNull("extraData") ? null : config.opt("extraData").toString();

        ArrayList<String> hostList = new ArrayList<>();
        JSONArray array = config.optJSONArray("hosts");
        // The null check sits in the loop condition, so a missing "hosts" array gives an empty
        // list.
        for (int i = 0; array != null && i < array.length(); i++) {
            hostList.add(array.optString(i));
        }
        hosts = hostList;

        Social socialConfig = new Social();
        JSONObject sns = config.optJSONObject("social");
        if (sns != null) {
            socialConfig.sns = sns.optString("sns", null);
            socialConfig.url = sns.optString("url", null);
        }
        social = socialConfig;

        bannerQueue = queue(config.optJSONArray("banners"));
        fullAdQueue = queue(config.optJSONArray("fullAds"));
        videoQueue = queue(config.optJSONArray("videos"));

        HashMap<String, String> tags = new HashMap<>();
        JSONObject tagObject = config.optJSONObject("fullAdTags");
        if (tagObject != null) {
            for (Iterator<String> keys = tagObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                tags.put(key, tagObject.optString(key));
            }
        }
        fullAdTags = tags;

        HashMap<String, PlacementConfig> natives = new HashMap<>();
        JSONObject nativeObject = config.optJSONObject("natives");
        if (nativeObject != null) {
            for (Iterator<String> keys = nativeObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                natives.put(key, placement(nativeObject.optJSONObject(key)));
            }
        }
        nativeConfigs = natives;

        SparseArray<AppInfo> appArray = new SparseArray<>();
        ArrayList<Integer> ids = new ArrayList<>();
        HashMap<Integer, ArrayList<Integer>> byType = new HashMap<>();
        JSONArray appList = config.optJSONArray("apps");
        for (int i = 0; appList != null && i < appList.length(); i++) {
            JSONObject item = appList.optJSONObject(i);
            AppInfo app = new AppInfo();
            app.appId = item.optInt("id");
            app.name = item.optString("name", null);
            app.packageName = item.optString("package", null);
            app.url = item.optString("url", null);
            app.subtitle = item.optString("subtitle", null);
            app.rating = item.optString("rating", null);
            app.iconUrl = item.optString("icon", null);
            app.bannerUrl = item.optString("banner", null);
            app.coverUrl = item.optString("cover", null);
            // Duplicate ids are not merged. Two entries with id 7 leave the second in apps, while
            // gameIds becomes [7, 7].
            appArray.put(app.appId, app);
            ids.add(app.appId);
            JSONArray types = item.optJSONArray("types");
            for (int j = 0; types != null && j < types.length(); j++) {
                int type = types.optInt(j);
                // Example: app 3 with types [1, 2] and app 5 with types [2] give {1: [3], 2: [3,
                // 5]}, so countOf(2) is 2 and countOf(4) is 0.
                if (!byType.containsKey(type)) {
                    byType.put(type, new ArrayList<Integer>());
                }
                byType.get(type).add(app.appId);
            }
        }
        // Assigned only after every item is parsed, so the three indexes change together.
        apps = appArray;
        gameIds = ids;
        idsByType = byType;
    }

    /** The ids of the games promoted as this type, in config order; null when there are none. */
    public ArrayList<Integer> getIds(int type) {
        return idsByType.get(type);
    }

    /**
     * Unlike getIds, an unknown type gives 0 rather than null.
     */
    public int countOf(int type) {
        ArrayList<Integer> ids = idsByType.get(type);
        return ids == null ? 0 : ids.size();
    }

    /**
     * Returns null when the section is absent, so a null trackerConfig, userCenterConfig or
     * paymentConfig means no plug-in of that kind is configured.
     */
    private static UserCenterConfig plugin(JSONObject object) {
        if (object == null) {
            return null;
        }
        UserCenterConfig plugin = new UserCenterConfig();
        plugin.name = object.optString("name", null);
        plugin.appKey = object.optString("appKey", null);
        return plugin;
    }

    private static ConcurrentLinkedQueue<Pair<String, String>> queue(JSONArray array) {
        ConcurrentLinkedQueue<Pair<String, String>> queue = new ConcurrentLinkedQueue<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            queue.add(new Pair<>(item.optString("type"), item.optString("key")));
        }
        return queue;
    }

    private static PlacementConfig placement(JSONObject object) {
        PlacementConfig placement = new PlacementConfig();
        placement.tags = object.optString("tags", null);
        // Defaults: randomized is false, loadCount is 1 and options is 1. Width and height are 0
        // when absent.
        placement.randomized = object.optBoolean("randomized");
        placement.loadCount = object.optInt("loadCount", 1);
        JSONArray networks = object.optJSONArray("networks");
        for (int i = 0; networks != null && i < networks.length(); i++) {
            JSONObject item = networks.optJSONObject(i);
            NativeConfig nativeConfig = new NativeConfig();
            nativeConfig.type = item.optString("type");
            nativeConfig.adUnitId = item.optString("adUnitId", null);
            nativeConfig.width = item.optInt("width");
            nativeConfig.height = item.optInt("height");
            nativeConfig.options = item.optInt("options", 1);
            placement.nativeConfigs.add(nativeConfig);
        }
        return placement;
    }
}
