/*
 * Stand-in for the BPaaS host of the Alipay IoT face device (the service behind IBPaaSService that
 * BPaaSIpcChannel binds), which runs only on that device. It keeps the apps inited through it,
 * answers init, and starts the POS template's pages: "opencard" answers, like the device after a
 * face scan, the member card number of the face presented to it (presentFace), as the open-card
 * page's result bundle; init refuses an app without appId. A test registers it for the channel's
 * intent and may make the services fail (failWith). Every call is recorded in calls.
 */
package standin;

import android.os.Bundle;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IBPaaSService;
import com.alipay.iot.bpaas.api.service.IInitCallback;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BpaasHost extends IBPaaSService.Stub {

    /** "init <appId>", "startService <code>" or "invoke <code>", in order. */
    public final List<String> calls = new ArrayList<>();
    private final Set<String> initedApps = new HashSet<>();
    private String faceCardNo;
    private int failCode;
    private String failSubCode;

    /** The member whose face the device scans next: its external card number. */
    public void presentFace(String externalCardNo) {
        faceCardNo = externalCardNo;
    }

    /** From now on every service and method started answers this failure. */
    public void failWith(int code, String subCode) {
        failCode = code;
        failSubCode = subCode;
    }

    @Override
    public void init(Bundle bundle, IInitCallback callback) throws RemoteException {
        String appId = bundle == null ? "" : bundle.getString("appId", "");
        calls.add("init " + appId);
        Bundle result = new Bundle();
        if (appId.isEmpty()) {
            result.putBoolean("success", false);
            result.putString("subCode", "E69003");
            result.putString("subMessage", "appId is empty");
        } else {
            initedApps.add(appId);
            result.putBoolean("success", true);
        }
        callback.onResult(result);
    }

    @Override
    public void startService(String appInfo, String code, String name, Bundle params, IServiceCallback callback)
            throws RemoteException {
        calls.add(name + " " + code);
        Bundle answer = new Bundle();
        if (failSubCode != null) {
            answer.putInt("code", failCode);
            answer.putString("subCode", failSubCode);
        } else if (!initedApps.contains(appId(appInfo))) {
            answer.putInt("code", 1001);
            answer.putString("subCode", "E69009");
            answer.putString("subMessage", "app not inited");
        } else if ("startService".equals(name) && "opencard".equals(code)) {
            answer.putInt("code", 0);
            answer.putBundle("result", openCard());
        } else {
            answer.putInt("code", 1002);
            answer.putString("subCode", "E60001");
            answer.putString("subMessage", "no such " + name + ": " + code);
        }
        callback.onResult(answer);
    }

    /** The open-card page: no face before the camera, or the presented member's card. */
    private Bundle openCard() {
        if (faceCardNo == null) {
            return null;
        }
        Bundle result = new Bundle();
        JSONObject cardExtInfo = new JSONObject();
        try {
            cardExtInfo.put("openCardSpiResult", "SUCCESS");
            cardExtInfo.put("crmMemberInfo", new JSONObject().put("externalCardNo", faceCardNo));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        result.putInt("code", 10000);
        result.putString("subCode", "SUCCESS");
        result.putString("ftoken", "ftoken-" + faceCardNo);
        result.putString("alipayUid", "2088" + Math.abs(faceCardNo.hashCode()));
        result.putInt("openResult", 1);
        result.putString("cardExtInfo", cardExtInfo.toString());
        return result;
    }

    private static String appId(String appInfo) {
        try {
            return new JSONObject(appInfo).optString("appId");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }
}
