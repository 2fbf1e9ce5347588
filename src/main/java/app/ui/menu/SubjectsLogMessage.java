/*
 * Builds a log line after background colour groups load, made of the group count, the chosen tab
 * and item indices, and the owner's white-swatch state.
 */
package app.ui.menu;

import com.milaren.asp.bean.SubjectsBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

/**
 * 背景颜色数据加载后的日志内容。
 */
public final class SubjectsLogMessage extends Lambda<Object> implements Function0<Object> {
    public final SubjectsBody subjects;
    public final IntRef tabIndex;
    public final IntRef itemIndex;
    public final SingleBgFragment owner;

    public SubjectsLogMessage(SubjectsBody subjects, IntRef tabIndex, IntRef itemIndex, SingleBgFragment owner) {
        super(0);
        this.subjects = subjects;
        this.tabIndex = tabIndex;
        this.itemIndex = itemIndex;
        this.owner = owner;
    }

    /**
     * Values are read when invoke runs, so the IntRef indices and owner fields show that moment
     * rather than construction time. subjects.getSubjects() must be non-null.
     */
    @Override
    public final Object invoke() {
        final StringBuilder sb = new StringBuilder();
        sb.append("singleBg getAspDesignBgColor subjects=").append(subjects.getSubjects().size());
        sb.append(" tbPosition=").append(tabIndex.element);
        sb.append(" position=").append(itemIndex.element);
        sb.append(" whiteTabPosition=").append(owner.whiteTabPosition);
        sb.append(" whiteItemPosition=").append(owner.whiteItemPosition);
        sb.append(" pending=").append(owner.pendingWhiteSelection);
        return sb.toString();
    }

}
