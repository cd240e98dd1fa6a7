// The view properties that Kotlin Android Extensions would generate for layout
// activity_bind_machine (that Gradle-only plugin does not run in this build); only the ids used.
package kotlinx.android.synthetic.main.activity_bind_machine

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import com.zalravik.merchant.R

/**
 * Each read calls requireViewById again, and nothing is cached. It throws IllegalArgumentException
 * when the current content view has no view with this id, for example before setContentView.
 */
val Activity.et_machine_sn: EditText get() = requireViewById(R.id.et_machine_sn)

/**
 * A view with this id that is not an ImageView fails with ClassCastException when read.
 */
val Activity.iv_bind_machine_dq_outside_bg: ImageView get() = requireViewById(R.id.iv_bind_machine_dq_outside_bg)

val Activity.iv_bind_machine_pos_outside_bg: ImageView get() = requireViewById(R.id.iv_bind_machine_pos_outside_bg)
