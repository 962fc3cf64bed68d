/*
 * Stand-in for the merchant API's base-data ops that the cashier screens' download (CustomizeRetailActivity
 * downloadData) posts beside GET_PRO_INFO (CashierOps), GET_MALL_INFO (BackendServer) and GET_USER_INFO
 * (BackOfficeOps): the product classes ("product_classes") and the store's payment accounts (its
 * "sk_zh_info"), read from BackendData.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

import static standin.BackendData.array;
import static standin.BackendData.str;

final class BaseDataOps {
    private BaseDataOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("GET_PRO_CLS_INFO", post -> {
            JsonObject answer = BackendServer.sucess();
            answer.add("data", data.list("product_classes").deepCopy());
            return answer;
        });
        ops.put("GET_SK_ZH_INFO", post -> {
            JsonObject store = data.store(str(post, "mall_id"));
            if (store == null) {
                return BackendServer.error("门店 " + str(post, "mall_id") + " 不存在");
            }
            JsonObject answer = BackendServer.sucess();
            answer.add("data", array(store, "sk_zh_info").deepCopy());
            return answer;
        });
    }
}
