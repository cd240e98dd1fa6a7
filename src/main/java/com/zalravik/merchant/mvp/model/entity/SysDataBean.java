/*
 * Holds the start-up system data as plain strings. Three caches arrive as JSON text that callers
 * parse themselves, alongside an about text and a service phone number. The accessors keep the
 * underscored field names, as in getBank_list_cache, so renaming a field also renames its getter
 * and setter.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * System data of the start-up request: region and bank caches (JSON text), about text and service tel.
 */
public class SysDataBean {

    /**
     * Raw JSON text, never parsed here, so malformed content shows up only where a caller reads
     * it.
     */
    private String merchant_region_list_cache;
    private String bank_region_list_cache;
    private String bank_list_cache;
    private String aboutUs;
    private String consumeMobile;

    public String getMerchant_region_list_cache() {
        return merchant_region_list_cache;
    }

    public void setMerchant_region_list_cache(String merchant_region_list_cache) {
        this.merchant_region_list_cache = merchant_region_list_cache;
    }

    public String getBank_region_list_cache() {
        return bank_region_list_cache;
    }

    public void setBank_region_list_cache(String bank_region_list_cache) {
        this.bank_region_list_cache = bank_region_list_cache;
    }

    public String getBank_list_cache() {
        return bank_list_cache;
    }

    public void setBank_list_cache(String bank_list_cache) {
        this.bank_list_cache = bank_list_cache;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getConsumeMobile() {
        return consumeMobile;
    }

    public void setConsumeMobile(String consumeMobile) {
        this.consumeMobile = consumeMobile;
    }
}
