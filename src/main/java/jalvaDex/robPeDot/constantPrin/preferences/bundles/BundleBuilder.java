/*
 * Wraps an Android Bundle that describes one preference: a name, a numeric code, a type tag and a
 * single value, each stored under one of the four decoded key constants. Static factories start a
 * fresh bundle with a name and code. A typed setter then writes both the type tag and the value,
 * and the matching getter reads the value back with a caller default. Setters return this so calls
 * chain, and getBundle hands out the live bundle so it can be passed on.
 */
package jalvaDex.robPeDot.constantPrin.preferences.bundles;

import crypto.StringDecoder;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Bundle-backed description of a named, typed preference value.
 */
class BundleBuilder {

    static final String VALUE_KEY = StringDecoder.decodeWithLeadingKey((byte) 33, new byte[]{},
            new byte[]{});
    static final String NAME_KEY = StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) 33,
            new byte[]{});
    static final String TYPE_KEY = StringDecoder.decodeWithLeadingKey((byte) 33,
            new byte[]{},
            new byte[]{});
    static final String CODE_KEY = StringDecoder.decodeWithTrailingKey(new byte[]{},
            new byte[]{}, (byte) 33);
    /**
     * Type tags 1 to 6 are written under TYPE_KEY; getType returns 0 when none is set, which
     * matches no tag.
     */
    static final int TYPE_STRING = 1;
    static final int TYPE_INT = 2;
    static final int TYPE_LONG = 3;
    static final int TYPE_FLOAT = 4;
    static final int TYPE_BOOLEAN = 5;
    static final int TYPE_STRING_SET = 6;
    /**
     * The CODE_ constants share the numbers of the TYPE_ ones, so a factory's setCode(TYPE_INT)
     * stores 2, the same as CODE_INT.
     */
    static final int CODE_STRING = 1;
    static final int CODE_INT = 2;
    static final int CODE_LONG = 3;
    static final int CODE_FLOAT = 4;
    static final int CODE_BOOLEAN = 5;
    static final int CODE_STRING_SET = 6;
    @NonNull
    private Bundle bundle;

    private BundleBuilder() {
        bundle = new Bundle();
    }

    /**
     * Stores code 3 (TYPE_LONG) and leaves the name unset, so getName returns null.
     */
    static BundleBuilder ofKindThree() {
        return new BundleBuilder().setCode(TYPE_LONG);
    }

    static BundleBuilder ofNamedInt(String name) {
        return new BundleBuilder().setName(name).setCode(TYPE_INT);
    }

    static BundleBuilder ofNamedString(String name) {
        return new BundleBuilder().setName(name).setCode(TYPE_STRING);
    }

    static BundleBuilder ofNamedFloat(String name) {
        return new BundleBuilder().setName(name).setCode(TYPE_FLOAT);
    }

    /**
     * Every typed setter overwrites the single VALUE_KEY slot and its type tag, so only the last
     * value set is kept.
     */
    public BundleBuilder setBoolean(boolean bol) {
        bundle.putInt(TYPE_KEY, TYPE_BOOLEAN);
        bundle.putBoolean(VALUE_KEY, bol);
        return this;
    }

    public BundleBuilder setName(String name) {
        bundle.putString(NAME_KEY, name);
        return this;
    }

    public BundleBuilder setCode(int code) {
        bundle.putInt(CODE_KEY, code);
        return this;
    }

    public String getName() {
        return bundle.getString(NAME_KEY, null);
    }

    public BundleBuilder setLong(long value) {
        bundle.putInt(TYPE_KEY, TYPE_LONG);
        bundle.putLong(VALUE_KEY, value);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Bundle returns the default when VALUE_KEY is missing or holds another type; for example,
     * getInt(7) after setLong(5L) gives 7.
     */
    public int getInt(int devoVal) {
        return bundle.getInt(VALUE_KEY, devoVal);
    }

    public String getString(String devaultValue) {
        return bundle.getString(VALUE_KEY, devaultValue);
    }

    public boolean getBoolean(boolean devaultValue) {
        return bundle.getBoolean(VALUE_KEY, devaultValue);
    }

    public BundleBuilder setType(int type) {
        bundle.putInt(TYPE_KEY, type);
        return this;
    }

    /**
     * Bundle has no set type, so the set is copied into an ArrayList; a null set is stored as
     * null.
     */
    public BundleBuilder setStringSet(Set<String> val) {
        bundle.putInt(TYPE_KEY, TYPE_STRING_SET);
        bundle.putStringArrayList(VALUE_KEY, val == null ? null : new ArrayList<>(val));
        return this;
    }

    public BundleBuilder setIntValue(int value) {
        bundle.putInt(TYPE_KEY, TYPE_INT);
        bundle.putInt(VALUE_KEY, value);
        return this;
    }

    public BundleBuilder setStringValue(String value) {
        bundle.putInt(TYPE_KEY, TYPE_STRING);
        bundle.putString(VALUE_KEY, value);
        return this;
    }

    public int getType() {
        return bundle.getInt(TYPE_KEY, 0);
    }

    public BundleBuilder setFloat(float floatVal) {
        bundle.putInt(TYPE_KEY, TYPE_FLOAT);
        bundle.putFloat(VALUE_KEY, floatVal);
        return this;
    }

    public int getCode() {
        return bundle.getInt(CODE_KEY, 0);
    }

    /**
     * Builds a new HashSet from the stored list, so callers can change it without touching the
     * bundle; duplicates collapse and element order is not kept.
     */
    public Set<String> getStringSet() {
        ArrayList<String> data = bundle.getStringArrayList(VALUE_KEY);
        return data == null ? null : new HashSet<>(data);
    }

    public long getLong(long defaultValue) {
        return bundle.getLong(VALUE_KEY, defaultValue);
    }

    public float getFloat(float defVal) {
        return bundle.getFloat(VALUE_KEY, defVal);
    }

    /**
     * Keeps the given bundle itself rather than a copy, so reads and writes go straight to the
     * caller's instance.
     */
    public BundleBuilder(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }
}
