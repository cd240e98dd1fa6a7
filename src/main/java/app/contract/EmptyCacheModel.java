/*
 * Model interface that only extends IModel and declares nothing further.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface EmptyCacheModel extends IModel {

}
