/*
 * Forwards offline order operations over IPC and turns the replies into result objects. Each
 * working method checks its inputs, packs them into the params bytes of an OfflinePay request, and
 * sends it with NanoIpcCallWithPb under a fixed method name. It then maps getRvCode through
 * ErrorCode.valueOf, and three of the methods also read named fields from a JSON reply. No state
 * is kept between calls, and initialize and finallize do nothing. Every Throwable is caught and
 * logged, so each result-returning method still hands back its result object, possibly only partly
 * filled.
 */
package com.alipay.iot.sdk.newofflinepay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.log.Logger;
import com.alipay.iot.service.proto.OfflinePay;
import com.google.protobuf.ByteString;

public class NewOfflinePayAPIImpl implements NewOfflinePayAPI{
    private static final String TAG = "NewOfflinePayAPI";

    public NewOfflinePayAPIImpl(){
        
    }
    
    @Override
    public void initialize(Context context, String pid) {

    }
    /**
     * Turns bytes into lowercase hex, two characters per byte. Masking with 0xFF stops a negative
     * byte such as -1 from sign-extending, so it gives "ff". A small value such as 10 gives "a",
     * which is padded to "0a". An empty array gives an empty string, and null throws
     * NullPointerException.
     */
    public static String bytes2hex(byte[] bytes) {
    	StringBuilder sb = new StringBuilder();
    	String tmp = "";
    	for (byte b : bytes) {
    		tmp = Integer.toHexString(0xFF & b);
    		if (tmp.length() == 1) {
    			tmp = "0" + tmp;
    		}
    		sb.append(tmp);
    	}
    	return sb.toString();
    }
    @Override
    public GenOrderCodeResult genOrderCode(OrderInfo orderInfo) {
        GenOrderCodeResult result = new GenOrderCodeResult();
        try {
        	// A null in any of the four order fields gives RV_WRONG_PARAM and no IPC call. Empty
        	// strings still pass this check.
        	if(orderInfo == null || orderInfo.orderNumber == null || orderInfo.brief ==null ||
        			orderInfo.amount ==null ||orderInfo.buyerId == null){
        		//参数为空
        		result.errorcode = ErrorCode.RV_WRONG_PARAM;
        	}
        	else{
        		// These four keys form the request body; verifyReceiptCode sends the same ones
        		// plus codeStr.
        		JSONObject params = new JSONObject();
        		params.put("orderNumber", orderInfo.orderNumber);
        		params.put("brief", orderInfo.brief);
        		params.put("amount", orderInfo.amount);
        		params.put("buyerId", orderInfo.buyerId);

				String jsonStr = JSON.toJSONString(params);

				String utf8Str = "orderObj.brief"+bytes2hex(orderInfo.brief.getBytes("GB2312"));
        		// The JSON is encoded as GB2312, so characters that charset cannot map are
        		// replaced by the encoder. An encoding exception lands in the catch with errorcode
        		// unset.
        		OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString.copyFrom(jsonStr.getBytes("GB2312"))).build();
        		// Waits for the reply, or for the 30*1000 timeout passed to NanoIpcCallWithPb. A
        		// null return is only logged, leaving errorcode at the result's default.
        		OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("alipay_double_offlinepay_gen_order_code", reqMsg, OfflinePay.OfflinePayRsp.class, 30*1000);
        		if(rspMsg != null) {
        			result.errorcode = ErrorCode.valueOf(rspMsg.getRvCode());
        			// The reply body is decoded as UTF-8, while the request went out as GB2312.
        			String resultString = rspMsg.getResult() == null ? null : rspMsg.getResult().toStringUtf8();
        			if(resultString != null)
        			{
        				// If parsing throws, errorcode is already set from the reply, so the
        				// caller sees the service's code with orderCode and resultMsg null. A
        				// missing key also just gives null.
        				JSONObject jsonResult = JSON.parseObject(resultString.trim());
        				result.orderCode = jsonResult.getString("orderCode");
        				result.resultMsg = jsonResult.getString("result");
        			}
        		}
        		else
        			Logger.e(TAG, "rspMsg is null");
        	}
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage());
        }
        return result;
    }

	@Override
	public InitResult init(InitInfo initInfo) {
		InitResult result = new InitResult();
		try {
			JSONObject params = new JSONObject();
			// Only pid and dataPath are checked, and this request uses UTF-8 rather than the
			// GB2312 used by the order methods.
			if(initInfo == null || initInfo.pid == null || initInfo.dataPath == null){
				//参数为空
				result.errorcode = ErrorCode.RV_WRONG_PARAM;
			}
			else{
				params.put("pid", initInfo.pid);
				params.put("dataPath", initInfo.dataPath);
				String jsonStr = JSON.toJSONString(params);
				OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString.copyFrom(jsonStr.getBytes("utf-8"))).build();
				OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("alipay_double_offlinepay_init", reqMsg, OfflinePay.OfflinePayRsp.class, 30*1000);
				if(rspMsg != null) {
					int errCode = rspMsg.getRvCode();
					StringBuilder sb = new StringBuilder();
					sb.append("rspMsg errcode:");
					sb.append(errCode);
					// Only the code is taken from the reply; its body is not read.
					result.errorcode = ErrorCode.valueOf(errCode);
				}
			}
		} catch (Throwable t) {
			Logger.e(TAG, t.getMessage());
		}
		return result;
	}
    @Override
    public void finallize() {

    }

    @Override
    public ParseOutTradeNoResult parseOutTradeNo(String paybill) {
		ParseOutTradeNoResult result = new ParseOutTradeNoResult();
        try {
        	if(paybill == null){
        		//参数为空
				result.errorcode = ErrorCode.RV_WRONG_PARAM;
        	}
        	else{
        		// The bill string is sent as raw GB2312 bytes, not wrapped in JSON. The call uses
        		// a 5*1000 timeout, shorter than the other methods'.
        		OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString.copyFrom(paybill.getBytes("GB2312"))).build();
        		OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("alipay_double_offlinepay_parse_out_trade_number", reqMsg, OfflinePay.OfflinePayRsp.class, 5*1000);
        		if(rspMsg != null) {
        			// Unlike genOrderCode, a null body is logged here.
        			result.errorcode = ErrorCode.valueOf(rspMsg.getRvCode());
        			String resultString = rspMsg.getResult() == null ? null : rspMsg.getResult().toStringUtf8();
        			if (resultString != null) {
						JSONObject jsonResult = JSON.parseObject(resultString.trim());
						result.outTradeNo = jsonResult.getString("outTradeNo");
						result.resultMsg = jsonResult.getString("result");
					}
        			else
    					Logger.e(TAG, "resultString is null");
        		}
        		else
        			Logger.e(TAG, "rspMsg is null");
        	}
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage());
        }
        return result;
    }

    @Override
    public VerifyResult verifyReceiptCode(String receiptCodeStr,OrderInfo orderInfo ) {
        VerifyResult result = new VerifyResult();
        try {
			if(orderInfo == null || orderInfo.orderNumber == null || orderInfo.brief ==null ||
					orderInfo.amount ==null ||orderInfo.buyerId == null || receiptCodeStr == null){
				//参数为空
				result.errorcode = ErrorCode.RV_WRONG_PARAM;
			}
			else{
				JSONObject params = new JSONObject();
				params.put("orderNumber", orderInfo.orderNumber);
				params.put("brief", orderInfo.brief);
				params.put("amount", orderInfo.amount);
				params.put("buyerId", orderInfo.buyerId);
				// Same payload as genOrderCode with the receipt string added under codeStr, for
				// five keys in all.
				params.put("codeStr", receiptCodeStr);
				String jsonStr = JSON.toJSONString(params);

				String utf8Str = "orderObj.brief"+bytes2hex(orderInfo.brief.getBytes("GB2312"));
				OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString
						.copyFrom(jsonStr.getBytes("GB2312"))).build();
				OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb
						("alipay_double_offlinepay_verify_receipt_code", reqMsg, OfflinePay.OfflinePayRsp.class, 30*1000);
				if(rspMsg != null) {
					result.errorcode = ErrorCode.valueOf(rspMsg.getRvCode());
					String resultString = rspMsg.getResult() == null ? null : rspMsg.getResult()
							.toStringUtf8();
					if(resultString != null) {
						JSONObject jsonResult = JSON.parseObject(resultString.trim());
						// Takes receiptCodeStr from the reply; it stays null if the reply lacks
						// that key.
						result.receiptCodeStr = jsonResult.getString("receiptCodeStr");
						result.resultMsg = jsonResult.getString("result");
					}
					else
						Logger.e(TAG, "resultString is null");
				}
				else
					Logger.e(TAG, "rspMsg is null");
			}
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage());
        }
        return result;
    }
}
