/*
 * Part of the backend stand-in (see StubServer): the agents' clients — list, labels, search,
 * look-up by mobile, option lists and adding a client — over the store's "clients" and "options".
 */
package com.hs.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ClientCalls {

	static void register() {
		// 客户列表：经纪人的客户，新的在前，分页
		StubServer.on("/app/kf/list.php", p -> StubServer.page(clientsOf(p.get("wwid")),
				StubServer.num(p, "start", 0), StubServer.num(p, "num", 10)));
		// 搜索标签：经纪人客户按状态、按楼盘的人数
		StubServer.on("/app/kf/status.php", p -> {
			JsonArray mine = clientsOf(p.get("wwid"));
			JsonObject reply = new JsonObject();
			reply.add("status", countBy(mine, "status"));
			reply.add("lp", countBy(mine, "lpmc"));
			return reply;
		});
		// 搜索：关键字（姓名或手机号含有）、状态或楼盘名
		StubServer.on("/app/kf/search.php", p -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : clientsOf(p.get("wwid"))) {
				JsonObject c = e.getAsJsonObject();
				String keyword = p.get("keyword");
				if (keyword != null ? StubServer.str(c, "xm").contains(keyword) || StubServer.str(c, "mobile").contains(keyword)
						: p.containsKey("status") ? StubServer.str(c, "status").equals(p.get("status"))
						: StubServer.str(c, "lpmc").equals(p.get("lpmc"))) {
					out.add(c);
				}
			}
			return out;
		});
		// 按手机号查经纪人的客户；没有时回一个字符
		StubServer.on("/app/kf/searcha.php", p -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : clientsOf(p.get("wwid"))) {
				if (StubServer.str(e.getAsJsonObject(), "mobile").equals(p.get("keyword"))) {
					out.add(e);
				}
			}
			return out.size() == 0 ? "0" : out;
		});
		// 客户信息各项的可选值（GET 带查询参数时同样）
		StubServer.on("/app/kf/option.php", p -> StubServer.DATA.getAsJsonObject("options"));
		// 添加客户：带 status 为登记（未报备），否则为报备（lx、yksj、dffs），状态为报备提交
		StubServer.on("/app/kf/add.php", p -> {
			JsonObject reply = new JsonObject();
			if (p.get("xm") == null || p.get("xm").isEmpty() || p.get("wwid") == null) {
				reply.addProperty("successed", false);
				reply.addProperty("reason", "姓名不能为空");
				return reply;
			}
			JsonObject c = new JsonObject();
			for (Map.Entry<String, String> e : p.entrySet()) {
				if (!"mtid".equals(e.getKey())) {
					c.addProperty(e.getKey(), e.getValue());
				}
			}
			int id = 0;
			for (JsonElement e : StubServer.list("clients")) {
				id = Math.max(id, Integer.parseInt(StubServer.str(e.getAsJsonObject(), "id")));
			}
			String status = p.containsKey("status") ? p.get("status") : "报备提交";
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
			c.addProperty("id", String.valueOf(id + 1));
			c.addProperty("status", status);
			c.addProperty("status1", status);
			c.addProperty("lpmc", "");
			ClientDetailCalls.nameBuilding(c);
			c.addProperty("ctime", now);
			JsonObject step = new JsonObject();
			step.addProperty("status", status);
			step.addProperty("ctime", now);
			JsonArray sparr = new JsonArray();
			sparr.add(step);
			c.add("sparr", sparr);
			c.add("gzarr", new JsonArray());
			StubServer.list("clients").add(c);
			reply.addProperty("successed", true);
			return reply;
		});
	}

	/** The agent's clients, newest first (the later added first at the same time). */
	static JsonArray clientsOf(String wwid) {
		List<JsonObject> mine = new ArrayList<JsonObject>();
		JsonArray all = StubServer.list("clients");
		for (int i = all.size() - 1; i >= 0; i--) {
			if (StubServer.str(all.get(i).getAsJsonObject(), "wwid").equals(wwid)) {
				mine.add(all.get(i).getAsJsonObject());
			}
		}
		mine.sort((a, b) -> StubServer.str(b, "ctime").compareTo(StubServer.str(a, "ctime")));
		JsonArray out = new JsonArray();
		for (JsonObject c : mine) {
			out.add(c);
		}
		return out;
	}

	/** [{field: value, num: count}] for each non-empty value of the field, in order of first appearance. */
	private static JsonArray countBy(JsonArray clients, String field) {
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (JsonElement e : clients) {
			String value = StubServer.str(e.getAsJsonObject(), field);
			if (!value.isEmpty()) {
				counts.put(value, counts.containsKey(value) ? counts.get(value) + 1 : 1);
			}
		}
		JsonArray out = new JsonArray();
		for (Map.Entry<String, Integer> e : counts.entrySet()) {
			JsonObject o = new JsonObject();
			o.addProperty(field, e.getKey());
			o.addProperty("num", String.valueOf(e.getValue()));
			out.add(o);
		}
		return out;
	}
}
