/*
 * Evaluates a decision tree stored as parallel arrays indexed by node number: left, right,
 * thresholds and featureIndex describe each split, and leafValues gives the answer at a leaf.
 */
package gnss.algo;

/**
 * Flat array-based decision tree.
 */
public final class DecisionTree {
    public final int[] left;
    public final int[] right;
    public final double[] thresholds;
    public final int[] featureIndex;
    public final int[] leafValues;

    public DecisionTree(int[] left, int[] right, double[] thresholds, int[] featureIndex, int[] leafValues) {
        this.left = left;
        this.right = right;
        this.thresholds = thresholds;
        this.featureIndex = featureIndex;
        this.leafValues = leafValues;
    }

    /**
     * 沿决策树对给定的特征数组进行预测。
     *
     * @param features 输入的特征数组，长度至少为当前节点对应的特征索引加一。
     * @param idx 起始节点索引。
     * @return 返回叶子节点的值，作为预测结果。
     */
    public int predict(double[] features, int idx) {
        int next = idx;
        // a threshold of -2.0 marks a leaf node
        while (thresholds[next] != -2.0) {
            double threshold = thresholds[next];
            int featIdx = featureIndex[next];
            // A feature exactly equal to the threshold goes left; there is no depth or cycle
            // check, so the child indices must always lead to a leaf.
            if (features[featIdx] <= threshold) {
                next = left[next];
            } else {
                next = right[next];
            }
        }
        return leafValues[next];
    }
}
