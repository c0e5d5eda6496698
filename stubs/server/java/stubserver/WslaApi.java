// Stand-in for the court's servers: not the real services, only enough of them to run the app.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/** Online filing: courts, uploads, recognition of plain-text material, the fee, and submitting or editing a case. */
class WslaApi {
    /** Lower bounds of the fee bands above the first 10,000 yuan, and each band's rate. */
    private static final long[] BANDS = {10_000L, 100_000L, 200_000L, 500_000L, 1_000_000L, 2_000_000L, 5_000_000L, 10_000_000L, 20_000_000L};
    private static final String[] RATES = {"0.025", "0.02", "0.015", "0.01", "0.009", "0.008", "0.007", "0.006", "0.005"};

    static void register(StubServer s) {
        // The court of fydm and the other courts of its city (the first four digits).
        s.route("GET", "/wsla/getFyList", req -> {
            req.requireUser();
            String fydm = req.query("fydm");
            if (court(s, fydm) == null) {
                return fail("1", "法院不存在");
            }
            JSONArray list = new JSONArray();
            for (Object c : s.data().getJSONArray("wslaCourts")) {
                if (((JSONObject) c).getString("fydm").startsWith(fydm.substring(0, 4))) {
                    list.add(c);
                }
            }
            return ok(list);
        });
        s.route("POST", "/wsla/uploadFile", req -> {
            req.requireUser();
            Req.Part part = req.file("files");
            if (part == null) {
                return fail("1", "未收到文件");
            }
            String ftpPath = "/wsla/file/" + UUID.randomUUID().toString().replace("-", "") + "/" + part.filename;
            JSONObject file = new JSONObject();
            file.put("filename", part.filename);
            file.put("content", Base64.getEncoder().encodeToString(part.bytes));
            files(s).put(ftpPath, file);
            JSONObject data = new JSONObject(true);
            data.put("ftpPath", ftpPath);
            data.put("filename", part.filename);
            return ok(data);
        });
        s.route("POST", "/wsla/doOcr", req -> {
            req.requireUser();
            return ocr(s, req.json());
        });
        s.route("POST", "/wsla/calculateCaseCosts", req -> {
            req.requireUser();
            String amount = req.json().getString("caseAmount");
            try {
                BigDecimal a = amount == null || amount.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(amount.trim());
                return a.signum() < 0 ? fail("1", "标的金额格式不正确") : ok(fee(a).toPlainString());
            } catch (NumberFormatException e) {
                return fail("1", "标的金额格式不正确");
            }
        });
        s.route("POST", "/wsla/submit", req -> save(s, req, false));
        s.route("POST", "/wsla/edit", req -> save(s, req, true));
    }

    /** 50 yuan up to 10,000; above it each band's part at its rate, added up. */
    static BigDecimal fee(BigDecimal amount) {
        BigDecimal fee = new BigDecimal(50);
        for (int i = 0; i < BANDS.length && amount.compareTo(BigDecimal.valueOf(BANDS[i])) > 0; i++) {
            BigDecimal top = i + 1 < BANDS.length ? amount.min(BigDecimal.valueOf(BANDS[i + 1])) : amount;
            fee = fee.add(top.subtract(BigDecimal.valueOf(BANDS[i])).multiply(new BigDecimal(RATES[i])));
        }
        return fee.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    /** Reads the lines of the uploaded .txt files among clids; other files give nothing. */
    private static Object ocr(StubServer s, JSONObject body) {
        // ajlx "21" (first-instance civil) names plaintiff and defendant; otherwise applicant and respondent of enforcement.
        boolean civil = "21".equals(body.getString("ajlx"));
        JSONObject aj = new JSONObject(true);
        JSONArray dsrs = new JSONArray();
        JSONArray clids = body.getJSONArray("clids");
        for (int i = 0; clids != null && i < clids.size(); i++) {
            JSONObject file = files(s).getJSONObject(clids.getString(i));
            if (file == null || !file.getString("filename").toLowerCase().endsWith(".txt")) {
                continue;
            }
            String text = new String(Base64.getDecoder().decode(file.getString("content")), StandardCharsets.UTF_8);
            for (String line : text.split("\r?\n")) {
                line = line.trim();
                String value = line.substring(line.indexOf('：') + 1).trim();
                if (line.startsWith("诉讼请求：")) {
                    aj.put("claim", value);
                } else if (line.startsWith("事实与理由：")) {
                    aj.put("caseSourceDesc", value);
                } else if (line.startsWith("标的金额：")) {
                    aj.put("caseAmount", value);
                } else if (line.startsWith("原告：")) {
                    dsrs.add(dsr(civil ? "15_020008-1" : "09_05036-1", value));
                } else if (line.startsWith("被告：")) {
                    dsrs.add(dsr(civil ? "15_020008-2" : "09_05036-2", value));
                }
            }
        }
        if (aj.isEmpty() && dsrs.isEmpty()) {
            return fail("1", "未能从材料中识别出信息");
        }
        JSONObject data = new JSONObject(true);
        data.put("wslaAj", aj.isEmpty() ? null : aj);
        data.put("dsrs", dsrs);
        return ok(data);
    }

    private static JSONObject dsr(String ssdw, String mc) {
        JSONObject d = new JSONObject(true);
        d.put("ssdw", ssdw);
        // A name ending in 公司 is a legal person, any other a natural person.
        d.put("lx", mc.endsWith("公司") ? "2" : "1");
        d.put("mc", mc);
        return d;
    }

    /** Submit stores a new case; edit replaces the stored case with the body's id. */
    private static Object save(StubServer s, Req req, boolean isEdit) {
        JSONObject user = req.requireUser();
        JSONObject body = req.json();
        JSONObject lawCase = body.getJSONObject("lawCase");
        if (lawCase == null) {
            return fail("1", "案件信息不能为空");
        }
        JSONObject court = court(s, lawCase.getString("courtCode"));
        if (court == null || "1".equals(court.getString("sfjy"))) {
            return fail("1", "请选择可立案的法院");
        }
        String caseType = lawCase.getString("caseType");
        if (caseType == null || caseType.isEmpty()) {
            return fail("1", "案件类型不能为空");
        }
        JSONArray litigants = body.getJSONArray("litigants");
        if (litigants == null || litigants.isEmpty()) {
            return fail("1", "请添加当事人");
        }
        JSONArray cases = s.data().getJSONArray("wslaCases");
        // A copy is stored, so the request stays as it came.
        JSONObject stored = (JSONObject) body.clone();
        stored.put("userId", user.getString("id"));
        if (isEdit) {
            for (int i = 0; i < cases.size(); i++) {
                if (cases.getJSONObject(i).getString("id").equals(body.getString("id"))) {
                    cases.set(i, stored);
                    return ok(body.getString("id"));
                }
            }
            return fail("1", "案件不存在");
        }
        String id = String.format("WSLA%04d", cases.size() + 1);
        stored.put("id", id);
        cases.add(stored);
        return ok(id);
    }

    private static JSONObject court(StubServer s, String fydm) {
        for (Object c : s.data().getJSONArray("wslaCourts")) {
            if (((JSONObject) c).getString("fydm").equals(fydm)) {
                return (JSONObject) c;
            }
        }
        return null;
    }

    /** Uploaded files by ftpPath: name and Base64 content, kept in memory until the data is reset. */
    private static JSONObject files(StubServer s) {
        return (JSONObject) s.data().computeIfAbsent("wslaFiles", k -> new JSONObject());
    }
}
