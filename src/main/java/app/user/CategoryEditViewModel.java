/*
 * Fills the edit form for a picture category from a CategoryList passed in the bundle under
 * "category". The numbering rule string is split on "}" into a label part, a date part and a
 * counter part. These feed label, then pattern with formatHint, then countText. A rule with too
 * few parts marks the form invalid instead. With no bundle or no category, every field keeps its
 * default and hasCategory stays false. SaveCallback and OperationCallback report request results
 * back to this model.
 */
package app.user;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.milaren.asp.response.CategoryList;

import java.util.List;

import ui.base.BaseViewModel;

public final class CategoryEditViewModel extends BaseViewModel {

    public final MutableLiveData<String> title = new MutableLiveData<>("");
    public final MutableLiveData<String> label = new MutableLiveData<>("");
    public final MutableLiveData<String> countText = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isValid = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
    public boolean hasCategory;
    /**
     * Readable hint for the date pattern; only the three patterns matched in initData set it, and
     * any other pattern keeps the empty default.
     */
    public final MutableLiveData<String> formatHint = new MutableLiveData<>("");
    /**
     * Date part of the numbering rule, wrapped in braces again, e.g. "{yyyyMM}".
     */
    public String pattern = "";
    public final MutableLiveData<String> count = new MutableLiveData<>("0");
    /**
     * Id of the category being edited; stays empty when no category was passed.
     */
    public String code = "";

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        CategoryList category;
        if (bundle != null && (category = (CategoryList) bundle.getParcelable("category")) != null) {
            this.title.setValue(category.getCategoryName());
            // Example: "{AB}{D:yyyyMM}{N:4}" splits into "{AB", "{D:yyyyMM", "{N:4" and a trailing
            // empty string, because Kotlin's split keeps it, giving four parts.
            List<String> rules = kotlin.text.StringsKt.split(category.getNumberingRule(),
                    new String[]{"}"}, false, 0);
            this.count.setValue(category.getSerialNumber());
            this.code = category.getId();
            this.enabled.setValue(category.getShowProduct());

            this.hasCategory = true;

            // More than three parts is the accepted case; a shorter rule leaves label, countText
            // and pattern untouched and only clears isValid.
            if (rules.size() > 3) {

                String labels = rules.get(0);
                String replacedString = kotlin.text.StringsKt.replace(labels, "{", "", false);

                String replacedString2 = kotlin.text.StringsKt.replace(replacedString, "{", "", false);
                this.label.setValue(replacedString2);

                String posted = rules.get(2);

                // Counter part: "{N:4" becomes "4".
                String replacePosted = kotlin.text.StringsKt.replace(posted, "{N:", "", false);
                String replacePosted2 = kotlin.text.StringsKt.replace(replacePosted, "{", "", false);
                this.countText.setValue(replacePosted2);

                String time = rules.get(1);

                // Date part: "{D:yyyyMM" becomes "yyyyMM", which is wrapped as "{yyyyMM}" just
                // below.
                String replaceStamp = kotlin.text.StringsKt.replace(time, "{D:", "", false);
                String replaceStamp2 = kotlin.text.StringsKt.replace(replaceStamp, "{", "", false);
                this.pattern = "{" + replaceStamp2 + "}";

                String value = this.pattern;

                // The case values are string hash codes of the patterns; each case confirms with
                // equals, so another string with the same hash sets no hint.
                switch (value.hashCode()) {
                    case -1084343358:
                        if (!value.equals("{yyyyMM}"))
                            return;
                        this.formatHint.setValue("4位数年份+2位数月份");
                        break;

                    case -658110814:
                        if (!value.equals("{yyyy}"))
                            break;
                        this.formatHint.setValue("4位数年份");

                        break;

                    case 1623065090:
                        if (!value.equals("{yyyyMMdd}"))
                            break;
                        this.formatHint.setValue("4位数年份+2位数月份+2位日期");
                        break;
                }
            } else {
                this.isValid.setValue(false);
            }
        }
    }
}
