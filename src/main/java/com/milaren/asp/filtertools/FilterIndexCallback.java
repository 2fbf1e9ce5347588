/*
 * Network callback for a material request made by FilterToolsIndexActivity, and both outcomes
 * dismiss the loading dialog. On success it stores the MaterialBean in the activity's
 * beautifyConfig, gathers every MaterialAuthority across all materials into one list and sets that
 * list as spinner2's adapter. It then selects the entry whose code equals the formula's current
 * authority code, falling back to the first authority when none matches.
 */
package com.milaren.asp.filtertools;

import com.milaren.asp.bean.Material;
import com.milaren.asp.bean.MaterialAuthority;
import com.milaren.asp.bean.MaterialBean;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FilterIndexCallback extends NetCallback<MaterialBean> {
    public final FilterToolsIndexActivity activity;

    public FilterIndexCallback(FilterToolsIndexActivity filterToolsIndexActivity) {
        super(filterToolsIndexActivity);
        this.activity = filterToolsIndexActivity;
    }


    /**
     * Errors only close the dialog; the spinner and beautifyConfig are left as they were.
     */
    @Override
    public final void onError(String code, String message, NetResponseBody body) {
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onSuccess(MaterialBean requestParams) {
        FilterToolsIndexActivity filterToolsIndexActivity =
                this.activity;
        filterToolsIndexActivity.getLoadingDialog().dismiss();
        filterToolsIndexActivity.beautifyConfig = requestParams;
        // A null bean, a null material list or a material without an authority list adds nothing.
        // Example: materials A:[a1, a2], B:null and C:[c1] give [a1, a2, c1], while an empty
        // result still sets an empty adapter.
        ArrayList<MaterialAuthority> tempMaterialAuthorities = new ArrayList<>();
        if (filterToolsIndexActivity.beautifyConfig != null) {
            ArrayList<Material> materialList = filterToolsIndexActivity.beautifyConfig.getList();
            if (materialList != null) {
                Iterator<Material> materialIterator = materialList.iterator();
                while (materialIterator.hasNext()) {
                    Material material = materialIterator.next();
                    List<MaterialAuthority> authorityList = material.getAuthorityList();
                    if (authorityList != null) {
                        Iterator<MaterialAuthority> authorityIterator = authorityList.iterator();
                        while (authorityIterator.hasNext()) {
                            tempMaterialAuthorities.add(authorityIterator.next());
                        }
                    }
                }
            }
        }


        final FilterToolsIndexActivity.StopArrayAdapter spinnerAdapter = new FilterToolsIndexActivity.StopArrayAdapter(filterToolsIndexActivity.requireActivity(), tempMaterialAuthorities);
        filterToolsIndexActivity.getBinding().spinner2.setAdapter(spinnerAdapter);


        String authorityCode = filterToolsIndexActivity.formula.getAuthorityCode();
        boolean authoritySelected = false;
        int authIndex = 0;
        // The spinner index is counted over the adapter's items, and the first item with an equal
        // code is selected. Objects.equals treats two null codes as equal. Example: a formula code
        // matching the second item selects index 1.
        for (MaterialAuthority authority: spinnerAdapter.items) {
            if (Objects.equals(authority.getAuthorityCode(), authorityCode)) {
                authoritySelected = true;
                filterToolsIndexActivity.getBinding().spinner2.setSelection(authIndex);
                break;
            }
            authIndex ++;
        }
        // When the current code is not found, the first authority is written into the formula; an
        // empty list leaves the formula's authority as it was.
        if (!authoritySelected && !tempMaterialAuthorities.isEmpty()) {
            filterToolsIndexActivity.formula.setAuthorityCode((tempMaterialAuthorities.get(0)).getAuthorityCode());
            filterToolsIndexActivity.formula.setAuthorityName((tempMaterialAuthorities.get(0)).getAuthorityName());
        }
    }
}
