/*
 * Stand-in for the merchant API op of the customer display's banner sync (FpSettingDialog): GET_IMG_URL with
 * oper IMG_LIST answers the store's images of the posted type_mark from BackendData's "images", each with the
 * URL where this server serves its file (an entry of "files", by file_name).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import static standin.BackendData.str;

final class ImageOps {

    private ImageOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data, String baseUrl) {
        ops.put("GET_IMG_URL", post -> {
            if (!"IMG_LIST".equals(str(post, "oper"))) {
                return BackendServer.error("unknown oper " + str(post, "oper"));
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : data.list("images")) {
                JsonObject img = e.getAsJsonObject();
                if (str(img, "mall_id").equals(str(post, "mall_id")) && str(img, "type_mark").equals(str(post, "type_mark"))) {
                    JsonObject row = img.deepCopy();
                    try {
                        row.addProperty("url", baseUrl + "files/" + URLEncoder.encode(str(img, "file_name"), "UTF-8"));
                    } catch (UnsupportedEncodingException ex) {
                        return BackendServer.error(ex.toString());
                    }
                    rows.add(row);
                }
            }
            JsonObject answer = BackendServer.sucess();
            answer.add("data", rows);
            return answer;
        });
    }
}
