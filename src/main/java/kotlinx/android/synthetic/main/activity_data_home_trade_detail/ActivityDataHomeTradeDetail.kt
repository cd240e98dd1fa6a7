// The view properties that Kotlin Android Extensions would generate for layout
// activity_data_home_trade_detail (that Gradle-only plugin does not run in this build); only the
// ids used.
package kotlinx.android.synthetic.main.activity_data_home_trade_detail

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.zalravik.merchant.R

/**
 * Each property here makes a new requireViewById lookup every time it is read, so code that reads
 * one often can keep the result in a local value. A missing id throws IllegalArgumentException.
 */
val Activity.tv_trade_type: TextView get() = requireViewById(R.id.tv_trade_type)

val Activity.tv_trade_amount: TextView get() = requireViewById(R.id.tv_trade_amount)

val Activity.tv_trade_merchant_name: TextView get() = requireViewById(R.id.tv_trade_merchant_name)

val Activity.tv_trade_merchant_sn: TextView get() = requireViewById(R.id.tv_trade_merchant_sn)

val Activity.tv_trade_time: TextView get() = requireViewById(R.id.tv_trade_time)

val Activity.tv_trade_serialNo: TextView get() = requireViewById(R.id.tv_trade_serialNo)

/**
 * The type is checked only by the cast on return. If the layout gives this id to anything other
 * than a FrameLayout, reading the property throws ClassCastException.
 */
val Activity.fl_trade_batchNO_root: FrameLayout get() = requireViewById(R.id.fl_trade_batchNO_root)

val Activity.tv_trade_batchNO: TextView get() = requireViewById(R.id.tv_trade_batchNO)

val Activity.fl_trade_refNo_root: FrameLayout get() = requireViewById(R.id.fl_trade_refNo_root)

val Activity.tv_trade_refNo: TextView get() = requireViewById(R.id.tv_trade_refNo)

val Activity.fl_trade_card_root: FrameLayout get() = requireViewById(R.id.fl_trade_card_root)

val Activity.tv_trade_card: TextView get() = requireViewById(R.id.tv_trade_card)

val Activity.fl_trade_settleType_root: FrameLayout get() = requireViewById(R.id.fl_trade_settleType_root)

val Activity.tv_trade_settleType: TextView get() = requireViewById(R.id.tv_trade_settleType)

val Activity.fl_trade_d0_root: FrameLayout get() = requireViewById(R.id.fl_trade_d0_root)

/**
 * Same lookup as the other text views; the value is read from whatever view carries this id in the
 * current content view.
 */
val Activity.tv_trade_d0: TextView get() = requireViewById(R.id.tv_trade_d0)

val Activity.fl_trade_sim_root: FrameLayout get() = requireViewById(R.id.fl_trade_sim_root)

val Activity.tv_trade_sim: TextView get() = requireViewById(R.id.tv_trade_sim)

/**
 * Declared as TextView, so a Button with this id still matches, because Button extends TextView.
 * Any other view type fails the cast.
 */
val Activity.btn_purchase_order: TextView get() = requireViewById(R.id.btn_purchase_order)
