/*
 * Declares one method that injects dependencies into a MainActivity.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.MainActivity;

public interface MainComponent {
  void inject(MainActivity activity);

}
