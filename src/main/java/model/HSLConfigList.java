/*
 * Holds one HSL adjustment entry, made of an int type, a display name, a checked flag, hue,
 * saturation and luminance values, and x and y ints, and moves it through Android Parcel. A short
 * constructor applies defaults from a bit mask and starts every adjustment and coordinate at 0
 * through the full constructor. Hue, saturation, luminance and the flag can change after
 * construction, while type and name are fixed. writeToParcel and the nested creator share one
 * field order, and all eight fields feed equals and hashCode.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

// 定义一个名为 HSLConfigList 的数据类，它实现了 Parcelable 接口，用于存储 HSL (Hue, Saturation, Luminance) 调整参数
public final class HSLConfigList implements Parcelable {

    // CREATOR 是 Parcelable 接口中的静态字段。它是一个实现了 Parcelable.Creator 的对象，用于从 Parcel 中创建 HSLConfigList 实例。
    public static final Parcelable.Creator<HSLConfigList> CREATOR = new HSLConfigListCreator();
    public static final int $stable = 8;
    private boolean isChecked;
    private final String name;
    private final int type;
    private int hue;
    private int saturation;
    private int luminance;
    private int x;
    private int y;

    // defaultsMask 中置位的参数使用默认值，其余 HSL 与坐标值均为 0
    public HSLConfigList(int type, String name, boolean isChecked, int defaultsMask) {
        // Bits 0x2 and 0x4 are the only ones tested: mask 6 gives name "" and isChecked false, and
        // mask 0 keeps both arguments. Type is always kept, and a null name with bit 0x2 clear
        // fails the full constructor's check.
        this(type, (defaultsMask & 2) != 0 ? "" : name, (defaultsMask & 4) != 0 ? false : isChecked, 0, 0, 0, 0, 0);
    }

    // 主构造函数，用于初始化类的属性
    public HSLConfigList(int type, String name, boolean isChecked, int hue, int saturation, int luminance, int x, int y) {
        // Only name is checked, because every other parameter is a primitive.
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = type;
        this.name = name;
        this.isChecked = isChecked;
        this.hue = hue;
        this.saturation = saturation;
        this.luminance = luminance;
        this.x = x;
        this.y = y;
    }


    public final int getHue() {
        return hue;
    }

    public final int getLuminance() {
        return luminance;
    }

    public final String getName() {
        return name;
    }

    public final int getSaturation() {
        return saturation;
    }

    public final int getType() {
        return type;
    }

    public final int hashCode() {
        // Integer.hashCode(type) is just type, so the result is a 31-multiplier fold of the raw
        // ints with isChecked counted as 1 or 0. Int overflow simply wraps, which is harmless for
        // a hash.
        int result = Integer.hashCode(type);
        result = 31 * result + name.hashCode();
        result = 31 * result + (isChecked ? 1 : 0);
        result = 31 * result + hue;
        result = 31 * result + saturation;
        result = 31 * result + luminance;
        result = 31 * result + x;
        result = 31 * result + y;
        return result;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final int describeContents() {
        return 0;
    }

    public final void setChecked(boolean checked) {
        isChecked = checked;
    }

    public final void setHue(int i) {
        hue = i;
    }

    public final void setLuminance(int i) {
        luminance = i;
    }


    // 设置 saturation 属性的值
    public final void setSaturation(int i) {
        saturation = i;
    }

    // 比较两个对象是否相等，重写 equals 方法
    public final boolean equals(Object obj) {
        // 如果传入的对象与当前对象相同，返回 true
        if (this == obj) return true;
        // 如果传入的对象不是 HSLConfigList 类型，返回 false
        if (!(obj instanceof HSLConfigList)) return false;
        HSLConfigList other = (HSLConfigList) obj;

        // 比较每个属性的值是否相等，如果有任何一个属性不同，返回 false
        if (!(type == other.type)) return false;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!(isChecked == other.isChecked)) return false;
        if (!(hue == other.hue)) return false;
        if (!(saturation == other.saturation)) return false;
        if (!(luminance == other.luminance)) return false;
        if (!(x == other.x)) return false;
        return y == other.y;
    }

    // 将对象的属性序列化为字符串，重写 toString 方法
    public final String toString() {
        return "HSLConfigList(type=" + type + ", name=" + name + ", isChecked=" + isChecked + ", hue=" + hue + ", saturation=" + saturation + ", luminance=" + luminance + ", x=" + x + ", y=" + y + ")";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(type);
        parcel.writeString(name);
        // The flag is stored as 1 or 0 between name and hue. The creator reads it at the same
        // position and treats any nonzero value as true.
        parcel.writeInt(isChecked ? 1 : 0);
        parcel.writeInt(hue);
        parcel.writeInt(saturation);
        parcel.writeInt(luminance);
        parcel.writeInt(x);
        parcel.writeInt(y);
    }

    public static final class HSLConfigListCreator implements Parcelable.Creator {
        // createFromParcel 方法：从 Parcel 中创建 HSLConfigList 实例
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in the write order type, name, flag, hue, saturation, luminance,
            // x, y, which also matches the full constructor's parameter order.
            return new HSLConfigList(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            );
        }

        // newArray 方法：创建指定大小的 HSLConfigList 数组
        public Object[] newArray(int size) {
            return new HSLConfigList[size];
        }
    }

}
