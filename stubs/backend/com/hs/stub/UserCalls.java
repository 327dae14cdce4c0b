/*
 * Part of the backend stand-in (see StubServer): the agent's own account — profile update, avatar,
 * password, bank card, commissions (summed from the store's "commissions") and the about page.
 */
package com.hs.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class UserCalls {

	/** Fields of the account that CLIENT_UPDATE_USER sets. */
	private static final String[] PROFILE = {"name", "mobile", "identity", "email", "address", "wwlx", "wwlxsm", "serverQuyu", "serverPrice"};
	/** The commission groups: 带看 (dk), 全员 (qy), 集团 (sale). */
	private static final String[] GROUPS = {"dk", "qy", "sale"};

	static void register() {
		// 修改个人资料：按 id 找到账号，写入传来的字段
		StubServer.on("/app/user/update.php", p -> {
			JsonObject account = account(p);
			if (account == null) {
				return StubServer.reply(false, "没有该账号");
			}
			for (String field : PROFILE) {
				if (p.containsKey(field)) {
					account.addProperty(field, p.get(field));
				}
			}
			return StubServer.reply(true, null);
		});
		// 上传头像：存下图片，地址记为账号的 pic
		StubServer.on("/app/user/photo.php", p -> {
			JsonObject account = account(p);
			if (account == null || p.get("pic") == null || p.get("pic").isEmpty()) {
				return StubServer.reply(false, "没有该账号或图片");
			}
			byte[] bytes = p.get("pic").getBytes(StandardCharsets.ISO_8859_1);
			account.addProperty("pic", StubServer.serve("user_" + p.get("id") + "_" + System.nanoTime() + ".jpg", bytes));
			return StubServer.reply(true, null);
		});
		// 修改密码：旧密码对时才改
		StubServer.on("/app/user/password.php", p -> {
			JsonObject account = account(p);
			if (account == null || !StubServer.str(account, "password").equals(p.get("oldpassword"))
					|| p.get("password") == null || p.get("password").isEmpty()) {
				return StubServer.reply(false, "旧密码错误");
			}
			account.addProperty("password", p.get("password"));
			return StubServer.reply(true, null);
		});
		// 绑定银行卡
		StubServer.on("/app/user/bankcard.php", p -> {
			JsonObject account = account(p);
			if (account == null) {
				return StubServer.reply(false, "没有该账号");
			}
			for (String field : new String[] {"zfm", "bankcard", "kfbank"}) {
				if (p.containsKey(field)) {
					account.addProperty(field, p.get(field));
				}
			}
			return StubServer.reply(true, null);
		});
		// 佣金：经纪人的佣金记录，总额、已结、未结，及各类（yj1 未结算、yj2 已结算、total 合计）的金额和明细
		StubServer.on("/app/user/commission.php", p -> {
			JsonObject reply = new JsonObject();
			BigDecimal paid = BigDecimal.ZERO;
			BigDecimal unpaid = BigDecimal.ZERO;
			for (String group : GROUPS) {
				JsonArray records = new JsonArray();
				BigDecimal groupPaid = BigDecimal.ZERO;
				BigDecimal groupUnpaid = BigDecimal.ZERO;
				for (JsonElement e : StubServer.list("commissions")) {
					JsonObject c = e.getAsJsonObject();
					if (!StubServer.str(c, "uid").equals(p.get("id")) || !StubServer.str(c, "lx").equals(group)) {
						continue;
					}
					records.add(c);
					BigDecimal money = new BigDecimal(StubServer.str(c, "money"));
					if (c.get("ispay").getAsInt() == 0) {
						groupUnpaid = groupUnpaid.add(money);
					} else {
						groupPaid = groupPaid.add(money);
					}
				}
				reply.addProperty(group + "yj1", text(groupUnpaid));
				reply.addProperty(group + "yj2", text(groupPaid));
				reply.addProperty(group + "total", text(groupPaid.add(groupUnpaid)));
				reply.add(group + "yjarr", records);
				paid = paid.add(groupPaid);
				unpaid = unpaid.add(groupUnpaid);
			}
			reply.addProperty("yjmoney", text(paid));
			reply.addProperty("wjmoney", text(unpaid));
			reply.addProperty("total", text(paid.add(unpaid)));
			return reply;
		});
		// 关于我们：页面本身（回复的类型是 application/json，WebView 照样加载）
		StubServer.on("/app/user/about.php", p -> "<html><head><meta charset=\"utf-8\"><title>关于我们</title></head>"
				+ "<body><h3>关于我们</h3><p>经纪人客户报备与佣金管理。</p></body></html>");
	}

	private static JsonObject account(Map<String, String> p) {
		return StubServer.find("accounts", "uid", String.valueOf(p.get("id")));
	}

	private static String text(BigDecimal amount) {
		return amount.stripTrailingZeros().toPlainString();
	}
}
