/*
 * Stand-in for the back-end's Alipay face-membership API (the app posts it to <main server>/api/alipayApi/):
 * CARD_MANGER with oper GET_TEMPLATE_ID answers the member card template and the authorised Alipay app
 * of the store, as kept in the seed's "alipay_cards" (one entry per mall_id).
 */
package standin;

import com.google.gson.JsonObject;

import static standin.BackendData.find;
import static standin.BackendData.str;

final class AlipayOps {

    private AlipayOps() {
    }

    static void register(java.util.Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("CARD_MANGER", post -> {
            if (!str(post, "oper").equals("GET_TEMPLATE_ID")) {
                return BackendServer.error("unknown oper " + str(post, "oper"));
            }
            String mallId = str(post, "mall_id");
            JsonObject account = data.accountOfStore(mallId);
            if (account == null || !str(account, "phone").equals(str(post, "mch_id"))) {
                return BackendServer.error("store " + mallId + " is not in the account of " + str(post, "mch_id"));
            }
            JsonObject card = find(data.list("alipay_cards"), "mall_id", mallId);
            if (card == null) {
                return BackendServer.error("store " + mallId + " has no Alipay member card template");
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"template_id", "auth_app_id", "auth_user_id"}) {
                row.addProperty(field, str(card, field));
            }
            JsonObject answer = BackendServer.sucess();
            answer.add("data", row);
            return answer;
        });
    }
}
