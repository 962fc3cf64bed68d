/*
 * Implements the collection interface by routing each report call to Collection's static writers,
 * converting Map payloads into Pair arrays first. Calls that do not pass a BizType are written as
 * COMMON. initialize and finallize do nothing, so no set-up order is required before reporting.
 */
package com.alipay.iot.sdk.coll;

import android.content.Context;

import java.util.Map;

public class CollectionAPIImpl implements CollectionAPI {

    @Override
    public void initialize(Context appContext, String isvId) {

    }

    /**
     * A null or empty map returns without writing anything. The Pair[] and String overloads do not
     * check this and forward null data as is. Pairs follow the map's iteration order.
     */
    @Override
    public void report(String subType, String eventId, Map<String, String> dataMap) {
        // Android 需要把 Java Map 转换成 JNI 的 Pair[]
        if(dataMap == null || dataMap.isEmpty()){
            return;
        }

        Pair[] pairs = new Pair[dataMap.size()];

        int index = 0;
        for(Map.Entry<String, String> entry : dataMap.entrySet()){
            Pair pair = new Pair();
            pair.key = entry.getKey();
            pair.value = entry.getValue();

            pairs[index] = pair;
            index++;
        }
        // 调用pair 的接口上报
        report(subType, eventId, pairs);
    }

    @Override
    public void report(String subType, String eventId, Pair[] data) {
        // The type is fixed to COMMON, so Collection's eventId check, which applies only to
        // BEHAVIOR, never drops a record on this path.
        Collection.WritePairs(BizType.COMMON, subType, eventId, data);

    }

    @Override
    public void report(String subType, String eventId, String data) {
        Collection.WriteData(BizType.COMMON, subType, eventId, data);

    }

    /**
     * Uses the same map conversion but keeps the caller's bizType. With BEHAVIOR and a missing
     * eventId, the record is dropped later inside Collection.
     */
    @Override
    public void report(BizType bizType, String subType, String eventId, Map<String, String> dataMap) {
        if(dataMap == null || dataMap.isEmpty()){
            return;
        }

        Pair[] pairs = new Pair[dataMap.size()];
        int index = 0;
        for(Map.Entry<String, String> entry : dataMap.entrySet()){
            Pair pair = new Pair();
            pair.key = entry.getKey();
            pair.value = entry.getValue();

            pairs[index] = pair;
            index++;
        }

        Collection.WritePairs(bizType, subType, eventId, pairs);
    }

    @Override
    public void reportSpm(Behavior behavior) {
        Collection.writeSpm(behavior);
    }

    @Override
    public void reportTradeData(boolean resultIdentity, TradeDataConstants.TradeFailType failReson, String failDesc, TradeDataConstants.NetworkType netType, int timeConsuming) {
        Collection.WriteTradeData(resultIdentity, failReson, failDesc, netType, timeConsuming);
    }

    @Override
    public int reportTransactionData(String tradeId, String qrCode) {
        // The result comes from Collection and is always 0, not a native status.
        return Collection.WriteTransactionData(tradeId, qrCode);
    }

    @Override
    public int reportTransactionData(String tradeId, String qrCode, String ftoken, String barcode) {
        return Collection.WriteTransactionData(tradeId, qrCode, ftoken, barcode);
    }

    @Override
    public void finallize() {

    }
}
