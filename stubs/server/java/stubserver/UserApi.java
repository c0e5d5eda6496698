// Stand-in for the court's servers: not the real services, only enough of them to run the app.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/** User centre: login. */
class UserApi {
    static void register(StubServer s) {
        s.route("POST", "/oauth/auth/uaa/login", req -> {
            String phone = req.json().getString("phone");
            String password = req.json().getString("password");
            if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
                return fail("1", "请输入手机号和密码");
            }
            JSONArray users = s.data().getJSONArray("users");
            for (int i = 0; i < users.size(); i++) {
                JSONObject u = users.getJSONObject(i);
                if (phone.equals(u.getString("yhsjh")) && password.equals(u.getString("password"))) {
                    return ok(s.issueToken(u));
                }
            }
            return fail("1", "手机号或密码错误");
        });
    }
}
