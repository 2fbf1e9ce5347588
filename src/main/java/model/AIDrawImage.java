/*
 * Holds one generated image entry as a URL, a selection flag and a LoadStatus enum value, and
 * moves it between Android components through Parcel. writeToParcel writes the URL, the flag as 1
 * or 0, and the status by its enum name. The nested creator reads the same three values back in
 * the same order and rebuilds the object through the public constructor, so the constructor's null
 * checks also cover parcel input.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.milaren.asp.bean.LoadStatus;

import kotlin.jvm.internal.Intrinsics;

// 定义 AIDrawImage 类，表示 AI 绘画生成的图片数据结构
public final class AIDrawImage implements Parcelable {

    // 定义 Parcelable.Creator，用于将 Parcel 中的数据转换为 AIDrawImage 对象
    public static final Parcelable.Creator<AIDrawImage> CREATOR = new AIDrawImageCreator();
    public static final int $stable = 8;
    private boolean isChecked; // 表示当前图片是否被选中
    private LoadStatus state; // 当前图片加载状态
    private String url; // 图片 URL

    // 构造方法，分别设置 url、是否选中，以及加载状态
    public AIDrawImage(String url, boolean isChecked, LoadStatus state) {
        // Rejects a null URL or state by throwing, so the getters and hashCode can dereference
        // these fields without further checks.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(state, "state");
        this.url = url;
        this.isChecked = isChecked;
        this.state = state;
    }


    // 获取图片当前的加载状态
    public final LoadStatus getState() {
        return state;
    }

    public final String getUrl() {
        return url;
    }


    public final boolean isChecked() {
        return isChecked;
    }

    // 设置是否选中该图片
    public final void setChecked(boolean checked) {
        isChecked = checked;
    }

    // 实现 Parcelable 所需的内容描述方法，返回 0 表示默认
    public final int describeContents() {
        return 0;
    }

    /**
     * Status and selection can both change after construction and both feed hashCode, so an
     * instance kept in a HashSet or used as a HashMap key must not be changed while it is stored
     * there.
     */
    public final void setState(LoadStatus loadStatus) {
        Intrinsics.checkNotNullParameter(loadStatus, "<set-?>");
        state = loadStatus;
    }

    // 比较两个 AIDrawImage 是否相等，依据 url、选中状态和加载状态进行判断
    public final boolean equals(Object obj) {
        // 相同引用直接返回
        if (this == obj) return true;

        // 类型检查
        if (!(obj instanceof AIDrawImage)) return false;
        AIDrawImage other = (AIDrawImage) obj;

        // 逐属性比较
        if (!Intrinsics.areEqual(this.url, other.url)) return false;
        if (this.isChecked != other.isChecked) return false;
        return this.state == other.state;
    }

    public final int hashCode() {
        // Folds the same three fields that equals compares, using multiplier 31 and counting true
        // as 1, so equal objects always get equal hashes.
        int result = url.hashCode();
        result = 31 * result + (isChecked ? 1 : 0);
        result = 31 * result + state.hashCode();
        return result;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final String toString() {
        return "AIDrawImage(url=" + url + ", isChecked=" + isChecked + ", state=" + state + ")";
    }

    // 将对象写入 Parcel
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(url); // 写入图片 URL
        parcel.writeInt(isChecked ? 1 : 0);  // 写入是否选中标志（1 表示 true，0 表示 false）
        parcel.writeString(state.name()); // 写入加载状态（使用枚举名称保存）
    }

    // 定义 AIDrawImageCreator 类，用于从 Parcel 中创建 AIDrawImage 对象
    public static final class AIDrawImageCreator implements Parcelable.Creator {
        // 创建对象时的逻辑
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must stay in the write order. LoadStatus.valueOf throws if the text names
            // no constant, and a null URL is caught by the constructor check.
            return new AIDrawImage(  // 创建并返回 AIDrawImage 对象
                    parcel.readString(), // 读取图片 URL
                    parcel.readInt() != 0, // 读取是否选中状态
                    LoadStatus.valueOf(parcel.readString()) // 读取加载状态
            );
        }

        // 创建指定大小的数组时的逻辑
        public final Object[] newArray(int size) {
            return new AIDrawImage[size]; // 创建并返回对应大小的 AIDrawImage 数组
        }
    }
}
