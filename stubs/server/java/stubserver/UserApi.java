// Stand-in for the court's servers: not the real services, only enough of them to run the app.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/** User centre: login, logout, the user's data and role, and the signature image. */
class UserApi {
    static void register(StubServer s) {
        // The drawn signature arrives as Base64 PNG; it is kept under a new id, which becomes the user's qm.
        s.route("POST", "/yhzx/ucaccount/setDzqm", req -> {
            JSONObject user = req.requireUser();
            String dzqm = req.json().getString("dzqm");
            if (dzqm == null || dzqm.isEmpty()) {
                return fail("1", "签名不能为空");
            }
            String id = "qm-" + UUID.randomUUID();
            images(s).put(id, dzqm);
            user.put("qm", id);
            return ok(null);
        });
        s.route("POST", "/yhzx/file/downloadImg", req -> {
            req.requireUser();
            String id = req.json().getString("id");
            if (id == null || !images(s).containsKey(id)) {
                return fail("1", "签名不存在");
            }
            return ok("http://" + req.header("Host") + "/api/v1/presignedStream/" + id);
        });
        s.route("GET", "/api/v1/presignedStream/*", req -> {
            String image = images(s).getString(req.path.substring(req.path.lastIndexOf('/') + 1));
            return image == null ? fail("404", "文件不存在") : new StubServer.Raw(Base64.getDecoder().decode(image), "image/png");
        });
        // The user info is flat: the user's fields sit beside code and msg.
        s.route("POST", "/yhzx/user/getUserInfo", req -> {
            JSONObject user = req.requireUser();
            JSONObject reply = ok(null);
            for (String key : new String[]{"id", "accountId", "accountType", "yhxm", "dwmc", "yhsjh", "qm",
                    "yhsf", "yhsfCode", "yhsfList", "yhsfCodeList"}) {
                reply.put(key, user.getString(key));
            }
            return reply;
        });
        s.route("GET", "/yhzx/user/getUserZjNum", req -> ok(req.requireUser().getString("zjhm")));
        // A role is switched only to one of the user's own; the name comes from the same place in yhsfList.
        s.route("POST", "/yhzx/ucaccount/switchRole", req -> {
            JSONObject user = req.requireUser();
            String code = req.json().getString("code");
            List<String> codes = Arrays.asList(user.getString("yhsfCodeList").split(","));
            if (!codes.contains(code)) {
                return fail("1", "该身份不属于当前用户");
            }
            user.put("yhsfCode", code);
            user.put("yhsf", user.getString("yhsfList").split(",")[codes.indexOf(code)]);
            return ok(null);
        });
        s.route("POST", "/oauth/auth/uaa/logout", req -> {
            req.requireUser();
            s.dropToken(req.header("Authorization"));
            return ok(null);
        });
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

    /** Stored signature images, id to Base64 PNG. */
    private static JSONObject images(StubServer s) {
        return (JSONObject) s.data().computeIfAbsent("images", k -> new JSONObject());
    }
}
