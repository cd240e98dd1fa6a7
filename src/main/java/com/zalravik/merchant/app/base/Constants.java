/*
 * Holds only static string constants; each page address is built once, at class load, by appending
 * a relative path to H5_DOMAIN, so changing the root moves every page with it.
 */
package com.zalravik.merchant.app.base;

/**
 * Addresses of the app's H5 pages and the flag that sends a link to the outside browser.
 */
public final class Constants {

    /**
     * Private and empty, so the class is never instantiated and is used only for its constants.
     */
    private Constants() {
    }

    /** Root of the H5 pages; a mini program page asks for a path under it. */
    public static final String H5_DOMAIN = "https://h5.shop-service.example/";

    /** 用户协议 */
    public static final String H5_PROTOCOL = H5_DOMAIN + "agreement/protocol.html";

    /** 隐私政策 */
    public static final String H5_PRIVACY = H5_DOMAIN + "agreement/privacy.html";

    /** 交易费率 */
    public static final String H5_TRADE_RATE = H5_DOMAIN + "rate/trade-rate.html";

    /** A link containing this text opens in the phone's browser instead of the app's web page. */
    public static final String WEB_OUT_SIDE_FLAG = "openOutSide=1";
}
