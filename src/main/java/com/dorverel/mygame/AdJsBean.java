/*
 * Gson target for a page message: name picks the job, and one shared DataBean holds the fields of
 * every job, so any field a job does not send stays null or 0.
 */
package com.dorverel.mygame;

/**
 * The page's message: {"name": "<job>", "data": {...}}.
 */
public class AdJsBean {
    private String name;
    private DataBean data;

    public String getName() {
        return name;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String adId;
        private int adType;
        private Object params;
        /**
         * These have no getters; code in this package reads them directly, as MainActivity does
         * with userId and duoliangAdType.
         */
        String statueColor;
        String adTitle;
        String title;
        String content;
        String cancleStr;
        String sureStr;
        String cancleColor;
        String sureColor;
        String userId;
        String extraInfo;
        String advertId;
        int duoliangAdType;
        int page;
        int size;

        public String getUrl() {
            return url;
        }

        public String getAdId() {
            return adId;
        }

        public int getAdType() {
            return adType;
        }

        public Object getParams() {
            return params;
        }
    }
}
