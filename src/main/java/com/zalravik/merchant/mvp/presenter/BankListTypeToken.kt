/*
 * Carries the full generic type MutableList<DYAddMerchantBankBean> so Gson can rebuild bank lists.
 */
package com.zalravik.merchant.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.zalravik.merchant.mvp.model.entity.DYAddMerchantBankBean

class BankListTypeToken internal constructor() : TypeToken<MutableList<DYAddMerchantBankBean>>()
