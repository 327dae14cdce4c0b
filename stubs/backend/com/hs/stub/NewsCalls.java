/*
 * Part of the backend stand-in (see StubServer): the calls of its area, over the store.
 * News (NEWS, RELEVANT_INFOMATION) from data/news.json: each article's page and picture, and the
 * related buildings' pictures, are served by the stub; notifications (CLIENT_NTIFITION_LIST) name
 * a client of clients.json by kfid and are answered with that client's fields.
 */
package com.hs.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class NewsCalls {

	/** Colours of the articles' pictures. */
	private static final int[] COLOURS = {0x607D8B, 0xFF7043, 0x26A69A, 0x5C6BC0, 0xD4E157, 0xAB47BC};

	static void register() throws Exception {
		// 资讯的页面和图片、相关楼盘的图片由本服务提供
		for (JsonElement e : StubServer.list("news")) {
			JsonObject n = e.getAsJsonObject();
			String id = StubServer.str(n, "id");
			String html = "<html><head><meta charset=\"utf-8\"><title>" + StubServer.str(n, "title") + "</title></head><body><h3>"
					+ StubServer.str(n, "title") + "</h3><p>" + StubServer.str(n, "ctime") + "</p><p>" + StubServer.str(n, "body") + "</p></body></html>";
			n.addProperty("url", StubServer.serve("news/" + id + ".html", html.getBytes(StandardCharsets.UTF_8)));
			n.addProperty("pic", StubServer.serve("news/" + id + ".jpg", StubServer.picture(COLOURS[Integer.parseInt(id) % COLOURS.length], 160, 120)));
		}
		for (JsonElement e : StubServer.list("newsLp")) {
			JsonObject lp = e.getAsJsonObject();
			JsonArray logopicarr = new JsonArray();
			int i = 0;
			for (JsonElement p : lp.getAsJsonArray("pics")) {
				JsonObject pic = new JsonObject();
				pic.addProperty("pic", StubServer.serve("news/lp" + StubServer.str(lp, "lpid") + "_" + (i++) + ".jpg",
						StubServer.picture(Integer.parseInt(p.getAsJsonArray().get(1).getAsString(), 16), 160, 120)));
				pic.addProperty("suoming", p.getAsJsonArray().get(0).getAsString());
				logopicarr.add(pic);
			}
			lp.add("logopicarr", logopicarr);
			lp.addProperty("logopic", logopicarr.size() > 0 ? StubServer.str(logopicarr.get(0).getAsJsonObject(), "pic") : "");
		}

		// 资讯列表：start 起的 num 条（最新在前）
		StubServer.on("/app/news/list.php", p -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : StubServer.page(StubServer.list("news"), StubServer.num(p, "start", 0), StubServer.num(p, "num", 10))) {
				JsonObject n = e.getAsJsonObject();
				JsonObject row = new JsonObject();
				for (String f : new String[] {"id", "title", "ctime", "pic", "url"}) {
					row.addProperty(f, StubServer.str(n, f));
				}
				row.addProperty("xglp", n.get("xglp").getAsInt());
				out.add(row);
			}
			return out;
		});

		// 资讯的相关楼盘
		StubServer.on("/app/news/lp.php", p -> {
			JsonArray out = new JsonArray();
			JsonObject n = StubServer.find("news", "id", String.valueOf(p.get("id")));
			if (n == null) {
				return out;
			}
			for (JsonElement lpid : n.getAsJsonArray("lpids")) {
				JsonObject lp = StubServer.find("newsLp", "lpid", lpid.getAsString());
				JsonObject row = lp.deepCopy();
				row.remove("pics");
				out.add(row);
			}
			return out;
		});

		// 通知列表：该经纪人（wwid）的客户的通知，第 start1 页，每页 num1 条
		StubServer.on("/app/kf/notification.php", p -> {
			String wwid = String.valueOf(p.get("wwid"));
			JsonArray mine = new JsonArray();
			int unread = 0;
			for (JsonElement e : StubServer.list("notifications")) {
				JsonObject tz = e.getAsJsonObject();
				JsonObject client = StubServer.find("clients", "id", StubServer.str(tz, "kfid"));
				if (client == null || !wwid.equals(StubServer.str(client, "wwid"))) {
					continue;
				}
				JsonObject row = new JsonObject();
				row.addProperty("id", StubServer.str(tz, "id"));
				row.addProperty("kfid", StubServer.str(client, "id"));
				row.addProperty("zt", StubServer.str(tz, "zt"));
				for (String f : new String[] {"xm", "pic", "mobile", "quyu", "age", "wwid", "saleid", "xb", "lpid", "lpmc", "sptime"}) {
					row.addProperty(f, StubServer.str(client, f));
				}
				// status：通知的事由；status1：客户当前状态
				row.addProperty("status", StubServer.str(tz, "status"));
				row.addProperty("status1", StubServer.str(client, "status"));
				row.addProperty("ctime", StubServer.str(tz, "ctime"));
				mine.add(row);
				if ("0".equals(StubServer.str(tz, "zt"))) {
					unread++;
				}
			}
			int num = StubServer.num(p, "num1", 7);
			JsonObject out = new JsonObject();
			out.addProperty("tznum", String.valueOf(unread));
			out.add("tz", StubServer.page(mine, StubServer.num(p, "start1", 0) * num, num));
			return out;
		});
	}
}
