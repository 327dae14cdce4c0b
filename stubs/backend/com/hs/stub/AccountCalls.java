/*
 * Part of the backend stand-in (see StubServer): the agents' accounts.
 */
package com.hs.stub;

import com.google.gson.JsonObject;

class AccountCalls {

	static void register() {
		// 登录：账号和密码都对时返回账号信息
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
	}
}
