/*
 * Part of the backend stand-in (see StubServer): the agents' accounts — log in, register — and
 * what the login and register screens show: the introduction banners (pictures made here in the
 * colour the store gives), the channels (wwlx) and the user agreement page.
 */
package com.hs.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

class AccountCalls {

	static void register() {
		// 登录：账号和密码都对时返回账号信息（GET 带查询参数时同样）
		StubServer.on("/app/user/login.php", p -> {
			JsonObject account = StubServer.find("accounts", "user", String.valueOf(p.get("user")));
			if (account == null || !StubServer.str(account, "password").equals(p.get("password"))) {
				JsonObject refused = new JsonObject();
				refused.addProperty("status", false);
				refused.addProperty("reason", "用户名或密码错误");
				return refused;
			}
			JsonObject reply = account.deepCopy();
			reply.remove("password");
			reply.addProperty("status", true);
			return reply;
		});
		// 了解：介绍图，每张一幅纯色图片
		StubServer.on("/app/user/understand.php", p -> {
			JsonArray out = new JsonArray();
			int i = 0;
			for (JsonElement e : StubServer.list("understand")) {
				JsonObject banner = e.getAsJsonObject();
				JsonObject b = new JsonObject();
				b.addProperty("isiphone5", false);
				b.addProperty("pic", StubServer.serve("understand" + (++i) + ".png", StubServer.picture(Integer.parseInt(StubServer.str(banner, "color"), 16), 180, 320)));
				b.addProperty("suoming", StubServer.str(banner, "suoming"));
				out.add(b);
			}
			return out;
		});
		// 注册：手机号已有账号时拒绝，否则新建账号
		StubServer.on("/app/user/register.php", p -> {
			JsonObject reply = new JsonObject();
			String user = p.get("user");
			if (StubServer.find("accounts", "user", user) != null) {
				reply.addProperty("status", false);
				reply.addProperty("reason", "该手机号已注册");
				return reply;
			}
			int uid = 0;
			for (JsonElement e : StubServer.list("accounts")) {
				uid = Math.max(uid, Integer.parseInt(StubServer.str(e.getAsJsonObject(), "uid")));
			}
			JsonObject a = new JsonObject();
			a.addProperty("uid", String.valueOf(uid + 1));
			a.addProperty("user", user);
			a.addProperty("password", p.get("password"));
			a.addProperty("lb", p.get("lb"));
			a.addProperty("name", "");
			a.addProperty("mobile", user);
			for (String f : new String[] {"identity", "email", "address", "zfm", "bankcard", "kfbank", "serverQuyu", "serverPrice", "pic"}) {
				a.addProperty(f, "");
			}
			a.addProperty("wwlx", p.get("wwlx"));
			a.addProperty("wwlxsm", p.get("wwlxsm"));
			a.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			a.add("lptz", new JsonArray());
			StubServer.list("accounts").add(a);
			reply.addProperty("status", true);
			reply.addProperty("reason", "");
			return reply;
		});
		// 所属渠道（外围类型）；flag 为 1 的要填写说明
		StubServer.on("/app/user/wwlx.php", p -> StubServer.list("wwlx"));
		// 用户协议：页面的地址
		StubServer.on("/app/user/agree.php", p -> {
			JsonObject agreement = StubServer.DATA.getAsJsonObject("agreement");
			StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
					.append(StubServer.str(agreement, "title")).append("</title></head><body><h3>")
					.append(StubServer.str(agreement, "title")).append("</h3>");
			for (JsonElement e : agreement.getAsJsonArray("items")) {
				html.append("<p>").append(e.getAsString()).append("</p>");
			}
			html.append("</body></html>");
			JsonObject reply = new JsonObject();
			reply.addProperty("yfxyurl", StubServer.serve("agreement.html", html.toString().getBytes(StandardCharsets.UTF_8)));
			return reply;
		});
	}
}
