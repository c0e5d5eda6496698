// Stand-in for the court's servers: online trials, their participants, case details, case files and records.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Online trials. A stored trial has a month offset from the current month, a day and a time, so
 * its date is computed when asked and the seed data never goes stale.
 */
class WstsApi {
    private static final Path FILES = StubServer.DIR.resolve("wsts");

    static void register(StubServer s) {
        // The trials in [kssj, jssj] (epoch ms) as {yyyy:{MM:{d:{list:[...]}}}}, sent as a JSON string.
        s.route("POST", "/trial/getTrialList", req -> {
            req.requireUser();
            long from = Long.parseLong(req.json().getString("kssj"));
            long to = Long.parseLong(req.json().getString("jssj"));
            JSONObject years = new JSONObject(true);
            for (JSONObject t : trials(s)) {
                Calendar c = dateOf(t);
                if (c.getTimeInMillis() < from || c.getTimeInMillis() > to) {
                    continue;
                }
                JSONObject months = child(years, String.valueOf(c.get(Calendar.YEAR)));
                JSONObject days = child(months, String.format(Locale.US, "%02d", c.get(Calendar.MONTH) + 1));
                JSONObject day = child(days, String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
                if (!day.containsKey("list")) {
                    day.put("list", new JSONArray());
                }
                day.getJSONArray("list").add(item(s, t));
            }
            return years.isEmpty() ? fail("80015", "本月暂无庭审") : ok(JSON.toJSONString(years));
        });
        s.route("GET", "/chryxx/getChryxxByTrialId", req -> participants(req, s));
        s.route("GET", "/chryxx/getAllChryxxByTrialId", req -> participants(req, s));
        s.route("GET", "/trial/getTrialInfo", req -> {
            req.requireUser();
            JSONArray list = new JSONArray();
            for (JSONObject t : trials(s)) {
                if (t.getString("ahdm").equals(req.query("ahdm")) && t.getString("fydm").equals(req.query("fydm"))) {
                    list.add(item(s, t));
                }
            }
            return list.isEmpty() ? fail("1", "未找到庭审信息") : ok(list);
        });
        // Each endpoint knows only its own kind of case: "SP" court cases, the rest execution cases.
        s.route("POST", "/v1/court/caseInfo/getCaseDetailInfo", req -> caseDetail(req, s, true));
        s.route("POST", "/v1/execute/caseInfo/getCaseDetailInfo", req -> caseDetail(req, s, false));
        s.route("POST", "/caseInfo/getJzmlList", req -> {
            req.requireUser();
            JSONArray list = s.data().getJSONObject("jzml").getJSONArray(req.json().getString("ahdm"));
            return ok(list == null ? new JSONArray() : list);
        });
        s.route("GET", "/lawsuit/api/files/*", req -> {
            req.requireUser();
            return file(req.path.substring(req.path.lastIndexOf('/') + 1));
        });
        s.route("POST", "/trial/getPreviewFile", req -> {
            req.requireUser();
            JSONObject t = trial(s, req.json().getString("trialId"));
            if (t == null) {
                return fail("1", "庭审不存在");
            }
            JSONObject data = new JSONObject();
            data.put("path", "/bl/" + t.getString("trialId") + ".pdf");
            return ok(data);
        });
        s.route("GET", "/lawsuit/api/download/bl/*", req -> {
            req.requireUser();
            String name = req.path.substring(req.path.lastIndexOf('/') + 1);
            if (!name.endsWith(".pdf") || trial(s, name.substring(0, name.length() - 4)) == null) {
                throw new IllegalArgumentException("no record: " + name);
            }
            return file("record.pdf");
        });
        s.route("POST", "/chryxx/confirmSignature", req -> {
            JSONObject user = req.requireUser();
            JSONObject t = trial(s, req.json().getString("trialId"));
            if (t != null) {
                JSONArray ps = t.getJSONArray("participants");
                for (int i = 0; i < ps.size(); i++) {
                    if (user.getString("yhsjh").equals(ps.getJSONObject(i).getString("phone"))) {
                        ps.getJSONObject(i).put("signaturezt", "1");
                        return ok(null);
                    }
                }
            }
            return fail("1", "您不是该庭审的签名人员");
        });
    }

    private static JSONObject[] trials(StubServer s) {
        return s.data().getJSONArray("trials").toArray(new JSONObject[0]);
    }

    private static JSONObject trial(StubServer s, String trialId) {
        for (JSONObject t : trials(s)) {
            if (t.getString("trialId").equals(trialId)) {
                return t;
            }
        }
        return null;
    }

    /** The first of the month monthOffset months from now, then day and time ("HH:mm"). */
    private static Calendar dateOf(JSONObject t) {
        String[] hm = t.getString("time").split(":");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, t.getIntValue("monthOffset"));
        c.set(Calendar.DAY_OF_MONTH, t.getIntValue("day"));
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** A trial as the list and trial info show it, with its case's number and kind. */
    private static JSONObject item(StubServer s, JSONObject t) {
        JSONObject aj = s.data().getJSONObject("wstsCases").getJSONObject(t.getString("ahdm"));
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"trialId", "ahdm", "fydm", "lb", "lbmc", "zt", "ztmc", "meetingnumber", "vmeetingnumber"}) {
            o.put(key, t.getString(key));
        }
        o.put("ah", aj.getJSONObject("info").getString("ah"));
        o.put("ajfl", aj.getString("ajfl"));
        o.put("tssj", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(dateOf(t).getTime()));
        return o;
    }

    private static JSONObject participants(Req req, StubServer s) {
        req.requireUser();
        JSONObject t = trial(s, req.query("trialId"));
        if (t == null) {
            return fail("1", "庭审不存在");
        }
        JSONArray list = new JSONArray();
        for (Object p : t.getJSONArray("participants")) {
            JSONObject copy = (JSONObject) ((JSONObject) p).clone();
            copy.put("createBy", t.getString("createBy"));
            list.add(copy);
        }
        JSONObject data = new JSONObject();
        data.put("trialParticipantVO", list);
        return ok(data);
    }

    private static JSONObject caseDetail(Req req, StubServer s, boolean court) {
        req.requireUser();
        JSONObject aj = s.data().getJSONObject("wstsCases").getJSONObject(req.json().getString("ahdm"));
        if (aj == null || court != "SP".equals(aj.getString("ajfl"))) {
            return fail("1", "案件不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put(court ? "caseReceiveInfoDTO" : "execCaseBasicInfoDTO", aj.getJSONObject("info"));
        data.put("caseLitigantDTOs", aj.getJSONArray("litigants"));
        data.put("caseAgentDTOs", aj.getJSONArray("agents"));
        return ok(data);
    }

    private static StubServer.Raw file(String name) throws Exception {
        String type = name.endsWith(".pdf") ? "application/pdf" : "text/plain;charset=UTF-8";
        return new StubServer.Raw(Files.readAllBytes(FILES.resolve(name)), type);
    }

    private static JSONObject child(JSONObject parent, String key) {
        if (!parent.containsKey(key)) {
            parent.put(key, new JSONObject(true));
        }
        return parent.getJSONObject(key);
    }
}
