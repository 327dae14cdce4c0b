/*
 * Part of the backend stand-in (see StubServer): the buildings — the paged list, the filters'
 * option lists, and the search by filters, by lpid or by keyword — over the store's "houses" and
 * "houseFilters". Each picture of a building is seeded as a colour, which the stub turns into a
 * small PNG that it serves itself.
 */
package com.hs.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class HouseCalls {

	/** The picture lists of a building. */
	private static final String[] PICS = {"logopicarr", "qiweipic", "guihuapic", "jianzhupic", "jingguanpic", "huxingpic", "zbptpic"};
	/** The filters a building is matched on (the app sends each, empty or "不限" for any). */
	private static final String[] FILTERS = {"quyu", "lx", "totalprice", "fx", "danjia", "mianji"};

	static void register() throws Exception {
		// 楼盘图片：每张按颜色生成 PNG，由本服务提供
		for (JsonElement e : StubServer.list("houses")) {
			JsonObject h = e.getAsJsonObject();
			for (String list : PICS) {
				int n = 0;
				for (JsonElement pe : h.getAsJsonArray(list)) {
					JsonObject pic = pe.getAsJsonObject();
					pic.addProperty("pic", StubServer.serve("lp" + StubServer.str(h, "lpid") + "_" + list + "_" + n++ + ".png",
							StubServer.picture(Integer.parseInt(StubServer.str(pic, "color"), 16), 48, 32)));
				}
			}
		}
		// 楼盘列表：start 为条数偏移，分页
		StubServer.on("/app/lp/floor.php", p -> {
			JsonArray lparr = new JsonArray();
			for (JsonElement e : StubServer.page(StubServer.list("houses"), StubServer.num(p, "start", 0), StubServer.num(p, "num", 7))) {
				JsonObject h = e.getAsJsonObject();
				JsonObject row = new JsonObject();
				for (String f : new String[] {"lpid", "lpmc", "address", "fbt", "lpgs", "price"}) {
					row.addProperty(f, StubServer.str(h, f));
				}
				JsonArray logos = h.getAsJsonArray("logopicarr");
				row.addProperty("logopic", logos.size() > 0 ? StubServer.str(logos.get(0).getAsJsonObject(), "pic") : "");
				row.add("logopicarr", logos);
				lparr.add(row);
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("ztarr", "");
			reply.addProperty("lpztarr", "");
			reply.add("lparr", lparr);
			return reply;
		});
		// 筛选项：区域、类型、总价、户型、单价、面积
		StubServer.on("/app/lp/option.php", p -> StubServer.DATA.getAsJsonObject("houseFilters"));
		// 楼盘查询：按 lpid（详情）、按关键字（名称或地址含有）、或按筛选条件（start 为条数偏移，分页）
		StubServer.on("/app/lp/search.php", p -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : StubServer.list("houses")) {
				JsonObject h = e.getAsJsonObject();
				if (p.containsKey("lpid") ? StubServer.str(h, "lpid").equals(p.get("lpid"))
						: p.containsKey("keyword") ? StubServer.str(h, "lpmc").contains(p.get("keyword")) || StubServer.str(h, "address").contains(p.get("keyword"))
						: matches(h, p)) {
					out.add(detail(h));
				}
			}
			if (p.containsKey("lpid") || p.containsKey("keyword")) {
				return out;
			}
			int num = StubServer.num(p, "num", 7);
			return StubServer.page(out, StubServer.num(p, "start", 0), num);
		});
	}

	private static boolean matches(JsonObject h, Map<String, String> p) {
		for (String f : FILTERS) {
			String want = p.get(f);
			if (want != null && !want.isEmpty() && !"不限".equals(want) && !StubServer.str(h, f).equals(want)) {
				return false;
			}
		}
		return true;
	}

	/** A building as the detail reads it: logopic is the list of its first logo picture. */
	private static JsonObject detail(JsonObject h) {
		JsonObject d = h.deepCopy();
		JsonArray logo = new JsonArray();
		if (h.getAsJsonArray("logopicarr").size() > 0) {
			logo.add(h.getAsJsonArray("logopicarr").get(0));
		}
		d.add("logopic", logo);
		return d;
	}

}
