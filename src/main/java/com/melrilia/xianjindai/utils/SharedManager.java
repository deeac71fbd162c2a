/*
 * Wraps one private SharedPreferences file as a lazily created singleton that stores strings,
 * ints, booleans, serialized objects and a token. The constructor reads the static mContext, so
 * init or getInstance(Context) must supply a context before the first getInstance() call. Every
 * write goes through an editor and commit, which writes synchronously.
 */
package com.melrilia.xianjindai.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedManager {

	private static SharedManager dataManager = null;

	private static final String FILE_NAME = "XianJinDai";

	private String token = "";

	private SharedPreferences mPreferences;

	private static Context mContext;

	private SharedManager() {
		mPreferences = mContext.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * 对DataManger进行初始化
	 * 
	 * @param Context
	 *            上下文环境
	 */
	public static void init(Context Context) {
		mContext = Context;
	}

	public static SharedManager getInstance() {
		if (dataManager == null) {
			dataManager = new SharedManager();
		}
		return dataManager;
	}

	/**
	 * 获取单例DataManger
	 * 
	 * @param Context
	 *            上下文环境
	 * @return
	 */
	public static SharedManager getInstance(Context Context) {
		// Replaces the stored context even when the instance already exists, but the preferences
		// were opened once in the constructor and stay in use.
		mContext = Context;
		if (dataManager == null) {
			dataManager = new SharedManager();
		}
		return dataManager;
	}

	/**
	 * Removes every key in the file, token included, and returns commit's success flag.
	 */
	public boolean clearData() {
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.clear();
		return edit.commit();
	}

	public boolean reMoveData(String key) {
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.remove(key);
		return edit.commit();
	}

	public void saveStringData(String keyName, String value) {
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.putString(keyName, value);
		edit.commit();
	}

	public String getStringData(String keyName) {
		// A missing key reads as "" here, as 0 in getIntData, and as the caller's flag in
		// getBooleanData.
		String value = mPreferences.getString(keyName, "");
		return value;
	}

	public void saveIntData(String keyName, int value) {
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.putInt(keyName, value);
		edit.commit();
	}

	public int getIntData(String keyName) {
		int value = mPreferences.getInt(keyName, 0);
		return value;
	}

	public void saveBooleanData(String keyName, boolean value) {
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.putBoolean(keyName, value);
		edit.commit();
	}

	public boolean getBooleanData(String keyName, boolean flag) {
		boolean value = mPreferences.getBoolean(keyName, flag);
		return value;
	}

	/**
	 * Uses Java serialization, so the object and everything it references must be Serializable;
	 * otherwise writeObject throws NotSerializableException, which is caught here and nothing is
	 * stored. The bytes are Base64-encoded so they fit in a string preference.
	 */
	public void saveObjectData(Object object, String keyName) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			String strList = new String(Base64.encode(baos.toByteArray(),
					Base64.DEFAULT));
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putString(keyName, strList);
			editor.commit();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public Object getObject(String keyName) {

		String message = mPreferences.getString(keyName, "");
		// A missing key decodes to no bytes, so the ObjectInputStream constructor throws, the
		// catch logs it and the method returns null; callers cast the result to the stored type.
		byte[] mobileBytes = Base64.decode(message.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
		try {
			ObjectInputStream ois = new ObjectInputStream(bais);
			Object obj = ois.readObject();
			ois.close();
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bais.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 保存token
	 * 
	 * @param token
	 */
	public void saveToken(String token) {
		SharedPreferences.Editor edit = mPreferences.edit();
		// Stored exactly as given, under the same key that getToken and clearToken use.
		edit.putString("token", token);
		edit.commit();
	}

	/**
	 * 获取token
	 * 
	 * @return
	 */
	public String getToken() {
		try {
			// The stored value goes through Aes.Decrypt; if that throws, the previous value of the
			// token field is returned, which starts as "".
			token = Aes.Decrypt(mPreferences.getString("token", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;
	}

	/**
	 * 清除token
	 * 
	 * @return
	 */
	public boolean clearToken() {
		SharedPreferences.Editor edit = mPreferences.edit();
		// Deletes only the token key and leaves every other stored value in place.
		edit.remove("token");
		return edit.commit();
	}
}
