/*
 * Keeps six lists of RateCounter entries keyed by name: daily, weekly, all-time, monthly, session
 * and persisted. recordScore upserts an id and limit into each list, loading the persisted list
 * from RemoteConfig first if it is empty, and then writes that list back as JSON. Each rank getter
 * passes one list through rankAndScale, which keeps positive-limit entries, sets each entry's
 * ratio and gap from the group totals and returns them sorted. The returned lists are new, but
 * they hold the same RateCounter objects, so scaling changes the stored entries.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.text.TextUtils;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;

import jalvaDex.stackEfficient.config.PreferenceStore;
import jalvaDex.stackEfficient.config.RemoteConfig;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

import ads.controller.RateCounter;

public class RankStore {
    public static final String logTag = StringDecoder.decodeSalted((byte) -124, new byte[] {}, new byte[] {});

    private int limit;

    private static final String storageKey = StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -124);

    private static final String storageName = StringDecoder.decodeKeyed(new byte[] {}, (byte) -124, new byte[] {});

    public RankStore() {
        this.dailyList = new ArrayList<>();
        this.weeklyList = new ArrayList<>();
        this.allTimeList = new ArrayList<>();
        this.monthlyList = new ArrayList<>();
        this.sessionList = new ArrayList<>();
        this.persistedList = new ArrayList<>();
    }

    /**
     * Resets each counter in place; list membership and stored limits are left to
     * RateCounter.reset.
     */
    private void resetItems(ArrayList<RateCounter> counters) {
        int i = 0;

        while (i < counters.size()) {
            counters.get(i).reset();
            ++i;
        }
    }

    /**
     * Example: A with limit 5 and count 2, B with limit 0, and capped C with count 3, with limit
     * set to 10. B is dropped, capTotal is 5 + 10 = 15 and usedTotal is 2 + 3 = 5. A and C get
     * updateRatio(15) and updateGap(5), then they are sorted by RateCounter's natural order.
     */
    private ArrayList<RateCounter> rankAndScale(ArrayList<RateCounter> source) {
        double capTotal = 0.0;
        double usedTotal = 0.0;
        ArrayList<RateCounter> filtered = new ArrayList<>();

        AppLogger.info(logTag,  StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -124) + source );

        filtered.clear();

        for (int i = 0; i < source.size(); ++i) {
            RateCounter item = source.get(i);

            if (item.getLimit() > 0) {
                AppLogger.info(logTag, StringDecoder.decodeSalted((byte) -124, new byte[] {}, new byte[] {}) + item.toString());

                filtered.add(item);
            }
        }

        for (int i = 0; i < filtered.size(); ++i) {
            RateCounter item = filtered.get(i);

            AppLogger.info(logTag, StringDecoder.decodeSalted((byte) -124, new byte[] {}, new byte[] {}) + item.toString());

            capTotal += item.isCapped() ? this.limit : item.getLimit();
            usedTotal += item.getCount();
        }

        for (int i = 0; i < filtered.size(); ++i) {
            RateCounter item = filtered.get(i);

            AppLogger.info(logTag,  StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -124) + item.toString());

            item.updateRatio(capTotal);
            item.updateGap(usedTotal);
        }

        // Sorting only reorders the filtered copy; the source list keeps its insertion order.
        Collections.sort(filtered);

        AppLogger.info(logTag,  StringDecoder.decodeKeyed(new byte[] {}, (byte) -124, new byte[] {}) + source.toString() );

        AppLogger.info(logTag, StringDecoder.decodeSalted((byte) -124, new byte[] {}, new byte[] {}) + filtered.toString());

        return filtered;
    }


    /**
     * Serialises the list as a JSON object mapping name to limit. Entries with the same name
     * collapse to the last one put. Any exception is logged and swallowed, so a failed save does
     * not reach recordScore.
     */
    private void persist(ArrayList<RateCounter> source) {
        try {
            AppLogger.info(logTag,  StringDecoder.decodeKeyed(new byte[] {}, (byte) -124, new byte[] {}) + source );

            JSONObject json = new JSONObject();
            Iterator<RateCounter> iter = source.iterator();

            while (iter.hasNext()) {
                RateCounter item = iter.next();

                AppLogger.info(logTag,  StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -124) + item.getName() + StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -124) + item.getLimit());

                json.put(item.getName(), item.getLimit());
            }

            // An empty list writes nothing, so an earlier saved value is left in place instead of
            // being cleared.
            if (!source.isEmpty()) {
                AppLogger.info(logTag,  StringDecoder.decodeKeyed(new byte[] {}, (byte) -124, new byte[] {}) + json.toString() );

                modePrioCom.atomMidCall(storageKey, json.toString() );
            }
        } catch (Exception ex) {
            AppLogger.info(logTag, StringDecoder.decodeSalted((byte) -124, new byte[] {}, new byte[] {}) + ex.toString());
        }
    }

    /**
     * Returns an empty list when the preferences are missing or the stored string is null or
     * empty. If parsing fails partway, the entries read before the failure are still returned.
     */
    private ArrayList<RateCounter> readPersisted() {
        String stored = null;
        ArrayList<RateCounter> result = new ArrayList<>();

        try {
            PreferenceStore prefs = RemoteConfig.getConfig(storageName);

            if (prefs != null) {
                stored = prefs.getString(storageKey, null);
            }

            AppLogger.info(logTag,  StringDecoder.decodeKeyed(new byte[] {}, (byte) -124, new byte[] {}) + stored);

            if (TextUtils.isEmpty(stored)) {
                return result;
            }

            JSONObject json = new JSONObject(stored);
            Iterator<String> keysIter = json.keys();

            while (keysIter.hasNext()) {
                String key = keysIter.next();

                result.add(new RateCounter(key, json.getInt(key)));
            }

        } catch (Exception ex) {
            AppLogger.info(logTag,  StringDecoder.decodeSalted((byte) -124, new byte[] {}, new byte[] {}) + ex.toString() );
        }

        return result;
    }

    /**
     * Returns false when an entry with this name was found and its limit updated, and true when
     * the caller must add a new entry. Only the first matching entry is updated.
     */
    private boolean updateExisting(ArrayList<RateCounter> source, String id, int limit) {
        for (RateCounter item : source) {
            if (item.getName().equals(id)) {
                item.setLimit(limit);

                return false;
            }
        }

        return true;
    }

    public ArrayList<RateCounter> getMonthlyRanks() {
        return this.rankAndScale(this.monthlyList);
    }

    public ArrayList<RateCounter> getWeeklyRanks() {
        return this.rankAndScale(this.weeklyList);
    }

    public ArrayList<RateCounter> getDailyRanks() {
        return this.rankAndScale(this.dailyList);
    }

    /**
     * The load is lazy: a persisted list that is still empty after a load is read again on the
     * next call.
     */
    public ArrayList<RateCounter> getPersistedRanks() {
        if (this.persistedList.isEmpty()) {
            this.persistedList.addAll(this.readPersisted());
        }

        return this.rankAndScale(this.persistedList);
    }

    public void setLimit(int value) {
        this.limit = value;
    }

    /**
     * Each list is upserted on its own, so a name gets one RateCounter object per list rather than
     * one shared object.
     */
    public void recordScore(String id, int limit) {
        AppLogger.error(logTag,  StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -124) + id + StringDecoder.decodeSalted((byte) -124, new byte[] {}, new byte[] {}) + limit);

        if (this.updateExisting(this.allTimeList, id, limit)) {
            RateCounter newItem = new RateCounter(id, limit);

            this.allTimeList.add(newItem);
        }

        if (this.updateExisting(this.weeklyList, id, limit)) {
            RateCounter newItem = new RateCounter(id, limit);

            this.weeklyList.add(newItem);
        }

        if (this.updateExisting(this.dailyList, id, limit)) {
            RateCounter newItem = new RateCounter(id, limit);

            this.dailyList.add(newItem);
        }

        // Loading before the upsert keeps saved entries from being lost when persist writes the
        // list back below.
        if (this.persistedList.isEmpty()) {
            this.persistedList.addAll(this.readPersisted());
        }

        if (this.updateExisting(this.persistedList, id, limit)) {
            RateCounter newItem = new RateCounter(id, limit);

            this.persistedList.add(newItem);
        }

        if (this.updateExisting(this.monthlyList, id, limit)) {
            RateCounter newItem = new RateCounter(id, limit);

            this.monthlyList.add(newItem);
        }

        if (this.updateExisting(this.sessionList, id, limit)) {
            RateCounter newItem = new RateCounter(id, limit);

            this.sessionList.add(newItem);
        }

        // Saves after every call, even when only an existing limit changed.
        this.persist(this.persistedList);
    }

    /**
     * Resets counters in all six lists without removing any entries.
     */
    public void resetAll() {
        this.resetItems(this.weeklyList);
        this.resetItems(this.dailyList);
        this.resetItems(this.allTimeList);
        this.resetItems(this.monthlyList);
        this.resetItems(this.sessionList);
        this.resetItems(this.persistedList);
    }

    public ArrayList<RateCounter> getAllTimeRanks() {
        return this.rankAndScale(this.allTimeList);
    }

    private ArrayList<RateCounter> dailyList;

    private ArrayList<RateCounter> weeklyList;

    private ArrayList<RateCounter> allTimeList;

    private ArrayList<RateCounter> monthlyList;

    private ArrayList<RateCounter> sessionList;

    private ArrayList<RateCounter> persistedList;
}
