// Stand-in for the Roulax (RX) ad SDK (com.alrebex): a cached splash offer.
package com.alrebex.cache.database.entity;

public class OfferSplash {
    private final String offerId;
    private final String unitId;
    private final String templateId;
    private final String clickUrl;
    private final String openType;
    private final String impressionUrl;
    private final String noticeUrl;

    public OfferSplash(String offerId, String unitId, String templateId, String clickUrl, String openType,
                       String impressionUrl, String noticeUrl) {
        this.offerId = offerId;
        this.unitId = unitId;
        this.templateId = templateId;
        this.clickUrl = clickUrl;
        this.openType = openType;
        this.impressionUrl = impressionUrl;
        this.noticeUrl = noticeUrl;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getOpenType() {
        return openType;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }
}
