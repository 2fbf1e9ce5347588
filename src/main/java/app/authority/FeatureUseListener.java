/*
 * Reports a member lookup: the MyMember on success, otherwise a failure.
 */
package app.authority;

import com.milaren.asp.response.MyMember;

public interface FeatureUseListener {
    void onSuccess(MyMember me);

    void onFailure();
}
