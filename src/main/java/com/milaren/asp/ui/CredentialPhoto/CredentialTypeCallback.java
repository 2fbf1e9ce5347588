/*
 * Receives the credential type list that SelectCredentialActivity requests and fills that
 * activity's horizontal list and pager. A non-empty list becomes one CredentialItem per type, with
 * only the first selected, and the type codes become the pager's pages. A null or empty list
 * changes nothing, and errors are only logged.
 */
package com.milaren.asp.ui.CredentialPhoto;

import androidx.viewpager2.widget.ViewPager2;

import com.milaren.asp.bean.CredentialItem;
import com.milaren.asp.bean.CredentialType;
import com.milaren.asp.bean.CredentialTypeList;
import com.milaren.asp.databinding.ActivitySelectCredentialBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger2;

public final class CredentialTypeCallback extends NetCallback<CredentialTypeList> {
    public final SelectCredentialActivity activity;

    @Override
    public final void onSuccess(CredentialTypeList result) {
        CredentialTypeList data = (CredentialTypeList) result;
        if (data != null && data.getTypeList().size() > 0) {
            ArrayList<CredentialItem> items = new ArrayList<>();
            ArrayList<String> codes = new ArrayList<>();
            Iterator<CredentialType> iterator = data.getTypeList().iterator();

            while (iterator.hasNext()) {
                CredentialType type = iterator.next();
                CredentialItem credentialItem = new CredentialItem(type);
                // indexOf finds the first equal entry, so a later type equal to the first by its
                // equals would also be selected. For three distinct types the flags are true,
                // false, false.
                credentialItem.setSelected(data.getTypeList().indexOf(type) == 0);
                items.add(credentialItem);
                codes.add(type.getCode());
            }

            activity.credentialAdapter.setNewData(items);
            ViewPager2 viewPage = ((ActivitySelectCredentialBinding) activity.getBinding()).viewPage;
            SelectCredentialActivity.CredentialPagerAdapter pagerAdapter = activity.pagerAdapter;
            viewPage.setAdapter(pagerAdapter);
            // The pager's page count comes from codes, so this list decides how many
            // CredentialFragments exist; the view then returns to the first page.
            pagerAdapter.codes = codes;
            ((ActivitySelectCredentialBinding) activity.getBinding()).viewPage.setCurrentItem(0);
        }

    }

    @Override
    public final void onError(String errorSite, String errorMsg, NetResponseBody errorBody) {
        Logger2.info("getCredentialType, " + errorMsg);
    }

    public CredentialTypeCallback(SelectCredentialActivity activity) {
        this.activity = activity;
    }
}
