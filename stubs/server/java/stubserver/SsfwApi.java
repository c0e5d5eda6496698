// Stand-in for the court's servers: not the real services, only enough of them to run the app.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/** Litigation service centre: dictionaries by kind, the app's settings per court, messages. */
class SsfwApi {
    static void register(StubServer s) {
        // Service points, material categories, dictionaries and causes all come from "dicts"; code "100" when a kind has none.
        s.route("GET", "/system-cache/getTsDmInfosByKind", req -> {
            JSONArray list = s.data().getJSONObject("dicts").getJSONArray(String.valueOf(req.query("kind")));
            return list == null || list.isEmpty() ? fail("100", "暂无数据") : ok(list);
        });
        // The settings of the court's app parts: model and sfwhz ("2" = shown grey); none for an unknown court.
        s.route("POST", "/app/systemMaintenance", req -> {
            JSONArray list = s.data().getJSONObject("mainConfig").getJSONArray(req.json().getString("fydm"));
            return ok(list == null ? new JSONArray() : list);
        });
        // The caller's messages, newest first as stored, filtered by readStatus when given, one page of them.
        s.route("POST", "/message/getMessageList", req -> {
            String userId = req.requireUser().getString("id");
            Integer readStatus = req.json().getInteger("readStatus");
            int page = req.json().getIntValue("curPage");
            int size = req.json().getIntValue("pageSize");
            JSONArray mine = new JSONArray();
            for (Object o : s.data().getJSONArray("messages")) {
                JSONObject m = (JSONObject) o;
                if (userId.equals(m.getString("userId")) && (readStatus == null || readStatus.equals(m.getInteger("readStatus")))) {
                    JSONObject r = new JSONObject(true);
                    r.put("content", m.getString("content"));
                    r.put("createTime", m.getString("createTime"));
                    r.put("readStatus", m.getInteger("readStatus"));
                    mine.add(r);
                }
            }
            int from = Math.min(Math.max(page - 1, 0) * size, mine.size());
            JSONObject data = new JSONObject(true);
            data.put("records", new JSONArray(mine.subList(from, Math.min(from + size, mine.size()))));
            data.put("total", mine.size());
            return ok(data);
        });
    }
}
