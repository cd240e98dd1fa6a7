package com.zalravik.merchant.mvp.model.entity;

/**
 * A province of the address screen's region list (read from its city.json asset), with its
 * cities and their counties: the same tree as the cached region data.
 */
public class CityPickerBean extends AddMerchantCityPickerBean {
}
