/*
 * Wraps one private SharedPreferences file. Strings are stored as they are; other objects go
 * through Java serialization and then Base64 text. Storing null for an object removes the key.
 * Each getInstance call builds a new wrapper over the same named file, and every write is
 * committed synchronously before the call returns.
 */
package com.framework.db.djf;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地保存：字符串直接保存，对象序列化后以Base64保存；保存null即删除该项
 */
public class SharedPreferencesDAO {

	private static final String NAME = "hs_manager";
	private SharedPreferences sp;

	private SharedPreferencesDAO(Context ctx) {
		sp = ctx.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static SharedPreferencesDAO getInstance(Context ctx) {
		return new SharedPreferencesDAO(ctx);
	}

	public String getString(String key) {
		// Returns an empty string, not null, when the key is absent, so a caller cannot tell a
		// missing key from a stored empty value.
		return sp.getString(key, "");
	}

	public void putString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public Object getObject(String key) {
		// A null default separates a missing key from a stored value; text that fails to decode or
		// deserialize also ends as null.
		String str = sp.getString(key, null);
		if (str == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void putObject(String key, Object obj) {
		if (obj == null) {
			sp.edit().remove(key).commit();
			return;
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(obj);
			out.close();
			// The Base64 text of the serialized bytes goes through putString, so getObject must
			// decode with the same DEFAULT flags.
			sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
