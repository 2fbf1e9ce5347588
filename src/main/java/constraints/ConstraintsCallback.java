/*
 * Declares two notifications: one passing an untyped ArrayList of eligible work, one a list of
 * constrained string ids.
 */
package constraints;

import java.util.ArrayList;
import java.util.List;

/**
 * 回调接口，用来跟踪哪些work满足约束条件，哪些不满足
 */
public interface ConstraintsCallback {

    void onEligibleWork(ArrayList eligibleWork);

    void onConstrainedWork(List<String> constrainedWorkSpecIds);
}
