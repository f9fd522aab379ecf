/*
 * Caches one wrapper per SharedPreferences file name, and each wrapper writes through a single
 * Editor that it owns. Callers get an instance from pre(), then chain put or delete, and each of
 * those writes at once; get reads straight from the preferences. Every pre() call switches the
 * cached instance back to synchronous commit before returning it.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soldenex.bcwpigtradingplatform.config.MyApplication;

import java.util.concurrent.ConcurrentHashMap;

public class SPUtil {

    private static final String DEFAULT = "default";

    /**
     * Keyed by preference file name; the key "default" stands for the app's default preferences
     * file.
     */
    private static volatile ConcurrentHashMap<String, SPUtil> instanceMap = new ConcurrentHashMap<>();
    private SharedPreferences sp;
    /**
     * Created once in the constructor and reused for every write, so threads that share an
     * instance also share this Editor.
     */
    private SharedPreferences.Editor editor;
    /**
     * When true, save() calls apply(), which writes in the background; when false it calls
     * commit(), which blocks until the write finishes.
     */
    private boolean isApplyMode = false;// apply / commit

    private SPUtil(String preName) {
        // 传入DEFAULT则获取默认的sharePreference存储文件
        if (DEFAULT.equals(preName)) {
            sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        } else {
            sp = MyApplication.getInstance().getSharedPreferences(preName, Context.MODE_PRIVATE);
        }
        editor = sp.edit();
    }

    public static SPUtil pre() {
        return pre(DEFAULT);
    }

    public static SPUtil pre(String preName) {
        // The unlocked lookup skips the lock once an instance exists. The second lookup inside the
        // lock stops two threads from both building one for the same name.
        if (instanceMap.get(preName) == null) {// 使用前再加锁增加效率
            synchronized (SPUtil.class) {
                if (instanceMap.get(preName) == null) {// 加锁后再检查一次，避免其他线程已放入实例
                    instanceMap.put(preName, new SPUtil(preName));
                }
            }
        }
        // Resets the mode on the shared instance, so apply mode set by an earlier caller never
        // carries over.
        instanceMap.get(preName).isApplyMode = false;
        return instanceMap.get(preName);
    }

    private SPUtil applyMode() {
        this.isApplyMode = true;
        return this;
    }

    private void commit() {
        this.editor.commit();
    }

    /**
     * 根据key,保存对应类型值 注意：这里的value支持的类型有String,Integer,Boolean,Float,Long<br/>
     * 如果传入其他类型，会自动调用toString，传入null则保存空字符串<br/>
     * ！！！考虑到基本的编码习惯，请不要用任何可能产生异常的语句来读取手机内存，比如说List<String> s =
     * JSON.parseArray(pre.get("1"), String.class);
     * 当起初的1的value是空时，该语句就会抛异常
     */
    public SPUtil put(String key, Object value) {
        if (value instanceof String) {
            this.editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            this.editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            this.editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            this.editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            this.editor.putLong(key, (Long) value);
        } else if (value != null) {
            this.editor.putString(key, value.toString());
        } else {
            this.editor.putString(key, "");
        }
        // Saving after every put means a chain such as pre().put(a, 1).put(b, 2) writes the file
        // twice.
        this.save();
        return this;
    }

    /**
     * 获取保存的数据,这里的defaultObject的类型也只是那五种，传入其他类型则返回null<br/>
     * ！！！考虑到基本的编码习惯，请不要用任何可能产生异常的语句来读取手机内存，比如说List<String> s =
     * JSON.parseArray(pre.get("1"), String.class);
     * 当起初的1的value是空时，该语句就会抛异常
     */
    public Object get(String key, Object defaultObject) {
        // The runtime type of the default picks the getter. Android's getters throw
        // ClassCastException when the key was stored under another type, for example a key saved
        // as an int and read with a String default.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * 删除对应键值对
     */
    public void delete(String key) {
        this.editor.remove(key);
        this.save();
    }

    private void save() {
        if (this.isApplyMode) {
            this.editor.apply();
        } else {
            this.editor.commit();
        }
    }
}
