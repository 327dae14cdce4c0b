/*
 * Part of the backend stand-in (see StubServer): one client — its detail (by id or by a
 * notification), updating it, adding a follow-up record (gzarr) with pictures, and its picture —
 * over the store's "clients".
 */
package com.hs.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

class ClientDetailCalls {

	static void register() {
		// 客户详情（含跟进记录 gzarr、动态 sparr）
		StubServer.on("/app/kf/detail.php", p -> detail(p.get("id")));
		// 通知对应的客户详情：通知的 kfid 即客户 id
		StubServer.on("/app/kf/tzdetail.php", p -> {
			JsonObject tz = StubServer.DATA.has("notifications") ? StubServer.find("notifications", "id", p.get("tzid")) : null;
			return tz == null ? "" : detail(StubServer.str(tz, "kfid"));
		});
		// 更新客户：表单各项写入客户，楼盘名随 lpid
		StubServer.on("/app/kf/update.php", p -> {
			JsonObject c = StubServer.find("clients", "id", String.valueOf(p.get("id")));
			if (c == null) {
				return StubServer.reply(false, "没有该客户");
			}
			apply(c, p);
			return StubServer.reply(true, null);
		});
		// 跟进记录：追加到客户的 gzarr，图片（逗号分隔的 Base64）存为文件
		StubServer.on("/app/kf/record.php", p -> {
			JsonObject c = StubServer.find("clients", "id", String.valueOf(p.get("kfid")));
			if (c == null || p.get("status") == null || p.get("status").isEmpty()) {
				return StubServer.reply(false, "没有该客户或内容为空");
			}
			JsonArray gzarr = c.has("gzarr") ? c.getAsJsonArray("gzarr") : new JsonArray();
			c.add("gzarr", gzarr);
			JsonObject account = StubServer.find("accounts", "uid", String.valueOf(p.get("uid")));
			JsonObject record = new JsonObject();
			record.addProperty("status", p.get("status"));
			record.addProperty("bs", account == null ? "" : StubServer.str(account, "name"));
			record.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			JsonArray pics = new JsonArray();
			String images = p.get("imageArray");
			if (images != null && !images.isEmpty()) {
				for (String b64 : images.split(",")) {
					byte[] bytes = Base64.getMimeDecoder().decode(b64);
					pics.add(StubServer.serve("record_" + StubServer.str(c, "id") + "_" + gzarr.size() + "_" + pics.size() + ".jpg", bytes));
				}
			}
			record.add("pics", pics);
			gzarr.add(record);
			return StubServer.reply(true, null);
		});
		// 客户头像：按 id（没有 id 时按经纪人和手机号）找到客户，表单各项如更新写入，存下图片，地址记为客户的 pic
		StubServer.on("/app/kf/icon.php", p -> {
			JsonObject c = null;
			for (JsonElement e : StubServer.list("clients")) {
				JsonObject o = e.getAsJsonObject();
				if (p.containsKey("id") ? StubServer.str(o, "id").equals(p.get("id"))
						: StubServer.str(o, "wwid").equals(p.get("wwid")) && StubServer.str(o, "mobile").equals(p.get("mobile"))) {
					c = o;
					break;
				}
			}
			if (c == null || p.get("pic") == null || p.get("pic").isEmpty()) {
				return StubServer.reply(false, "没有该客户或图片");
			}
			byte[] bytes = p.get("pic").getBytes(StandardCharsets.ISO_8859_1);
			p.remove("pic");
			apply(c, p);
			c.addProperty("pic", StubServer.serve("client_" + StubServer.str(c, "id") + "_" + System.nanoTime() + ".jpg", bytes));
			return StubServer.reply(true, null);
		});
	}

	/** Writes the form's fields into the client, as the update does; the 楼盘 name follows lpid. */
	private static void apply(JsonObject c, Map<String, String> p) {
		for (Map.Entry<String, String> e : p.entrySet()) {
			if (!"id".equals(e.getKey()) && !"mtid".equals(e.getKey())) {
				c.addProperty(e.getKey(), e.getValue());
			}
		}
		nameBuilding(c);
	}

	/** Names the client's 楼盘 (lpmc) after its lpid, from its agent's buildings. */
	static void nameBuilding(JsonObject c) {
		JsonObject account = StubServer.find("accounts", "uid", StubServer.str(c, "wwid"));
		if (account != null && account.has("lptz")) {
			for (JsonElement e : account.getAsJsonArray("lptz")) {
				if (StubServer.str(e.getAsJsonObject(), "lpid").equals(StubServer.str(c, "lpid"))) {
					c.addProperty("lpmc", StubServer.str(e.getAsJsonObject(), "lpmc"));
				}
			}
		}
	}

	private static Object detail(String id) {
		JsonObject c = StubServer.find("clients", "id", String.valueOf(id));
		return c == null ? "" : c;
	}
}
