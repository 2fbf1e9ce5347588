/*
 * Holds a list of ProductCompilation nodes together with the ints durationPages,
 * durationCurrentPage and durationNodesCount. equals, hashCode and toString use the order nodes,
 * pages, current page, node count. Nothing here checks durationNodesCount against
 * durationNodes.size().
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCompilationByDuration {
    public static final int $stable = 8;
    private int durationCurrentPage;
    private ArrayList<ProductCompilation> durationNodes;
    private int durationNodesCount;
    private int durationPages;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductCompilationByDuration)) {
            return false;
        }
        ProductCompilationByDuration productCompilationByDuration = (ProductCompilationByDuration) other;
        // The node list is compared null-safely with areEqual and the three ints with !=; the
        // first mismatch returns false.
        if (!Intrinsics.areEqual(this.durationNodes, productCompilationByDuration.durationNodes) || this.durationPages != productCompilationByDuration.durationPages || this.durationCurrentPage != productCompilationByDuration.durationCurrentPage || this.durationNodesCount != productCompilationByDuration.durationNodesCount) {
            return false;
        }
        return true;
    }

    public final int getDurationCurrentPage() {
        return this.durationCurrentPage;
    }

    public final ArrayList<ProductCompilation> getDurationNodes() {
        return this.durationNodes;
    }

    public final int getDurationPages() {
        return this.durationPages;
    }

    @Override
    public final int hashCode() {
        // Seeded with the node list's hash times 31; durationPages and durationCurrentPage then go
        // through HashCombiner, and durationNodesCount is added as itself, since Integer.hashCode
        // returns its argument. For example, node counts 3 and 4 with all else equal give hashes 1
        // apart. A null node list throws here.
        return Integer.hashCode(this.durationNodesCount) + HashCombiner.combineInt(this.durationCurrentPage, HashCombiner.combineInt(this.durationPages, this.durationNodes.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProductCompilationByDuration(durationNodes=");
        sb.append(this.durationNodes);
        sb.append(", durationPages=");
        sb.append(this.durationPages);
        sb.append(", durationCurrentPage=");
        sb.append(this.durationCurrentPage);
        sb.append(", durationNodesCount=");
        return sb.append(this.durationNodesCount).append(')').toString();
    }
}
