/*
 * Stand-in for the back-end op the big-cart cashier screen (CustomizeRetailUIActivity) posts beyond the
 * classic screen's CashierOps (payment, query, order upload) and the member screens' VipOps (points), as
 * part of BackendServer: the payment gateway's refund of a paid trade (SMSELL_PAY_REFUND, trades in
 * "pay_trades"). Written from the app's callers; state is kept in BackendData.
 *
 * A refund is taken by the gateway first ("REFUNDING") and is done when asked again.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static standin.BackendData.find;
import static standin.BackendData.str;

final class BigCartOps {
    private BigCartOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("SMSELL_PAY_REFUND", post -> refund(data, post));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Refund of a paid trade goes through the gateway: the first request answers REFUNDING, the next one finishes it. */
    private static JsonObject refund(BackendData data, JsonObject post) {
        JsonObject trade = find(data.list("pay_trades"), "pay_ord_id", str(post, "PAY_ORD_ID"));
        if (trade == null) {
            return BackendServer.error("交易不存在:" + str(post, "PAY_ORD_ID"));
        }
        switch (str(trade, "state")) {
            case "SUCCESS":
                trade.addProperty("state", "REFUNDING");
                return BackendServer.error("REFUNDING");
            case "REFUNDING":
                trade.addProperty("state", "REFUND");
                JsonObject answer = BackendServer.sucess();
                answer.addProperty("refund_ord_id", "R" + str(trade, "pay_ord_id"));
                return answer;
            case "REFUND":
                return BackendServer.error("该单已退款");
            default:
                return BackendServer.error("交易未支付");
        }
    }
}
