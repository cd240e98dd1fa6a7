/*
 * Relative page paths used as link targets; help_focus adds a query to help, giving
 * pages/Help/Help-center?focus=true.
 */
package com.zalravik.merchant.app.base;

public interface SmallAppLinkConstants {
  String vip = "pages/vipCenter/vip";
  String help = "pages/Help/Help-center";
  String help_focus = help + "?focus=true";
  String tradeLimit = "pages/tradingLimit/tradingLimit";
  String personalTerminal = "pages/personalTerminal/personalTerminal";
  String authentication = "pages/authentication/authentication";
}
