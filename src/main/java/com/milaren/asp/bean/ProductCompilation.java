/*
 * Groups cover data (a title, a duration string and cover image strings) with a topic count, a
 * duration with its unit, and a list of ExhibitionProduct topics. topicCount is stored apart from
 * the topics list, and nothing here keeps it equal to topics.size(). Every field takes part in
 * equals, hashCode and toString in the same order, coverTitle first and topics last.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCompilation {
    public static final int $stable = 8;
    private String coverDuration;
    private ArrayList<String> coverImages;
    private String coverTitle;
    private String duration;
    private String durationUnit;
    private int topicCount;
    private ArrayList<ExhibitionProduct> topics;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductCompilation)) {
            return false;
        }
        ProductCompilation productCompilation = (ProductCompilation) other;
        // Each field is compared null-safely through Kotlin's areEqual, except topicCount, which
        // is compared as an int; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.coverTitle, productCompilation.coverTitle) || !Intrinsics.areEqual(this.coverDuration, productCompilation.coverDuration) || !Intrinsics.areEqual(this.coverImages, productCompilation.coverImages) || this.topicCount != productCompilation.topicCount || !Intrinsics.areEqual(this.duration, productCompilation.duration) || !Intrinsics.areEqual(this.durationUnit, productCompilation.durationUnit) || !Intrinsics.areEqual(this.topics, productCompilation.topics)) {
            return false;
        }
        return true;
    }

    public final String getCoverDuration() {
        return this.coverDuration;
    }

    public final ArrayList<String> getCoverImages() {
        return this.coverImages;
    }

    public final String getCoverTitle() {
        return this.coverTitle;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getDurationUnit() {
        return this.durationUnit;
    }

    public final int getTopicCount() {
        return this.topicCount;
    }

    public final ArrayList<ExhibitionProduct> getTopics() {
        return this.topics;
    }

    @Override
    public final int hashCode() {
        // Built inside out. coverTitle's hash times 31 seeds HashCombiner with coverDuration,
        // coverImages' hash is added and the sum multiplied by 31. Then topicCount, duration and
        // durationUnit are folded in, and topics' hash is added last. coverTitle, coverImages and
        // topics are dereferenced directly, so a null in any of them throws here, though equals
        // would accept it.
        return this.topics.hashCode() + HashCombiner.combineString(this.durationUnit, HashCombiner.combineString(this.duration, HashCombiner.combineInt(this.topicCount, (this.coverImages.hashCode() + HashCombiner.combineString(this.coverDuration, this.coverTitle.hashCode() * 31, 31)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String coverTitle = this.coverTitle;
        String coverDuration = this.coverDuration;
        ArrayList<String> coverImages = this.coverImages;
        int topicCount = this.topicCount;
        String duration = this.duration;
        String durationUnit = this.durationUnit;
        ArrayList<ExhibitionProduct> topics = this.topics;
        StringBuilder sb = new StringBuilder("ProductCompilation(coverTitle=");
        sb.append(coverTitle);
        sb.append(", coverDuration=");
        sb.append(coverDuration);
        sb.append(", coverImages=");
        sb.append(coverImages);
        sb.append(", topicCount=");
        sb.append(topicCount);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", durationUnit=");
        sb.append(durationUnit);
        sb.append(", topics=");
        return sb.append(topics).append(')').toString();
    }
}
