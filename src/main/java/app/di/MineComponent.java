/*
 * Declares one method that injects dependencies into a MineFragment.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.fragment.MineFragment;

public interface MineComponent {
  void inject(MineFragment fragment);

}
