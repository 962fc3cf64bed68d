/*
 * A plain mutable record for one tracking event: page and position ids, referrer, view ids, user
 * and token values, a log type and a map of extra parameters. No field is checked or defaulted, so
 * anything left unset stays null. The whole object is passed as is to the native SPM writer in
 * Collection. getExtParamPairs turns the map into the Pair array form that the native pair writers
 * take.
 */
package com.alipay.iot.sdk.coll;

import java.util.Map;

/**
 * Accessors only store and return references. A Behavior that is changed after being handed to
 * Collection.writeSpm can still show those changes, because the write runs later on a pool thread.
 */
public class Behavior {
    /**
     * 埋点顺序id
     */
    private String actionId;
    /**
     * appId，可以为空
     */
    private String appId;
    /**
     * 来源信息,上个页面id&上个事件id
     */
    private String refer;
    /**
     * 空间位SPM id
     */
    private String spmId;
    /**
     * 分支标志位 分支同一个spmId下区分事件的字段
     */
    private String trackId;
    /**
     * 页面id
     */
    private String pageId;
    /**
     * 页面停留时间
     */
    private String pageStayTime;
    /**
     * 页面开始时间
     */
    private String pageStartTime;
    /**
     * abtest 业务透传字段
     */
    private String abtestInfo;
    private String xpath;
    /**
     * 用户case id
     */
    private String userCaseId;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getSpmId() {
        return spmId;
    }

    public void setSpmId(String spmId) {
        this.spmId = spmId;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageStayTime() {
        return pageStayTime;
    }

    public void setPageStayTime(String pageStayTime) {
        this.pageStayTime = pageStayTime;
    }

    public String getPageStartTime() {
        return pageStartTime;
    }

    public void setPageStartTime(String pageStartTime) {
        this.pageStartTime = pageStartTime;
    }

    public String getAbtestInfo() {
        return abtestInfo;
    }

    public void setAbtestInfo(String abtestInfo) {
        this.abtestInfo = abtestInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLastViewId() {
        return lastViewId;
    }

    public void setLastViewId(String lastViewId) {
        this.lastViewId = lastViewId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getTrackToken() {
        return trackToken;
    }

    public void setTrackToken(String trackToken) {
        this.trackToken = trackToken;
    }

    /**
     * dttuserId
     */
    private String userId;

    /**
     * 上一个activity id
     */
    private String lastViewId;

    /**
     * activity id
     */
    private String viewId;

    /**
     * activity 的唯一id
     */
    private String entityId;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * ext 字段
     */
    private Map<String, String> extParams;

    /**
     * dtt token
     */
    private String trackToken;

    /**
     * 埋点类型，日志类型
     */
    private String bizType;

    /**
     * Returns the same map object that was given to setExtParams, not a copy, so callers that edit
     * it change what getExtParamPairs produces next.
     */
    public Map<String, String> getExtParams() {
        return extParams;
    }

    /**
     * Returns null rather than an empty array when the map is null or has no entries, so callers
     * must check for null. Otherwise it returns one Pair per entry, in the map's iteration order.
     * For example, a map holding a=1 and b=2 yields an array of length 2.
     */
    public Pair[] getExtParamPairs() {

        if (extParams == null || extParams.isEmpty()) {
            return null;
        }

        // The array is sized from the map before iterating, and index fills slots 0 to size-1 in
        // step with the entry loop.
        Pair[] extParamPairs = new Pair[extParams.size()];
        int index = 0;
        for (Map.Entry<String, String> entry : extParams.entrySet()) {
            // Each entry gets a new Pair holding the entry's key and value as they are, so a null
            // value is carried through as null.
            Pair pair = new Pair();
            pair.key = entry.getKey();
            pair.value = entry.getValue();
            extParamPairs[index] = pair;
            index++;
        }

        return extParamPairs;
    }

    /**
     * Stores the caller's map reference. Later edits to that map are seen by both getters.
     */
    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }

    public String getUserCaseId() {
        return userCaseId;
    }

    public void setUserCaseId(String userCaseId) {
        this.userCaseId = userCaseId;
    }

    public String getXpath() {
        return xpath;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }
}
