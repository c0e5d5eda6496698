// Stand-in for the court's servers: not the real services, only enough of them to run the app.
package stubserver;

import com.alibaba.fastjson.JSONArray;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/** Litigation service centre: dictionaries by kind. */
class SsfwApi {
    static void register(StubServer s) {
        // Service points, material categories, dictionaries and causes all come from "dicts"; code "100" when a kind has none.
        s.route("GET", "/system-cache/getTsDmInfosByKind", req -> {
            JSONArray list = s.data().getJSONObject("dicts").getJSONArray(String.valueOf(req.query("kind")));
            return list == null || list.isEmpty() ? fail("100", "暂无数据") : ok(list);
        });
    }
}
